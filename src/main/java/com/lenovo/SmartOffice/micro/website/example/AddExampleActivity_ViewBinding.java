/*
 * Wires an AddExampleActivity to its layout with ButterKnife: the constructor looks up every
 * required view by id, assigns the typed ones to the activity's fields, and attaches focus or
 * click listeners that forward to the activity's handler methods. The two title and description
 * EditTexts report focus changes, and the other clickable views call a no-argument handler through
 * a debouncing click listener. unbind() reverses the work in order: it clears the activity fields,
 * removes each listener and drops the stored views, and it may run only once per binding.
 */
package com.lenovo.SmartOffice.micro.website.example;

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

public class AddExampleActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() also reads it as its marker that the
   * bindings are still live.
   */
  private AddExampleActivity target;

  /**
   * Each view field below is kept only so unbind() can detach the listener set on it; none is read
   * anywhere else.
   */
  private View etTitleView;

  private View etDescView;

  private View llAddContentView;

  private View ivPicDeleteView;

  private View ivLeftView;

  private View llAddTitleView;

  private View llAddTitlePicView;

  private View ivVoiceTitleView;

  private View ivVoiceDescView;

  private View llAddPicView;

  private View tvCommitView;

  public AddExampleActivity_ViewBinding(AddExampleActivity target) {
    // Resolves ids against the window's decor view, so the content layout must already be set or
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom, and a missing id or a wrong view type throws IllegalStateException
   * naming the field or method, which leaves the earlier fields of target already assigned.
   */
  public AddExampleActivity_ViewBinding(final AddExampleActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    View view;
    // A single lookup serves both the etTitle field and its focus handler; the description string
    // names both so a failure message points at either use.
    view = Utils.findRequiredView(source, R.id.et_title, "field 'etTitle' and method 'etTitle'");
    target.etTitle = Utils.castView(view, R.id.et_title, "field 'etTitle'", EditText.class);
    etTitleView = view;
    ((View) view).setOnFocusChangeListener(new View.OnFocusChangeListener(){
     @Override
     public void onFocusChange(View v, boolean hasFocus){
        target.etTitle(hasFocus);
     }
    });
    target.ll_desc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'll_desc'", LinearLayout.class);
    View view1;
    // view1 is reused for every later lookup; each view is copied into its own field before the
    // variable is overwritten.
    view1 = Utils.findRequiredView(source, R.id.et_desc, "field 'etDesc' and method 'etDesc'");
    target.etDesc = Utils.castView(view1, R.id.et_desc, "field 'etDesc'", EditText.class);
    etDescView = view1;
    ((View) view1).setOnFocusChangeListener(new View.OnFocusChangeListener(){
     @Override
     public void onFocusChange(View v, boolean hasFocus){
        target.etDesc(hasFocus);
     }
    });
    target.ll_pic_title = Utils.findRequiredViewAsType(source, R.id.ll_pic_title, "field 'll_pic_title'", LinearLayout.class);
    target.rl_pic_title = Utils.findRequiredViewAsType(source, R.id.rl_pic_title, "field 'rl_pic_title'", RelativeLayout.class);
    target.iv_pic_title = Utils.findRequiredViewAsType(source, R.id.iv_pic_title, "field 'iv_pic_title'", RoundImageView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    target.myListView = Utils.findRequiredViewAsType(source, R.id.myListView, "field 'myListView'", MyListView.class);
    view1 = Utils.findRequiredView(source, R.id.ll_add_content, "field 'll_add_content' and method 'll_add_content'");
    target.ll_add_content = Utils.castView(view1, R.id.ll_add_content, "field 'll_add_content'", LinearLayout.class);
    llAddContentView = view1;
    ((View) view1).setOnClickListener(new DebouncingOnClickListener(){
     @Override
     public void doClick(View v){
        target.ll_add_content();
     }
    });
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // This view and the ones after it have no activity field, only a click handler, so only the
    // local field below keeps a reference for unbinding.
    view1 = Utils.findRequiredView(source, R.id.iv_pic_delete, "method 'iv_pic_delete'");
    ivPicDeleteView = view1;
    ((View) view1).setOnClickListener(new DebouncingOnClickListener(){
     @Override
     public void doClick(View v){
        target.iv_pic_delete();
     }
    });
    view1 = Utils.findRequiredView(source, R.id.iv_left, "method 'ivLeft'");
    ivLeftView = view1;
    ((View) view1).setOnClickListener(new DebouncingOnClickListener(){
     @Override
     public void doClick(View v){
        target.ivLeft();
     }
    });
    view1 = Utils.findRequiredView(source, R.id.ll_add_title, "method 'll_add_title'");
    llAddTitleView = view1;
    ((View) view1).setOnClickListener(new DebouncingOnClickListener(){
     @Override
     public void doClick(View v){
        target.ll_add_title();
     }
    });
    view1 = Utils.findRequiredView(source, R.id.ll_add_title_pic, "method 'll_add_title_pic'");
    llAddTitlePicView = view1;
    ((View) view1).setOnClickListener(new DebouncingOnClickListener(){
     @Override
     public void doClick(View v){
        target.ll_add_title_pic();
     }
    });
    view1 = Utils.findRequiredView(source, R.id.iv_voice_title, "method 'ivVoiceTitle'");
    ivVoiceTitleView = view1;
    ((View) view1).setOnClickListener(new DebouncingOnClickListener(){
     @Override
     public void doClick(View v){
        target.ivVoiceTitle();
     }
    });
    view1 = Utils.findRequiredView(source, R.id.iv_voice_desc, "method 'ivVoiceDesc'");
    ivVoiceDescView = view1;
    ((View) view1).setOnClickListener(new DebouncingOnClickListener(){
     @Override
     public void doClick(View v){
        target.ivVoiceDesc();
     }
    });
    view1 = Utils.findRequiredView(source, R.id.ll_add_pic, "method 'llAddPic'");
    llAddPicView = view1;
    ((View) view1).setOnClickListener(new DebouncingOnClickListener(){
     @Override
     public void doClick(View v){
        target.llAddPic();
     }
    });
    // tvCommit is bound last; if any earlier lookup throws, the commit button never gets its
    // listener.
    view1 = Utils.findRequiredView(source, R.id.tv_commit, "method 'tvCommit'");
    tvCommitView = view1;
    ((View) view1).setOnClickListener(new DebouncingOnClickListener(){
     @Override
     public void doClick(View v){
        target.tvCommit();
     }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local variable and nulling the field first makes a second unbind() call
    // throw instead of clearing the views twice.
    AddExampleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view tree be collected even if the activity
    // outlives its layout.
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

    ((View) this.etTitleView).setOnFocusChangeListener(null);
    this.etTitleView = null;
    ((View) this.etDescView).setOnFocusChangeListener(null);
    this.etDescView = null;
    ((View) this.llAddContentView).setOnClickListener(null);
    this.llAddContentView = null;
    ((View) this.ivPicDeleteView).setOnClickListener(null);
    this.ivPicDeleteView = null;
    ((View) this.ivLeftView).setOnClickListener(null);
    this.ivLeftView = null;
    ((View) this.llAddTitleView).setOnClickListener(null);
    this.llAddTitleView = null;
    ((View) this.llAddTitlePicView).setOnClickListener(null);
    this.llAddTitlePicView = null;
    ((View) this.ivVoiceTitleView).setOnClickListener(null);
    this.ivVoiceTitleView = null;
    ((View) this.ivVoiceDescView).setOnClickListener(null);
    this.ivVoiceDescView = null;
    ((View) this.llAddPicView).setOnClickListener(null);
    this.llAddPicView = null;
    ((View) this.tvCommitView).setOnClickListener(null);
    this.tvCommitView = null;
  }
}
