/*
 * Connects AptitudeApprove2Activity's views to its fields and sends taps on four views to
 * onViewClicked. Each view is found in the given root, cast, and assigned to the activity. The
 * clickable views are also kept here so unbind can detach their listeners. unbind clears the
 * activity's fields and listeners and may run only once.
 */
package com.lenovo.SmartOffice.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.loadview.LoadView;

public class AptitudeApprove2Activity_ViewBinding implements Unbinder {
    /**
     * Set until unbind and null afterwards; a second unbind detects this and throws.
     */
    private AptitudeApprove2Activity target;

    /**
     * Kept so unbind can remove the click listeners. m_submit has no field in the activity, so
     * submitView is its only reference.
     */
    private View titleReturnView;
    private View exampleView;
    private View yyzzView;
    private View submitView;

    public AptitudeApprove2Activity_ViewBinding(final AptitudeApprove2Activity activity) {
        // The window's decor view is the root, so this must run after the content view is set, or
        // the required lookups fail.
        this(activity, activity.getWindow().getDecorView());
    }

    public AptitudeApprove2Activity_ViewBinding(final AptitudeApprove2Activity target, View source) {
        this.target = target;

        View view;
        // The description string is used in the error thrown when the id is missing or the view
        // has the wrong type.
        view = Utils.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onViewClicked'");
        target.mTitleReturn = Utils.castView(view, R.id.m_title_return, "field 'mTitleReturn'", ImageView.class);
        titleReturnView = view;
        // DebouncingOnClickListener ignores further clicks until its re-enable is posted on the
        // main thread. This keeps a quick double tap from starting two uploads or two submits.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_example, "field 'mExample' and method 'onViewClicked'");
        target.mExample = Utils.castView(view, R.id.m_example, "field 'mExample'", LinearLayout.class);
        exampleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_yyzz, "field 'mYyzz' and method 'onViewClicked'");
        target.mYyzz = Utils.castView(view, R.id.m_yyzz, "field 'mYyzz'", ImageView.class);
        yyzzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views that take no clicks are looked up and cast in one step, with no listener.
        target.mCompany = Utils.findRequiredViewAsType(source, R.id.m_company, "field 'mCompany'", EditText.class);
        target.mCompanyCode = Utils.findRequiredViewAsType(source, R.id.m_company_code, "field 'mCompanyCode'", EditText.class);
        target.mLinkman = Utils.findRequiredViewAsType(source, R.id.m_linkman, "field 'mLinkman'", EditText.class);
        target.mLinkmanPhone = Utils.findRequiredViewAsType(source, R.id.m_linkman_phone, "field 'mLinkmanPhone'", EditText.class);
        target.mLinkmanMail = Utils.findRequiredViewAsType(source, R.id.m_linkman_mail, "field 'mLinkmanMail'", EditText.class);
        target.mYyzzParent = Utils.findRequiredViewAsType(source, R.id.m_yyzz_parent, "field 'mYyzzParent'", LinearLayout.class);
        target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
        // Submit needs only a click listener, not a field.
        view = Utils.findRequiredView(source, R.id.m_submit, "method 'onViewClicked'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        AptitudeApprove2Activity target = this.target;
        // Calling unbind a second time throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleReturn = null;
        target.mExample = null;
        target.mYyzz = null;
        target.mCompany = null;
        target.mCompanyCode = null;
        target.mLinkman = null;
        target.mLinkmanPhone = null;
        target.mLinkmanMail = null;
        target.mYyzzParent = null;
        target.mLoadView = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // click handlers.
        titleReturnView.setOnClickListener(null);
        titleReturnView = null;
        exampleView.setOnClickListener(null);
        exampleView = null;
        yyzzView.setOnClickListener(null);
        yyzzView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
