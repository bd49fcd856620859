/*
 * Renders group member cells from the fixed item_group_meber layout, where each item is an add
 * button, a remove button or an invited member. convert picks the icon and name from the item's
 * add-or-subtract mark, and a member's icon lookup calls back to redraw the whole list.
 * getGroupMeber and getGroupMeberData return the ids or the beans of every item that carries an
 * id.
 */
package com.lenovo.thinkplus.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.IconInfoBean;
import com.lenovo.thinkplus.bean.LoginUserInfoBean;
import com.lenovo.thinkplus.dbhelper.IconHelper;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.tool.LoadImage;
import com.lenovo.thinkplus.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupMeberAdapter extends BaseQuickAdapter<LoginUserInfoBean,BaseViewHolder> {


    public GroupMeberAdapter() {
        super(R.layout.item_group_meber);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoginUserInfoBean item) {
        ImageView img = helper.getView(R.id.img_user_icon);
        LoginUserInfoBean.AddOrSubtract addOrSubtract = item.getAddOrSubtract();
        if (addOrSubtract == LoginUserInfoBean.AddOrSubtract.ADD){
            LoadImage.displyCircle(mContext, R.mipmap.icon_addgroup_meber, img);
            // The name is cleared so that a recycled cell does not keep a member's name under the
            // button icon.
            helper.setText(R.id.tv_user_name, "");
        }

        if (addOrSubtract == LoginUserInfoBean.AddOrSubtract.SUBTRACT){
            LoadImage.displyCircle(mContext, R.mipmap.icon_subtract_groupmeber, img);
            helper.setText(R.id.tv_user_name, "");
        }

        if (addOrSubtract == LoginUserInfoBean.AddOrSubtract.INVITE){
            // Whatever the icon helper returns is shown now, with icon_user_detail as the
            // placeholder; onSuccess triggers a full refresh so every cell binds again, and
            // onFailed does nothing.
            LoadImage.displyCircle(mContext, IconHelper.getInstance(mContext).getIconByUserId(item.getLenovoId(), false, new OnResponseListener<IconInfoBean>(){
                @Override
                public void onSuccess(IconInfoBean infoBean) {
                    notifyDataSetChanged();
                }

                @Override
                public void onFailed(String errorCode, String msg) {

                }
            }),R.mipmap.icon_user_detail ,img);
            helper.setText(R.id.tv_user_name, item.getName());
        }
    }

    /**
     * Items with a null or empty id are left out, and the order follows getData().
     */
    public List<String> getGroupMeber() {
        List<String> lenovoId = new ArrayList<>();
        List<LoginUserInfoBean> list = getData();
        for (int i = 0; i < list.size(); i++) {
            LoginUserInfoBean info = list.get(i);
            if (!TextUtils.isEmpty(info.getLenovoId())) {
                lenovoId.add(info.getLenovoId());

            }

        }
        return lenovoId;
    }
    /**
     * Uses the same filter as getGroupMeber but keeps the beans, logging each kept item's mark and
     * id.
     */
    public List<LoginUserInfoBean> getGroupMeberData() {
        List<LoginUserInfoBean> lenovoId = new ArrayList<>();
        List<LoginUserInfoBean> list = getData();
        for (int i = 0; i < list.size(); i++) {
            LoginUserInfoBean info = list.get(i);
            if (!TextUtils.isEmpty(info.getLenovoId())) {
                LogUtils.e("-----人员+--"+info.getAddOrSubtract() + info.getLenovoId());
                lenovoId.add(info);

            }

        }
        return lenovoId;
    }

}
