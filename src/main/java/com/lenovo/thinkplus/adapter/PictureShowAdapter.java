/*
 * Pages a ViewPager through chat messages, one zoomable PhotoView per page. resources holds the
 * messages and resourcesSmall holds one view slot per page: its size is the page count, and
 * instantiateItem overwrites the slot so destroyItem can later remove that same view. ImageMessage
 * pages sent 7 or more days ago show only the thumbnail. Newer ones load the remote image with the
 * shared progress layout visible. FileMessage and PnImageMessage pages go through LoadImage. Both
 * listeners must be set through their setters before pages are built, because instantiateItem and
 * the click handlers call them directly.
 */
package com.lenovo.thinkplus.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.interfaces.OnLongClickListener;
import com.lenovo.thinkplus.tool.LoadImage;
import com.lenovo.thinkplus.utils.CalendarUtil;
import com.lenovo.thinkplus.utils.LogUtils;
import com.lenovo.thinkplus.utils.ToastUtils;
import com.lenovo.thinkplus.widget.PnImageMessage;
import com.lenovo.thinkplus.widget.photoview.PhotoView;

import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PictureShowAdapter extends PagerAdapter {

    /**
     * Messages indexed by page position; it needs at least as many entries as resourcesSmall,
     * since getCount is taken from that list.
     */
    ArrayList<Message> resources = new ArrayList<>();
    /**
     * One slot per page; its size is the page count, and instantiateItem replaces each slot with
     * the view it creates.
     */
    ArrayList<ImageView> resourcesSmall = new ArrayList<>();
    Context context;
    OnLongClickListener onLongClickListener;
    private View.OnClickListener onClickListener;

    /**
     * Stores the caller's lists by reference, so slot writes in instantiateItem land in the
     * caller's list. ll_pb is the progress layout toggled while full images load.
     */
    public PictureShowAdapter(Context context, ArrayList<Message> temp, ArrayList<ImageView> temps, LinearLayout ll_pb) {
        this.resources = temp;
        this.context = context;
        this.resourcesSmall = temps;
        this.mLl_pb = ll_pb;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view saved in the slot rather than the object argument; both are the same
        // view because instantiateItem stores the view it returns.
        container.removeView(resourcesSmall.get(position));

    }

    @Override
    public int getCount() {
        return resourcesSmall.size();
    }

    int count = 0;

    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * A single progress layout shared by every page, so any page's load can show or hide it.
     */
    private LinearLayout mLl_pb;

    /**
     * 获取时间相差几天
     */
    public long setDateTime(long millis) {
        // Both the sent time and the current time are formatted and parsed back with format,
        // giving whole elapsed days truncated toward zero; a future sent time gives zero or a
        // negative count.
        String models = CalendarUtil.stampToDate(millis);
        String set = CalendarUtil.stampToDate(System.currentTimeMillis());
        int set_time = 0;
        try {
            Date parse_models = format.parse(models);
            Date parse_set = format.parse(set);
            long time = parse_set.getTime();
            long time1 = parse_models.getTime();
            // Divides by 86,400,000 ms per day: a gap of 7 days 23 hours (687,600,000 ms) gives 7.
            set_time = (int) (Long.valueOf(time - time1) / (1000 * 60 * 60 * 24));
            LogUtils.e("相片天数 " + set_time);
        } catch (ParseException e) {
            // If parsing fails, set_time stays 0, so the message counts as less than 7 days old.
            e.printStackTrace();
        }
        return set_time;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(context);
        photoView.enable();
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (resources.get(position).getContent() instanceof ImageMessage) {
            count = 0;
            ImageMessage imageMessage = (ImageMessage) resources.get(position).getContent();
            // The age in days picks between the thumbnail-only path and the full-load path.
            long day_irst = setDateTime(resources.get(position).getSentTime());
            // Old image: only the thumbnail URI is loaded, and no long-click handler is attached
            // on this path.
            if (day_irst >= 7) {
                Glide.with(context).load(imageMessage.getThumUri()).into(photoView);
                onLongClickListener.onErrorVisib(true);
            } else {
                onLongClickListener.onErrorVisib(false);
                // Shown here and hidden only by the request listener below, whether the load
                // succeeds or fails.
                mLl_pb.setVisibility(View.VISIBLE);//CACHING ALL,NONE,RESOURCE,DATA,SOURCE
                // RESOURCE disk caching keeps the decoded, transformed result, not the original
                // download.
                RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                // A separate preload of the same remote URI with the same options is issued before
                // the displayed request.
                Glide.with(context).load(imageMessage.getRemoteUri()).apply(requestOptions)
                        .thumbnail(0.5f).preload();
                // Requests the remote image, with a thumbnail request for the thumbnail URI, and
                // puts the result into this page's view.
                Glide.with(context).load(imageMessage.getRemoteUri()).thumbnail(Glide.with(context).load(imageMessage.getThumUri()))
                        .apply(requestOptions)
                        .thumbnail(0.5f).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // On failure, hides the progress layout and shows a toast; returning false
                        // leaves Glide's normal failure handling on the target in place.
                        mLl_pb.setVisibility(View.GONE);
                        ToastUtils.showText(context, R.string.cowork_file_load_fail_image);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide still set the drawable on photoView.
                        mLl_pb.setVisibility(View.GONE);
                        return false;
                    }
                }).into(photoView);
                photoView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Reports this page's position with the long-pressed view.
                        onLongClickListener.onLongClick(v, position);
                        return true;
                    }
                });
            }

        } else if (resources.get(position).getContent() instanceof FileMessage) {
            // These types load without a listener, so the progress layout is hidden at once.
            mLl_pb.setVisibility(View.GONE);
            FileMessage imageMessage = (FileMessage) resources.get(position).getContent();
            LoadImage.disply(context, imageMessage.getFileUrl(), photoView);
            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onLongClickListener.onLongClick(v, position);
                    return true;
                }
            });
        } else if (resources.get(position).getContent() instanceof PnImageMessage) {
            mLl_pb.setVisibility(View.GONE);
            PnImageMessage imageMessage = (PnImageMessage) resources.get(position).getContent();
            // PnImageMessage carries a string URL, parsed into a Uri for LoadImage.
            LoadImage.disply(context, Uri.parse(imageMessage.getUrl()), photoView);
            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onLongClickListener.onLongClick(v, position);
                    return true;
                }
            });
        }
        // Every page gets this click handler, whatever its message type.
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onClickListener.onClick(v);
            }
        });
        container.addView(photoView);
        // Stored after adding so destroyItem removes this exact view.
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
        // Works because instantiateItem returns the page view itself as the key object.
        return view == object;
    }
}
