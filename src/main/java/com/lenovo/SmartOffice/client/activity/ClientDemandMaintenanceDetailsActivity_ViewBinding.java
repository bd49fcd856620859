/*
 * Connects the activity's annotated fields and click handler to the views in its layout. The
 * constructor finds each view by id, casts it to the field's type and assigns it. For the five
 * clickable views it also attaches a debouncing listener that forwards to onViewClicked, and keeps
 * the view so unbind can detach that listener later. unbind clears the fields and listeners once;
 * a second call throws.
 */
package com.lenovo.SmartOffice.client.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.singletagview.SingleTagView;

public class ClientDemandMaintenanceDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ClientDemandMaintenanceDetailsActivity target;

  /**
   * These five fields hold the clickable views: the back arrow, right title text, copy, online and
   * phone views, in constructor order. They are kept only so unbind can remove their listeners.
   */
  private View view7f090525;

  private View view7f0904d5;

  private View view7f0903e9;

  private View view7f09049d;

  private View view7f0904b2;

  public ClientDemandMaintenanceDetailsActivity_ViewBinding(
      ClientDemandMaintenanceDetailsActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ClientDemandMaintenanceDetailsActivity_ViewBinding(
      final ClientDemandMaintenanceDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is not found; the description string is used only in
    // that error message.
    view = Utils.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onViewClicked'");
    target.mTitleReturn = Utils.castView(view, R.id.m_title_return, "field 'mTitleReturn'", ImageView.class);
    view7f090525 = view;
    // DebouncingOnClickListener drops clicks until its re-enable post runs, so a quick double tap
    // reaches onViewClicked once. Its enabled flag is shared across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines lookup and cast, and throws if the view is missing or has
    // the wrong type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_right, "field 'mRight' and method 'onViewClicked'");
    target.mRight = Utils.castView(view, R.id.m_right, "field 'mRight'", TextView.class);
    view7f0904d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNum = Utils.findRequiredViewAsType(source, R.id.m_num, "field 'mNum'", TextView.class);
    target.mNumParent = Utils.findRequiredViewAsType(source, R.id.m_num_parent, "field 'mNumParent'", LinearLayout.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.m_tab, "field 'mTab'", SingleTagView.class);
    target.mTabParent = Utils.findRequiredViewAsType(source, R.id.m_tab_parent, "field 'mTabParent'", LinearLayout.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.m_price, "field 'mPrice'", TextView.class);
    target.mTax = Utils.findRequiredViewAsType(source, R.id.m_tax, "field 'mTax'", TextView.class);
    target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.m_order_number, "field 'mOrderNumber'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.m_time, "field 'mTime'", TextView.class);
    target.mUrl = Utils.findRequiredViewAsType(source, R.id.m_url, "field 'mUrl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_copy, "field 'mCopy' and method 'onViewClicked'");
    target.mCopy = Utils.castView(view, R.id.m_copy, "field 'mCopy'", SuperTextView.class);
    view7f0903e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_online, "field 'mOnline' and method 'onViewClicked'");
    target.mOnline = Utils.castView(view, R.id.m_online, "field 'mOnline'", SuperTextView.class);
    view7f09049d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_phone, "field 'mPhone' and method 'onViewClicked'");
    target.mPhone = Utils.castView(view, R.id.m_phone, "field 'mPhone'", SuperTextView.class);
    view7f0904b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    target.mUrlParent = Utils.findRequiredViewAsType(source, R.id.m_url_parent, "field 'mUrlParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClientDemandMaintenanceDetailsActivity target = this.target;
    // Guards against a double unbind; the target is cleared before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the views, so the activity stops referencing them after
    // unbind.
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRight = null;
    target.mNum = null;
    target.mNumParent = null;
    target.mTab = null;
    target.mTabParent = null;
    target.mPrice = null;
    target.mTax = null;
    target.mOrderNumber = null;
    target.mTime = null;
    target.mUrl = null;
    target.mCopy = null;
    target.mOnline = null;
    target.mPhone = null;
    target.mLoadView = null;
    target.mUrlParent = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // activity reachable.
    view7f090525.setOnClickListener(null);
    view7f090525 = null;
    view7f0904d5.setOnClickListener(null);
    view7f0904d5 = null;
    view7f0903e9.setOnClickListener(null);
    view7f0903e9 = null;
    view7f09049d.setOnClickListener(null);
    view7f09049d = null;
    view7f0904b2.setOnClickListener(null);
    view7f0904b2 = null;
  }
}
