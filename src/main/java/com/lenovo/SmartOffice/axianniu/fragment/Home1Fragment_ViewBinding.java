/*
 * Connects the views of a Home1Fragment layout to its eighteen fields: counters, a dynamic list
 * with its empty and not-logged-in messages, a demand list with two load views, a refresh
 * container, and the micro-station and login areas. Five views (mConmpanyName, mConmpanyInfo,
 * mCreateMicroStation, mIntoMicroStation and mLogin) also forward clicks to the fragment's
 * onViewClicked. The constructor does every lookup and sets up every listener. unbind is allowed
 * once; it nulls all eighteen fields and removes the five listeners.
 */
package com.lenovo.SmartOffice.axianniu.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.utils.SpringView;

import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class Home1Fragment_ViewBinding implements Unbinder {
  /**
   * unbind clears this, and a null value marks the binding as already released.
   */
  private Home1Fragment target;

  /**
   * These fields are kept only for the five clickable views, so that their listeners can be
   * removed in unbind.
   */
  private View view2131297483;

  private View view2131297482;

  private View view2131297486;

  private View view2131297489;

  private View view2131297396;

  public Home1Fragment_ViewBinding(final Home1Fragment target, View source) {
    this.target = target;

    View view;
    // Views without click handling are looked up and type-checked in one call. A missing id or a
    // wrong type raises an IllegalStateException naming the field.
    target.mVisitNum = Utils.findRequiredViewAsType(source, R.id.m_visit_num, "field 'mVisitNum'", TextView.class);
    target.mSharedNum = Utils.findRequiredViewAsType(source, R.id.m_shared_num, "field 'mSharedNum'", TextView.class);
    target.mListDynamic = Utils.findRequiredViewAsType(source, R.id.m_list_dynamic, "field 'mListDynamic'", ListView.class);
    target.mDynamicNoData = Utils.findRequiredViewAsType(source, R.id.m_dynamic_no_data, "field 'mDynamicNoData'", TextView.class);
    target.mDynamicNoLogin = Utils.findRequiredViewAsType(source, R.id.m_dynamic_no_login, "field 'mDynamicNoLogin'", TextView.class);
    // mAllDemand is bound here without a click listener, while DemandFragment's binding attaches
    // one to the same id.
    target.mAllDemand = Utils.findRequiredViewAsType(source, R.id.m_all_demand, "field 'mAllDemand'", LinearLayout.class);
    target.mListDemand = Utils.findRequiredViewAsType(source, R.id.m_list_demand, "field 'mListDemand'", ZhyRecycleView.class);
    target.mLoadDemand = Utils.findRequiredViewAsType(source, R.id.m_load_demand, "field 'mLoadDemand'", LoadView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SpringView.class);
    // Clickable views take two steps: the raw View is fetched, cast for the fragment field, and
    // kept locally for unbind.
    view = Utils.findRequiredView(source, R.id.m_conmpany_name, "field 'mConmpanyName' and method 'onViewClicked'");
    target.mConmpanyName = Utils.castView(view, R.id.m_conmpany_name, "field 'mConmpanyName'", TextView.class);
    view2131297483 = view;
    // A debounced tap reaches onViewClicked once, with the clicked view passed through so the
    // handler can branch on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_conmpany_info, "field 'mConmpanyInfo' and method 'onViewClicked'");
    target.mConmpanyInfo = Utils.castView(view, R.id.m_conmpany_info, "field 'mConmpanyInfo'", LinearLayout.class);
    view2131297482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_create_micro_station, "field 'mCreateMicroStation' and method 'onViewClicked'");
    target.mCreateMicroStation = Utils.castView(view, R.id.m_create_micro_station, "field 'mCreateMicroStation'", SuperTextView.class);
    view2131297486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_into_micro_station, "field 'mIntoMicroStation' and method 'onViewClicked'");
    target.mIntoMicroStation = Utils.castView(view, R.id.m_into_micro_station, "field 'mIntoMicroStation'", SuperTextView.class);
    view2131297489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMicroStationParent = Utils.findRequiredViewAsType(source, R.id.m_micro_station_parent, "field 'mMicroStationParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.m_login, "field 'mLogin' and method 'onViewClicked'");
    target.mLogin = Utils.castView(view, R.id.m_login, "field 'mLogin'", SuperTextView.class);
    view2131297396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If any lookup throws, binding stops at that point: fields set earlier stay assigned and
    // later ones are never set.
    target.mNoLoagin = Utils.findRequiredViewAsType(source, R.id.m_no_loagin, "field 'mNoLoagin'", RelativeLayout.class);
    target.mConmpanyInfoParent = Utils.findRequiredViewAsType(source, R.id.m_conmpany_info_parent, "field 'mConmpanyInfoParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Home1Fragment target = this.target;
    // Fails on a second call, because target is cleared before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVisitNum = null;
    target.mSharedNum = null;
    target.mListDynamic = null;
    target.mDynamicNoData = null;
    target.mDynamicNoLogin = null;
    target.mAllDemand = null;
    target.mListDemand = null;
    target.mLoadDemand = null;
    target.mLoadView = null;
    target.mRefresh = null;
    target.mConmpanyName = null;
    target.mConmpanyInfo = null;
    target.mCreateMicroStation = null;
    target.mIntoMicroStation = null;
    target.mMicroStationParent = null;
    target.mLogin = null;
    target.mNoLoagin = null;
    target.mConmpanyInfoParent = null;

    // Listener removal runs after the fragment's fields are nulled and uses this binder's own
    // references. This stops the views from keeping target alive through the anonymous listeners.
    view2131297483.setOnClickListener(null);
    view2131297483 = null;
    view2131297482.setOnClickListener(null);
    view2131297482 = null;
    view2131297486.setOnClickListener(null);
    view2131297486 = null;
    view2131297489.setOnClickListener(null);
    view2131297489 = null;
    view2131297396.setOnClickListener(null);
    view2131297396 = null;
  }
}
