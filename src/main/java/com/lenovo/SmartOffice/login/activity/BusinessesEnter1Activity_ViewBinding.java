/*
 * Wires BusinessesEnter1Activity's views into its fields and routes clicks on the return icon,
 * example row, licence image and submit button to the activity's onViewClicked. Those four views
 * are also kept here so unbind can detach their listeners. Binding happens once in a constructor,
 * and unbind clears everything and may run only once.
 */
package com.lenovo.SmartOffice.login.activity;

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

public class BusinessesEnter1Activity_ViewBinding implements Unbinder {
  private BusinessesEnter1Activity target;

  /**
   * Kept only so unbind can remove the click listener; the same holds for the other three view
   * fields.
   */
  private View mTitleReturnView;

  private View mExampleView;

  private View mYyzzView;

  private View mBtn1View;

  public BusinessesEnter1Activity_ViewBinding(BusinessesEnter1Activity target) {
    // Uses the window's decor view as the root, so id lookups search the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public BusinessesEnter1Activity_ViewBinding(final BusinessesEnter1Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string is used in that
    // exception's message.
    view = Utils.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onViewClicked'");
    target.mTitleReturn = Utils.castView(view, R.id.m_title_return, "field 'mTitleReturn'", ImageView.class);
    mTitleReturnView = view;
    // DebouncingOnClickListener drops a click that comes too soon after an earlier one; all four
    // listeners call the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_example, "field 'mExample' and method 'onViewClicked'");
    target.mExample = Utils.castView(view, R.id.m_example, "field 'mExample'", LinearLayout.class);
    mExampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_yyzz, "field 'mYyzz' and method 'onViewClicked'");
    target.mYyzz = Utils.castView(view, R.id.m_yyzz, "field 'mYyzz'", ImageView.class);
    mYyzzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCompany = Utils.findRequiredViewAsType(source, R.id.m_company, "field 'mCompany'", EditText.class);
    target.mCompanyCode = Utils.findRequiredViewAsType(source, R.id.m_company_code, "field 'mCompanyCode'", EditText.class);
    target.mLinkman = Utils.findRequiredViewAsType(source, R.id.m_linkman, "field 'mLinkman'", EditText.class);
    target.mLinkmanPhone = Utils.findRequiredViewAsType(source, R.id.m_linkman_phone, "field 'mLinkmanPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_btn1, "field 'mBtn1' and method 'onViewClicked'");
    target.mBtn1 = Utils.castView(view, R.id.m_btn1, "field 'mBtn1'", SuperTextView.class);
    mBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mYyzzParent = Utils.findRequiredViewAsType(source, R.id.m_yyzz_parent, "field 'mYyzzParent'", LinearLayout.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    target.mLinkmanMail = Utils.findRequiredViewAsType(source, R.id.m_linkman_mail, "field 'mLinkmanMail'", EditText.class);
  }

  @Override
  public void unbind() {
    BusinessesEnter1Activity target = this.target;
    // Clearing target first makes any second unbind call fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleReturn = null;
    target.mTitle = null;
    target.mExample = null;
    target.mYyzz = null;
    target.mCompany = null;
    target.mCompanyCode = null;
    target.mLinkman = null;
    target.mLinkmanPhone = null;
    target.mBtn1 = null;
    target.mYyzzParent = null;
    target.mLoadView = null;
    target.mLinkmanMail = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener objects.
    mTitleReturnView.setOnClickListener(null);
    mTitleReturnView = null;
    mExampleView.setOnClickListener(null);
    mExampleView = null;
    mYyzzView.setOnClickListener(null);
    mYyzzView = null;
    mBtn1View.setOnClickListener(null);
    mBtn1View = null;
  }
}
