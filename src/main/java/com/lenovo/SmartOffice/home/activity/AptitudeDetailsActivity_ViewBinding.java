/*
 * Binds the views of AptitudeDetailsActivity from a root view into the activity's fields, using
 * ButterKnife's Utils lookups. Three views, the title return icon, mYyzz and mSubmit, also get
 * debounced click listeners that all forward to the activity's single onViewClicked, so that
 * method must branch on the view id. These three views are also kept in this object's own fields.
 * unbind can then detach their listeners after it nulls the activity's 15 view fields. Binding is
 * one-shot: unbind may run only once.
 */
package com.lenovo.SmartOffice.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class AptitudeDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind, which clears it so that a second unbind can be detected.
     */
    private AptitudeDetailsActivity target;

    /**
     * Kept only so unbind can remove the listeners attached below; views without a handler need no
     * reference here.
     */
    private View mTitleReturnView;
    private View mYyzzView;
    private View mSubmitView;

    public AptitudeDetailsActivity_ViewBinding(AptitudeDetailsActivity target) {
        // Uses the window's decor view as the search root, so every bound id must exist somewhere
        // in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public AptitudeDetailsActivity_ViewBinding(final AptitudeDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Looked up untyped first because the same view is both cast into a field and given a
        // listener; the description string only feeds the error thrown when the id is missing.
        view = Utils.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onViewClicked'");
        target.mTitleReturn = Utils.castView(view, R.id.m_title_return, "field 'mTitleReturn'", ImageView.class);
        mTitleReturnView = view;
        // DebouncingOnClickListener ignores further clicks until a posted re-enable runs on the
        // main thread, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a handler are found and cast in one call; a missing id or a wrong type
        // throws here, during binding, rather than later on first use.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
        target.mShzHint = Utils.findRequiredViewAsType(source, R.id.m_shz_hint, "field 'mShzHint'", TextView.class);
        target.mShzParent = Utils.findRequiredViewAsType(source, R.id.m_shz_parent, "field 'mShzParent'", LinearLayout.class);
        target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.m_company_name, "field 'mCompanyName'", TextView.class);
        target.mCompanyCode = Utils.findRequiredViewAsType(source, R.id.m_company_code, "field 'mCompanyCode'", TextView.class);
        // Same pattern as the return icon: the field is cast, the view is remembered, and its
        // clicks go to the shared onViewClicked.
        view = Utils.findRequiredView(source, R.id.m_yyzz, "field 'mYyzz' and method 'onViewClicked'");
        target.mYyzz = Utils.castView(view, R.id.m_yyzz, "field 'mYyzz'", ImageView.class);
        mYyzzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mGridBusiness = Utils.findRequiredViewAsType(source, R.id.m_grid_business, "field 'mGridBusiness'", ZhyRecycleView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.m_name, "field 'mName'", TextView.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.m_phone, "field 'mPhone'", TextView.class);
        target.mEmail = Utils.findRequiredViewAsType(source, R.id.m_email, "field 'mEmail'", TextView.class);
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.m_address, "field 'mAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.m_submit, "field 'mSubmit' and method 'onViewClicked'");
        target.mSubmit = Utils.castView(view, R.id.m_submit, "field 'mSubmit'", SuperTextView.class);
        mSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
        target.mSubmitParent = Utils.findRequiredViewAsType(source, R.id.m_submit_parent, "field 'mSubmitParent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AptitudeDetailsActivity target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are nulled so that the guard above trips on any later call.
        this.target = null;

        target.mTitleReturn = null;
        target.mTitle = null;
        target.mShzHint = null;
        target.mShzParent = null;
        target.mCompanyName = null;
        target.mCompanyCode = null;
        target.mYyzz = null;
        target.mGridBusiness = null;
        target.mName = null;
        target.mPhone = null;
        target.mEmail = null;
        target.mAddress = null;
        target.mSubmit = null;
        target.mLoadView = null;
        target.mSubmitParent = null;

        // Removing the listeners drops the anonymous handlers, which capture the activity, from
        // the views.
        mTitleReturnView.setOnClickListener(null);
        mTitleReturnView = null;
        mYyzzView.setOnClickListener(null);
        mYyzzView = null;
        mSubmitView.setOnClickListener(null);
        mSubmitView = null;
    }
}
