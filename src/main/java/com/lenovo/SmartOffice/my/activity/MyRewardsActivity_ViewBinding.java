/*
 * Binds MyRewardsActivity's view fields and click handlers in the ButterKnife style and releases
 * them again. The constructor looks up each id in the source view, casts it and assigns it to the
 * activity field. It routes the return icon and the button to onViewClicked through debouncing
 * listeners and keeps both views so their listeners can be detached. unbind nulls every field,
 * removes those two listeners, and may be called only once.
 */
package com.lenovo.SmartOffice.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.utils.SpringView;

import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class MyRewardsActivity_ViewBinding implements Unbinder {
  private MyRewardsActivity target;

  private View titleReturnView;
  private View btnView;

  /**
   * With no explicit source, the activity window's decor view is searched, so this works only
   * after the content view is set.
   */
  public MyRewardsActivity_ViewBinding(MyRewardsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyRewardsActivity_ViewBinding(final MyRewardsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not the requested type, so
    // a layout mismatch fails here at bind time.
    target.mPrice1 = Utils.findRequiredViewAsType(source, R.id.m_price1, "field 'mPrice1'", TextView.class);
    target.mPrice2 = Utils.findRequiredViewAsType(source, R.id.m_price2, "field 'mPrice2'", TextView.class);
    target.mPrice3 = Utils.findRequiredViewAsType(source, R.id.m_price3, "field 'mPrice3'", TextView.class);
    target.mPrice4 = Utils.findRequiredViewAsType(source, R.id.m_price4, "field 'mPrice4'", TextView.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.m_list, "field 'mList'", ZhyRecycleView.class);
    // Uses a plain lookup first because this view needs both a typed field and a click listener.
    view = Utils.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onViewClicked'");
    target.mTitleReturn = Utils.castView(view, R.id.m_title_return, "field 'mTitleReturn'", ImageView.class);
    // Kept only so unbind can clear its listener.
    titleReturnView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the previous one has been
    // handled, so rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.m_title_parent, "field 'mTitleParent'", RelativeLayout.class);
    target.mTopView = Utils.findRequiredView(source, R.id.m_top_view, "field 'mTopView'");
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.m_scroll, "field 'mScroll'", NestedScrollView.class);
    target.mView1 = Utils.findRequiredViewAsType(source, R.id.m_view1, "field 'mView1'", LinearLayout.class);
    target.mView2 = Utils.findRequiredViewAsType(source, R.id.m_view2, "field 'mView2'", LinearLayout.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SpringView.class);
    view = Utils.findRequiredView(source, R.id.m_btn, "field 'mBtn' and method 'onViewClicked'");
    target.mBtn = Utils.castView(view, R.id.m_btn, "field 'mBtn'", SuperTextView.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.m_no_data, "field 'mNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyRewardsActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrice1 = null;
    target.mPrice2 = null;
    target.mPrice3 = null;
    target.mPrice4 = null;
    target.mList = null;
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mTitleParent = null;
    target.mTopView = null;
    target.mScroll = null;
    target.mView1 = null;
    target.mView2 = null;
    target.mLoadView = null;
    target.mRefresh = null;
    target.mBtn = null;
    target.mNoData = null;

    // Detaches the listeners so the views no longer hold references back to the activity.
    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
