// Stand-in for SpringView's MeituanHeader: a refresh header that steps through frame images while pulled and loops other frames while refreshing.
package com.liaoinstan.springview.meituanheader;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.liaoinstan.springview.widget.SpringView;

public class MeituanHeader implements SpringView.DragHandler {

    private final Context context;
    private final int[] pullAnimSrcs;
    private final int[] refreshAnimSrcs;
    private ImageView imageView;
    private AnimationDrawable refreshAnim;

    public MeituanHeader(Context context, int[] pullAnimSrcs, int[] refreshAnimSrcs) {
        this.context = context;
        this.pullAnimSrcs = pullAnimSrcs;
        this.refreshAnimSrcs = refreshAnimSrcs;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        FrameLayout root = new FrameLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.setPadding(0, padding, 0, padding);
        root.setMinimumHeight((int) (60 * context.getResources().getDisplayMetrics().density));
        imageView = new ImageView(context);
        root.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        showPullFrame(0);
        return root;
    }

    private void showPullFrame(int index) {
        imageView.setImageResource(pullAnimSrcs[Math.min(index, pullAnimSrcs.length - 1)]);
    }

    @Override
    public void onPreDrag(View rootView) {
        showPullFrame(0);
    }

    @Override
    public void onDropAnim(View rootView, int dy) {
        // The frames are spread over the header's height: a full pull shows the last one.
        int height = Math.max(rootView.getHeight(), 1);
        showPullFrame(dy * pullAnimSrcs.length / height);
    }

    @Override
    public void onLimitDes(View rootView, boolean upORdown) {
    }

    @Override
    public void onStartAnim() {
        refreshAnim = new AnimationDrawable();
        for (int src : refreshAnimSrcs) {
            refreshAnim.addFrame(context.getResources().getDrawable(src), 100);
        }
        refreshAnim.setOneShot(false);
        imageView.setImageDrawable(refreshAnim);
        refreshAnim.start();
    }

    @Override
    public void onFinishAnim() {
        if (refreshAnim != null) {
            refreshAnim.stop();
            refreshAnim = null;
        }
        showPullFrame(0);
    }
}
