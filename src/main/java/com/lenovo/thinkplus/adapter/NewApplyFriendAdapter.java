/*
 * Shows incoming friend requests with the sender's name, the request message and an avatar, plus
 * either a detail button or a result label that depends on the request status. The avatar lookup
 * gets a callback that redraws the whole list once the icon arrives. Rows first drawn with the
 * default image are then bound again and pick up the new icon.
 */
package com.lenovo.thinkplus.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.NewApplyFriendsBean;
import com.lenovo.thinkplus.dbhelper.IconHelper;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.tool.LoadImage;

import java.util.List;

public class NewApplyFriendAdapter extends BaseQuickAdapter<NewApplyFriendsBean,BaseViewHolder> {
    private IconHelper iconHelper;
    public NewApplyFriendAdapter(int layoutResId, @Nullable List<NewApplyFriendsBean> data) {
        super(layoutResId, data);
        iconHelper = IconHelper.getInstance(mContext);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewApplyFriendsBean item) {
        helper.setText(R.id.tv_title,item.getName());
        helper.setText(R.id.tv_apply_message,item.getMessage());
        ImageView circleImageView = helper.getView(R.id.iv_head);
        // Looks up the icon by the sender's id; on success every row is redrawn, and on failure
        // nothing happens, so the default image stays.
        LoadImage.displyCircle(mContext, iconHelper.getIconByUserId(item.getFromLenovoId(), false, new OnResponseListener() {
            @Override
            public void onSuccess(Object data) {
                notifyDataSetChanged();
            }

            @Override
            public void onFailed(String code, String msg) {

            }
        }),R.mipmap.icon_user_cricle,circleImageView);
        // A null or empty status leaves both views as they are; PENDING shows the detail button
        // and registers it for child clicks, while any other status shows the label, filled in
        // only for AGGRED or REJECTED.
        if(!TextUtils.isEmpty(item.getStatus())){
            if("PENDING".equals(item.getStatus())){
                helper.setVisible(R.id.tv_look_detail,true);
                helper.setVisible(R.id.tv_status,false);
                helper.addOnClickListener(R.id.tv_look_detail);
            }else{
                helper.setVisible(R.id.tv_look_detail,false);
                helper.setVisible(R.id.tv_status,true);
                if("AGGRED".equals(item.getStatus())){
                    helper.setText(R.id.tv_status,mContext.getString(R.string.txt_has_add));
                }else if("REJECTED".equals(item.getStatus())){
                    helper.setText(R.id.tv_status,mContext.getString(R.string.txt_has_refused));
                }
            }
        }

    }




}
