/*
 * Connects AddressListActivity to its layout in the same way: views are looked up from the source
 * view and cast into the activity's fields. The back arrow and the add button get a listener that
 * forwards to onViewClicked. unbind() clears the fields and both listeners, and may only run once.
 */
package com.lenovo.SmartOffice.shop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.utils.SpringView;

import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class AddressListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a second unbind() sees the null and throws.
   */
  private AddressListActivity target;

  private View view7f090525;

  private View view7f0903ad;

  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // Searches the whole activity layout through the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onViewClicked'");
    target.mTitleReturn = Utils.castView(view, R.id.m_title_return, "field 'mTitleReturn'", ImageView.class);
    view7f090525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    // mRefresh, mLoadView and mList get no click listener, matching the two ids listed in
    // @OnClick.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SpringView.class);
    view = Utils.findRequiredView(source, R.id.m_btn, "field 'mBtn' and method 'onViewClicked'");
    target.mBtn = Utils.castView(view, R.id.m_btn, "field 'mBtn'", SuperTextView.class);
    // Kept so unbind() can detach the add button's listener later.
    view7f0903ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.m_list, "field 'mList'", ZhyRecycleView.class);
  }

  @Override
  public void unbind() {
    AddressListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRefresh = null;
    target.mBtn = null;
    target.mLoadView = null;
    target.mList = null;

    // Detaching the listeners drops the views' references to the activity through the forwarding
    // callbacks.
    view7f090525.setOnClickListener(null);
    view7f090525 = null;
    view7f0903ad.setOnClickListener(null);
    view7f0903ad = null;
  }
}
