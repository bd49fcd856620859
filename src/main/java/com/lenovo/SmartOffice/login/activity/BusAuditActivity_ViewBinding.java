/*
 * Assigns BusAuditActivity's view fields from a layout, routes two clickable views to its
 * onViewClicked, and undoes all of this in unbind. The one-argument constructor searches the
 * window's decor view, so it must run after the activity's content view is set, or the required
 * lookups fail. Both listeners call the same onViewClicked, which tells the views apart by id.
 */
package com.lenovo.SmartOffice.login.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;

public class BusAuditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind nulls it, and that is how a second unbind is
   * detected.
   */
  private BusAuditActivity target;

  /**
   * Held here so unbind can detach the listener after the activity's own field has been nulled.
   */
  private View titleReturnView;
  private View goHomeView;

  @UiThread
  public BusAuditActivity_ViewBinding(BusAuditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusAuditActivity_ViewBinding(final BusAuditActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception Butter Knife throws when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onViewClicked'");
    target.mTitleReturn = Utils.castView(view, R.id.m_title_return, "field 'mTitleReturn'", ImageView.class);
    titleReturnView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers only need a typed lookup; a wrong view class fails here instead
    // of at first use.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    target.mSubmitSuccess = Utils.findRequiredViewAsType(source, R.id.m_submit_success, "field 'mSubmitSuccess'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.m_go_home, "field 'mGoHome' and method 'onViewClicked'");
    target.mGoHome = Utils.castView(view, R.id.m_go_home, "field 'mGoHome'", TextView.class);
    goHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAudit = Utils.findRequiredViewAsType(source, R.id.m_audit, "field 'mAudit'", CardView.class);
    target.mAuditFailure = Utils.findRequiredViewAsType(source, R.id.m_audit_failure, "field 'mAuditFailure'", CardView.class);
    target.mServerPhone = Utils.findRequiredViewAsType(source, R.id.m_server_phone, "field 'mServerPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusAuditActivity target = this.target;
    // A repeated unbind fails fast here rather than running the clearing steps a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleReturn = null;
    target.mTitle = null;
    target.mSubmitSuccess = null;
    target.mGoHome = null;
    target.mAudit = null;
    target.mAuditFailure = null;
    target.mServerPhone = null;

    // Removing the listeners drops the anonymous classes' reference to the activity.
    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
    goHomeView.setOnClickListener(null);
    goHomeView = null;
  }
}
