/*
 * Pages a ViewPager through image address strings, one PhotoView per page, with the page count
 * taken from the slot list resourcesSmall. Strings containing "http" load as given. Other strings
 * are reduced to their last path segment and appended to a fixed base address. Both listeners are
 * null-checked, so setting them is optional.
 */
package com.lenovo.thinkplus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.lenovo.thinkplus.interfaces.OnLongClickListener;
import com.lenovo.thinkplus.tool.LoadImage;
import com.lenovo.thinkplus.widget.photoview.PhotoView;

import java.util.ArrayList;

public class PictureStringShowAdapter extends PagerAdapter {

    ArrayList<String> resources = new ArrayList<>();
    ArrayList<ImageView> resourcesSmall = new ArrayList<>();
    Context context;
    OnLongClickListener onLongClickListener;
    private View.OnClickListener onClickListener;

    public PictureStringShowAdapter(Context context, ArrayList<String> temp, ArrayList<ImageView> temps) {
        this.resources = temp;
        this.context = context;
        this.resourcesSmall = temps;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view stored for this position by instantiateItem.
        container.removeView(resourcesSmall.get(position));
    }

    @Override
    public int getCount() {
        return resourcesSmall.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final PhotoView photoView = new PhotoView(context);
        photoView.enable();
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // contains matches "http" anywhere, not only as a prefix. For "/img/dir/a.png" only
        // "a.png" is appended; a string with no slash gives lastIndexOf -1, so the whole string is
        // appended.
        if (resources.get(position).contains("http")) {
            LoadImage.display(context, resources.get(position), photoView);
        } else {
            LoadImage.display(context, "https://storage.example/" + resources.get(position).substring(resources.get(position).lastIndexOf("/") + 1), photoView);
        }
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onLongClickListener != null) {
                    onLongClickListener.onLongClick(v, position);
                }
                // Returns true even without a listener, so a long press is always consumed.
                return true;
            }
        });
        // Added with WRAP_CONTENT size, then stored in the slot so destroyItem removes the same
        // view.
        container.addView(photoView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        resourcesSmall.set(position, photoView);
        return photoView;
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
