/*
 * Binds ClientDetails2Activity's annotated view fields to views found under a root view, and
 * routes clicks on three views to its onViewClicked. unbind reverses this by clearing every field
 * and removing those three click listeners. Utils.findRequiredView throws when an id is absent,
 * and the description string names the field and method involved.
 */
package com.lenovo.SmartOffice.client.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.ZhyTabView;
import mivalio.com.zhyutil.view.loadview.LoadView;

public class ClientDetails2Activity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null marks the bindings as cleared.
   */
  private ClientDetails2Activity target;

  /**
   * This field and the next two keep the three clickable views, so unbind can remove their
   * listeners.
   */
  private View view7f090525;

  private View view7f0904b3;

  private View view7f09038d;

  public ClientDetails2Activity_ViewBinding(ClientDetails2Activity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ClientDetails2Activity_ViewBinding(final ClientDetails2Activity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched as plain View, cast into the field, and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onViewClicked'");
    target.mTitleReturn = Utils.castView(view, R.id.m_title_return, "field 'mTitleReturn'", ImageView.class);
    view7f090525 = view;
    // ButterKnife's debouncing listener ignores a click that comes right after another one, so a
    // quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and type-checked in one call.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    target.mImgName = Utils.findRequiredViewAsType(source, R.id.m_img_name, "field 'mImgName'", SuperTextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.m_name, "field 'mName'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.m_phone, "field 'mPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_phone_click, "field 'mPhoneClick' and method 'onViewClicked'");
    target.mPhoneClick = Utils.castView(view, R.id.m_phone_click, "field 'mPhoneClick'", SuperTextView.class);
    view7f0904b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTab = Utils.findRequiredViewAsType(source, R.id.m_tab, "field 'mTab'", ZhyTabView.class);
    target.mMessage1 = Utils.findRequiredViewAsType(source, R.id.m_message1, "field 'mMessage1'", TextView.class);
    target.mMessage2 = Utils.findRequiredViewAsType(source, R.id.m_message2, "field 'mMessage2'", TextView.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.m_appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mViewpage = Utils.findRequiredViewAsType(source, R.id.m_viewpage, "field 'mViewpage'", ViewPager.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    view = Utils.findRequiredView(source, R.id.m_add_remark, "field 'mAddRemark' and method 'onViewClicked'");
    target.mAddRemark = Utils.castView(view, R.id.m_add_remark, "field 'mAddRemark'", LinearLayout.class);
    view7f09038d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAddRemarkParent = Utils.findRequiredViewAsType(source, R.id.m_add_remark_parent, "field 'mAddRemarkParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClientDetails2Activity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleReturn = null;
    target.mTitle = null;
    target.mImgName = null;
    target.mName = null;
    target.mPhone = null;
    target.mPhoneClick = null;
    target.mTab = null;
    target.mMessage1 = null;
    target.mMessage2 = null;
    target.mAppbar = null;
    target.mViewpage = null;
    target.mLoadView = null;
    target.mAddRemark = null;
    target.mAddRemarkParent = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener.
    view7f090525.setOnClickListener(null);
    view7f090525 = null;
    view7f0904b3.setOnClickListener(null);
    view7f0904b3 = null;
    view7f09038d.setOnClickListener(null);
    view7f09038d = null;
  }
}
