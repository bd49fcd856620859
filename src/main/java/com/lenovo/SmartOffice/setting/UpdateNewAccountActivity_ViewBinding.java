/*
 * Connects UpdateNewAccountActivity to its layout. The constructor finds each view by id under
 * source, assigns the activity's view fields, and attaches listeners that pass clicks, focus
 * changes and text changes to the activity's handler methods. It keeps a reference to each
 * listened view and each TextWatcher so that unbind can detach exactly those listeners and null
 * the activity's fields. unbind can run only once per instance.
 */
package com.lenovo.SmartOffice.setting;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.loadview.LoadView;

public class UpdateNewAccountActivity_ViewBinding implements Unbinder {
  private UpdateNewAccountActivity target;

  private View tvCodeView;
  private TextWatcher etPhoneTextWatcher;
  private View etPhoneView;
  private TextWatcher etCodeTextWatcher;
  private View etCodeView;
  private View tvCommitView;
  private View ivClearView;
  private View ivLeftView;

  /**
   * Searches from the window's decor view, so the layout must already be inflated into the window
   * or the required lookups fail.
   */
  public UpdateNewAccountActivity_ViewBinding(UpdateNewAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateNewAccountActivity_ViewBinding(final UpdateNewAccountActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView and the cast helpers throw when an id is missing or has the wrong view
    // type. The quoted text names the affected field or method in that error.
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'tvCode'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before it
    // calls tvCode.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCode();
      }
    });
    // The phone view gets both a focus listener and a text watcher, and each one forwards to its
    // own handler.
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'etPhone', method 'etPhoneFocusChange', and method 'etPhone'");
    target.etPhone = Utils.castView(view, R.id.et_phone, "field 'etPhone'", TextView.class);
    etPhoneView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.etPhoneFocusChange(p1);
      }
    });
    // Only onTextChanged forwards, so the handler runs once for each edit and sees the field's
    // updated text.
    etPhoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.etPhone();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etPhoneTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_code, "field 'etCode' and method 'etCode'");
    target.etCode = Utils.castView(view, R.id.et_code, "field 'etCode'", EditText.class);
    etCodeView = view;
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
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'ivClear'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivClear();
      }
    });
    // The back icon has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'ivLeft'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivLeft();
      }
    });
  }

  /**
   * Clearing target first makes a second call throw IllegalStateException. The activity's fields
   * are nulled and listeners are removed from the stored views, so no handler can reach the
   * activity afterward.
   */
  @Override
  public void unbind() {
    UpdateNewAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadView = null;
    target.tvCode = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvCommit = null;
    target.ivClear = null;

    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    etPhoneView.setOnFocusChangeListener(null);
    ((TextView) etPhoneView).removeTextChangedListener(etPhoneTextWatcher);
    etPhoneTextWatcher = null;
    etPhoneView = null;
    ((TextView) etCodeView).removeTextChangedListener(etCodeTextWatcher);
    etCodeTextWatcher = null;
    etCodeView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
