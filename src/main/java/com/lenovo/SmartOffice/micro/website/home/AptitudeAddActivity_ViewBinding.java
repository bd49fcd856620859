/*
 * Connects AptitudeAddActivity's annotated fields and handlers to the views in its layout, in the
 * ButterKnife binding style. The constructor looks up each required view and assigns it to the
 * activity's fields. It also attaches listeners that forward clicks, focus changes and text
 * changes to the activity's methods. Views that receive listeners are kept in this object's
 * fields, so unbind() can detach exactly those listeners and clear every reference.
 */
package com.lenovo.SmartOffice.micro.website.home;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.RoundImageView;
import mivalio.com.zhyutil.view.loadview.LoadView;

public class AptitudeAddActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind(); a null value here marks the binding as already released.
   */
  private AptitudeAddActivity target;

  private View view2131297573;

  private View view2131297318;

  /**
   * Kept so the same watcher instance can be removed later, since removeTextChangedListener needs
   * the exact object that was added.
   */
  private TextWatcher view2131297253TextWatcher;

  private View view2131297253;

  private View view2131297597;

  private View view2131297497;

  public AptitudeAddActivity_ViewBinding(AptitudeAddActivity target) {
    // Binds against the window's decor view, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AptitudeAddActivity_ViewBinding(final AptitudeAddActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field when the id is missing, rather than
    // leaving the field null.
    view = Utils.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onViewClicked'");
    target.mTitleReturn = Utils.castView(view, R.id.m_title_return, "field 'mTitleReturn'", ImageView.class);
    view2131297573 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so one tap
    // gives one onViewClicked call. All four clickable views share that single handler, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_image, "field 'mImage' and method 'onViewClicked'");
    target.mImage = Utils.castView(view, R.id.m_image, "field 'mImage'", RoundImageView.class);
    view2131297318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImageBg = Utils.findRequiredViewAsType(source, R.id.m_image_bg, "field 'mImageBg'", SuperTextView.class);
    target.mContentBg = Utils.findRequiredViewAsType(source, R.id.m_content_bg, "field 'mContentBg'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.m_content, "field 'mContent', method 'contentFocusChange', and method 'content'");
    target.mContent = Utils.castView(view, R.id.m_content, "field 'mContent'", EditText.class);
    view2131297253 = view;
    // The focus flag p1 is ignored; contentFocusChange reads the view's focus state itself.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.contentFocusChange();
      }
    });
    // Only onTextChanged forwards to the activity; the before and after callbacks are left empty.
    view2131297253TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.content();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131297253TextWatcher);
    view = Utils.findRequiredView(source, R.id.m_yuyin, "field 'mYuyin' and method 'onViewClicked'");
    target.mYuyin = Utils.castView(view, R.id.m_yuyin, "field 'mYuyin'", ImageView.class);
    view2131297597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHint = Utils.findRequiredViewAsType(source, R.id.m_hint, "field 'mHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_save, "field 'mSave' and method 'onViewClicked'");
    target.mSave = Utils.castView(view, R.id.m_save, "field 'mSave'", SuperTextView.class);
    view2131297497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
  }

  @Override
  public void unbind() {
    AptitudeAddActivity target = this.target;
    // A second call to unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleReturn = null;
    target.mTitle = null;
    target.mImage = null;
    target.mImageBg = null;
    target.mContentBg = null;
    target.mContent = null;
    target.mYuyin = null;
    target.mHint = null;
    target.mSave = null;
    target.mLoadView = null;

    // Listeners are detached before the view references are dropped, so the views no longer call
    // back into the activity after unbinding.
    view2131297573.setOnClickListener(null);
    view2131297573 = null;
    view2131297318.setOnClickListener(null);
    view2131297318 = null;
    view2131297253.setOnFocusChangeListener(null);
    ((TextView) view2131297253).removeTextChangedListener(view2131297253TextWatcher);
    view2131297253TextWatcher = null;
    view2131297253 = null;
    view2131297597.setOnClickListener(null);
    view2131297597 = null;
    view2131297497.setOnClickListener(null);
    view2131297497 = null;
  }
}
