/*
 * Binds an EditExampleActivity to its layout with ButterKnife. The constructor resolves the
 * required views, fills the activity's typed fields and attaches debounced click listeners that
 * call the matching no-argument handlers. iv_pic is both a field and a click target, while the
 * remaining clickable views are held only in private fields for later cleanup. unbind() clears the
 * activity fields, detaches every listener and may run once.
 */
package com.lenovo.SmartOffice.micro.website.example;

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

public class EditExampleActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(), which nulls it and relies on that null to reject a second
   * call.
   */
  private EditExampleActivity target;

  /**
   * Private view fields exist only so unbind() can remove their click listeners.
   */
  private View ivPicView;

  private View ivLeftView;

  private View tvUpdatePicView;

  private View llEditTitleView;

  private View llEditDescView;

  private View llAddTitleView;

  private View llAddContentView;

  private View llAddPicView;

  private View tvCommitView;

  public EditExampleActivity_ViewBinding(EditExampleActivity target) {
    // Uses the decor view as the lookup root, so the activity's content must be inflated before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public EditExampleActivity_ViewBinding(final EditExampleActivity target, View source) {
    this.target = target;

    // A missing id or a mismatched view type makes these required lookups throw
    // IllegalStateException, and fields assigned before the failure stay set.
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    View view;
    // One lookup feeds both the ivPic field and its click handler, so a missing iv_pic fails with
    // a message naming both.
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'ivPic'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    ivPicView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener(){
     @Override
     public void doClick(View v){
        target.ivPic();
     }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.myListView = Utils.findRequiredViewAsType(source, R.id.myListView, "field 'myListView'", MyListView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // From here on the views are bound only for clicks; the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'ivLeft'");
    ivLeftView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener(){
     @Override
     public void doClick(View v){
        target.ivLeft();
     }
    });
    view = Utils.findRequiredView(source, R.id.tv_update_pic, "method 'tvUpdatePic'");
    tvUpdatePicView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener(){
     @Override
     public void doClick(View v){
        target.tvUpdatePic();
     }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_title, "method 'll_edit_title'");
    llEditTitleView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener(){
     @Override
     public void doClick(View v){
        target.ll_edit_title();
     }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_desc, "method 'll_edit_desc'");
    llEditDescView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener(){
     @Override
     public void doClick(View v){
        target.ll_edit_desc();
     }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_title, "method 'll_add_title'");
    llAddTitleView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener(){
     @Override
     public void doClick(View v){
        target.ll_add_title();
     }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_content, "method 'll_add_content'");
    llAddContentView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener(){
     @Override
     public void doClick(View v){
        target.ll_add_content();
     }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_pic, "method 'llAddPic'");
    llAddPicView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener(){
     @Override
     public void doClick(View v){
        target.llAddPic();
     }
    });
    // tvCommit is wired last, so a failed lookup anywhere above leaves the commit button without a
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'tvCommit'");
    tvCommitView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener(){
     @Override
     public void doClick(View v){
        target.tvCommit();
     }
    });
  }

  @Override
  public void unbind() {
    // The local copy plus the null check make unbind() single-use: a second call throws
    // IllegalStateException.
    EditExampleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields releases its hold on the layout's views.
    target.mLoadView = null;
    target.ivPic = null;
    target.tvName = null;
    target.tvContent = null;
    target.myListView = null;
    target.nestedScrollView = null;
    target.tvTitle = null;

    ((View) this.ivPicView).setOnClickListener(null);
    this.ivPicView = null;
    ((View) this.ivLeftView).setOnClickListener(null);
    this.ivLeftView = null;
    ((View) this.tvUpdatePicView).setOnClickListener(null);
    this.tvUpdatePicView = null;
    ((View) this.llEditTitleView).setOnClickListener(null);
    this.llEditTitleView = null;
    ((View) this.llEditDescView).setOnClickListener(null);
    this.llEditDescView = null;
    ((View) this.llAddTitleView).setOnClickListener(null);
    this.llAddTitleView = null;
    ((View) this.llAddContentView).setOnClickListener(null);
    this.llAddContentView = null;
    ((View) this.llAddPicView).setOnClickListener(null);
    this.llAddPicView = null;
    ((View) this.tvCommitView).setOnClickListener(null);
    this.tvCommitView = null;
  }
}
