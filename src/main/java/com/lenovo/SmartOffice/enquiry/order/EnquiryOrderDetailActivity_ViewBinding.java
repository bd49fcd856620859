/*
 * Connects an EnquiryOrderDetailActivity to its inflated layout. The constructor looks up each
 * view by resource id under a root view, casts it to the declared widget type and stores it in the
 * activity's fields. It also attaches debounced click listeners that forward to the activity's
 * handler methods. The private *View fields keep the clickable views so unbind can later detach
 * those listeners. The object is bound after construction and cleared after the single allowed
 * unbind call, which nulls every injected field on the activity.
 */
package com.lenovo.SmartOffice.enquiry.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.loadview.LoadView;

/**
 * Implements the butterknife Unbinder contract so the owner can release all of the activity's view
 * references and listeners with one unbind call.
 */
public class EnquiryOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in; unbind sets it to null, and that null is how a
     * second unbind call is detected.
     */
    private EnquiryOrderDetailActivity target;

    /**
     * Views that receive a listener in the constructor, kept only so unbind can remove those
     * listeners; the activity's own fields are cleared separately.
     */
    private View ivLeftView;
    private View ivRightView;
    private View llNullifyView;
    private View llBottomRightView;
    private View llCallPhoneView;

    /**
     * Uses the window's decor view as the search root, so it must run after the activity's content
     * view is set; otherwise the required lookups below find nothing and throw.
     */
    public EnquiryOrderDetailActivity_ViewBinding(EnquiryOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredView or findRequiredViewAsType call throws IllegalStateException if the id
     * is absent under source or the view is not of the requested class; the quoted description
     * string is used in that error message. A failure part-way leaves the fields assigned before
     * it in place.
     */
    public EnquiryOrderDetailActivity_ViewBinding(final EnquiryOrderDetailActivity target, View source) {
        this.target = target;

        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        // mStatusBar, and line below, are kept as plain View with no cast, so any widget type in
        // the layout satisfies them.
        target.mStatusBar = Utils.findRequiredView(source, R.id.m_status_bar, "field 'mStatusBar'");
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        // This view is both a field and a click target: it is found once as a plain View, cast for
        // the ivLeft field, and also kept in ivLeftView for the listener.
        View iv_left = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'ivLeft'");
        target.ivLeft = Utils.castView(iv_left, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        ivLeftView = iv_left;
        // DebouncingOnClickListener drops extra clicks that arrive before it re-enables itself, so
        // a fast double tap calls ivLeft once; target is final so the anonymous listener can
        // capture it.
        iv_left.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.ivLeft();
            }
        });

        // The click on iv_right calls target.iv_right(), a method whose name differs from the
        // ivRight field that shares the view.
        View iv_right = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'iv_right'");
        target.ivRight = Utils.castView(iv_right, R.id.iv_right, "field 'ivRight'", ImageView.class);
        ivRightView = iv_right;
        iv_right.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.iv_right();
            }
        });

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.tv_header_hint = Utils.findRequiredViewAsType(source, R.id.tv_header_hint, "field 'tv_header_hint'", TextView.class);
        target.tv_header_time = Utils.findRequiredViewAsType(source, R.id.tv_header_time, "field 'tv_header_time'", TextView.class);
        target.iv_header_icon = Utils.findRequiredViewAsType(source, R.id.iv_header_icon, "field 'iv_header_icon'", ImageView.class);
        target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
        target.tv_item_one_1 = Utils.findRequiredViewAsType(source, R.id.tv_item_one_1, "field 'tv_item_one_1'", TextView.class);
        target.tv_item_one_2 = Utils.findRequiredViewAsType(source, R.id.tv_item_one_2, "field 'tv_item_one_2'", TextView.class);
        target.tv_item_one_3 = Utils.findRequiredViewAsType(source, R.id.tv_item_one_3, "field 'tv_item_one_3'", TextView.class);
        target.tv_item_one_4 = Utils.findRequiredViewAsType(source, R.id.tv_item_one_4, "field 'tv_item_one_4'", TextView.class);
        target.tv_item_two_1 = Utils.findRequiredViewAsType(source, R.id.tv_item_two_1, "field 'tv_item_two_1'", TextView.class);
        target.tv_item_two_2 = Utils.findRequiredViewAsType(source, R.id.tv_item_two_2, "field 'tv_item_two_2'", TextView.class);
        target.tv_item_two_3 = Utils.findRequiredViewAsType(source, R.id.tv_item_two_3, "field 'tv_item_two_3'", TextView.class);
        target.tv_item_three_1 = Utils.findRequiredViewAsType(source, R.id.tv_item_three_1, "field 'tv_item_three_1'", TextView.class);
        target.tv_item_three_2 = Utils.findRequiredViewAsType(source, R.id.tv_item_three_2, "field 'tv_item_three_2'", TextView.class);
        target.tv_item_three_3 = Utils.findRequiredViewAsType(source, R.id.tv_item_three_3, "field 'tv_item_three_3'", TextView.class);
        target.tv_item_three_4 = Utils.findRequiredViewAsType(source, R.id.tv_item_three_4, "field 'tv_item_three_4'", TextView.class);
        target.tv_item_three_5 = Utils.findRequiredViewAsType(source, R.id.tv_item_three_5, "field 'tv_item_three_5'", TextView.class);
        target.tv_item_four_1 = Utils.findRequiredViewAsType(source, R.id.tv_item_four_1, "field 'tv_item_four_1'", TextView.class);
        target.tv_item_four_2 = Utils.findRequiredViewAsType(source, R.id.tv_item_four_2, "field 'tv_item_four_2'", TextView.class);
        target.tv_item_four_3 = Utils.findRequiredViewAsType(source, R.id.tv_item_four_3, "field 'tv_item_four_3'", TextView.class);
        target.tv_item_four_4 = Utils.findRequiredViewAsType(source, R.id.tv_item_four_4, "field 'tv_item_four_4'", TextView.class);
        target.tv_item_four_5 = Utils.findRequiredViewAsType(source, R.id.tv_item_four_5, "field 'tv_item_four_5'", TextView.class);
        target.tv_item_five_1 = Utils.findRequiredViewAsType(source, R.id.tv_item_five_1, "field 'tv_item_five_1'", TextView.class);
        target.tv_item_five_2 = Utils.findRequiredViewAsType(source, R.id.tv_item_five_2, "field 'tv_item_five_2'", TextView.class);
        target.tv_item_five_3 = Utils.findRequiredViewAsType(source, R.id.tv_item_five_3, "field 'tv_item_five_3'", TextView.class);
        // ll_nullify is both an injected LinearLayout field and a click target whose click calls
        // target.ll_nullify().
        View ll_nullify = Utils.findRequiredView(source, R.id.ll_nullify, "field 'll_nullify' and method 'll_nullify'");
        target.ll_nullify = Utils.castView(ll_nullify, R.id.ll_nullify, "field 'll_nullify'", LinearLayout.class);
        llNullifyView = ll_nullify;
        ll_nullify.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.ll_nullify();
            }
        });

        target.ll_hint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'll_hint'", LinearLayout.class);
        target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
        // Clicks on the whole ll_bottom_right container invoke tv_confirm, whose name differs from
        // the llBottomRight field; tvBottomRight and ivBottomRight below are only injected as
        // fields.
        View ll_bottom_right = Utils.findRequiredView(source, R.id.ll_bottom_right, "field 'llBottomRight' and method 'tv_confirm'");
        target.llBottomRight = Utils.castView(ll_bottom_right, R.id.ll_bottom_right, "field 'llBottomRight'", LinearLayout.class);
        llBottomRightView = ll_bottom_right;
        ll_bottom_right.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.tv_confirm();
            }
        });

        target.tvBottomRight = Utils.findRequiredViewAsType(source, R.id.tv_bottom_right, "field 'tvBottomRight'", TextView.class);
        target.ivBottomRight = Utils.findRequiredViewAsType(source, R.id.iv_bottom_right, "field 'ivBottomRight'", ImageView.class);
        // Bound for its click only: the activity gets no field for ll_call_phone, so unbind only
        // has to clear its listener and llCallPhoneView.
        View ll_call_phone = Utils.findRequiredView(source, R.id.ll_call_phone, "method 'll_call_phone'");
        llCallPhoneView = ll_call_phone;
        ll_call_phone.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.ll_call_phone();
            }
        });
    }

    @Override
    public void unbind() {
        // Copying and then nulling this.target before any cleanup means a second unbind call hits
        // the check and throws instead of running the cleanup twice.
        EnquiryOrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field injected by the constructor so the activity holds no references to the
        // views after unbinding.
        target.rlTitleBar = null;
        target.mLoadView = null;
        target.scrollView = null;
        target.mStatusBar = null;
        target.rlHead = null;
        target.ivLeft = null;
        target.ivRight = null;
        target.tvTitle = null;
        target.tvTip = null;
        target.line = null;
        target.tv_header_hint = null;
        target.tv_header_time = null;
        target.iv_header_icon = null;
        target.rl_bottom = null;
        target.tv_item_one_1 = null;
        target.tv_item_one_2 = null;
        target.tv_item_one_3 = null;
        target.tv_item_one_4 = null;
        target.tv_item_two_1 = null;
        target.tv_item_two_2 = null;
        target.tv_item_two_3 = null;
        target.tv_item_three_1 = null;
        target.tv_item_three_2 = null;
        target.tv_item_three_3 = null;
        target.tv_item_three_4 = null;
        target.tv_item_three_5 = null;
        target.tv_item_four_1 = null;
        target.tv_item_four_2 = null;
        target.tv_item_four_3 = null;
        target.tv_item_four_4 = null;
        target.tv_item_four_5 = null;
        target.tv_item_five_1 = null;
        target.tv_item_five_2 = null;
        target.tv_item_five_3 = null;
        target.ll_nullify = null;
        target.ll_hint = null;
        target.tv_hint = null;
        target.llBottomRight = null;
        target.tvBottomRight = null;
        target.ivBottomRight = null;

        // Removing each listener breaks the link from the view to its anonymous listener, which
        // captured target; the stored View reference is then dropped too.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        ivRightView.setOnClickListener(null);
        ivRightView = null;
        llNullifyView.setOnClickListener(null);
        llNullifyView = null;
        llBottomRightView.setOnClickListener(null);
        llBottomRightView = null;
        llCallPhoneView.setOnClickListener(null);
        llCallPhoneView = null;
    }
}
