/*
 * Connects the fragment's annotated view fields and click handler to views found in the inflated
 * layout, and undoes that in unbind. The constructor looks up four required views and assigns them
 * to the fragment, then gives the search and filter views debounced click listeners that both call
 * onViewClicked. unbind works once: it nulls the fragment's view fields and detaches both
 * listeners.
 */
package com.lenovo.SmartOffice.client.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.utils.SpringView;

import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class ClientChildFragment_ViewBinding implements Unbinder {
  private ClientChildFragment target;

  /**
   * Kept so unbind can remove the listeners attached here.
   */
  private View mSearchView;
  private View mScreenView;

  public ClientChildFragment_ViewBinding(final ClientChildFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must keep these ids and classes.
    target.mList = Utils.findRequiredViewAsType(source, R.id.m_list, "field 'mList'", ZhyRecycleView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SpringView.class);
    target.mTopParent = Utils.findRequiredViewAsType(source, R.id.m_top_parent, "field 'mTopParent'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.m_search, "method 'onViewClicked'");
    mSearchView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_screen, "method 'onViewClicked'");
    mScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ClientChildFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mLoadView = null;
    target.mRefresh = null;
    target.mTopParent = null;

    mSearchView.setOnClickListener(null);
    mSearchView = null;
    mScreenView.setOnClickListener(null);
    mScreenView = null;
  }
}
