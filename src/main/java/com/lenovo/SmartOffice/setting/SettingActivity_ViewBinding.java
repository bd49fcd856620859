/*
 * Binds the settings screen's views and click handlers. The constructor looks up each required
 * view in the given root, fills the activity's view fields, and attaches one click listener per
 * button that calls the matching activity method. unbind reverses this, clearing the fields and
 * listeners so the views no longer reference the activity. The one-argument constructor uses the
 * window's decor view as the root, so it must run after the content view is set.
 */
package com.lenovo.SmartOffice.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.loadview.LoadView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private SettingActivity target;

  /**
   * Each button view is kept only so that unbind can remove its listener.
   */
  private View ivLeftView;

  private View rlAccountView;

  private View rlPrivacyPolicyView;

  private View rlAboutView;

  private View rlCleanCacheView;

  private View tvLoginOutView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type; the quoted text names the member in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mCacheText = Utils.findRequiredViewAsType(source, R.id.m_cache_text, "field 'mCacheText'", TextView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    target.rlSelectStore = Utils.findRequiredViewAsType(source, R.id.rl_select_store, "field 'rlSelectStore'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'ivLeft'");
    ivLeftView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled, so a double tap does not run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account, "method 'updateAccount'");
    rlAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy_policy, "method 'rlPrivacyPolicy'");
    rlPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlPrivacyPolicy();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'rlAbout'");
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlAbout();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clean_cache, "method 'rlCleanCache'");
    rlCleanCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlCleanCache();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_out, "method 'tvLoginOut'");
    tvLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvLoginOut();
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mCacheText = null;
    target.mLoadView = null;
    target.rlSelectStore = null;

    // The listeners capture the target activity, so they are removed along with the view
    // references.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    rlAccountView.setOnClickListener(null);
    rlAccountView = null;
    rlPrivacyPolicyView.setOnClickListener(null);
    rlPrivacyPolicyView = null;
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;
    rlCleanCacheView.setOnClickListener(null);
    rlCleanCacheView = null;
    tvLoginOutView.setOnClickListener(null);
    tvLoginOutView = null;
  }
}
