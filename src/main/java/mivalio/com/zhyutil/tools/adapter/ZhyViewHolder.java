/*
 * Caches the child views of one list row by id so repeated binds skip findViewById, and offers
 * setters that look a view up and update it in one call. Most setters return the holder for
 * chaining; the two setText overloads return the TextView instead.
 */
package mivalio.com.zhyutil.tools.adapter;

import android.graphics.Bitmap;
import android.text.Spanned;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * View组件公用类
 */

public class ZhyViewHolder {
    private final SparseArray<View> mViews;
    private View mConvertView;

    /**
     * Package-private: the adapters in this package create holders and store them in the row
     * view's tag.
     */
    ZhyViewHolder(View convertView) {
        mViews = new SparseArray<View>();
        mConvertView = convertView;
    }

    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // A null lookup result is stored too, but since get then returns null, the next call
        // searches again.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast: the caller's expected type decides, so asking for the wrong widget type
        // fails with ClassCastException where the result is assigned.
        return (T) view;
    }

    public View setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return view;
    }

    public View setText(int viewId, Spanned text) {
        TextView view = getView(viewId);
        view.setText(text);
        return view;
    }

    public ZhyViewHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    public ZhyViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ZhyViewHolder setVisibility(int viewId, int isVis) {
        View view = getView(viewId);
        view.setVisibility(isVis);
        return this;
    }

    public ZhyViewHolder setImageBitmap(int viewId, Bitmap bm) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bm);
        return this;
    }


    /**
     * The mode argument is applied as the TextView's background color.
     */
    public ZhyViewHolder setBackColor(int viewId, int mode, int position) {
        TextView view = getView(viewId);
        view.setBackgroundColor(mode);
        return this;
    }
}
