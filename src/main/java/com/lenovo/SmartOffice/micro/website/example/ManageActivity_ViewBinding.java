/*
 * Connects ManageActivity's fields and click handlers to its layout. The constructor finds each
 * required view by id, casts it to the field's type and stores it on the target. It also attaches
 * listeners that forward taps on the phone switch, PC switch and back button to the matching
 * activity methods. The three clicked views are kept so unbind can later detach their listeners,
 * and unbind works once only.
 */
package com.lenovo.SmartOffice.micro.website.example;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class ManageActivity_ViewBinding implements Unbinder {
  private ManageActivity target;

  private View view7f090243;

  private View view7f090240;

  private View view7f090216;

  public ManageActivity_ViewBinding(ManageActivity target) {
    // The root is the window's decor view, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ManageActivity_ViewBinding(final ManageActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // This view is both a field and a click target, so it is looked up once, then cast and stored.
    view = Utils.findRequiredView(source, R.id.iv_phone_show, "field 'ivPhoneShow' and method 'ivPhoneShow'");
    target.ivPhoneShow = Utils.castView(view, R.id.iv_phone_show, "field 'ivPhoneShow'", ImageView.class);
    view7f090243 = view;
    // The Butter Knife debouncing listener ignores taps that arrive in quick succession after one
    // has been accepted.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivPhoneShow();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pc_show, "field 'ivPcShow' and method 'ivPcShow'");
    target.ivPcShow = Utils.castView(view, R.id.iv_pc_show, "field 'ivPcShow'", ImageView.class);
    view7f090240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivPcShow();
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", ZhyRecycleView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    target.llSecond = Utils.findRequiredViewAsType(source, R.id.ll_second, "field 'llSecond'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'ivLeft'");
    view7f090216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivLeft();
      }
    });
  }

  @Override
  public void unbind() {
    ManageActivity target = this.target;
    // target is nulled before the clearing steps, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivPhoneShow = null;
    target.ivPcShow = null;
    target.recycleView = null;
    target.mLoadView = null;
    target.llSecond = null;

    // Detaching the listeners drops their references to the activity along with the view
    // references.
    view7f090243.setOnClickListener(null);
    view7f090243 = null;
    view7f090240.setOnClickListener(null);
    view7f090240 = null;
    view7f090216.setOnClickListener(null);
    view7f090216 = null;
  }
}
