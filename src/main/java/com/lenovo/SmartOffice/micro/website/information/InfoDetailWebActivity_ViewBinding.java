/*
 * Binds InfoDetailWebActivity's fields to its layout and routes clicks on the title text and the
 * return button to onViewClicked. Those two views are kept here so unbind can detach their
 * listeners. unbind clears everything once and throws if called again.
 */
package com.lenovo.SmartOffice.micro.website.information;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.loadview.LoadView;

public class InfoDetailWebActivity_ViewBinding implements Unbinder {
    private InfoDetailWebActivity target;

    private View mTitleView;
    private View mTitleReturnView;

    public InfoDetailWebActivity_ViewBinding(InfoDetailWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InfoDetailWebActivity_ViewBinding(final InfoDetailWebActivity target, View source) {
        this.target = target;

        View view;
        // mWeb and mLoadView are plain field bindings with no listener, so nothing about them is
        // stored in this object.
        target.mWeb = Utils.findRequiredViewAsType(source, R.id.m_web, "field 'mWeb'", WebView.class);
        target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
        view = Utils.findRequiredView(source, R.id.m_title, "field 'mTitle' and method 'onViewClicked'");
        target.mTitle = Utils.castView(view, R.id.m_title, "field 'mTitle'", TextView.class);
        mTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The return button has no matching field on the activity, so its view is kept here only
        // for the listener; the description string names the method alone.
        view = Utils.findRequiredView(source, R.id.m_title_return, "method 'onViewClicked'");
        mTitleReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InfoDetailWebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWeb = null;
        target.mLoadView = null;
        target.mTitle = null;

        mTitleView.setOnClickListener(null);
        mTitleView = null;
        mTitleReturnView.setOnClickListener(null);
        mTitleReturnView = null;
    }
}
