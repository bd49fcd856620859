/*
 * Connects an EditServiceActivity to the views under a root view. Seven views are stored in
 * activity fields. Nine views get debouncing click listeners that each call a separate no-argument
 * method on the activity. Only the picture view is both a field and a click target; the other
 * eight clickable views are kept only in this binding. unbind clears the fields and listeners, and
 * a second call throws.
 */
package com.lenovo.SmartOffice.micro.website.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.MyListView;
import mivalio.com.zhyutil.view.loadview.LoadView;

public class EditServiceActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind; null marks a binding that was already released.
   */
  private EditServiceActivity target;

  /**
   * These nine references exist only so unbind can remove the listeners; most of these views have
   * no field on the activity.
   */
  private View ivPicView;

  private View ivLeftView;

  private View tvUpdatePicView;

  private View llEditTitleView;

  private View llAddTitleView;

  private View llEditDescView;

  private View llAddContentView;

  private View llAddPicView;

  private View tvCommitView;

  /**
   * Uses the decor view as the root, so the layout must already be set on the activity.
   */
  public EditServiceActivity_ViewBinding(EditServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups throw on a missing id, and typed lookups also throw on a class mismatch, which makes
   * layout changes fail fast at bind time.
   */
  public EditServiceActivity_ViewBinding(final EditServiceActivity target, View source) {
    this.target = target;

    View view;
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    // The picture view is found once and used twice: it is cast into the ivPic field and gets a
    // listener that calls the activity's ivPic() method.
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'ivPic'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    ivPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike a shared click handler, each listener calls a dedicated method that takes no
        // arguments, so the tapped view is not passed on.
        target.ivPic();
      }
    });
    // Name, content, list, title and scroll view are display fields only, with no click handling.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.myListView = Utils.findRequiredViewAsType(source, R.id.myListView, "field 'myListView'", MyListView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // The back control is looked up only for its click; the activity has no field for it, so this
    // binding's reference is the only one.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'ivLeft'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update_pic, "method 'tvUpdatePic'");
    tvUpdatePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvUpdatePic();
      }
    });
    // The four title and content rows each call their own activity method, and those methods keep
    // the activity's underscore names.
    view = Utils.findRequiredView(source, R.id.ll_edit_title, "method 'll_edit_title'");
    llEditTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_edit_title();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_title, "method 'll_add_title'");
    llAddTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_add_title();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_desc, "method 'll_edit_desc'");
    llEditDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_edit_desc();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_content, "method 'll_add_content'");
    llAddContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_add_content();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_pic, "method 'llAddPic'");
    llAddPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llAddPic();
      }
    });
    // The commit button is the last click target bound and the last listener removed in unbind.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'tvCommit'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCommit();
      }
    });
  }

  /**
   * Throws IllegalStateException if called again after the first unbind.
   */
  @Override
  public void unbind() {
    EditServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the seven fields this binding assigned are nulled; other activity state is left as it
    // is.
    target.mLoadView = null;
    target.ivPic = null;
    target.tvName = null;
    target.tvContent = null;
    target.myListView = null;
    target.tvTitle = null;
    target.nestedScrollView = null;

    // Listeners are removed one by one before each reference is dropped, so none of these views
    // keeps calling into the released activity.
    ivPicView.setOnClickListener(null);
    ivPicView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvUpdatePicView.setOnClickListener(null);
    tvUpdatePicView = null;
    llEditTitleView.setOnClickListener(null);
    llEditTitleView = null;
    llAddTitleView.setOnClickListener(null);
    llAddTitleView = null;
    llEditDescView.setOnClickListener(null);
    llEditDescView = null;
    llAddContentView.setOnClickListener(null);
    llAddContentView = null;
    llAddPicView.setOnClickListener(null);
    llAddPicView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
