/*
 * Assigns BusAuditSuccessActivity's view fields from a layout and sends clicks on the back arrow
 * and both buttons to its onViewClicked; unbind reverses this. The one-argument constructor looks
 * views up under the window's decor view, so the content view must already be set. Each of the
 * three listeners calls the same method, which branches on view id.
 */
package com.lenovo.SmartOffice.login.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;

public class BusAuditSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings were already released.
   */
  private BusAuditSuccessActivity target;

  /**
   * These three views are remembered only so unbind can remove their listeners.
   */
  private View titleReturnView;
  private View btn1View;
  private View btn2View;

  @UiThread
  public BusAuditSuccessActivity_ViewBinding(BusAuditSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusAuditSuccessActivity_ViewBinding(final BusAuditSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife throws with this description if the id is absent, naming the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onViewClicked'");
    target.mTitleReturn = Utils.castView(view, R.id.m_title_return, "field 'mTitleReturn'", ImageView.class);
    titleReturnView = view;
    // DebouncingOnClickListener skips clicks that come in quick succession, so one burst of taps
    // yields a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    // The failure card has no click handler, so a typed lookup is enough.
    target.mAuditFailure = Utils.findRequiredViewAsType(source, R.id.m_audit_failure, "field 'mAuditFailure'", CardView.class);
    view = Utils.findRequiredView(source, R.id.m_btn1, "field 'mBtn1' and method 'onViewClicked'");
    target.mBtn1 = Utils.castView(view, R.id.m_btn1, "field 'mBtn1'", SuperTextView.class);
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Reusing the local variable is fine because btn1View already holds the previous view for
    // unbind.
    view = Utils.findRequiredView(source, R.id.m_btn2, "field 'mBtn2' and method 'onViewClicked'");
    target.mBtn2 = Utils.castView(view, R.id.m_btn2, "field 'mBtn2'", SuperTextView.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusAuditSuccessActivity target = this.target;
    // A second unbind throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleReturn = null;
    target.mTitle = null;
    target.mAuditFailure = null;
    target.mBtn1 = null;
    target.mBtn2 = null;

    // Detaching the listeners releases their captured reference to the activity.
    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
  }
}
