/*
 * Finds child views of one inflated layout by id, caching each one in a SparseArray so later
 * lookups of the same id skip the search through the view tree.
 */
package mivalio.com.zhyutil.view.loadview;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * 加载布局中控件的查找
 */
public class ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private View mConvertView;

    public ViewHolder(View convertView) {
        mConvertView = convertView;
    }

    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked: a T that does not match the view's class fails with
        // ClassCastException where the caller assigns the result.
        return (T) view;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }
}
