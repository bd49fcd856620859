/*
 * Connects SharedListActivity's views to its fields and sends clicks on the return and title views
 * to onViewClicked. Each view is looked up under a root view and cast to the field's type. The two
 * clickable views are kept in fields so that unbind can detach their listeners after clearing the
 * activity's fields.
 */
package com.lenovo.SmartOffice.workbench.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.ZhyTabView;

public class SharedListActivity_ViewBinding implements Unbinder {
  private SharedListActivity target;

  private View titleReturnView;
  private View titleView;

  public SharedListActivity_ViewBinding(SharedListActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SharedListActivity_ViewBinding(final SharedListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the string describes the field and method in that error's
    // message.
    view = Utils.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onViewClicked'");
    target.mTitleReturn = Utils.castView(view, R.id.m_title_return, "field 'mTitleReturn'", ImageView.class);
    titleReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title gets the same handler as the return view; onViewClicked tells them apart by id.
    view = Utils.findRequiredView(source, R.id.m_title, "field 'mTitle' and method 'onViewClicked'");
    target.mTitle = Utils.castView(view, R.id.m_title, "field 'mTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab strip and pager need no click handling, so lookup and cast are done in one call.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.m_tab, "field 'mTab'", ZhyTabView.class);
    target.mViewpage = Utils.findRequiredViewAsType(source, R.id.m_viewpage, "field 'mViewpage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SharedListActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleReturn = null;
    target.mTitle = null;
    target.mTab = null;
    target.mViewpage = null;

    // Detaching listeners stops the views from holding the activity through the handlers.
    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
    titleView.setOnClickListener(null);
    titleView = null;
  }
}
