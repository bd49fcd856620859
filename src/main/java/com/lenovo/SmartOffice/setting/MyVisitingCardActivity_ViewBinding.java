/*
 * Binds MyVisitingCardActivity's eighteen view fields to views in its layout and routes four
 * clicks to its methods. Construction looks up every required view under the source root and
 * throws if one is missing or has the wrong type. Each clicked view is kept in a view-prefixed
 * field so that unbind can detach its listener. unbind nulls the fields and listeners and may run
 * only once per binding.
 */
package com.lenovo.SmartOffice.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.RoundImageView;
import mivalio.com.zhyutil.view.loadview.LoadView;

public class MyVisitingCardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as already cleared.
   */
  private MyVisitingCardActivity target;

  /**
   * Holds the iv_right view, which is both a field and a click target.
   */
  private View view2131296853;

  private View view2131296790;

  private View view2131297106;

  private View view2131297089;

  /**
   * Uses the window's decor view as the lookup root, so setContentView must have run first.
   */
  public MyVisitingCardActivity_ViewBinding(MyVisitingCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyVisitingCardActivity_ViewBinding(final MyVisitingCardActivity target, View source) {
    this.target = target;

    View view;
    target.mStatusBar = Utils.findRequiredView(source, R.id.m_status_bar, "field 'mStatusBar'");
    // iv_right is looked up once and used twice: it is cast into the field and given the ivRight
    // listener, and the description names both uses for the missing-view error.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'ivRight'");
    // castView throws if the found view is not an ImageView.
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    view2131296853 = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so ivRight cannot start two edit screens from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivRight();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopName2 = Utils.findRequiredViewAsType(source, R.id.tv_shop_name2, "field 'tvShopName2'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.tvRole2 = Utils.findRequiredViewAsType(source, R.id.tv_role2, "field 'tvRole2'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvPhone2 = Utils.findRequiredViewAsType(source, R.id.tv_phone2, "field 'tvPhone2'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.ivQrCode2 = Utils.findRequiredViewAsType(source, R.id.iv_qr_code2, "field 'ivQrCode2'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", RoundImageView.class);
    target.ivLogo2 = Utils.findRequiredViewAsType(source, R.id.iv_logo2, "field 'ivLogo2'", RoundImageView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    target.rlCutView = Utils.findRequiredViewAsType(source, R.id.rl_cut_view, "field 'rlCutView'", RelativeLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    // Method-only bindings keep the view for unbind but assign no field on the target.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'iv_left'");
    view2131296790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_left();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_wechat, "method 'llShareWeChat'");
    view2131297106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llShareWeChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save_photo, "method 'llSavePhoto'");
    view2131297089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llSavePhoto();
      }
    });
  }

  @Override
  public void unbind() {
    MyVisitingCardActivity target = this.target;
    // A repeated unbind throws here instead of calling setOnClickListener on the nulled view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the activity sees null.
    target.mStatusBar = null;
    target.iv_right = null;
    target.tvName = null;
    target.tvName2 = null;
    target.tvShopName = null;
    target.tvShopName2 = null;
    target.tvRole = null;
    target.tvRole2 = null;
    target.tvPhone = null;
    target.tvPhone2 = null;
    target.ivQrCode = null;
    target.ivQrCode2 = null;
    target.ivLogo = null;
    target.ivLogo2 = null;
    target.mLoadView = null;
    target.rlCutView = null;
    target.rlContent = null;
    target.llNoData = null;

    // The anonymous listeners capture the target, so each one is cleared to stop the views from
    // referencing the activity after unbind.
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131297106.setOnClickListener(null);
    view2131297106 = null;
    view2131297089.setOnClickListener(null);
    view2131297089 = null;
  }
}
