package com.lenovo.thinkplus.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.LoginUserInfoBean;
import com.lenovo.thinkplus.dbhelper.IconHelper;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.tool.LoadImage;
import com.lenovo.thinkplus.utils.Constants;

import java.util.List;

/**
 * Rows of users, each with a circular avatar and a name.
 */
public class AlreadyAdapter extends BaseQuickAdapter<LoginUserInfoBean, BaseViewHolder> {
    public AlreadyAdapter(int layoutResId, List<LoginUserInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoginUserInfoBean item) {
        // onSuccess rebinds every row so the loaded avatar can be picked up. USER_HEAD_DEFAULT is
        // the image to use when there is no avatar.
        LoadImage.displyCircle(mContext, IconHelper.getInstance(mContext).getIconByUserId(item.getLenovoId(), false, new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                notifyDataSetChanged();
            }

            @Override
            public void onFailed(String errorCode, String msg) {

            }
        }), Constants.USER_HEAD_DEFAULT, (ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name,item.getName());
    }
}
