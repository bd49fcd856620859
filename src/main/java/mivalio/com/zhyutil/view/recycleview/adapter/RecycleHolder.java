/*
 * Row holder that caches the child views of itemView by id, so binding code can look up the same
 * views on every rebind without searching the row again.
 */
package mivalio.com.zhyutil.view.recycleview.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView的行控件缓存
 */
public class RecycleHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();

    public RecycleHolder(View itemView) {
        super(itemView);
    }

    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * 返回该TextView，可继续设置
     */
    public TextView setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        // Returns the TextView rather than the holder, so chained calls continue on the TextView.
        return view;
    }
}
