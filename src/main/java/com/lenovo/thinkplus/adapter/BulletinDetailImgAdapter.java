/*
 * Shows a list of image names as pictures. Each name is appended, without encoding, to a fixed
 * media base address and the result is loaded with LoadImage, with the default icon shown until
 * the image arrives.
 */
package com.lenovo.thinkplus.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.tool.LoadImage;

import java.util.List;

public class BulletinDetailImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public BulletinDetailImgAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView imageView = (ImageView)helper.getView(R.id.iv_img);

        String url = "https://media-bucket.example/" + item;

        LoadImage.display(mContext, url,R.mipmap.icon_default_two,imageView);
    }
}
