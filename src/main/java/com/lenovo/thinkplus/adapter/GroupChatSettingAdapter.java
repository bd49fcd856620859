/*
 * Fills a grid of group members with avatars chosen by each item's AddOrSubtract value. ADD and
 * SUBTRACT items show fixed plus and minus icons. INVITE items show the member's icon looked up by
 * user id, along with their name.
 */
package com.lenovo.thinkplus.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.IconInfoBean;
import com.lenovo.thinkplus.bean.LoginUserInfoBean;
import com.lenovo.thinkplus.dbhelper.IconHelper;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.tool.LoadImage;

import java.util.List;

public class GroupChatSettingAdapter extends BaseQuickAdapter<LoginUserInfoBean, BaseViewHolder> {

    public GroupChatSettingAdapter(int layoutResId, @Nullable List<LoginUserInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoginUserInfoBean item) {
        LoginUserInfoBean.AddOrSubtract addOrSubtract = item.getAddOrSubtract();
        // The three checks are separate ifs, but an item holds one value, so at most one branch
        // runs; only INVITE rows set a name.
        if (addOrSubtract == LoginUserInfoBean.AddOrSubtract.ADD) {
            LoadImage.displyCircle(mContext, R.mipmap.icon_addgroup_meber, (ImageView) helper.getView(R.id.iv_head));
        }
        if (addOrSubtract == LoginUserInfoBean.AddOrSubtract.SUBTRACT) {
            LoadImage.displyCircle(mContext, R.mipmap.icon_subtract_groupmeber, (ImageView) helper.getView(R.id.iv_head));
        }
        if (addOrSubtract == LoginUserInfoBean.AddOrSubtract.INVITE) {
            // The icon lookup's result goes straight to displyCircle with icon_user_detail. When
            // the lookup later succeeds, the whole list is rebound, so convert runs again and asks
            // for the icon once more.
            LoadImage.displyCircle(mContext, IconHelper.getInstance(mContext).getIconByUserId(item.getLenovoId(), false, new OnResponseListener<IconInfoBean>() {
                @Override
                public void onSuccess(IconInfoBean iconInfoBean) {
                    notifyDataSetChanged();
                }

                @Override
                public void onFailed(String failCode, String failMsg) {

                }
            }), R.mipmap.icon_user_detail, (ImageView) helper.getView(R.id.iv_head));
            helper.setText(R.id.tv_name, item.getName());
        }

    }
}
