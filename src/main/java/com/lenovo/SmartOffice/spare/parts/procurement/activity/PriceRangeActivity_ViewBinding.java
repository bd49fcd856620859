/*
 * Connects PriceRangeActivity's annotated fields and click methods to views in its layout. The
 * constructor binds six views to fields and attaches debouncing click listeners to four views that
 * call tvRight, ivLeft, rlWithTax and rlOvert. The confirm view tv_right is both a bound field and
 * a click source, while the back and two selector rows only receive listeners. unbind clears the
 * fields and all four listeners and can run only once.
 */
package com.lenovo.SmartOffice.spare.parts.procurement.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;

public class PriceRangeActivity_ViewBinding implements Unbinder {
    private PriceRangeActivity target;

    /**
     * The four views with click listeners are kept here so unbind can detach them; views that are
     * only bound fields need no such reference.
     */
    private View view4b8;
    private View view3a3;
    private View view3c2;
    private View view3cf;

    /**
     * With only an activity, views are searched from its window's decor view, the root of the
     * whole content layout.
     */
    public PriceRangeActivity_ViewBinding(PriceRangeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PriceRangeActivity_ViewBinding(final PriceRangeActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // A single lookup serves both the tv_right field and the confirm click handler, so the
        // same view is cast for the field and kept as view4b8.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'tvRight'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        view4b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvRight();
            }
        });
        target.etLower = Utils.findRequiredViewAsType(source, R.id.et_lower, "field 'etLower'", EditText.class);
        target.etHigher = Utils.findRequiredViewAsType(source, R.id.et_higher, "field 'etHigher'", EditText.class);
        target.mTax = Utils.findRequiredViewAsType(source, R.id.m_tax, "field 'mTax'", TextView.class);
        target.mOvert = Utils.findRequiredViewAsType(source, R.id.m_overt, "field 'mOvert'", TextView.class);
        // The back, tax and visibility rows are looked up only for their click handlers; no
        // activity field holds them.
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'ivLeft'");
        view3a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivLeft();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_withTax, "method 'rlWithTax'");
        view3c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rlWithTax();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_overt, "method 'rlOvert'");
        view3cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rlOvert();
            }
        });
    }

    @Override
    public void unbind() {
        // After the first call target is null, so a repeated unbind throws instead of clearing
        // twice.
        PriceRangeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tv_right = null;
        target.etLower = null;
        target.etHigher = null;
        target.mTax = null;
        target.mOvert = null;

        // Listeners are detached so these views no longer call into the activity after unbinding.
        view4b8.setOnClickListener(null);
        view4b8 = null;
        view3a3.setOnClickListener(null);
        view3a3 = null;
        view3c2.setOnClickListener(null);
        view3c2 = null;
        view3cf.setOnClickListener(null);
        view3cf = null;
    }
}
