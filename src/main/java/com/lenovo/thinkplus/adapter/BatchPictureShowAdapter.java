/*
 * Builds the full-screen pager pages for a list of chat messages, each page either a zoomable
 * picture or a video player. instantiateItem branches on the content type and on the message age
 * from TimeUtils.getDaysSince. Newer pictures go through Glide with cache lookups and an optional
 * load-original control. Newer videos play from disk or are first fetched through RongIMClient.
 * The listener stored by OnItemBatchClickLitener hears about button visibility and long presses,
 * while taps and the player's close action call the presenter's finisActivity. setmList has to be
 * called before the pager asks for pages.
 */
package com.lenovo.thinkplus.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.BatchPhoto;
import com.lenovo.thinkplus.bean.SightNotifyMessage;
import com.lenovo.thinkplus.interfaces.ProgressInterceptor;
import com.lenovo.thinkplus.interfaces.ProgressListener;
import com.lenovo.thinkplus.presenter.BatchPictureShowPresenter;
import com.lenovo.thinkplus.tool.LoadImage;
import com.lenovo.thinkplus.utils.FileUtils;
import com.lenovo.thinkplus.utils.LogUtils;
import com.lenovo.thinkplus.utils.TimeUtils;
import com.lenovo.thinkplus.widget.CircleProgressView;
import com.lenovo.thinkplus.widget.photoview.PhotoView;
import com.lenovo.thinkplus.widget.player.EasyVideoCallback;
import com.lenovo.thinkplus.widget.player.EasyVideoPlayer;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.SightMessage;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class BatchPictureShowAdapter extends PagerAdapter implements EasyVideoCallback {
    /**
     * Null until setmList is called, in which case getCount reports 0 pages.
     */
    private List<BatchPhoto> imageInfo;
    private boolean isFirst = false;
    /**
     * Handed to the player only for videos that are already on disk when their page is built.
     */
    private boolean isAutoPlay = true;
    /**
     * The view last passed to setPrimaryItem, which is the page the pager currently shows.
     */
    private View mCurrentView;
    private BatchPictureShowPresenter mPresenter;

    /**
     * Player of the most recently built page whose video was already on disk; the player wired in
     * downloadSight after a download is a local and is not kept here.
     */
    private EasyVideoPlayer player;

    private Context context;

    /**
     * The EasyVideoCallback events other than onClose are ignored.
     */
    @Override
    public void onBuffering(int percent) {

    }

    @Override
    public void onPrepared(EasyVideoPlayer player) {

    }

    @Override
    public void onPaused(EasyVideoPlayer player) {

    }

    @Override
    public void onCompletion(EasyVideoPlayer player) {

    }

    @Override
    public void onPreparing(EasyVideoPlayer player) {

    }

    @Override
    public void onError(EasyVideoPlayer player, Exception e) {

    }

    @Override
    public void onStarted(EasyVideoPlayer player) {

    }

    public EasyVideoPlayer getPlayer() {
        return player;
    }

    /**
     * Clears only this reference; the player view inside its page is left as it is.
     */
    public void resetPlayer(){
        if(player != null){
            player = null;
        }
    }

    public boolean isAutoPlay() {
        return isAutoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        isAutoPlay = autoPlay;
    }

    @Override
    public void onClose() {
        // The player's close action ends the screen the same way a tap on a picture does.
        mPresenter.finisActivity();
    }

    public interface OnItemBatchClickLitener {
        void setVisibButton(boolean statu);

        void onItemClick(int view);

        void onItemLongClick(int view);

        void onItemIMageClick(int view);

    }

    @Override
    public void onSightListRequest() {

    }

    private OnItemBatchClickLitener mOnItemClickLitener;


    public BatchPictureShowAdapter(Context context, boolean isFirst, BatchPictureShowPresenter presenter) {
        this.mPresenter = presenter;
        this.context = context;
        this.isFirst = isFirst;
    }

    /**
     * Stores the listener that instantiateItem notifies about button visibility and long presses.
     */
    public void OnItemBatchClickLitener(OnItemBatchClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    /**
     * Keeps the caller's list itself, so later changes to it show up after notifyDataSetChanged.
     */
    public void setmList(List<BatchPhoto> mList) {
        imageInfo = mList;
    }

    @Override
    public int getCount() {
        return imageInfo == null ? 0 : imageInfo.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (imageInfo.get(position).getMessage().getContent() instanceof ImageMessage) {

            View view = LayoutInflater.from(context).inflate(R.layout.item_photoview_orginal, container, false);
            PhotoView photoview = view.findViewById(R.id.photoview);

            LinearLayout ll_error = view.findViewById(R.id.ll_error);

            photoview.enable();
            // Only portrait sets FIT_CENTER; landscape keeps the PhotoView's own scale type.
            int orientation = context.getResources().getConfiguration().orientation;
            // 横屏
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {

            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) { // 竖屏
                photoview.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }

            final ImageMessage imageMessage = (ImageMessage) imageInfo.get(position).getMessage().getContent();
            LogUtils.e("sendImage===" + imageMessage.getLocalPath() + "=====" + imageMessage.getLocalUri());

            // Hidden by default and made visible again only in the old-message branch.
            ll_error.setVisibility(View.GONE);

            // When TimeUtils.getDaysSince reports 7 or more for the send time, only the thumbnail
            // and the error layout are shown. The listener must already be set here because it is
            // called without a null check.
            if (TimeUtils.getDaysSince(imageInfo.get(position).getMessage().getSentTime()) >= 7) {

                Glide.with(context).load(imageMessage.getThumUri()).into(photoview);
                ll_error.setVisibility(View.VISIBLE);
                mOnItemClickLitener.setVisibButton(false);

            } else {

                // Values kept when the message has no extra JSON: no medium URL, no size text, not
                // a GIF.
                String smallImage = "";
                String size = "";
                boolean isGif = false;

                try {

                    String extra = imageMessage.getExtra();
                    if (TextUtils.isEmpty(extra)) {
                        isGif = false;
                    } else {
                        // optString and optBoolean give an empty string or false for missing keys;
                        // a malformed string throws in the constructor, so all three defaults
                        // stay.
                        JSONObject json = new JSONObject(extra);
                        smallImage = json.optString("mediumUrl");
                        size = json.optString("size");
                        isGif = json.optBoolean("isGif");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                LogUtils.e("isGif===" + " imageMessage.getRemoteUri()" + isGif + "====" + imageMessage.getRemoteUri());

                if (isGif) {
                    // GIFs skip the cache lookup and load the remote URI, or the thumbnail when
                    // there is no remote URI.
                    Glide.with(context).asGif().load(imageMessage.getRemoteUri() != null ? imageMessage.getRemoteUri() : imageMessage.getThumUri()).into(photoview);
                } else {
                    // Cache key choice: the medium URL when there is a remote URI and a medium
                    // URL, the remote URI when the medium URL is empty, and the thumbnail URI when
                    // there is no remote URI.
                    File cacheFile = FileUtils.getCacheFile((imageMessage.getRemoteUri() != null ? (TextUtils.isEmpty(smallImage) ? imageMessage.getRemoteUri().toString() : smallImage) : imageMessage.getThumUri().toString()), context);
                    if (cacheFile != null && cacheFile.exists()) {
                        // A cached file is preloaded at full resolution, then shown at original
                        // size with the thumbnail request as a quick preview.
                        Glide.with(context).load(cacheFile).apply(new RequestOptions().
                                diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).override(Target.SIZE_ORIGINAL).dontAnimate()).preload();
                        Glide.with(context).load(cacheFile).thumbnail(Glide.with(context).load(imageMessage.getThumUri()))
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).override(Target.SIZE_ORIGINAL).dontAnimate()).thumbnail(0.2f)
                                .into(photoview);
                    } else {

                        // Nothing cached yet, so a loading indicator shows until Glide reports
                        // success or failure.
                        view.findViewById(R.id.ll_loading).setVisibility(View.VISIBLE);
                        // isGif is false on this path, so this loads the medium URL when there is
                        // one and the remote URI otherwise.
                        Glide.with(context).load((isGif || TextUtils.isEmpty(smallImage) ? imageMessage.getRemoteUri() : Uri.parse(smallImage))).thumbnail(Glide.with(context).load(imageMessage.getThumUri()))
                                .apply(new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).override(Target.SIZE_ORIGINAL).dontAnimate()).listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                view.findViewById(R.id.ll_loading).setVisibility(View.GONE);
                                // Returning false lets Glide carry on with its normal handling of
                                // the target once the indicator is hidden.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                view.findViewById(R.id.ll_loading).setVisibility(View.GONE);
                                return false;
                            }
                        }).into(photoview);
                    }
                    if (!isGif) {
                        // An empty medium URL, or one equal to the remote URI, means the original
                        // was already loaded, so no load-original control is offered.
                        if (TextUtils.isEmpty(smallImage) || smallImage.equals((imageMessage.getRemoteUri() != null ? imageMessage.getRemoteUri().toString() : ""))) {
                        } else {
                            // A separate original exists; if it is already cached it replaces the
                            // medium image at once.
                            File orginCacheFile = FileUtils.getCacheFile(imageMessage.getRemoteUri().toString(), context);

                            if (orginCacheFile != null && orginCacheFile.exists()) {
                                Glide.with(context).load(orginCacheFile).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).override(Target.SIZE_ORIGINAL).dontAnimate()).preload();
                                Glide.with(context).load(orginCacheFile).thumbnail(Glide.with(context).load(imageMessage.getThumUri()))
                                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).override(Target.SIZE_ORIGINAL).dontAnimate()).thumbnail(0.2f)
                                        .into(photoview);

                            } else {

                                // Otherwise the load-original control appears, labelled with the
                                // size text from the extra JSON.
                                view.findViewById(R.id.rl_look_orginal).setVisibility(View.VISIBLE);

                                TextView tv_progress = view.findViewById(R.id.tv_progress);
                                tv_progress.setText(String.format(context.getResources().getString(R.string.txt_look_orignal_photo), size));

                                final String finalSmallImage = smallImage;
                                view.findViewById(R.id.rl_look_orginal).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(final View v) {
                                        if (finalSmallImage != null && imageMessage.getRemoteUri() != null && finalSmallImage.equals(imageMessage.getRemoteUri().toString())){

                                            v.findViewById(R.id.rl_look_orginal).postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    tv_progress.setText(context.getString(R.string.txt_down_success));
                                                    v.findViewById(R.id.rl_look_orginal).setVisibility(View.GONE);
                                                }
                                            },500);

                                        }else {
                                            // Progress is reported per URL through
                                            // ProgressInterceptor, keyed by the same remote URI
                                            // string that the Glide load below fetches; each
                                            // update is posted to tv_progress so it runs on the UI
                                            // thread.
                                            ProgressInterceptor.addListener(imageMessage.getRemoteUri().toString(), new ProgressListener() {
                                                @Override
                                                public void onProgress(final int progress) {
                                                    tv_progress.post(new Runnable() {
                                                        @Override
                                                        public void run() {

                                                            // Disabled from the first progress event, so further
                                                            // taps on the control do nothing while the original
                                                            // downloads.
                                                            v.findViewById(R.id.rl_look_orginal).setEnabled(false);

                                                            // At 100 the success text shows and the control
                                                            // hides 500 ms later; any other value shows as a
                                                            // percentage, e.g. 42 becomes 42%.
                                                            if (progress == 100) {

                                                                tv_progress.setText(context.getString(R.string.txt_down_success));

                                                                v.findViewById(R.id.rl_look_orginal).postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        v.findViewById(R.id.rl_look_orginal).setVisibility(View.GONE);
                                                                    }
                                                                }, 500);

                                                            } else {
                                                                tv_progress.setText(progress + "%");
                                                            }
                                                        }
                                                    });
                                                }
                                            });
                                        }

                                        // Loads the original with the thumbnail as preview; unlike
                                        // the other loads it has no SIZE_ORIGINAL override, so
                                        // Glide sizes it to the view.
                                        Glide.with(context).load(imageMessage.getRemoteUri()).thumbnail(Glide.with(context).load(imageMessage.getThumUri()))
                                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).dontAnimate()).into(photoview);
                                    }
                                });
                            }
                        }
                    }
                }

            }


            photoview.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemLongClick(position);
                    }
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });

            // Newer messages turn the button back on; a null listener is skipped here.
            if (mOnItemClickLitener != null && TimeUtils.getDaysSince(imageInfo.get(position).getMessage().getSentTime()) < 7) {
                mOnItemClickLitener.setVisibButton(true);
            }

            // A tap on the picture ends the screen through the presenter.
            photoview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.finisActivity();
                }
            });
            container.addView(view);
            return view;

        } else if (imageInfo.get(position).getMessage().getContent() instanceof SightMessage) {

            final SightMessage sightMessage = (SightMessage) imageInfo.get(position).getMessage().getContent();


            // Old videos reuse the picture layout, with the video error text in place of a player.
            if (TimeUtils.getDaysSince(imageInfo.get(position).getMessage().getSentTime()) >= 7) {

                View view = LayoutInflater.from(context).inflate(R.layout.item_photoview, container, false);
                PhotoView photoview = view.findViewById(R.id.photoview);
                LinearLayout ll_error = view.findViewById(R.id.ll_error);
                TextView tv_type = view.findViewById(R.id.tv_type);
                // The null check allows a layout that has no tv_type view.
                if (tv_type != null) {
                    tv_type.setText(context.getString(R.string.video_error_txt));
                }

                Glide.with(context).load(sightMessage.getThumbUri()).into(photoview);
                ll_error.setVisibility(View.VISIBLE);
                mOnItemClickLitener.setVisibButton(false);

                container.addView(view);
                return view;
            } else {

                // Inflated without a parent; container.addView below attaches it.
                View view = View.inflate(context, R.layout.rc_activity_sight_player, null);
                // A video already on disk plays at once and becomes the adapter's player;
                // otherwise the thumbnail and a progress ring at 0 show while the download runs.
                if (isSightDownloaded(sightMessage)) {
                    player = (EasyVideoPlayer) view.findViewById(R.id.playbackView);
                    player.setCallback(this);
                    player.setAutoPlay(isAutoPlay);
                    player.setVisibility(View.VISIBLE);
                    // The local path is turned back into a Uri for the player.
                    player.setSource(Uri.parse(sightMessage.getLocalPath().toString()));

                } else {
                    view.findViewById(R.id.rl_sight_download).setVisibility(View.VISIBLE);
                    ImageView sightThumb = view.findViewById(R.id.rc_sight_thumb);
                    LoadImage.disply(context, sightMessage.getThumbUri(), sightThumb);
                    CircleProgressView downloadProgress = view.findViewById(R.id.rc_sight_download_progress);
                    downloadProgress.setVisibility(View.VISIBLE);
                    downloadProgress.setProgress(0, true);
                    // 未下载时开始下载
                    downloadSight(imageInfo.get(position).getMessage(), view);

                }
                container.addView(view);
                return view;
            }

        }

        return container;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Detaches the page view that instantiateItem added to the container.
        container.removeView((View) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Called by the pager as the shown page changes; getPrimaryItem returns the stored view.
        this.mCurrentView = (View) object;
    }

    public View getPrimaryItem() {
        return mCurrentView;
    }

    private boolean isSightDownloaded(SightMessage message) {
        if (null != message.getLocalPath() && !TextUtils.isEmpty(message.getLocalPath().toString())) {
            String path = message.getLocalPath().toString();
            if (path.startsWith("file://")) {
                path = path.substring("file://".length());
            }

            File file = new File(path);
            if (file.exists()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Downloads the video of mMessage and drives the given page's download views from the
     * callbacks. Each view update first checks that the callback's message UId matches mMessage,
     * so events for other messages leave this page alone.
     */
    private void downloadSight(final Message mMessage, final View view) {
        RongIMClient.getInstance().downloadMediaMessage(mMessage, new IRongCallback.IDownloadMediaMessageCallback() {
            @Override
            public void onSuccess(Message message) {

                // Posted sticky for every completed download before the UId check, so subscribers
                // that register later still receive the most recent one.
                EventBus.getDefault().postSticky(new SightNotifyMessage(message));

                if (message.getUId().equals(mMessage.getUId())) {

                    if (context == null)
                        return;

                    view.findViewById(R.id.rl_sight_download).setVisibility(View.GONE);
                    ImageView sightThumb = view.findViewById(R.id.rc_sight_thumb);
                    sightThumb.setVisibility(View.GONE);
                    CircleProgressView downloadProgress = view.findViewById(R.id.rc_sight_download_progress);
                    downloadProgress.setVisibility(View.GONE);
                    // A local player wired to this adapter's callbacks; it is not stored in the
                    // player field and autoplay is not set on it.
                    EasyVideoPlayer player = (EasyVideoPlayer) view.findViewById(R.id.playbackView);
                    player.setCallback(BatchPictureShowAdapter.this);
                    player.setVisibility(View.VISIBLE);
                    // Plays from the local path in the downloaded message's content.
                    player.setSource(Uri.parse(((SightMessage) message.getContent()).getLocalPath().toString()));
                }

            }

            @Override
            public void onProgress(Message message, int progress) {

                if (message.getUId().equals(mMessage.getUId())) {
                    view.findViewById(R.id.rc_sight_download_progress).setVisibility(View.VISIBLE);
                    CircleProgressView downloadProgress = view.findViewById(R.id.rc_sight_download_progress);
                    downloadProgress.setProgress(progress, true);
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (message.getUId().equals(mMessage.getUId())) {
                    view.findViewById(R.id.rc_sight_download_progress).setVisibility(View.GONE);
                    // On failure the ring hides and a reminder shows; its icon hides the reminder
                    // again and retries the same message into the same page view.
                    final RelativeLayout mSightDownloadFailedReminder = view.findViewById(R.id.rc_sight_download_failed_reminder);
                    mSightDownloadFailedReminder.setVisibility(View.VISIBLE);
                    mSightDownloadFailedReminder.findViewById(R.id.rc_sight_download_failed_iv_reminder).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mSightDownloadFailedReminder.setVisibility(View.GONE);
                            downloadSight(mMessage, view);
                        }
                    });
                }
            }

            // Cancellation leaves the page as it is.
            @Override
            public void onCanceled(Message message) {

            }
        });
    }


    @Override
    public int getItemPosition(Object object) {
        // Every page is reported as gone, so notifyDataSetChanged destroys and rebuilds every live
        // page.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Identity check, since instantiateItem returns the page view itself as the page object.
        return view == o;

    }

}
