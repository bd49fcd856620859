/*
 * Binds a list of user id strings to round avatar images, showing for each row the icon the icon
 * helper returns for that id, with a default user image when none is available.
 */
package com.lenovo.thinkplus.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.dbhelper.IconHelper;
import com.lenovo.thinkplus.tool.LoadImage;
import mivalio.com.zhyutil.view.CircleImageView;

import java.util.List;

public class LocationIconAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public LocationIconAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        CircleImageView circleImageView = helper.getView(R.id.iv_icon);
        LoadImage.displyCircle(mContext, IconHelper.getInstance(mContext).getIconByUserId(item,false),R.mipmap.icon_user_cricle,circleImageView);

    }
}
