/*
 * Loads a URL into an ImageView with Glide and picks a bundled default picture as placeholder and
 * error image from the view's shape. The two size-aware loaders post their work to the view, so
 * width and height are read on a later UI-thread pass, and then choose a banner, square or
 * small-square drawable. The NoError loaders skip that step and load at once, with either no
 * fallback or one chosen by the caller. Every request goes through the application context.
 */
package mivalio.com.zhyutil.tools.imageload;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import mivalio.com.zhyutil.R;

public class ImageLoad {

    public static final int DEFAULT_BANNER = R.mipmap.image_default_banner;
    public static final int DEFAULT_SQUARE = R.mipmap.image_default_square;
    public static final int DEFAULT_SQUARE_MIN = R.mipmap.image_default_square_min;


    public static void loadImgDefault(Context context, ImageView imageView, String url) {
        loadImgDefault(context, imageView, url, 0);
    }

    public static void loadImgDefault(final Context context, final ImageView imageView, final String url, int resId) {
        // Posting defers the size check until after the queued layout. A view that has not been
        // measured yet reports 0x0, which is within 50 and under 250, so it gets
        // DEFAULT_SQUARE_MIN.
        imageView.post(new Runnable() {
            @Override
            public void run() {
                int img;
                /*判断图片高度和宽度是否相等*/
                if (Math.abs(imageView.getWidth() - imageView.getHeight()) < 50) {
                    img = DEFAULT_SQUARE;
                    if (imageView.getWidth() < 250) {
                        img = DEFAULT_SQUARE_MIN;
                    }
                } else {
                    img = DEFAULT_BANNER;
                }
                // The application context ties the request to the app's lifetime rather than to an
                // Activity's, so Glide does not pause or cancel it with the Activity.
                Glide.with(context.getApplicationContext())
                        .load(url)
                        .error(img)
                        .placeholder(img)
                        .into(imageView);
            }
        });
    }

    /*铺满图片*/
    public static void loadImgDefaultCenterCrop(final Context context, final ImageView imageView, final String url) {
        imageView.post(new Runnable() {
            @Override
            public void run() {
                int img;
                /*判断图片高度和宽度是否相等*/
                if (Math.abs(imageView.getWidth() - imageView.getHeight()) < 50) {
                    img = DEFAULT_SQUARE;
                    if (imageView.getWidth() < 250) {
                        img = DEFAULT_SQUARE_MIN;
                    }
                } else {
                    img = DEFAULT_BANNER;
                }
                Glide.with(context.getApplicationContext())
                        .load(url)
                        .centerCrop()
                        .error(img)
                        .placeholder(img)
                        .into(imageView);
            }
        });
    }



    public static void loadImgDefaultNoError(Context context, ImageView imageView, String url) {
        Glide.with(context.getApplicationContext())
                .load(url)
                .dontAnimate()
                .into(imageView);
    }

    public static void loadImgDefaultNoError(Context context, ImageView imageView, String url, int resId) {
        Glide.with(context.getApplicationContext())
                .load(url)
                .dontAnimate()
                .error(resId)
                .placeholder(resId)
                .into(imageView);
    }


}
