/*
 * Wraps Glide so screens can load an image into an ImageView in one call, from a web or local
 * string, Uri, File, URL or drawable resource id. Most methods build a RequestOptions
 * (placeholder, error image, crop, circle or rounded-corner transform) and hand it with the model
 * to Glide.with(context). The display_single and displygif variants load into a SimpleTarget
 * instead, resize the view's layout params from the decoded size and screen metrics, then set the
 * image themselves. Except for the resource-id circle and crop helpers near the end, methods do
 * nothing when context is null.
 */
package com.lenovo.thinkplus.tool;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.utils.DisplayUtils;
import com.lenovo.thinkplus.widget.RoundedCornersTransformation;

import java.io.File;
import java.net.URL;

public class LoadImage {


    /**
     * Uses getRequestOptions(errorImg, 0), which sets placeholder and error but no crop, so the
     * ImageView's own scale type decides how the image fits; thumbnail(0.5f) shows a
     * half-resolution pass of the same image while the full one decodes.
     */
    public static void display(Context context, String url, int errorImg , ImageView iv){
        // This guard, repeated in most methods below, turns the call into a silent no-op when no
        // context is supplied.
        if(context != null) {
            Glide.with(context)
                    .load(url).apply(getRequestOptions(errorImg,0)).thumbnail(0.5f)
                    .into(iv);
        }
    }

    /**
     * Resource id with no placeholder, error image or crop; only the 0.3 thumbnail pass is added.
     */
    public static void display(Context context, int resId, ImageView iv){
        if(context != null) {
            Glide.with(context).load(resId).thumbnail(0.3f).into(iv);
        }
    }

    public static void displayGif(Context context, int resId, ImageView iv){
        if(context != null) {
            // asGif makes Glide decode the resource as an animated GIF drawable rather than a
            // still bitmap.
            Glide.with(context).asGif().load(resId).thumbnail(Glide.with(context).asGif().load(resId)).thumbnail(0.3f).into(iv);
        }
    }

    public static void displayGifFirst(Context context, int resId, ImageView iv) {
        if (context != null) {
            // asBitmap on a GIF resource gives a single still bitmap, so only the first frame is
            // shown.
            Glide.with(context).asBitmap().load(resId).into(iv);
        }
    }

    public static void displaySquare(Context context,String url,int errorId,ImageView iv){
        if(context != null){
            // The same drawable serves three cases: placeholder while loading, error on failure,
            // and fallback when url is null; centerCrop fills the view and cuts off overflow.
            Glide.with(context).load(url).apply(RequestOptions.errorOf(errorId)
                    .placeholder(errorId)
                    .fallback(errorId).centerCrop()
            ).thumbnail(0.5f).into(iv);
        }
    }

    public static void displaySquareLocalFiles(Context context, File file, int errorId, ImageView iv) {
        if (context != null) {
            // Same options as displaySquare, applied to a local File model.
            Glide.with(context).load(file).apply(RequestOptions.errorOf(errorId)
                    .placeholder(errorId)
                    .fallback(errorId).centerCrop()
            ).thumbnail(0.5f).into(iv);
        }
    }

    public static void display(Context context, String url, ImageView iv){
        // Bare load: no placeholder, error image or crop.
        if(context != null)
            Glide.with(context).load(url).thumbnail(0.5f).into(iv);
    }

    public static void displayLocal(Context context, String uri, int errorImg , ImageView iv){
        if(context != null)
            Glide.with(context).load(uri).apply(getRequestOptions(errorImg)
            ).thumbnail(0.5f).into(iv);
    }


    public static void display(Context context, int uri, int errorImg, ImageView iv) {
        if (context != null)
            Glide.with(context).load(uri).apply(getRequestOptions(errorImg)
            ).thumbnail(0.5f).into(iv);
    }

    public static RequestOptions getRequestOptions(int errorImg) {
        // Placeholder and error share one drawable; dontAnimate drops the crossfade, so the result
        // replaces the placeholder at once.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(errorImg)
                .error(errorImg)
                .centerCrop()
                .dontAnimate();

        return requestOptions;
    }

    public static RequestOptions getRequestOptions(int errorImg,int diskCachestategylevel) {
        // Same as the one-argument form but without centerCrop, so the view's scale type applies.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(errorImg)
                .error(errorImg)
                .dontAnimate();
        return requestOptions;
    }


    public static void displyCircle(Context context,String uri,ImageView iv){
        // Delegates with errorImg 0 as both placeholder and error id.
        if(context != null)
            displyCircle(context,uri,0,iv);
    }

    public static void displySiteCircle(Context context,String uri,ImageView iv){
        // Delegates with errorImg 0.
        if(context != null)
            displySiteCircle(context,uri,0,iv);
    }


    public static void displyCircle(Context context,String uri,int errorImg,ImageView iv) {
        if(context!=null) {
            // circleCrop masks the image to a circle, shown with errorImg as placeholder and on
            // failure.
            Glide.with(context)
                    .load(uri)
                    .apply(RequestOptions.errorOf(errorImg)
                            .placeholder(errorImg)
                            .circleCrop()
                    ).into(iv);
        }
    }

    public static void displySiteCircle(Context context,String uri,int errorImg,ImageView iv) {
        if(context!=null) {
            // Placeholder and error image are R.mipmap.site_error whatever errorImg holds.
            Glide.with(context)
                    .load(uri)
                    .apply(RequestOptions.errorOf(R.mipmap.site_error)
                            .placeholder(R.mipmap.site_error)
                            .circleCrop()
                    ).into(iv);
        }
    }

    public static void displyCircle(Context context,int uri,ImageView iv){
        // Resource id cropped to a circle, with no placeholder and no null check on context.
        Glide.with(context).load(uri).apply(new RequestOptions().circleCrop()).into(iv);
    }

    /**
     * 位图进行裁剪
     */
    public static void displySportRound(Context context,String uri,int errorImg,ImageView iv){
        if(context!=null){
            // centerCrop() here is overridden by the transform call below, which is why CenterCrop
            // is repeated inside the MultiTransformation.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(errorImg)
                    .error(errorImg);
            // radius and margin are passed as-is to RoundedCornersTransformation.
            int radius = 12;
            int margin =0;
            // Order matters: the image is first cropped to the view's aspect, then its corners are
            // rounded, so the rounding lands on the visible edges; the returned options are
            // discarded because a fresh RequestOptions is changed in place.
            options.transform(new MultiTransformation(new CenterCrop(),
                    new RoundedCornersTransformation(radius,margin))
            );
            // A null or empty uri loads errorImg itself as the model, so the fallback picture
            // still gets the crop and rounded corners; the cast boxes the id so both branches are
            // objects.
            Glide.with(context)
                    .load(TextUtils.isEmpty(uri) ? (Integer)errorImg : uri)
                    .apply(options).thumbnail(0.5f)
                    .into(iv);
        }
    }

    public static void displyRound(Context context,String uri,int errorImg,ImageView iv){
        if(context!=null){
            // No CenterCrop here, so only the corners are rounded and the image keeps its own
            // aspect.
            RequestOptions options = new RequestOptions()
            .placeholder(errorImg)
            .error(errorImg);
            int radius = 12;
            int margin =0;
            options.transform(new MultiTransformation(new RoundedCornersTransformation(radius, margin)));
            Glide.with(context)
                    .load(TextUtils.isEmpty(uri) ? (Integer)errorImg : uri)
                    .apply(options).thumbnail(0.5f)
                    .into(iv);
        }
    }

    public static void displyRound(Context context,String uri,int errorImg,ImageView iv,int radius,int margin){
        // Same as displyRound above but with caller-supplied radius and margin.
        if(context!=null){
            RequestOptions options = new RequestOptions()
                    .placeholder(errorImg)
                    .error(errorImg);
            options.transform(new MultiTransformation(new RoundedCornersTransformation(radius,margin)));
            Glide.with(context)
                    .load(TextUtils.isEmpty(uri) ? (Integer)errorImg : uri)
                    .apply(options).thumbnail(0.5f)
                    .into(iv);
        }
    }

    public static void displayLeftTopRound(Context context,String uri,int errorImg ,ImageView iv, int radius){
    }

    public static void displyRound(Context context,File uri,int errorImg,ImageView iv){
        if(context!=null) {
            // The later transform replaces this centerCrop, leaving only rounded corners; there is
            // no thumbnail pass for the File model.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .error(errorImg)
                    .placeholder(errorImg)
                    .dontAnimate();
            int radius = 12;
            int margin =0;
            options.transform(new MultiTransformation(new RoundedCornersTransformation(radius,margin)));
            Glide.with(context)
                    .load(uri)
                    .apply(options)
                    .into(iv);
        }
    }


    public static void displyRound(Context context,String uri,ImageView iv){
        // Delegates with errorImg 0.
        if(context!=null)
            displyRound(context,uri,0,iv);
    }

    public static void displyRound(Context context,Uri uri,ImageView iv){
        if(context!=null) {
            // Crop then round with radius 12, no placeholder or error image.
            com.bumptech.glide.request.RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .dontAnimate();
            int radius = 12;
            int margin =0;
            options.transform(new MultiTransformation(new CenterCrop(),new RoundedCornersTransformation(radius,margin)));
            Glide.with(context)
                    .load(uri)
                    .apply(options)
                    .into(iv);
        }
    }


    public static void displyRound(Context context,int uri,ImageView iv){
        if(context!=null) {
            // Same crop-and-round chain as the Uri version, for a resource id.
            com.bumptech.glide.request.RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .dontAnimate();
            int radius = 12;
            int margin =0;
            options.transform(new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(radius,margin)));
            Glide.with(context).load(uri)
                    .apply(options)
                    .into(iv);
        }
    }

    public static void displyChatRound(Context context,Uri uri,ImageView iv){
    }

    public static void displyRoundTwo(Context context, Uri uri, int errorImg , ImageView iv){
    }


    public static void displyCircle(Context context, Uri uri, int errorImg , ImageView iv){
        if(context != null) {
            // Circle crop for a Uri, with errorImg as placeholder and error image and no fade.
            RequestOptions options = new RequestOptions()
                    .circleCrop()
                    .error(errorImg)
                    .placeholder(errorImg)
                    .dontAnimate();
            Glide.with(context).load(uri).apply(options).into(iv);
        }
    }

    public static void displyCircle(Context context, File uri, int errorImg , ImageView iv){
        if(context != null) {
            // Circle crop for a local File, same options as the Uri form.
            RequestOptions options = new RequestOptions()
                    .circleCrop()
                    .error(errorImg)
                    .placeholder(errorImg)
                    .dontAnimate();
            Glide.with(context).load(uri).apply(options).into(iv);
        }
    }

    public static void displyRound(Context context, Uri uri, int errorImg , ImageView iv){
        if(context != null) {
            // transform replaces centerCrop, so the Uri image is only rounded, not cropped.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .error(errorImg)
                    .placeholder(errorImg)
                    .dontAnimate();
            int radius = 12;
            int margin = 0;
            options.transform(new MultiTransformation(new RoundedCornersTransformation(radius, margin)));
            Glide.with(context).load(uri).apply(options).into(iv);
        }
    }

    public static void displyLocalRound(Context context,String uri,ImageView iv){
        // Delegates with errorImg 0.
        if(context!=null)
            displyLocalRound(context,uri,0,iv);
    }

    public static void displyLocalRound(Context context,String uri,int errorImg,ImageView iv){
        if(context!=null) {
            // Crop and round with radius 12, errorImg shown while loading and on failure.
            RequestOptions options = new RequestOptions().centerCrop().dontAnimate().error(errorImg).placeholder(errorImg);
            int radius = 12;
            int margin =0;
            options.transform(new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(radius,margin)));
            Glide.with(context).load(uri)
                    .apply(options)
                    .into(iv);
        }
    }

    public static void displyLocalForPath(Context context,String path,int errorImg,ImageView iv){
        if(context!=null) {
            // Same options as displyLocalRound; path is passed to Glide as a string model.
            RequestOptions options = new RequestOptions().dontAnimate().centerCrop().error(errorImg).placeholder(errorImg);
            int radius = 12;
            int margin =0;
            options.transform(new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(radius,margin)));
            Glide.with(context).load(path)
                    .apply(options)
                    .into(iv);
        }
    }

    /**
     * The display_single callbacks read their final parameters, which shadow these static fields
     * of the same names.
     */
    private static Context context;
    private static ImageView iv;
    private static String url;

    /**
     * 动态展示图片的大小
     */
    public static void display_single(final Context context, String url, final ImageView iv) {
        // Loads into a SimpleTarget rather than the view so the decoded bitmap's size can drive
        // the view's layout params before it is shown.
        Glide.with(context).asBitmap().load(url).
                apply(new RequestOptions().dontAnimate()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                int width = resource.getWidth();
                int height = resource.getHeight();

                int lastWidth = 0;
                int lastHeight = 0;

                // Only a taller-than-wide image takes this branch; a square one goes to the else
                // branch.
                if (height > width) {

                    // Portrait: height is a fifth of element 1 of the screen array less 50, and
                    // width keeps the aspect; with [1080, 1920] and a 600x900 bitmap, height =
                    // 1870/5 = 374 and width = 600*374/900 = 249, integer division truncating.
                    lastHeight = (DisplayUtils.getScreenDispaly(context)[1] - 50) / 5;
                    lastWidth = width * lastHeight / height;

                } else {

                    // Landscape or square: width is a third of element 0; with 1080 and an 800x600
                    // bitmap, width = 360 and height = 600*360/800 = 270.
                    lastWidth = DisplayUtils.getScreenDispaly(context)[0] / 3;
                    lastHeight = height * lastWidth / width;

                }

                // The view's existing params are changed in place; the new size takes effect on
                // the layout pass that setImageBitmap triggers.
                ViewGroup.LayoutParams params = iv.getLayoutParams();
                params.height = lastHeight;
                params.width = lastWidth;

                iv.setImageBitmap(resource);
            }
        });

    }

    public static void display_single(final Context context, Uri uri, final ImageView iv) {
        // Same sizing as the String version, for a Uri model.
        Glide.with(context).asBitmap().load(uri).
                apply(new RequestOptions().dontAnimate()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                int width = resource.getWidth();
                int height = resource.getHeight();

                int lastWidth = 0;
                int lastHeight = 0;

                if (height > width) {

                    lastHeight = (DisplayUtils.getScreenDispaly(context)[1] - 50) / 5;
                    lastWidth = width * lastHeight / height;

                } else {

                    lastWidth = DisplayUtils.getScreenDispaly(context)[0] / 3;
                    lastHeight = height * lastWidth / width;

                }

                ViewGroup.LayoutParams params = iv.getLayoutParams();
                params.height = lastHeight;
                params.width = lastWidth;

                iv.setImageBitmap(resource);
            }
        });

    }

    /**
     * Suppresses Android lint's warning about an ignored return value.
     */
    @SuppressLint("CheckResult")
    public static void displygif(final Context context,Uri uri, Uri cacheUri, final ImageView iv) {

        if(context != null){

            // Only cacheUri is loaded, and as a GIF.
            Glide.with(context).asGif().load(cacheUri).into(new SimpleTarget<GifDrawable>() {
                @Override
                public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {

                    // A GifDrawable's intrinsic size is its frame size, used in the same
                    // portrait/landscape rule as display_single.
                    int width = resource.getIntrinsicWidth();
                    int height = resource.getIntrinsicHeight();

                    int lastWidth = 0;
                    int lastHeight = 0;

                    if (height > width) {

                        lastHeight = (DisplayUtils.getScreenDispaly(context)[1] - 50) / 5;
                        lastWidth = width * lastHeight / height;

                    } else {

                        lastWidth = DisplayUtils.getScreenDispaly(context)[0] / 3;
                        lastHeight = height * lastWidth / width;

                    }

                    ViewGroup.LayoutParams params = iv.getLayoutParams();
                    params.height = lastHeight;
                    params.width = lastWidth;
                    iv.setImageDrawable(resource);
                    // A GifDrawable set by hand into a custom target does not animate until
                    // start() is called.
                    resource.start();
                }
            });

        }

}

    @SuppressLint("CheckResult")
    public static void displygif(final Context context,final String uri, final ImageView iv) {

        if (context != null) {

            // Same sizing and manual start as the Uri version, for a string model.
            Glide.with(context).asGif().load(uri).into(new SimpleTarget<GifDrawable>() {
                @Override
                public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {

                    int width = resource.getIntrinsicWidth();
                    int height = resource.getIntrinsicHeight();

                    int lastWidth = 0;
                    int lastHeight = 0;

                    if (height > width) {

                        lastHeight = (DisplayUtils.getScreenDispaly(context)[1] - 50) / 5;
                        lastWidth = width * lastHeight / height;

                    } else {

                        lastWidth = DisplayUtils.getScreenDispaly(context)[0] / 3;
                        lastHeight = height * lastWidth / width;

                    }

                    ViewGroup.LayoutParams params = iv.getLayoutParams();
                    params.height = lastHeight;
                    params.width = lastWidth;
                    iv.setImageDrawable(resource);
                    resource.start();
                }
            });

        }

    }

    public static void disply(Context mContext, String uri, int defaultImg, ImageView ivBig) {
            if(mContext != null) {
                Glide.with(mContext)
                        .load(uri).apply(getRequestOptions(defaultImg).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                ).thumbnail(0.5f).into(ivBig);
            }
    }
    public static void disply(Context mContext, String uri, ImageView ivBig) {
        if(mContext != null) {
            Glide.with(mContext)
                    .load(uri).apply(getRequestOptions(R.mipmap.home_loading).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            ).thumbnail(0.5f).into(ivBig);
        }
    }
    public static void disply(Context mContext, Uri uri, ImageView ivBig) {
        if(mContext != null) {
            Glide.with(mContext)
                    .load(uri).apply(getRequestOptions(R.mipmap.home_loading).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            ).thumbnail(0.5f).into(ivBig);
        }
    }

    /**
     * 加载图片及其缩略图
     */
    public static void disply(Context context, Uri uri, Uri thumbUri, ImageView iv){
        if(context != null) {
            // A separate request for thumbUri is shown until the full image at uri is ready.
            Glide.with(context).load(uri).thumbnail(Glide.with(context).load(thumbUri)).into(iv);
        }
    }
    public static void displyCircleCrop(Context context, URL url, ImageView iv){
        // Crops a URL image to a circle; context is passed to Glide without a null check.
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv);
    }
    public static void displyCircleCrop(Context context, String uri, ImageView iv){
        // The string is parsed to a Uri before loading, then cropped to a circle.
        Glide.with(context).load(Uri.parse(uri)).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv);
    }
    public static void displyOriginalCircleCrop(Context context,Uri uri,ImageView iv){
        // Despite the name, this center-crops and rounds corners with radius 10 rather than
        // cropping to a circle.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .dontAnimate();
        int radius = 10;
        int margin =0;
        options.transform(new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(radius,margin)));
        Glide.with(context).load(uri)
                .apply(options)
                .into(iv);
    }
    public static void displyOriginalCircleCrop(Context context,String uri,ImageView iv){
        // Same radius-10 crop-and-round for a string model.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .dontAnimate();
        int radius = 10;
        int margin =0;
        options.transform(new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(radius,margin)));
        Glide.with(context).load(uri)
                .apply(options)
                .into(iv);
    }
    public static void displyOriginalCircleCrop(Context context,int uri,ImageView iv){
        // Same radius-10 crop-and-round for a resource id.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .dontAnimate();
        int radius = 10;
        int margin =0;
        options.transform(new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(radius,margin)));
        Glide.with(context).load(uri)
                .apply(options)
                .into(iv);
    }
}
