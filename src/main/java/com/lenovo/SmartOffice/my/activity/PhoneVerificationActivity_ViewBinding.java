/*
 * Binds the phone verification screen's views to PhoneVerificationActivity fields and sends clicks
 * on the back icon, the chronometer and the confirm button to the activity's single onClick(View),
 * which must tell them apart by view. The constructor must run after the activity's content is
 * set, because every lookup is required. unbind() later clears the fields and detaches the three
 * listeners, using the views kept in this class's own fields.
 */
package com.lenovo.SmartOffice.my.activity;

import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;

public class PhoneVerificationActivity_ViewBinding implements Unbinder {
  private PhoneVerificationActivity target;

  private View view7f090216;

  private View view7f0900dc;

  private View view7f0900aa;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's content is found;
   * the window must already have its content set or the required lookups fail.
   */
  public PhoneVerificationActivity_ViewBinding(PhoneVerificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhoneVerificationActivity_ViewBinding(final PhoneVerificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A view that needs both a field and a listener is looked up once with findRequiredView and
    // then cast, so the same instance gets the field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'imgLeft' and method 'onClick'");
    target.imgLeft = Utils.castView(view, R.id.iv_left, "field 'imgLeft'", ImageView.class);
    view7f090216 = view;
    // Butter Knife's debouncing listener turns off all debouncing listeners on a click until the
    // main thread runs the task that turns them back on, so a quick double tap runs onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_input_verification = Utils.findRequiredViewAsType(source, R.id.et_input_verification, "field 'et_input_verification'", EditText.class);
    view = Utils.findRequiredView(source, R.id.chronometer, "field 'chronometer' and method 'onClick'");
    target.chronometer = Utils.castView(view, R.id.chronometer, "field 'chronometer'", Chronometer.class);
    view7f0900dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", SuperTextView.class);
    view7f0900aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneVerificationActivity target = this.target;
    // target is cleared before anything else, so a second unbind() stops at this check instead of
    // reaching the view fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgLeft = null;
    target.et_input_verification = null;
    target.chronometer = null;
    target.btn_confirm = null;

    // Each stored view loses its listener, so a click after unbind no longer calls into the
    // activity.
    view7f090216.setOnClickListener(null);
    view7f090216 = null;
    view7f0900dc.setOnClickListener(null);
    view7f0900dc = null;
    view7f0900aa.setOnClickListener(null);
    view7f0900aa = null;
  }
}
