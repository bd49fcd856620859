/*
 * Connects SearchResultActivity's annotated fields to the views in its layout, and sends clicks on
 * m_clear to onViewClicked through a ButterKnife debouncing listener. The one-argument constructor
 * binds against the window's decor view, so it needs the content view to be set first. unbind
 * clears every field and the click listener; a second call throws IllegalStateException.
 */
package com.lenovo.SmartOffice.demand.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.utils.SpringView;

import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View mClearView;

  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field when the id is absent from the
    // layout.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.m_content, "field 'mContent'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.m_clear, "field 'mClear' and method 'onViewClicked'");
    target.mClear = Utils.castView(view, R.id.m_clear, "field 'mClear'", TextView.class);
    mClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mList = Utils.findRequiredViewAsType(source, R.id.m_list, "field 'mList'", ZhyRecycleView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SpringView.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.m_no_data, "field 'mNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
    target.mClear = null;
    target.mList = null;
    target.mLoadView = null;
    target.mRefresh = null;
    target.mNoData = null;

    mClearView.setOnClickListener(null);
    mClearView = null;
  }
}
