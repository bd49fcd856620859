/*
 * Links MoreInfoActivity's fields to views found by id and routes the user's actions to its
 * methods. A tap on tv_right calls tvRight, each text change in et_content calls etContent, and
 * taps on the back icon and rl_voice call ivLeft and rlVoice. The binding keeps every view it gave
 * a listener, along with the watcher, so unbind can detach them and null the activity's fields. A
 * second unbind throws.
 */
package com.lenovo.SmartOffice.spare.parts.procurement.activity;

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
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class MoreInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how repeated unbinding is detected.
   */
  private MoreInfoActivity target;

  private View view7f09080a;

  private View view7f090125;

  /**
   * Kept because removeTextChangedListener needs the same watcher instance that was added.
   */
  private TextWatcher view7f090125TextWatcher;

  private View view7f090216;

  private View view7f09063a;

  public MoreInfoActivity_ViewBinding(MoreInfoActivity target) {
    // Looks in the window's decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public MoreInfoActivity_ViewBinding(final MoreInfoActivity target, View source) {
    this.target = target;

    View view;
    // tv_right and et_content serve as both a field and a handler source, so each is looked up
    // once with findRequiredView and then cast. The quoted text names both uses in any error.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'tvRight'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    view7f09080a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvRight();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'etContent'");
    target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", EditText.class);
    view7f090125 = view;
    // Only onTextChanged forwards to the activity, and it fires on typing as well as on append
    // calls from code, such as the prefill and voice input.
    view7f090125TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.etContent();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f090125TextWatcher);
    target.tvContentCount = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'tvContentCount'", TextView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", ZhyRecycleView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.m_text, "field 'mText'", TextView.class);
    target.mDocParent = Utils.findRequiredViewAsType(source, R.id.m_doc_parent, "field 'mDocParent'", LinearLayout.class);
    // The back icon and rl_voice only receive click handlers; the activity keeps no field for
    // either.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'ivLeft'");
    view7f090216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_voice, "method 'rlVoice'");
    view7f09063a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlVoice();
      }
    });
  }

  @Override
  public void unbind() {
    MoreInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_right = null;
    target.etContent = null;
    target.tvContentCount = null;
    target.rvImg = null;
    target.mLoadView = null;
    target.mText = null;
    target.mDocParent = null;

    // Every stored view has its listener or watcher removed before its reference is dropped.
    view7f09080a.setOnClickListener(null);
    view7f09080a = null;
    ((TextView) view7f090125).removeTextChangedListener(view7f090125TextWatcher);
    view7f090125TextWatcher = null;
    view7f090125 = null;
    view7f090216.setOnClickListener(null);
    view7f090216 = null;
    view7f09063a.setOnClickListener(null);
    view7f09063a = null;
  }
}
