/*
 * Builds a placeholder view for empty screens from layout_empty. It fills in the image and the
 * text, and can make the whole view clickable.
 */
package com.lenovo.thinkplus.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.thinkplus.R;

public class ViewEmpty {

    public static View getEmpty(Context context, int imgRes, int strRes) {
        return getEmpty(context, imgRes, strRes, null);
    }
    /**
     * 得到空白页状态
     * @param context   上下文
     * @param imgRes    图片资源id
     * @param strRes    文字资源id
     * @param listener
     * @return
     */
    public static View getEmpty(Context context, int imgRes, int strRes, View.OnClickListener listener) {
        // Passing null as the view makes getView inflate a new view on every call.
        return getView(context, null, imgRes, strRes, 0, listener);
    }

    private static View getView(Context context, View emptyView, int imgRes, int strRes, int colorRes, View.OnClickListener listener) {
        if (emptyView == null) {
            // With a null parent, the root's layout_* attributes are not applied, so the container
            // the caller adds this view to decides its size.
            emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty, null);
        }
        ImageView iv_empty = emptyView.findViewById(R.id.iv_empty);
        TextView tv_empty = emptyView.findViewById(R.id.tv_empty);

        iv_empty.setImageResource(imgRes);
        tv_empty.setText(strRes);
        // A null listener leaves the view's click handling as the layout defines it.
        if (listener != null) {
            emptyView.setOnClickListener(listener);
        }

        return emptyView;
    }
}
