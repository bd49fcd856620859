/*
 * Shows each group's name, its member count in parentheses, and a rounded avatar. The avatar is
 * looked up by group id, with a default group image as fallback.
 */
package com.lenovo.thinkplus.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.MyGroupBean;
import com.lenovo.thinkplus.dbhelper.IconHelper;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.tool.LoadImage;

import java.util.List;

public class TeamGroupAdapter extends BaseQuickAdapter<MyGroupBean, BaseViewHolder> {
    public TeamGroupAdapter(int layoutResId, List<MyGroupBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGroupBean item) {
        helper.setText(R.id.tv_group_name,item.getName());
        // A count of 12 is shown as "(12)".
        helper.setText(R.id.tv_users_num,"("+item.getUsers_count()+")");
        LoadImage.displyRound(mContext, IconHelper.getInstance(mContext).getIconByUserId(item.getGroupId(), false, new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                // When the icon lookup reports success later, the whole list is redrawn. convert
                // then runs again and can load the icon.
                notifyDataSetChanged();
            }

            @Override
            public void onFailed(String errorCode, String msg) {

            }
        }), R.mipmap.group_default, (ImageView) helper.getView(R.id.iv_head));
    }


}
