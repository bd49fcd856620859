/*
 * Assigns BusEnterTextEditActivity's view fields from a layout and wires the back and save views
 * to its onViewClicked; unbind undoes the wiring. The one-argument constructor searches the
 * window's decor view, so it needs the content view set first. The edit field and both counters
 * are looked up with their exact classes, so a layout mismatch fails at bind time.
 */
package com.lenovo.SmartOffice.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;

public class BusEnterTextEditActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; a null value marks bindings that were already cleared.
   */
  private BusEnterTextEditActivity target;

  /**
   * Kept only so unbind can remove the two click listeners.
   */
  private View titleReturnView;
  private View saveView;

  @UiThread
  public BusEnterTextEditActivity_ViewBinding(BusEnterTextEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusEnterTextEditActivity_ViewBinding(final BusEnterTextEditActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes Butter Knife throw an exception with this field-and-method description.
    view = Utils.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onViewClicked'");
    target.mTitleReturn = Utils.castView(view, R.id.m_title_return, "field 'mTitleReturn'", ImageView.class);
    titleReturnView = view;
    // The debouncing listener drops rapid repeat taps, so save cannot post the same text twice
    // from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_save, "field 'mSave' and method 'onViewClicked'");
    target.mSave = Utils.castView(view, R.id.m_save, "field 'mSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mContent = Utils.findRequiredViewAsType(source, R.id.m_content, "field 'mContent'", EditText.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.m_num, "field 'mNum'", TextView.class);
    target.mTotalNum = Utils.findRequiredViewAsType(source, R.id.m_total_num, "field 'mTotalNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusEnterTextEditActivity target = this.target;
    // Calling unbind twice throws here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleReturn = null;
    target.mSave = null;
    target.mContent = null;
    target.mNum = null;
    target.mTotalNum = null;

    // Removing the listeners releases the activity captured by the anonymous classes.
    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
