/*
 * Connects an UpdateUserInfoActivity to its layout. Six views are stored on the activity's fields,
 * and four clickable views get debouncing listeners that call the matching handler method. The
 * back arrow and the update-head row are looked up only to attach listeners, so they have no field
 * on the target. unbind clears the six fields, detaches all four listeners and may run only once.
 */
package com.lenovo.SmartOffice.axianniu.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.CircleImageView;
import mivalio.com.zhyutil.view.loadview.LoadView;

public class UpdateUserInfoActivity_ViewBinding implements Unbinder {
  private UpdateUserInfoActivity target;

  private View llQualificationInfoView;

  private View llUserNameView;

  private View ivLeftView;

  private View llUpdateHeadView;

  /**
   * The decor view is the search root, so the content view must be set before this constructor
   * runs.
   */
  public UpdateUserInfoActivity_ViewBinding(UpdateUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateUserInfoActivity_ViewBinding(final UpdateUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type, so a layout that
    // drops one of these ids fails at binding time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    view = Utils.findRequiredView(source, R.id.ll_qualification_info, "field 'll_qualification_info' and method 'llQualificationInfo'");
    target.ll_qualification_info = Utils.castView(view, R.id.ll_qualification_info, "field 'll_qualification_info'", LinearLayout.class);
    llQualificationInfoView = view;
    // The debouncing guard drops clicks that arrive before its re-enable runnable has run on the
    // main thread. The guard is shared by all debouncing listeners, not just this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llQualificationInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_name, "field 'llUserName' and method 'llUserName'");
    target.llUserName = Utils.castView(view, R.id.ll_user_name, "field 'llUserName'", LinearLayout.class);
    llUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llUserName();
      }
    });
    // Looked up only for its listener; no field on the activity receives it.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'ivLeft'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update_head, "method 'llUpdateHead'");
    llUpdateHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llUpdateHead();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateUserInfoActivity target = this.target;
    // Throws on a second call because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.iv_head = null;
    target.tvName = null;
    target.mLoadView = null;
    target.ll_qualification_info = null;
    target.llUserName = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity.
    llQualificationInfoView.setOnClickListener(null);
    llQualificationInfoView = null;
    llUserNameView.setOnClickListener(null);
    llUserNameView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    llUpdateHeadView.setOnClickListener(null);
    llUpdateHeadView = null;
  }
}
