/*
 * Lets the banner library show each image through Glide, which loads whatever path object it is
 * given into the ImageView.
 */
package com.lenovo.thinkplus.tool;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        Glide.with(context)
                .load(path)
                .into(imageView);
    }
}
