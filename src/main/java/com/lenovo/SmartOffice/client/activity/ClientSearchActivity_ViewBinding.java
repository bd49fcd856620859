/*
 * Binds the search screen's close button, delete button, history grid, input box and history
 * container to the activity's fields. The two buttons send their clicks to onViewClicked through
 * debouncing listeners. Those two views are kept here so unbind can detach their listeners after
 * nulling the target fields. unbind throws if it is called a second time.
 */
package com.lenovo.SmartOffice.client.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class ClientSearchActivity_ViewBinding implements Unbinder {
  private ClientSearchActivity target;

  /**
   * The same view object as target.mClear, held only so unbind can clear its listener.
   */
  private View mClearView;

  private View mDelView;

  public ClientSearchActivity_ViewBinding(ClientSearchActivity target) {
    // Looks up ids under the window's decor view, so the layout must already be inflated or the
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ClientSearchActivity_ViewBinding(final ClientSearchActivity target, View source) {
    this.target = target;

    View view;
    // Both buttons are bound to the single onViewClicked method, which tells them apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.m_clear, "field 'mClear' and method 'onViewClicked'");
    target.mClear = Utils.castView(view, R.id.m_clear, "field 'mClear'", TextView.class);
    mClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_del, "field 'mDel' and method 'onViewClicked'");
    target.mDel = Utils.castView(view, R.id.m_del, "field 'mDel'", ImageView.class);
    mDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGrid = Utils.findRequiredViewAsType(source, R.id.m_grid, "field 'mGrid'", ZhyRecycleView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.m_content, "field 'mContent'", EditText.class);
    target.mHistoryParent = Utils.findRequiredViewAsType(source, R.id.m_history_parent, "field 'mHistoryParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClientSearchActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClear = null;
    target.mDel = null;
    target.mGrid = null;
    target.mContent = null;
    target.mHistoryParent = null;

    // Detaching the listeners stops the buttons from keeping the activity reachable through the
    // listeners.
    mClearView.setOnClickListener(null);
    mClearView = null;
    mDelView.setOnClickListener(null);
    mDelView = null;
  }
}
