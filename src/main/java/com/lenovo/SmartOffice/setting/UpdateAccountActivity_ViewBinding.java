/*
 * Binds the change-phone screen's views, its click handlers and the code field's text watcher. A
 * view that is both a field and a handler source is found once and cast to its type, and each
 * listener forwards to the matching activity method. unbind clears the fields and detaches every
 * listener, removing the text watcher through the same instance that was added.
 */
package com.lenovo.SmartOffice.setting;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.loadview.LoadView;

public class UpdateAccountActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it first and throws if it is already null.
   */
  private UpdateAccountActivity target;

  private View tvCodeView;

  private View etCodeView;

  /**
   * Stored because a TextWatcher can only be removed by passing the same instance that was added.
   */
  private TextWatcher etCodeTextWatcher;

  private View tvCommitView;

  private View ivLeftView;

  public UpdateAccountActivity_ViewBinding(UpdateAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateAccountActivity_ViewBinding(final UpdateAccountActivity target, View source) {
    this.target = target;

    View view;
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    // The view is looked up once and cast separately because it is both the tvCode field and the
    // source of clicks.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'tvCode'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCode();
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_code, "field 'etCode' and method 'etCode'");
    target.etCode = Utils.castView(view, R.id.et_code, "field 'etCode'", EditText.class);
    etCodeView = view;
    // Only onTextChanged forwards to the activity, so the commit button's style updates on every
    // edit; the before and after callbacks do nothing.
    etCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.etCode();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etCodeTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'tvCommit'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCommit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'ivLeft'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivLeft();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadView = null;
    target.tvCode = null;
    target.tvPhone = null;
    target.etCode = null;
    target.tvCommit = null;

    // Each listener is detached before its view reference is dropped, and the code field's watcher
    // is removed through the stored instance, since a newly created one would not match.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    ((TextView) etCodeView).removeTextChangedListener(etCodeTextWatcher);
    etCodeTextWatcher = null;
    etCodeView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
