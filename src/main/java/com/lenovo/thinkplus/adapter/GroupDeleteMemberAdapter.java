/*
 * Binds a list of users, each with a tick, for picking group members to remove, and keeps the
 * picked set inside the adapter. convert draws each tick from the list of picked ids, addMember
 * toggles a user in or out of that set, and getMeberNewDatas returns the rows that remain once the
 * picked ids are taken away. addMember does not notify the view, so the caller must refresh the
 * list after each toggle. When the constructor flag is false, only rows marked INVITE are drawn
 * and the others collapse their inner layout.
 */
package com.lenovo.thinkplus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.LoginUserInfoBean;
import com.lenovo.thinkplus.dbhelper.IconHelper;
import com.lenovo.thinkplus.tool.LoadImage;
import com.lenovo.thinkplus.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class GroupDeleteMemberAdapter extends BaseQuickAdapter<LoginUserInfoBean, BaseViewHolder> {

    /**
     * Picked user ids, kept in step with mItems2; both the tick in convert and the filter in
     * getMeberNewDatas read this list.
     */
    private List<String> mItems = new ArrayList<>();
    /**
     * Picked user beans, added and removed together with their ids in mItems.
     */
    private List<LoginUserInfoBean> mItems2 = new ArrayList<>();
    /**
     * True shows every row; false shows only rows whose add-or-subtract mark is INVITE.
     */
    private boolean type;

    public GroupDeleteMemberAdapter(int layoutResId, List<LoginUserInfoBean> data, boolean type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, LoginUserInfoBean item) {
        LinearLayout ll = helper.getView(R.id.ll_delete);
        //判断是否被加入到群聊
        LoginUserInfoBean.AddOrSubtract addOrSubtract = item.getAddOrSubtract();
        if (type) {
            ll.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_name, item.getName());
            LoadImage.displyCircle(mContext, IconHelper.getInstance(mContext).getIconByUserId(item.getLenovoId(), false), R.mipmap.icon_user_cricle, (ImageView) helper.getView(R.id.iv_head));
            helper.setImageResource(R.id.iv_status, mItems.contains(item.getLenovoId()) ? R.mipmap.icon_selected_picker_time : R.mipmap.icon_unselected_picker_time);
        } else {
            if (addOrSubtract == LoginUserInfoBean.AddOrSubtract.INVITE) {
                ll.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_name, item.getName());
                LoadImage.displyCircle(mContext, IconHelper.getInstance(mContext).getIconByUserId(item.getLenovoId(), false), R.mipmap.icon_user_cricle, (ImageView) helper.getView(R.id.iv_head));
                helper.setImageResource(R.id.iv_status, mItems.contains(item.getLenovoId()) ? R.mipmap.icon_selected_picker_time : R.mipmap.icon_unselected_picker_time);
            } else {
                // The inner layout is hidden but the item stays in the data, so positions still
                // line up with getData().
                ll.setVisibility(View.GONE);
            }

        }
    }

    /**
     * 切换人员的选中状态
     */
    public void addMember(LoginUserInfoBean info) {
        // A second call with the same user undoes the first, so the same tap both picks and
        // unpicks.
        if (mItems.contains(info.getLenovoId())) {
            mItems.remove(info.getLenovoId());
            mItems2.remove(info);
        } else {
            mItems.add(info.getLenovoId());
            mItems2.add(info);
        }

    }

    /**
     * 获取未被选中的人员
     */
    public List<LoginUserInfoBean> getMeberNewDatas() {
        // Example: rows A, B and C with B picked give A and C; with nothing picked, every row is
        // returned in a new list.
        List<LoginUserInfoBean> listNew = new ArrayList<>();
        List<LoginUserInfoBean> list = getData();
        getMemberSelectDatas();
        for (int i = 0; i < list.size(); i++) {
            // The test matches an id as an exact entry of the selected id list.
            if (!mItems.contains(list.get(i).getLenovoId())) {
                listNew.add(list.get(i));
            }
        }

        return listNew;
    }

    public List<String> getMember() {
        return mItems;
    }

    public List<LoginUserInfoBean> getMemberSelectDatas() {
        return mItems2;
    }
}
