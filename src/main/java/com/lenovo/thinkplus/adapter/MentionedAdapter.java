/*
 * Lists users with their name and round avatar and tracks which of them are picked. The selection
 * lives in mItems as ids, which addMember toggles; convert marks a row active when its id is
 * present, so a row must be bound again after a toggle for the mark to change.
 */
package com.lenovo.thinkplus.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.LoginUserInfoBean;
import com.lenovo.thinkplus.dbhelper.IconHelper;
import com.lenovo.thinkplus.tool.LoadImage;

import java.util.ArrayList;
import java.util.List;

public class MentionedAdapter extends BaseQuickAdapter<LoginUserInfoBean,BaseViewHolder> {
    /**
     * Ids of the picked users in the order they were picked; getMember hands out this same list,
     * not a copy.
     */
    private List<String> mItems = new ArrayList<>();
    public MentionedAdapter(int layoutResId, @Nullable List<LoginUserInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoginUserInfoBean item) {
        helper.setText(R.id.tv_name,item.getName());
        ImageView head = helper.getView(R.id.iv_head);

        LoadImage.displyCircle(mContext, IconHelper.getInstance(mContext).getIconByUserId(item.getLenovoId(),false),R.mipmap.icon_user_cricle,head);

        helper.setImageResource(R.id.iv_status, mItems.contains(item.getLenovoId())?R.mipmap.icon_image_active:R.mipmap.icon_image_normal);
    }

    /**
     * Toggles membership: the first call for a user adds the id, and a second call for the same
     * user removes it again.
     */
    public void addMember(LoginUserInfoBean item){
        if(mItems.contains(item.getLenovoId())){
            mItems.remove(item.getLenovoId());
        }else{
            mItems.add(item.getLenovoId());
        }
    }

    /**
     * Sets the select flag on the bean at the given position, clears it on every other bean and
     * then redraws all rows; this flag is kept apart from the ids held in mItems.
     */
    public void notifyItemChangeds(int position){
        List<LoginUserInfoBean> memberList = getData();
        for(int i=0;i<memberList.size();i++){
            LoginUserInfoBean chatMemberBean = memberList.get(i);
            if(position == i){
                chatMemberBean.setSelect(true);
            }else{
                chatMemberBean.setSelect(false);
            }
        }
        notifyDataSetChanged();
    }
    public List<String> getMember(){
        return mItems;
    }
}
