/*
 * Finds the activity's views by id, stores them in its fields and sends clicks on the return,
 * cancel and OK views to the activity's onViewClicked. The constructor must run before those
 * fields are used, and unbind clears the fields and the click listeners again.
 */
package com.lenovo.SmartOffice.demand.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.MyListView;
import mivalio.com.zhyutil.view.loadview.LoadView;

public class AddToPriceActivity_ViewBinding implements Unbinder {
  private AddToPriceActivity target;

  private View titleReturnView;
  private View cancelView;
  private View okView;

  public AddToPriceActivity_ViewBinding(AddToPriceActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public AddToPriceActivity_ViewBinding(final AddToPriceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onViewClicked'");
    target.mTitleReturn = Utils.castView(view, R.id.m_title_return, "field 'mTitleReturn'", ImageView.class);
    // Kept so unbind can detach this view's listener after the activity field has been cleared.
    titleReturnView = view;
    // The debouncing listener ignores rapid repeated clicks, so a quick double tap on OK does not
    // open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.m_list, "field 'mList'", MyListView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.m_price, "field 'mPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_cancel, "field 'mCancel' and method 'onViewClicked'");
    target.mCancel = Utils.castView(view, R.id.m_cancel, "field 'mCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_ok, "field 'mOk' and method 'onViewClicked'");
    target.mOk = Utils.castView(view, R.id.m_ok, "field 'mOk'", SuperTextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
  }

  @Override
  public void unbind() {
    AddToPriceActivity target = this.target;
    // A second unbind throws, so it must be called only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleReturn = null;
    target.mTitle = null;
    target.mList = null;
    target.mPrice = null;
    target.mCancel = null;
    target.mOk = null;
    target.mLoadView = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
