/*
 * Connects the join activity's fields to views in its layout and routes shop-name text changes and
 * three debounced clicks to the activity's handlers; unbind reverses all of it. The one-argument
 * constructor looks the views up from the window's decor view, so it can run only after the
 * activity's content view is set.
 */
package com.lenovo.SmartOffice.setting;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.loadview.LoadView;

public class JoinWebsiteActivity_ViewBinding implements Unbinder {
  private JoinWebsiteActivity target;

  private View etStoreNameView;
  private TextWatcher etStoreNameTextWatcher;
  private View mRoleView;
  private View ivLeftView;
  private View tvCommitView;

  public JoinWebsiteActivity_ViewBinding(JoinWebsiteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JoinWebsiteActivity_ViewBinding(final JoinWebsiteActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing from the layout; the description
    // string names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.et_store_name, "field 'etStoreName' and method 'etStoreName'");
    target.etStoreName = Utils.castView(view, R.id.et_store_name, "field 'etStoreName'", EditText.class);
    etStoreNameView = view;
    // Only onTextChanged is forwarded, so etStoreName runs on every change, including setText
    // calls made by code.
    etStoreNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.etStoreName();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etStoreNameTextWatcher);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.llStoreName = Utils.findRequiredViewAsType(source, R.id.ll_store_name, "field 'llStoreName'", LinearLayout.class);
    target.etUserRole = Utils.findRequiredViewAsType(source, R.id.et_user_role, "field 'etUserRole'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_role, "field 'mRole' and method 'm_role'");
    target.mRole = Utils.castView(view, R.id.m_role, "field 'mRole'", TextView.class);
    mRoleView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not call m_role
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.m_role();
      }
    });
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'ivLeft'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'tvCommit'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCommit();
      }
    });
  }

  @Override
  public void unbind() {
    JoinWebsiteActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The views are nulled on the activity so it holds no view references after unbinding.
    target.etStoreName = null;
    target.etUserName = null;
    target.llStoreName = null;
    target.etUserRole = null;
    target.mRole = null;
    target.mLoadView = null;

    ((TextView) etStoreNameView).removeTextChangedListener(etStoreNameTextWatcher);
    etStoreNameTextWatcher = null;
    etStoreNameView = null;
    // Each listener is detached before its stored view is dropped, so the views no longer reach
    // the activity through them.
    mRoleView.setOnClickListener(null);
    mRoleView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
