/*
 * Binds MyBankCardActivity's views. The constructor looks up each id under the source view and
 * fills the activity's fields. Back, the empty-state add image and the right-hand add button get
 * debouncing listeners that call target.onViewClicked. unbind nulls the fields and detaches the
 * three listeners, and throws IllegalStateException if called a second time.
 */
package com.lenovo.SmartOffice.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class MyBankCardActivity_ViewBinding implements Unbinder{
    /**
     * Cleared by unbind, so a null value means the bindings are already gone.
     */
    private MyBankCardActivity target;

    /**
     * These three clickable views are kept only so unbind can detach their listeners.
     */
    private android.view.View ivLeftView;
    private android.view.View mAddBankCard2View;
    private android.view.View mAddBankCardRightView;

    public MyBankCardActivity_ViewBinding(MyBankCardActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public MyBankCardActivity_ViewBinding(final MyBankCardActivity target, android.view.View source) {
        this.target = target;

        // The quoted text names the field and method, and appears in the error when the id is
        // missing from the layout.
        android.view.View ivLeftView = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(ivLeftView, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        this.ivLeftView = ivLeftView;
        ivLeftView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View v) {
                            target.onViewClicked(v);
                        }
                });
        // These views take no clicks, so a typed lookup with no listener is enough.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mList = Utils.findRequiredViewAsType(source, R.id.m_list, "field 'mList'", ZhyRecycleView.class);
        android.view.View mAddBankCard2View = Utils.findRequiredView(source, R.id.m_add_bank_card2, "field 'mAddBankCard2' and method 'onViewClicked'");
        target.mAddBankCard2 = Utils.castView(mAddBankCard2View, R.id.m_add_bank_card2, "field 'mAddBankCard2'", ImageView.class);
        this.mAddBankCard2View = mAddBankCard2View;
        mAddBankCard2View.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View v) {
                            target.onViewClicked(v);
                        }
                });
        target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
        // This button gets a click listener but no activity field, so unbind only detaches its
        // listener.
        android.view.View mAddBankCardRightView = Utils.findRequiredView(source, R.id.m_add_bank_card_right, "method 'onViewClicked'");
        this.mAddBankCardRightView = mAddBankCardRightView;
        mAddBankCardRightView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View v) {
                            target.onViewClicked(v);
                        }
                });

    }

    @Override
    public void unbind() {
        // Kept in a local so the fields can still be cleared after the target reference is
        // dropped.
        MyBankCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.tvTitle = null;
        target.mList = null;
        target.mAddBankCard2 = null;
        target.mLoadView = null;

        // Detaching the listeners releases the references they hold to the activity.
        this.ivLeftView.setOnClickListener(null);
        this.ivLeftView = null;
        this.mAddBankCard2View.setOnClickListener(null);
        this.mAddBankCard2View = null;
        this.mAddBankCardRightView.setOnClickListener(null);
        this.mAddBankCardRightView = null;

    }
}
