/*
 * Looks up the client search result screen's views by id, stores them in the activity's fields,
 * and routes clicks on the clear view to the activity's no-argument onViewClicked. Construction
 * does all the binding in one pass. unbind undoes it by nulling the fields and removing the
 * listener. unbind may run only once per binding.
 */
package com.lenovo.SmartOffice.client.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.utils.SpringView;

import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

/**
 * 该类由系统自动生成,请勿修改
 * 生成路径:com.lenovo.SmartOffice.client.activity
 */
public class ClientSearchResultActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value here marks the bindings as already cleared.
     */
    private ClientSearchResultActivity target;
    /**
     * Held only so unbind can remove the click listener attached to this view.
     */
    private View mClearView;

    public ClientSearchResultActivity_ViewBinding(ClientSearchResultActivity target) {
        // Searches the whole window, so the activity's content view must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public ClientSearchResultActivity_ViewBinding(final ClientSearchResultActivity target, View source) {
        this.target = target;

        View view;
        target.mContent = Utils.findRequiredViewAsType(source, R.id.m_content, "field 'mContent'", EditText.class);
        // Throws with this description if the layout has no view with this id; castView then also
        // fails if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.m_clear, "field 'mClear' and method 'onViewClicked'");
        target.mClear = Utils.castView(view, R.id.m_clear, "field 'mClear'", TextView.class);
        mClearView = view;
        // Butter Knife's debouncing listener ignores rapid repeat clicks, so a double tap triggers
        // the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mList = Utils.findRequiredViewAsType(source, R.id.m_list, "field 'mList'", ZhyRecycleView.class);
        target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SpringView.class);
        target.mNoData = Utils.findRequiredViewAsType(source, R.id.m_no_data, "field 'mNoData'", TextView.class);
    }

    @Override
    public void unbind() {
        ClientSearchResultActivity target = this.target;
        // A second call to unbind ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContent = null;
        target.mClear = null;
        target.mList = null;
        target.mLoadView = null;
        target.mRefresh = null;
        target.mNoData = null;

        // Removing the listener drops the anonymous class that captured the activity.
        mClearView.setOnClickListener(null);
        mClearView = null;
    }
}
