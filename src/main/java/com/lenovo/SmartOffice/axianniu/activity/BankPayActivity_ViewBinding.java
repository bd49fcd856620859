/*
 * Connects BankPayActivity's view fields, its back-button click and its hint color to a root view,
 * and clears them again in unbind. Each lookup is required, so a missing id or wrong view type
 * throws while the binding is being constructed. The back button uses a debouncing listener, which
 * ignores rapid repeat clicks. unbind may run only once per binding.
 */
package com.lenovo.SmartOffice.axianniu.activity;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.loadview.LoadView;

public class BankPayActivity_ViewBinding implements Unbinder {
    private BankPayActivity target;

    /**
     * Keeps the back button so that unbind can remove its listener.
     */
    private View view7f090216;

    public BankPayActivity_ViewBinding(BankPayActivity target) {
        // Without an explicit root, the window's decor view is searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    public BankPayActivity_ViewBinding(final BankPayActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
        target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
        target.tvBankCode = Utils.findRequiredViewAsType(source, R.id.tv_bank_code, "field 'tvBankCode'", TextView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.llHintInfo = Utils.findRequiredViewAsType(source, R.id.ll_hint_info, "field 'llHintInfo'", LinearLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'ivLeft'");
        view7f090216 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivLeft();
            }
        });

        Context context = source.getContext();
        // The color is resolved once, at bind time, from the root view's context.
        target.color_999999 = ContextCompat.getColor(context, R.color.color_hint);
    }

    @Override
    public void unbind() {
        BankPayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any second unbind call hit the guard above.
        this.target = null;

        target.tvTitle = null;
        target.mLoadView = null;
        target.tvOrderCode = null;
        target.tvBankCode = null;
        target.tvShopName = null;
        target.tvBankName = null;
        target.tvPrice = null;
        target.llHintInfo = null;

        // Removing the listener releases the anonymous class that holds the activity.
        view7f090216.setOnClickListener(null);
        view7f090216 = null;
    }
}
