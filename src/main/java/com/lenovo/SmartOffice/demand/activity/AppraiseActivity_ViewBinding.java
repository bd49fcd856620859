/*
 * Connects the activity's annotated fields to views found under a layout root, and wires the
 * commit label and back icon to the activity's tvCommit and ivLeft methods. The constructor must
 * run after the activity's content view is set, because each lookup throws an
 * IllegalStateException naming the field when the id is missing or has another type. The two
 * clickable views are also kept here so unbind can detach their listeners. unbind reverses the
 * constructor and may run only once.
 */
package com.lenovo.SmartOffice.demand.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;
import com.willy.ratingbar.ScaleRatingBar;

import mivalio.com.zhyutil.view.loadview.LoadView;

public class AppraiseActivity_ViewBinding implements Unbinder {
  private AppraiseActivity target;

  private View tvCommitView;

  private View ivLeftView;

  public AppraiseActivity_ViewBinding(AppraiseActivity target) {
    // Searches from the window's decor view, so any view in the activity's window hierarchy can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public AppraiseActivity_ViewBinding(final AppraiseActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.srb1 = Utils.findRequiredViewAsType(source, R.id.srb1, "field 'srb1'", ScaleRatingBar.class);
    target.srb2 = Utils.findRequiredViewAsType(source, R.id.srb2, "field 'srb2'", ScaleRatingBar.class);
    target.srb3 = Utils.findRequiredViewAsType(source, R.id.srb3, "field 'srb3'", ScaleRatingBar.class);
    target.srb4 = Utils.findRequiredViewAsType(source, R.id.srb4, "field 'srb4'", ScaleRatingBar.class);
    target.srb5 = Utils.findRequiredViewAsType(source, R.id.srb5, "field 'srb5'", ScaleRatingBar.class);
    target.tvScore1 = Utils.findRequiredViewAsType(source, R.id.tv_score1, "field 'tvScore1'", TextView.class);
    target.tvScore2 = Utils.findRequiredViewAsType(source, R.id.tv_score2, "field 'tvScore2'", TextView.class);
    target.tvScore3 = Utils.findRequiredViewAsType(source, R.id.tv_score3, "field 'tvScore3'", TextView.class);
    target.tvScore4 = Utils.findRequiredViewAsType(source, R.id.tv_score4, "field 'tvScore4'", TextView.class);
    target.tvScore5 = Utils.findRequiredViewAsType(source, R.id.tv_score5, "field 'tvScore5'", TextView.class);
    // tv_commit is both a field and a click target, so it is found once as a plain View, then cast
    // into the field and also kept in tvCommitView.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'tvCommit'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // The debouncing listener ignores further clicks until the main thread has moved past the
    // current one, so a fast double tap calls tvCommit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCommit();
      }
    });
    target.mBtnParent = Utils.findRequiredViewAsType(source, R.id.m_btn_parent, "field 'mBtnParent'", RelativeLayout.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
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
    AppraiseActivity target = this.target;
    // A second unbind finds target already null and throws, so the teardown cannot run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvType = null;
    target.srb1 = null;
    target.srb2 = null;
    target.srb3 = null;
    target.srb4 = null;
    target.srb5 = null;
    target.tvScore1 = null;
    target.tvScore2 = null;
    target.tvScore3 = null;
    target.tvScore4 = null;
    target.tvScore5 = null;
    target.tvCommit = null;
    target.mBtnParent = null;
    target.mLoadView = null;

    // Removing the listeners drops the anonymous callbacks, which hold the activity as target.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
