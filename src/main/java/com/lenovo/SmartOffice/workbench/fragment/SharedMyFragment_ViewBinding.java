/*
 * Binds the three views that SharedMyFragment uses by looking each one up by id in the inflated
 * layout. unbind sets the fragment's fields back to null so the views can be released.
 */
package com.lenovo.SmartOffice.workbench.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.utils.SpringView;

import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class SharedMyFragment_ViewBinding implements Unbinder {
    private SharedMyFragment target;

    public SharedMyFragment_ViewBinding(SharedMyFragment target, View source) {
        this.target = target;

        // Each lookup requires the view to exist with the given type, and the field text names it
        // in the error when it does not.
        target.mList = Utils.findRequiredViewAsType(source, R.id.m_list, "field 'mList'", ZhyRecycleView.class);
        target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SpringView.class);
    }

    @Override
    public void unbind() {
        SharedMyFragment target = this.target;
        // Nulling target before the fields are cleared makes a second unbind throw rather than
        // repeat.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mList = null;
        target.mLoadView = null;
        target.mRefresh = null;
    }
}
