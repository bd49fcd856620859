/*
 * Pages through full-size images in a ViewPager, one zoomable view per entry. The page count comes
 * from the resourcesSmall view list, while each page's image names come from the bean list at the
 * same index, so the bean list must be at least as long as the view list. instantiateItem builds
 * the page view, loads the images into it and forwards taps and long presses to listeners given
 * through the two setters. It then stores the view back into resourcesSmall so destroyItem can
 * find it by position and remove it.
 */
package com.lenovo.thinkplus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lenovo.thinkplus.activity.message.IconShowActivity;
import com.lenovo.thinkplus.bean.IconInfoBean;
import com.lenovo.thinkplus.interfaces.OnLongClickListener;
import com.lenovo.thinkplus.widget.TounChImageView;

import java.util.ArrayList;

public class IconShowAdapter extends PagerAdapter {

    private View.OnClickListener onClickListener;
    /**
     * Bean list kept index for index with resourcesSmall; each entry supplies the main image name
     * and the small image name for one page.
     */
    ArrayList<IconInfoBean> resources = new ArrayList<>();
    /**
     * Holds the current page view at each index; instantiateItem overwrites the slot, and
     * destroyItem removes that slot's view from the container.
     */
    ArrayList<ImageView> resourcesSmall = new ArrayList<>();
    Context context;
    OnLongClickListener onLongClickListener;

    public IconShowAdapter(Context context,ArrayList<IconInfoBean> resources,
                           ArrayList<ImageView> resourcesSmall) {
        this.resources = resources;
        this.context = context;
        this.resourcesSmall = resourcesSmall;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(resourcesSmall.get(position));
    }

    @Override
    public int getCount() {
        return resourcesSmall.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        TounChImageView touchView = new TounChImageView(context);
        touchView.setDrawingCacheEnabled(true);
        touchView.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        // Loads the full image into the page while a second request for the small image acts as a
        // thumbnail until the full one arrives; both requests cache only the decoded resource on
        // disk.
        Glide.with(context)
                .load("https://images.example/" + resources.get(position).getImage())
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .thumbnail(Glide.with(context).load("https://images.example/" + resources.get(position).getSmallImage())
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)))
                .into(touchView);
        touchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickListener != null){
                    onClickListener.onClick(v);
                }
            }
        });
        // Returns true in every case, so a long press is always consumed and never also fires a
        // click; the listener runs only while the hosting context is not finishing, and the cast
        // means that context must be an IconShowActivity.
        touchView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if(onLongClickListener!=null){
                    if(!((IconShowActivity) context).isFinishing()){
                        onLongClickListener.onLongClick(view,position);

                    }
                }
                return true;
            }
        });
        container.addView(touchView, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        resourcesSmall.set(position,touchView);
        return touchView;
    }

    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }



}
