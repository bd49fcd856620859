/*
 * Pages through media full screen, one page per item. Items of type "3" get a video page whose
 * player takes the item's original address as its source and reports back to this adapter, whose
 * callbacks all do nothing. Other items get an image page that shows a half-size thumbnail first.
 * The player field keeps only the last video page built, and since the pager builds neighbouring
 * pages ahead of time, this may not be the page on screen.
 */
package com.lenovo.thinkplus.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.PictureBrowsingBean;
import com.lenovo.thinkplus.widget.player.EasyVideoCallback;
import com.lenovo.thinkplus.widget.player.EasyVideoPlayer;

import java.util.List;

public class PictureDetailAdapter extends PagerAdapter implements EasyVideoCallback {

    private Context mContext;
    private List<PictureBrowsingBean> mItems;

    /**
     * Replaced each time a video page is built; resetPlayer only drops the reference and does not
     * stop or release the player.
     */
    private EasyVideoPlayer player;

    public EasyVideoPlayer getPlayer() {
        return player;
    }

    public void resetPlayer(){
        if(player!=null){
            player = null;
        }
    }


    public PictureDetailAdapter(Context context, List<PictureBrowsingBean> items) {
        mContext = context;
        mItems = items;
    }

    /**
     * Keeps the caller's list itself and asks the pager to count the pages again; a null list
     * gives a count of zero.
     */
    public void update(List<PictureBrowsingBean> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //判断是否为视频
        if("3".equals(mItems.get(position).getType())){
            View view  = View.inflate(mContext, R.layout.item_vedio, null);
            player = (EasyVideoPlayer) view.findViewById(R.id.playbackView);
            player.setCallback(this);
            player.setVisibility(View.VISIBLE);

            player.setSource(Uri.parse(mItems.get(position).getOriginal()));
            container.addView(view);
            return view;
        }

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_picture_detail, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // thumbnail(0.5f) first shows the same image at half its size, then the full image once it
        // loads.
        Glide.with(mContext).load(mItems.get(position).getOriginal()).thumbnail(0.5f).into(imageView);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void onStarted(EasyVideoPlayer player) {

    }

    @Override
    public void onPaused(EasyVideoPlayer player) {

    }

    @Override
    public void onSightListRequest() {

    }

    @Override
    public void onPreparing(EasyVideoPlayer player) {

    }

    @Override
    public void onPrepared(EasyVideoPlayer player) {

    }

    @Override
    public void onBuffering(int percent) {

    }

    @Override
    public void onError(EasyVideoPlayer player, Exception e) {

    }

    @Override
    public void onCompletion(EasyVideoPlayer player) {

    }

    @Override
    public void onClose() {

    }
}
