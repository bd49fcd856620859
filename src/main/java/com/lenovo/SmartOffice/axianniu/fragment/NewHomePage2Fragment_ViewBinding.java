/*
 * Butter Knife binding for the home fragment. Its constructor finds each bound id in the root view
 * and assigns it to the matching field, failing if a view is missing or of the wrong type. The
 * close icon and the login button also get debouncing click listeners that forward to
 * onViewClicked. unbind reverses this once, clearing fields and listeners; a second call throws.
 */
package com.lenovo.SmartOffice.axianniu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.utils.SpringView;
import com.lenovo.SmartOffice.utils.banner.SlideImageView;
import com.lenovo.SmartOffice.utils.view.TabListLeftView;

import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewHomePage2Fragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which marks the binding as cleared.
   */
  private NewHomePage2Fragment target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View noLoginCloseView;
  private View mLoginView;

  public NewHomePage2Fragment_ViewBinding(final NewHomePage2Fragment target, View source) {
    this.target = target;

    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.m_banner, "field 'mBanner'", SlideImageView.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.m_tab, "field 'mTab'", TabListLeftView.class);
    target.mTab2 = Utils.findRequiredViewAsType(source, R.id.m_tab2, "field 'mTab2'", MagicIndicator.class);
    target.mListHome = Utils.findRequiredViewAsType(source, R.id.m_list_home, "field 'mListHome'", ZhyRecycleView.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.m_list, "field 'mList'", ZhyRecycleView.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.m_no_data, "field 'mNoData'", LinearLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SpringView.class);
    // Looked up untyped first, so the same view can serve both the typed field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.no_login_close, "field 'noLoginClose' and method 'onViewClicked'");
    target.noLoginClose = Utils.castView(view, R.id.no_login_close, "field 'noLoginClose'", ImageView.class);
    noLoginCloseView = view;
    // DebouncingOnClickListener drops a tap that arrives immediately after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_login, "field 'mLogin' and method 'onViewClicked'");
    target.mLogin = Utils.castView(view, R.id.m_login, "field 'mLogin'", SuperTextView.class);
    mLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNoLogin = Utils.findRequiredViewAsType(source, R.id.m_no_login, "field 'mNoLogin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewHomePage2Fragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mTab = null;
    target.mTab2 = null;
    target.mListHome = null;
    target.mList = null;
    target.mNoData = null;
    target.mRefresh = null;
    target.noLoginClose = null;
    target.mLogin = null;
    target.mNoLogin = null;

    // Removing the listeners stops the views from holding a reference to the fragment.
    noLoginCloseView.setOnClickListener(null);
    noLoginCloseView = null;
    mLoginView.setOnClickListener(null);
    mLoginView = null;
  }
}
