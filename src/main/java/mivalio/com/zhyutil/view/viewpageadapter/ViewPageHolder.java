package mivalio.com.zhyutil.view.viewpageadapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * ViewPager页面的控件缓存
 */
public class ViewPageHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private View mConvertView;

    public ViewPageHolder(View convertView) {
        mConvertView = convertView;
    }

    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public ViewPageHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public View getConvertView() {
        return mConvertView;
    }
}
