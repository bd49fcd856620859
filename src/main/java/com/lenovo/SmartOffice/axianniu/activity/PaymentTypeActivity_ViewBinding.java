/*
 * Connects PaymentTypeActivity's annotated view fields and handler methods to views in its layout,
 * and later disconnects them. The constructor finds each required view by id and casts it to the
 * field's type. It also attaches listeners that forward clicks and item clicks to the activity.
 * The views that get listeners are kept in fields so that unbind can remove those listeners and
 * then null the activity's view fields. unbind works once; a second call throws.
 */
package com.lenovo.SmartOffice.axianniu.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.MyListView;
import mivalio.com.zhyutil.view.loadview.LoadView;

public class PaymentTypeActivity_ViewBinding implements Unbinder {
    private PaymentTypeActivity target;

    private View tvTypeCommitView;
    private View listViewView;
    private View ivLeftView;
    private View llBankPayOfflineView;

    /**
     * Uses the window's decor view as the root, so every id is searched in the whole activity
     * layout.
     */
    public PaymentTypeActivity_ViewBinding(PaymentTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PaymentTypeActivity_ViewBinding(final PaymentTypeActivity target, View source) {
        this.target = target;


        View view;
        // The description string appears in the exception message if the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.tv_type_commit, "field 'tvTypeCommit' and method 'tvTypeCommit'");
        target.tvTypeCommit = Utils.castView(view, R.id.tv_type_commit, "field 'tvTypeCommit'", TextView.class);
        tvTypeCommitView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap can't start
        // two payment requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvTypeCommit();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
        view = Utils.findRequiredView(source, R.id.listView, "field 'listView' and method 'listView'");
        target.listView = Utils.castView(view, R.id.listView, "field 'listView'", MyListView.class);
        listViewView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                target.listView(p2);
            }
        });
        target.ivChecked = Utils.findRequiredViewAsType(source, R.id.iv_checked, "field 'ivChecked'", ImageView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvNoBankPayHint = Utils.findRequiredViewAsType(source, R.id.tv_no_bank_pay_hint, "field 'tvNoBankPayHint'", TextView.class);
        // iv_left and ll_bank_pay_Offline are bound only to methods. They are kept here just so
        // unbind can clear their listeners.
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'ivLeft'");
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivLeft();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_bank_pay_Offline, "method 'llBankPayOffline'");
        llBankPayOfflineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.llBankPayOffline();
            }
        });

    }

    @Override
    public void unbind() {
        PaymentTypeActivity target = this.target;
        // target is nulled below, so this check makes a repeated unbind fail loudly instead of
        // hitting null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTypeCommit = null;
        target.tvTitle = null;
        target.tvMoney = null;
        target.mLoadView = null;
        target.listView = null;
        target.ivChecked = null;
        target.ivIcon = null;
        target.tvNoBankPayHint = null;

        // Removing the listeners stops late events from calling into an activity whose view fields
        // are now null.
        tvTypeCommitView.setOnClickListener(null);
        tvTypeCommitView = null;
        ((AdapterView<?>) listViewView).setOnItemClickListener(null);
        listViewView = null;
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;

        llBankPayOfflineView.setOnClickListener(null);
        llBankPayOfflineView = null;
    }
}
