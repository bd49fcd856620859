/*
 * Binds SolutionListActivity's annotated view fields and click handlers to the views of a layout,
 * and unbind later clears them. The constructor finds each required view by id, assigns the
 * matching field, and installs debouncing click listeners that call tvRight, ivLeft and tvAdd on
 * the activity. The clicked views are kept in fields so that unbind can detach their listeners.
 */
package com.lenovo.SmartOffice.micro.website.solution;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.utils.SpringView;

import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class SolutionListActivity_ViewBinding implements Unbinder {
  private SolutionListActivity target;

  private View viewTvRight;
  private View viewIvLeft;
  private View viewTvAdd;

  public SolutionListActivity_ViewBinding(SolutionListActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // binding happens.
    this(target, target.getWindow().getDecorView());
  }

  public SolutionListActivity_ViewBinding(final SolutionListActivity target, View source) {
    this.target = target;

    View view;
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", ZhyRecycleView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SpringView.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.m_no_data, "field 'mNoData'", LinearLayout.class);
    // tv_right is looked up once and serves both as the tvRight field and as the view that
    // triggers the tvRight handler.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'tvRight'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks that arrive before it
    // re-enables itself, so a quick double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvRight();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'ivLeft'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'tvAdd'");
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAdd();
      }
    });
  }

  @Override
  public void unbind() {
    SolutionListActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.tvTitle = null;
    target.mLoadView = null;
    target.mRefresh = null;
    target.mNoData = null;
    target.tvRight = null;

    // Clearing the listeners drops the references that the anonymous listeners hold to the
    // activity.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
  }
}
