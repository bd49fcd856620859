/*
 * Links LogisticsDetailActivity's annotated fields to views looked up by id in a source view, and
 * makes the back icon's click call ivLeft. The constructor fills the fields and registers the
 * listener. unbind clears the fields and the listener, and works only once per binding.
 */
package com.lenovo.SmartOffice.spare.parts.procurement.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.loadview.LoadView;

public class LogisticsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private LogisticsDetailActivity target;

  /**
   * Holds the back icon view so that unbind can remove the click listener it was given.
   */
  private View view7f090216;

  public LogisticsDetailActivity_ViewBinding(LogisticsDetailActivity target) {
    // Searches the window's whole decor view, so the layout must already be set on the activity
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsDetailActivity_ViewBinding(final LogisticsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    target.tvLogisticalName = Utils.findRequiredViewAsType(source, R.id.tv_logistical_name, "field 'tvLogisticalName'", TextView.class);
    target.tvLogisticalCode = Utils.findRequiredViewAsType(source, R.id.tv_logistical_code, "field 'tvLogisticalCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'ivLeft'");
    view7f090216 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap calls ivLeft once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivLeft();
      }
    });
  }

  @Override
  public void unbind() {
    LogisticsDetailActivity target = this.target;
    // A second unbind throws here instead of failing later on the null view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.listView = null;
    target.mLoadView = null;
    target.tvLogisticalName = null;
    target.tvLogisticalCode = null;

    view7f090216.setOnClickListener(null);
    view7f090216 = null;
  }
}
