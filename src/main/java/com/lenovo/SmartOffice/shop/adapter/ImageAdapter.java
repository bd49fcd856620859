/*
 * Feeds the gallery entries of a goods detail record into a banner carousel. Each page is a
 * full-size, center-cropped ImageView built in code, and binding loads the entry's image URL into
 * it with a shop default drawable.
 */
package com.lenovo.SmartOffice.shop.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.bean.ShopGoodsDetailBean;
import com.youth.banner.adapter.BannerAdapter;

import mivalio.com.zhyutil.tools.imageload.ImageLoad;

import java.util.List;

public class ImageAdapter extends BannerAdapter<ShopGoodsDetailBean.GoodsDetailBeanData.Gallery_list, ImageAdapter.BannerViewHolder> {

    private Context context;
    public ImageAdapter(Context context,List<ShopGoodsDetailBean.GoodsDetailBeanData.Gallery_list> mDatas) {
        super(mDatas);
        this.context=context;
    }

    // 创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, ShopGoodsDetailBean.GoodsDetailBeanData.Gallery_list datas, int position, int size) {
        // Loads the entry's URL into the holder's view and passes the shop default image to
        // ImageLoad as the placeholder. The position and size arguments are not used.
        ImageLoad.loadImgDefaultNoError(context, holder.imageView, datas.getImg_url(), R.mipmap.image_default_shop);
    }

    /**
     * The ImageView is also the item's root view, so binding reads it from the field and needs no
     * lookup.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView;

        public  BannerViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
