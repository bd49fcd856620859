/*
 * Connects ConfirmationActivity's fields to the views in its layout and sends clicks on the back
 * icon, address row and submit button to its onClick. The constructor looks up each view by id and
 * keeps the three clickable ones so unbind can detach their listeners. unbind clears every field
 * and may run only once.
 */
package com.lenovo.SmartOffice.shop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class ConfirmationActivity_ViewBinding implements Unbinder {
  private ConfirmationActivity target;

  private View view2131296790;

  private View view2131298370;

  private View view2131297780;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set when
   * this runs.
   */
  public ConfirmationActivity_ViewBinding(ConfirmationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmationActivity_ViewBinding(ConfirmationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the message names the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIv_left' and method 'onClick'");
    target.mIv_left = Utils.castView(view, R.id.iv_left, "field 'mIv_left'", ImageView.class);
    view2131296790 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'mRl_address' and method 'onClick'");
    target.mRl_address = Utils.castView(view, R.id.rl_address, "field 'mRl_address'", RelativeLayout.class);
    view2131297780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTv_name'", TextView.class);
    target.mTv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTv_phone'", TextView.class);
    target.mTv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTv_address'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", ZhyRecycleView.class);
    target.mTv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTv_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTv_submit' and method 'onClick'");
    target.mTv_submit = Utils.castView(view, R.id.tv_submit, "field 'mTv_submit'", TextView.class);
    view2131298370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.add_address = Utils.findRequiredViewAsType(source, R.id.add_address, "field 'add_address'", LinearLayout.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", RelativeLayout.class);
    target.lv_load = Utils.findRequiredViewAsType(source, R.id.lv_load, "field 'lv_load'", LoadView.class);
  }

  @Override
  public void unbind() {
    ConfirmationActivity target = this.target;
    // A second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv_left = null;
    target.mTv_title = null;
    target.mRl_address = null;
    target.mTv_name = null;
    target.mTv_phone = null;
    target.mTv_address = null;
    target.mRecycleView = null;
    target.mTv_price = null;
    target.mTv_submit = null;
    target.add_address = null;
    target.address = null;
    target.lv_load = null;

    // Listeners are removed so these views stop referring to the activity after unbinding.
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131297780.setOnClickListener(null);
    view2131297780 = null;
    view2131298370.setOnClickListener(null);
    view2131298370 = null;
  }
}
