/*
 * Binds the search screen's five views to the activity's fields and sends clicks on mClear and
 * mDel, through debouncing listeners, to onViewClicked; unbind, called once, nulls those fields
 * and detaches both listeners.
 */
package com.lenovo.SmartOffice.demand.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;
    private View view2131297231;
    private View view2131297264;

    public SearchActivity_ViewBinding(SearchActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view has another type, and the
        // description names the field in that error.
        view = Utils.findRequiredView(source, R.id.m_clear, "field 'mClear' and method 'onViewClicked'");
        target.mClear = Utils.castView(view, R.id.m_clear, "field 'mClear'", TextView.class);
        view2131297231 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both listeners call the same onViewClicked, which switches on the clicked view's
                // id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_del, "field 'mDel' and method 'onViewClicked'");
        target.mDel = Utils.castView(view, R.id.m_del, "field 'mDel'", ImageView.class);
        view2131297264 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mGrid = Utils.findRequiredViewAsType(source, R.id.m_grid, "field 'mGrid'", ZhyRecycleView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.m_content, "field 'mContent'", EditText.class);
        target.mHistoryParent = Utils.findRequiredViewAsType(source, R.id.m_history_parent, "field 'mHistoryParent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // A second unbind throws here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClear = null;
        target.mDel = null;
        target.mGrid = null;
        target.mContent = null;
        target.mHistoryParent = null;

        // Removing the listeners drops their hold on the activity, which they captured as the
        // final constructor parameter.
        view2131297231.setOnClickListener(null);
        view2131297231 = null;
        view2131297264.setOnClickListener(null);
        view2131297264 = null;
    }
}
