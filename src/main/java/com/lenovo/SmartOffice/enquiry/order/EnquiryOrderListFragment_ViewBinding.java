/*
 * Looks up the four views EnquiryOrderListFragment uses by id in its root view and stores them in
 * the fragment's fields; unbind nulls them again. The lookup fails with an error naming the field
 * if a view is missing or of another type.
 */
package com.lenovo.SmartOffice.enquiry.order;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.utils.SpringView;

import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class EnquiryOrderListFragment_ViewBinding implements Unbinder {
    private EnquiryOrderListFragment target;

    public EnquiryOrderListFragment_ViewBinding(EnquiryOrderListFragment target, View source) {
        this.target = target;

        target.mList = Utils.findRequiredViewAsType(source, R.id.m_list, "field 'mList'", ZhyRecycleView.class);
        target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SpringView.class);
        target.llHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
    }

    /**
     * Allowed once only: target is nulled first, so a second call throws IllegalStateException.
     */
    @Override
    public void unbind() {
        EnquiryOrderListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mList = null;
        target.mLoadView = null;
        target.mRefresh = null;
        target.llHint = null;
    }
}
