/*
 * Binds group members into a list for choosing call participants, where each row shows a selection
 * icon, a round avatar and a name with the search keyword tinted. convert runs once per bound row
 * and reads the bean's status and noClick flags to pick the icon. The current user's row is always
 * forced into a fixed, non-selectable state. The chosen user ids are kept apart from the beans in
 * mSelectUserIds, which addMember toggles and getUser exposes. setKeyword only stores the term, so
 * rows show a new highlight after the list is rebound.
 */
package com.lenovo.thinkplus.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.GroupMemberBean;
import com.lenovo.thinkplus.dbhelper.IconHelper;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.tool.LoadImage;
import com.lenovo.thinkplus.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class CallSelectMemberAdapter extends BaseQuickAdapter<GroupMemberBean, BaseViewHolder> {
    /**
     * Selected user ids in the order they were first added. As long as only addMember writes to
     * it, each id appears at most once, because a second call removes the id.
     */
    private List<String> mSelectUserIds = new ArrayList<>();
    private ArrayList<String> mInvitedMebers = new ArrayList<>();

    /**
     * @param layoutResId The layout resource id of each item.
     */
    public CallSelectMemberAdapter(int layoutResId, List<GroupMemberBean> data) {
        super(layoutResId, data);
    }

    public CallSelectMemberAdapter(int layoutResId, List<GroupMemberBean> data, ArrayList<String> invitedMebers) {
        super(layoutResId, data);
        this.mInvitedMebers = invitedMebers;
    }


    @Override
    protected void convert(BaseViewHolder helper, GroupMemberBean bean) {
        // The signed-in user's own row is reset on every bind to unselected and not clickable,
        // whatever the bean held before, and it gets the exit icon.
        if (Constants.getUserId(mContext).equals(bean.getUserId())) {
            bean.setStatus(false);
            bean.setClick(false);
            bean.setNoClick(true);
            helper.setImageResource(R.id.iv_choose, R.mipmap.icon_select_exit);
        } else {
            // Status is checked before noClick, so a bean with both flags set shows the active
            // icon.
            if (bean.isStatus()) {
                helper.setImageResource(R.id.iv_choose, R.mipmap.icon_select_active);
            } else if (bean.isNoClick()) {
                helper.setImageResource(R.id.iv_choose, R.mipmap.icon_select_exit);
            } else {
                helper.setImageResource(R.id.iv_choose, R.mipmap.icon_select_normal);
            }
        }


        // The icon helper may deliver the avatar later. When it does, the whole list is redrawn so
        // the row picks up the image, and icon_user_cricle is passed as the placeholder.
        LoadImage.displyRound(mContext, IconHelper.getInstance(mContext).getIconByUserId(bean.getUserId(), false, new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                notifyDataSetChanged();
            }

            @Override
            public void onFailed(String s, String s1) {

            }
        }), R.mipmap.icon_user_cricle, (ImageView) helper.getView(R.id.iv_head));

        // Without a local name, only the English name is shown and searched.
        if (TextUtils.isEmpty(bean.getUserName())) {
            if (keyword != null && !TextUtils.isEmpty(keyword)) {
                helper.setText(R.id.tv_title,highlight(bean.getUserNameEn(),bean.getUserNameEn().toLowerCase(),
                        keyword.toLowerCase(),"#25B6ED",0,0));
            } else {
                helper.setText(R.id.tv_title, bean.getUserNameEn());
            }


        } else {
            // Rows with both names read English name then local name in parentheses. For example,
            // userNameEn "Ann" and userName "A" give "Ann(A)".
            String key = bean.getUserNameEn() + "(" + bean.getUserName() + ")";
            if (keyword != null && !TextUtils.isEmpty(keyword)) {
                // Parentheses are stripped from the stored keyword field itself, not from a local
                // copy, so every later bind sees the stripped term.
                keyword = keyword.replace("(","");
                keyword = keyword.replace(")","");
                if(!"(".equals(keyword) && !")".equals(keyword)){
                    // Both the text and the keyword are lowercased for the search, and the index
                    // that is found is applied to the original-case text.
                    helper.setText(R.id.tv_title,highlight(key,key.toLowerCase(),
                            keyword.toLowerCase(),"#25B6ED",0,0));
                }else{
                    helper.setText(R.id.tv_title, key);
                }
            } else {
                helper.setText(R.id.tv_title, key);
            }
        }

    }

    /**
     * Toggles the member's id in the selection list and redraws the list. It does not change the
     * bean's status flag, and the icon drawn in convert follows only that flag.
     */
    public void addMember(GroupMemberBean bean) {
        if (mSelectUserIds.contains(bean.getUserId())) {
            mSelectUserIds.remove(bean.getUserId());
        } else {
            mSelectUserIds.add(bean.getUserId());
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list rather than a copy, so any change the caller makes alters the
     * adapter's own selection.
     */
    public List<String> getUser() {
        if (mSelectUserIds == null) {
            mSelectUserIds = new ArrayList<>();
        }
        return mSelectUserIds;
    }

    private String keyword;

    public void setKeyword(String keyword){
        this.keyword = keyword;
    }

    /**
     * Tints only the first occurrence of keyword in str1 and copies that position onto str. For
     * example, str "Ann(A)" with keyword "n" is tinted from index 1 to 2. If the keyword is null,
     * empty or not found, the untinted text is returned.
     */
    private SpannableString highlight(String str, String str1, String keyword, String color, int start, int end) {
        SpannableString sStr = new SpannableString(str);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(color));
        if(keyword!=null && !TextUtils.isEmpty(keyword)){
            int index_temp = str1.indexOf(keyword);
            if(index_temp!=-1){
                sStr.setSpan(foregroundColorSpan, index_temp, index_temp+keyword.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                return  sStr;
            }
        }
        return sStr;
    }
}
