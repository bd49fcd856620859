/*
 * Binds MessageActivity's container, title and return icon from a root view, by default the
 * window's decor view. Taps on the return icon are debounced and routed to onViewClicked. That
 * icon is also kept in mTitleReturnView, so unbind can detach its listener after nulling the
 * activity's fields.
 */
package com.lenovo.SmartOffice.home.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;

public class MessageActivity_ViewBinding implements Unbinder {
    private MessageActivity target;

    /**
     * The only view given a listener, held so unbind can remove it.
     */
    private View mTitleReturnView;

    public MessageActivity_ViewBinding(MessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MessageActivity_ViewBinding(final MessageActivity target, View source) {
        this.target = target;

        View view;
        target.addMessageFragment = Utils.findRequiredViewAsType(source, R.id.addMessageFragment, "field 'addMessageFragment'", FrameLayout.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onViewClicked'");
        target.mTitleReturn = Utils.castView(view, R.id.m_title_return, "field 'mTitleReturn'", ImageView.class);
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
        MessageActivity target = this.target;
        // A second unbind throws; target is cleared right after this check, so any later call
        // trips it.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.addMessageFragment = null;
        target.mTitle = null;
        target.mTitleReturn = null;

        // Removing the listener drops the handler's captured reference to the activity.
        mTitleReturnView.setOnClickListener(null);
        mTitleReturnView = null;
    }
}
