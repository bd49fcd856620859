/*
 * Connects AddServiceActivity's fields and handlers to its layout. Twelve views are assigned to
 * activity fields and eleven views get a listener: the title and description edit texts report
 * focus changes, and nine others report clicks. One of them, ll_add_content, is both a field and a
 * click target. Each view with a listener is also held here so unbind can detach it; unbind then
 * nulls the activity's fields and can run only once.
 */
package com.lenovo.SmartOffice.micro.website.service;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.MyListView;
import mivalio.com.zhyutil.view.RoundImageView;
import mivalio.com.zhyutil.view.loadview.LoadView;

public class AddServiceActivity_ViewBinding implements Unbinder {
  private AddServiceActivity target;

  /**
   * Held only for unbind, which removes its focus listener; etDescView below is used the same way.
   */
  private View etTitleView;

  private View etDescView;

  /**
   * A click-only view: no activity field points at it, so this reference is the only way unbind
   * can reach it.
   */
  private View ivPicDeleteView;

  private View ivLeftView;

  private View llAddTitlePicView;

  private View ivVoiceTitleView;

  private View ivVoiceDescView;

  private View llAddTitleView;

  private View llAddPicView;

  private View tvCommitView;

  private View llAddContentView;

  public AddServiceActivity_ViewBinding(AddServiceActivity target) {
    // Resolves every id under the window's decor view, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public AddServiceActivity_ViewBinding(final AddServiceActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    // The lookup fails with an exception naming both the field and the method if et_title is
    // missing, and castView then checks that the view is an EditText.
    view = Utils.findRequiredView(source, R.id.et_title, "field 'etTitle' and method 'etTitle'");
    target.etTitle = Utils.castView(view, R.id.et_title, "field 'etTitle'", EditText.class);
    etTitleView = view;
    // A plain focus listener with no debouncing: every focus gain and loss reaches etTitle, with
    // hasFocus true on gain and false on loss.
    view.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(android.view.View v, boolean hasFocus) {
        target.etTitle(hasFocus);
      }
    });
    target.ll_desc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'll_desc'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_desc, "field 'etDesc' and method 'etDesc'");
    target.etDesc = Utils.castView(view, R.id.et_desc, "field 'etDesc'", EditText.class);
    etDescView = view;
    // Routes focus changes of the description field to etDesc in the same way.
    view.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(android.view.View v, boolean hasFocus) {
        target.etDesc(hasFocus);
      }
    });
    target.ll_pic_title = Utils.findRequiredViewAsType(source, R.id.ll_pic_title, "field 'll_pic_title'", LinearLayout.class);
    target.rl_pic_title = Utils.findRequiredViewAsType(source, R.id.rl_pic_title, "field 'rl_pic_title'", RelativeLayout.class);
    target.iv_pic_title = Utils.findRequiredViewAsType(source, R.id.iv_pic_title, "field 'iv_pic_title'", RoundImageView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    target.myListView = Utils.findRequiredViewAsType(source, R.id.myListView, "field 'myListView'", MyListView.class);
    // ll_add_content is found once and used both as a field and for its click listener; its View
    // is also kept in llAddContentView for unbind.
    view = Utils.findRequiredView(source, R.id.ll_add_content, "field 'll_add_content' and method 'll_add_content'");
    target.ll_add_content = Utils.castView(view, R.id.ll_add_content, "field 'll_add_content'", LinearLayout.class);
    llAddContentView = view;
    // Debounced click, so a quick double tap runs ll_add_content once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_add_content();
      }
    });
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // From here on each view is click-only: it is found by id, kept in its own field, and given a
    // debounced listener that calls one method of the activity.
    view = Utils.findRequiredView(source, R.id.iv_pic_delete, "method 'iv_pic_delete'");
    ivPicDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_pic_delete();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'ivLeft'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_title_pic, "method 'll_add_title_pic'");
    llAddTitlePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_add_title_pic();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_voice_title, "method 'ivVoiceTitle'");
    ivVoiceTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivVoiceTitle();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_voice_desc, "method 'ivVoiceDesc'");
    ivVoiceDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivVoiceDesc();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_title, "method 'll_add_title'");
    llAddTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_add_title();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_pic, "method 'llAddPic'");
    llAddPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llAddPic();
      }
    });
    // tv_commit follows the same pattern; a missing id fails here with an exception naming
    // tvCommit.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'tvCommit'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvCommit();
      }
    });
  }

  @Override
  public void unbind() {
    AddServiceActivity target = this.target;
    // Guards against a second unbind. The target is cleared before the fields, so the check fires
    // on any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, in the same order, so the activity no longer
    // references any bound view.
    target.tvTitle = null;
    target.ll_title = null;
    target.etTitle = null;
    target.ll_desc = null;
    target.etDesc = null;
    target.ll_pic_title = null;
    target.rl_pic_title = null;
    target.iv_pic_title = null;
    target.mLoadView = null;
    target.myListView = null;
    target.ll_add_content = null;
    target.nestedScrollView = null;

    // The two edit texts lose their focus listeners through setOnFocusChangeListener, and the nine
    // click views lose theirs through setOnClickListener. Each removal is followed by dropping the
    // stored reference.
    etTitleView.setOnFocusChangeListener(null);
    etTitleView = null;
    etDescView.setOnFocusChangeListener(null);
    etDescView = null;
    llAddContentView.setOnClickListener(null);
    llAddContentView = null;
    ivPicDeleteView.setOnClickListener(null);
    ivPicDeleteView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    llAddTitlePicView.setOnClickListener(null);
    llAddTitlePicView = null;
    ivVoiceTitleView.setOnClickListener(null);
    ivVoiceTitleView = null;
    ivVoiceDescView.setOnClickListener(null);
    ivVoiceDescView = null;
    llAddTitleView.setOnClickListener(null);
    llAddTitleView = null;
    llAddPicView.setOnClickListener(null);
    llAddPicView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
