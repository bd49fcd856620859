/*
 * Draws the cells of the group member screen from a layout the caller supplies. Each item becomes
 * an add button, a remove button or an invited member according to its add-or-subtract mark,
 * following the same rules as GroupMeberAdapter but writing into iv_head and tv_name.
 */
package com.lenovo.thinkplus.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.IconInfoBean;
import com.lenovo.thinkplus.bean.LoginUserInfoBean;
import com.lenovo.thinkplus.dbhelper.IconHelper;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.tool.LoadImage;

import java.util.List;

/**
 * 描述：群成员界面
 */
public class GroupMemberAdapter extends BaseQuickAdapter<LoginUserInfoBean, BaseViewHolder> {

    public GroupMemberAdapter(int layoutResId, List<LoginUserInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoginUserInfoBean item) {
        //判断是否被加入到群聊
        LoginUserInfoBean.AddOrSubtract addOrSubtract = item.getAddOrSubtract();
        if (addOrSubtract == LoginUserInfoBean.AddOrSubtract.ADD){
            LoadImage.displyCircle(mContext, R.mipmap.icon_addgroup_meber, (ImageView) helper.getView(R.id.iv_head));
            // Clearing the name stops a recycled member cell from showing a name under the button.
            helper.setText(R.id.tv_name, "");
        }

        if (addOrSubtract == LoginUserInfoBean.AddOrSubtract.SUBTRACT){
            LoadImage.displyCircle(mContext, R.mipmap.icon_subtract_groupmeber, (ImageView) helper.getView(R.id.iv_head));
            helper.setText(R.id.tv_name, "");
        }

        if (addOrSubtract == LoginUserInfoBean.AddOrSubtract.INVITE){
            // A successful icon lookup refreshes the whole list so every cell binds again; on
            // failure the icon_user_detail placeholder stays.
            LoadImage.displyCircle(mContext, IconHelper.getInstance(mContext).getIconByUserId(item.getLenovoId(), false, new OnResponseListener<IconInfoBean>(){
                @Override
                public void onSuccess(IconInfoBean infoBean) {
                    notifyDataSetChanged();
                }

                @Override
                public void onFailed(String errorCode, String msg) {

                }
            }), R.mipmap.icon_user_detail, (ImageView) helper.getView(R.id.iv_head));
            helper.setText(R.id.tv_name, item.getName());
        }

    }

}
