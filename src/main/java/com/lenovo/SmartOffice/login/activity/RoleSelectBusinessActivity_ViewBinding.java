/*
 * Binds RoleSelectBusinessActivity's annotated fields to views found under a source view and sends
 * clicks on m_btn and m_more to the activity's onViewClicked with the tapped view. The
 * one-argument constructor uses the window's decor view as the source. unbind reverses the work,
 * nulling the fields and removing both listeners, and may run only once.
 */
package com.lenovo.SmartOffice.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class RoleSelectBusinessActivity_ViewBinding implements Unbinder {
  private RoleSelectBusinessActivity target;

  private View mBtnView;

  private View mMoreView;

  public RoleSelectBusinessActivity_ViewBinding(RoleSelectBusinessActivity target) {
    // Looks views up in the whole window, so the content view must already be set when this is
    // called.
    this(target, target.getWindow().getDecorView());
  }

  public RoleSelectBusinessActivity_ViewBinding(final RoleSelectBusinessActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.m_company_name, "field 'mCompanyName'", EditText.class);
    target.mListSp = Utils.findRequiredViewAsType(source, R.id.m_list_sp, "field 'mListSp'", ZhyRecycleView.class);
    target.mListPersonnel = Utils.findRequiredViewAsType(source, R.id.m_list_personnel, "field 'mListPersonnel'", ZhyRecycleView.class);
    view = Utils.findRequiredView(source, R.id.m_btn, "field 'mBtn' and method 'onViewClicked'");
    target.mBtn = Utils.castView(view, R.id.m_btn, "field 'mBtn'", SuperTextView.class);
    // Keeps the button so that unbind can later remove its listener.
    mBtnView = view;
    // ButterKnife's debouncing listener filters out rapid repeated taps before passing the tapped
    // view on, which lets onViewClicked switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    view = Utils.findRequiredView(source, R.id.m_more, "field 'mMore' and method 'onViewClicked'");
    target.mMore = Utils.castView(view, R.id.m_more, "field 'mMore'", ImageView.class);
    mMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RoleSelectBusinessActivity target = this.target;
    // A second unbind call fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCompanyName = null;
    target.mListSp = null;
    target.mListPersonnel = null;
    target.mBtn = null;
    target.mLoadView = null;
    target.mMore = null;

    // Removing the listeners drops the inner classes that hold a reference to the activity.
    mBtnView.setOnClickListener(null);
    mBtnView = null;
    mMoreView.setOnClickListener(null);
    mMoreView = null;
  }
}
