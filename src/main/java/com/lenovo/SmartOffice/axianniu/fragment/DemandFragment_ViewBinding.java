/*
 * Attaches the views of a DemandFragment layout to the fragment's fields and sends clicks on seven
 * of them to the fragment's one onViewClicked handler. The constructor looks up every view in the
 * source tree and stores it on the target. For each clickable view it also keeps a private
 * reference, so that unbind can later remove that view's listener. unbind may run only once; it
 * nulls every field it set on the fragment and detaches each listener, so the views no longer hold
 * the fragment through the anonymous listeners.
 */
package com.lenovo.SmartOffice.axianniu.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.utils.SpringView;
import com.lenovo.SmartOffice.utils.banner.SlideImageView;

import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class DemandFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind call is caught.
   */
  private DemandFragment target;

  /**
   * Each of these view fields holds a clickable view only so that unbind can clear its listener.
   * The fragment's own field for the same view is nulled separately.
   */
  private View view2131297096;

  private View view2131297048;

  private View view2131297070;

  private View view2131297068;

  private View view2131297064;

  private View view2131297083;

  private View view2131297031;

  public DemandFragment_ViewBinding(final DemandFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the quoted field when the id is not
    // in source, so the layout must contain every id bound here.
    target.mStatusBar = Utils.findRequiredView(source, R.id.m_status_bar, "field 'mStatusBar'");
    // Clickable views are fetched untyped first, and then castView checks their type. The same
    // View object is stored on the fragment and also kept locally for unbind.
    view = Utils.findRequiredView(source, R.id.m_search, "field 'mSearch' and method 'onViewClicked'");
    target.mSearch = Utils.castView(view, R.id.m_search, "field 'mSearch'", SuperTextView.class);
    view2131297096 = view;
    // The debouncing listener drops a repeat click that arrives before clicks are re-enabled, so a
    // quick double tap reaches onViewClicked once. All seven listeners share that handler and pass
    // it the clicked view so it can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.m_banner, "field 'mBanner'", SlideImageView.class);
    view = Utils.findRequiredView(source, R.id.m_pn_click, "field 'mPnClick' and method 'onViewClicked'");
    target.mPnClick = Utils.castView(view, R.id.m_pn_click, "field 'mPnClick'", LinearLayout.class);
    view2131297048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_fault_manage_click, "field 'mFaultManageClick' and method 'onViewClicked'");
    target.mFaultManageClick = Utils.castView(view, R.id.m_fault_manage_click, "field 'mFaultManageClick'", LinearLayout.class);
    view2131297070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_disk_destroy_click, "field 'mDiskDestroyClick' and method 'onViewClicked'");
    target.mDiskDestroyClick = Utils.castView(view, R.id.m_disk_destroy_click, "field 'mDiskDestroyClick'", LinearLayout.class);
    view2131297068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_maintenance_click, "field 'mMaintenanceClick' and method 'onViewClicked'");
    target.mMaintenanceClick = Utils.castView(view, R.id.m_maintenance_click, "field 'mMaintenanceClick'", LinearLayout.class);
    view2131297064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_onsite_click, "field 'mOnsiteClick' and method 'onViewClicked'");
    target.mOnsiteClick = Utils.castView(view, R.id.m_onsite_click, "field 'mOnsiteClick'", LinearLayout.class);
    view2131297083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_all_demand, "field 'mAllDemand' and method 'onViewClicked'");
    target.mAllDemand = Utils.castView(view, R.id.m_all_demand, "field 'mAllDemand'", LinearLayout.class);
    view2131297031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list, load view, refresh container and hint row get no listeners, so unbind only nulls
    // them.
    target.mListDemand = Utils.findRequiredViewAsType(source, R.id.m_list_demand, "field 'mListDemand'", ZhyRecycleView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SpringView.class);
    target.llHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DemandFragment target = this.target;
    // target is read and cleared before any field is touched, so a second call fails at once
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;
    target.mSearch = null;
    target.mBanner = null;
    target.mPnClick = null;
    target.mFaultManageClick = null;
    target.mDiskDestroyClick = null;
    target.mMaintenanceClick = null;
    target.mOnsiteClick = null;
    target.mAllDemand = null;
    target.mListDemand = null;
    target.mLoadView = null;
    target.mRefresh = null;
    target.llHint = null;

    // Removing the listeners takes the anonymous classes, which capture target, off the views. The
    // local references are then cleared so this binder holds no views either.
    view2131297096.setOnClickListener(null);
    view2131297096 = null;
    view2131297048.setOnClickListener(null);
    view2131297048 = null;
    view2131297070.setOnClickListener(null);
    view2131297070 = null;
    view2131297068.setOnClickListener(null);
    view2131297068 = null;
    view2131297064.setOnClickListener(null);
    view2131297064 = null;
    view2131297083.setOnClickListener(null);
    view2131297083 = null;
    view2131297031.setOnClickListener(null);
    view2131297031 = null;
  }
}
