/*
 * Lists group members with their English name, organization and a round avatar. One icon helper is
 * obtained in the constructor and reused for every row. When an avatar lookup succeeds, the whole
 * list is rebound rather than only the row that asked for it.
 */
package com.lenovo.thinkplus.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.GroupMemberBean;
import com.lenovo.thinkplus.dbhelper.IconHelper;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.tool.LoadImage;

import java.util.List;

public class ChooseGroupMemberAdapter extends BaseQuickAdapter<GroupMemberBean, BaseViewHolder> {
    private final IconHelper iconHelper;

    /**
     * @param layoutResId The layout resource id of each item.
     */
    public ChooseGroupMemberAdapter(int layoutResId, List<GroupMemberBean> data) {
        super(layoutResId, data);
        iconHelper = IconHelper.getInstance(mContext);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupMemberBean item) {

        helper.setText(R.id.tv_title, item.getUserNameEn());
        helper.setText(R.id.tv_company_name, item.getOrganization());
        // icon_user_cricle is the placeholder passed with the looked-up icon. A failed lookup does
        // nothing, so whatever the first call returned is what stays shown.
        LoadImage.displyRound(mContext, iconHelper.getIconByUserId(item.getUserId(), false, new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                notifyDataSetChanged();
            }

            @Override
            public void onFailed(String s, String s1) {

                }
        }), R.mipmap.icon_user_cricle, (ImageView) helper.getView(R.id.iv_head));
    }
}
