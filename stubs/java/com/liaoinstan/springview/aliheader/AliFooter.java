// Stand-in for SpringView's AliFooter: a load-more footer with a spinner and an optional hint text.
package com.liaoinstan.springview.aliheader;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.liaoinstan.springview.widget.SpringView;

public class AliFooter implements SpringView.DragHandler {

    private final Context context;
    private final boolean showText;
    private ProgressBar progressBar;
    private TextView textView;

    public AliFooter(Context context, boolean showText) {
        this.context = context;
        this.showText = showText;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.setMinimumHeight((int) (50 * density));
        progressBar = new ProgressBar(context);
        int size = (int) (20 * density);
        root.addView(progressBar, new LinearLayout.LayoutParams(size, size));
        progressBar.setVisibility(View.GONE);
        textView = new TextView(context);
        textView.setTextSize(14);
        textView.setTextColor(0xff999999);
        textView.setPadding((int) (8 * density), 0, 0, 0);
        textView.setText("上拉加载更多");
        textView.setVisibility(showText ? View.VISIBLE : View.GONE);
        root.addView(textView);
        return root;
    }

    @Override
    public void onPreDrag(View rootView) {
        progressBar.setVisibility(View.GONE);
        textView.setText("上拉加载更多");
    }

    @Override
    public void onDropAnim(View rootView, int dy) {
    }

    @Override
    public void onLimitDes(View rootView, boolean upORdown) {
        textView.setText(upORdown ? "松开加载更多" : "上拉加载更多");
    }

    @Override
    public void onStartAnim() {
        progressBar.setVisibility(View.VISIBLE);
        textView.setText("正在加载...");
    }

    @Override
    public void onFinishAnim() {
        progressBar.setVisibility(View.GONE);
        textView.setText("上拉加载更多");
    }
}
