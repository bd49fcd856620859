/*
 * Binds the activity's layout views into its fields by id and sends clicks on the return, city,
 * gps and next views to onViewClicked. It keeps those four clickable views so unbind can detach
 * their listeners. Binding happens in the constructor, and unbind may run only once afterwards.
 */
package com.lenovo.SmartOffice.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class AptitudeApprove1Activity_ViewBinding implements Unbinder {
  private AptitudeApprove1Activity target;

  /**
   * Each of these four fields holds one clickable view so unbind can clear its listener.
   */
  private View view7f090525;

  private View view7f0903c7;

  private View view7f090415;

  private View view7f09048b;

  public AptitudeApprove1Activity_ViewBinding(AptitudeApprove1Activity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public AptitudeApprove1Activity_ViewBinding(final AptitudeApprove1Activity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not found. The description string names the field and method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onViewClicked'");
    target.mTitleReturn = Utils.castView(view, R.id.m_title_return, "field 'mTitleReturn'", ImageView.class);
    view7f090525 = view;
    // DebouncingOnClickListener lets through only the first of clicks arriving in quick succession
    // before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    target.mGridBusiness = Utils.findRequiredViewAsType(source, R.id.m_grid_business, "field 'mGridBusiness'", ZhyRecycleView.class);
    view = Utils.findRequiredView(source, R.id.m_city, "field 'mCity' and method 'onViewClicked'");
    target.mCity = Utils.castView(view, R.id.m_city, "field 'mCity'", TextView.class);
    view7f0903c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    view = Utils.findRequiredView(source, R.id.m_gps, "field 'mGps' and method 'onViewClicked'");
    target.mGps = Utils.castView(view, R.id.m_gps, "field 'mGps'", LinearLayout.class);
    view7f090415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.m_address, "field 'mAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_next, "field 'mNext' and method 'onViewClicked'");
    target.mNext = Utils.castView(view, R.id.m_next, "field 'mNext'", SuperTextView.class);
    view7f09048b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AptitudeApprove1Activity target = this.target;
    // A second unbind fails here because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so the binding no longer keeps a reference to the
    // activity.
    this.target = null;

    target.mTitleReturn = null;
    target.mTitle = null;
    target.mGridBusiness = null;
    target.mCity = null;
    target.mLoadView = null;
    target.mGps = null;
    target.mAddress = null;
    target.mNext = null;

    // Removing the listeners stops these views from calling back into the activity after unbind.
    view7f090525.setOnClickListener(null);
    view7f090525 = null;
    view7f0903c7.setOnClickListener(null);
    view7f0903c7 = null;
    view7f090415.setOnClickListener(null);
    view7f090415 = null;
    view7f09048b.setOnClickListener(null);
    view7f09048b = null;
  }
}
