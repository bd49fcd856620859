/*
 * Connects AddRemarkActivity's annotated fields to views in its layout, and sends clicks on the
 * return and right title views to onViewClicked. unbind undoes all of this. The two clickable
 * views are kept in fields so that unbind can detach their listeners after the target's fields are
 * cleared.
 */
package com.lenovo.SmartOffice.client.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.loadview.LoadView;

public class AddRemarkActivity_ViewBinding implements Unbinder {
  private AddRemarkActivity target;

  private View titleReturnView;

  private View rightView;

  public AddRemarkActivity_ViewBinding(AddRemarkActivity target) {
    // With no explicit root view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddRemarkActivity_ViewBinding(final AddRemarkActivity target, View source) {
    this.target = target;

    View view;
    // Binding fails right away if this view is missing, and the description names the field and
    // the method affected.
    view = Utils.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onViewClicked'");
    target.mTitleReturn = Utils.castView(view, R.id.m_title_return, "field 'mTitleReturn'", ImageView.class);
    titleReturnView = view;
    // The debouncing listener drops clicks that follow too closely on a previous one, so a fast
    // double tap on the right view does not start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_right, "field 'mRight' and method 'onViewClicked'");
    target.mRight = Utils.castView(view, R.id.m_right, "field 'mRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mName = Utils.findRequiredViewAsType(source, R.id.m_name, "field 'mName'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.m_phone, "field 'mPhone'", EditText.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.m_remark, "field 'mRemark'", EditText.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    target.mTextNum = Utils.findRequiredViewAsType(source, R.id.m_text_num, "field 'mTextNum'", TextView.class);
  }

  @Override
  public void unbind() {
    AddRemarkActivity target = this.target;
    // A second call to unbind fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRight = null;
    target.mName = null;
    target.mPhone = null;
    target.mRemark = null;
    target.mLoadView = null;
    target.mTextNum = null;

    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
