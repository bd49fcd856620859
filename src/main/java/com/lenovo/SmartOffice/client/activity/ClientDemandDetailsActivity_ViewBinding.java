/*
 * Connects ClientDemandDetailsActivity to its layout: the constructor finds each required view by
 * id, casts it and stores it in the activity's fields. For the four clickable views it also keeps
 * a reference and installs a DebouncingOnClickListener that forwards the tap to onViewClicked.
 * unbind reverses this by nulling the activity's fields and removing those listeners, and it can
 * run only once per binding.
 */
package com.lenovo.SmartOffice.client.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class ClientDemandDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value here is how a second unbind call
     * is detected.
     */
    private ClientDemandDetailsActivity target;

    /**
     * Kept only so that unbind can detach the click listeners it installed.
     */
    private View viewOnline;
    private View viewPhone;
    private View viewAddRemark;
    private View viewTitleReturn;

    /**
     * Binds against the window's decor view, so every id must exist somewhere in the activity's
     * content.
     */
    public ClientDemandDetailsActivity_ViewBinding(ClientDemandDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ClientDemandDetailsActivity_ViewBinding(final ClientDemandDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is missing. castView then
        // checks that the view has the expected type.
        view = Utils.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onViewClicked'");
        target.mTitleReturn = Utils.castView(view, R.id.m_title_return, "field 'mTitleReturn'", ImageView.class);
        viewTitleReturn = view;
        // The debouncing wrapper drops rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
        target.mServerType = Utils.findRequiredViewAsType(source, R.id.m_server_type, "field 'mServerType'", TextView.class);
        target.mInfo = Utils.findRequiredViewAsType(source, R.id.m_info, "field 'mInfo'", TextView.class);
        target.mPrice = Utils.findRequiredViewAsType(source, R.id.m_price, "field 'mPrice'", TextView.class);
        target.mTax = Utils.findRequiredViewAsType(source, R.id.m_tax, "field 'mTax'", TextView.class);
        target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.m_order_number, "field 'mOrderNumber'", TextView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.m_time, "field 'mTime'", TextView.class);
        target.mListRemark = Utils.findRequiredViewAsType(source, R.id.m_list_remark, "field 'mListRemark'", ZhyRecycleView.class);
        view = Utils.findRequiredView(source, R.id.m_online, "field 'mOnline' and method 'onViewClicked'");
        target.mOnline = Utils.castView(view, R.id.m_online, "field 'mOnline'", SuperTextView.class);
        viewOnline = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_phone, "field 'mPhone' and method 'onViewClicked'");
        target.mPhone = Utils.castView(view, R.id.m_phone, "field 'mPhone'", SuperTextView.class);
        viewPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_add_remark, "field 'mAddRemark' and method 'onViewClicked'");
        target.mAddRemark = Utils.castView(view, R.id.m_add_remark, "field 'mAddRemark'", SuperTextView.class);
        viewAddRemark = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
        // mNullView is declared as a plain View, so no cast is needed.
        target.mNullView = Utils.findRequiredView(source, R.id.m_null_view, "field 'mNullView'");
    }

    /**
     * Must not be called twice, and it is the only place the click listeners are removed.
     */
    @Override
    public void unbind() {
        ClientDemandDetailsActivity target = this.target;
        // A second call finds target already null and throws IllegalStateException instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleReturn = null;
        target.mTitle = null;
        target.mServerType = null;
        target.mInfo = null;
        target.mPrice = null;
        target.mTax = null;
        target.mOrderNumber = null;
        target.mTime = null;
        target.mListRemark = null;
        target.mOnline = null;
        target.mPhone = null;
        target.mAddRemark = null;
        target.mLoadView = null;
        target.mNullView = null;

        // Removing the listeners releases the anonymous classes that hold the activity, and the
        // references are then dropped.
        viewTitleReturn.setOnClickListener(null);
        viewTitleReturn = null;
        viewOnline.setOnClickListener(null);
        viewOnline = null;
        viewPhone.setOnClickListener(null);
        viewPhone = null;
        viewAddRemark.setOnClickListener(null);
        viewAddRemark = null;
    }
}
