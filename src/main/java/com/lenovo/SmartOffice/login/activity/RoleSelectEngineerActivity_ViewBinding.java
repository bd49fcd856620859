/*
 * Binds RoleSelectEngineerActivity's list, button and load view under a source view and sends
 * button clicks to onViewClicked. The one-argument constructor searches the window's decor view.
 * unbind nulls the fields and removes the listener, and throws if it is called twice.
 */
package com.lenovo.SmartOffice.login.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class RoleSelectEngineerActivity_ViewBinding implements Unbinder {
  private RoleSelectEngineerActivity target;

  private View mBtnView;

  public RoleSelectEngineerActivity_ViewBinding(RoleSelectEngineerActivity target) {
    // Searches the whole window, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public RoleSelectEngineerActivity_ViewBinding(final RoleSelectEngineerActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if m_list_shop is missing or has another type.
    target.mListShop = Utils.findRequiredViewAsType(source, R.id.m_list_shop, "field 'mListShop'", ZhyRecycleView.class);
    view = Utils.findRequiredView(source, R.id.m_btn, "field 'mBtn' and method 'onViewClicked'");
    target.mBtn = Utils.castView(view, R.id.m_btn, "field 'mBtn'", SuperTextView.class);
    mBtnView = view;
    // The tapped view is ignored because onViewClicked takes no argument; the debouncing listener
    // filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
  }

  @Override
  public void unbind() {
    RoleSelectEngineerActivity target = this.target;
    // target being null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListShop = null;
    target.mBtn = null;
    target.mLoadView = null;

    // Removes the listener so the button no longer references the activity.
    mBtnView.setOnClickListener(null);
    mBtnView = null;
  }
}
