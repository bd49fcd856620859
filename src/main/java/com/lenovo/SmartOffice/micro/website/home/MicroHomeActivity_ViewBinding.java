/*
 * Connects a MicroHomeActivity to the views under a root view. The constructor looks up each
 * required id, stores the typed view in the activity's field and attaches a debouncing click
 * listener to 15 of them; every listener forwards to the activity's single onViewClicked handler.
 * The binding keeps its own references to the clickable views so unbind can detach them. unbind
 * nulls all 25 activity fields, removes those listeners, and can run only once per binding.
 */
package com.lenovo.SmartOffice.micro.website.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.RoundImageView;
import mivalio.com.zhyutil.view.loadview.LoadView;

public class MicroHomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the sign that bindings were
   * already cleared.
   */
  private MicroHomeActivity target;

  /**
   * Each View field below holds a view that got a click listener, so unbind can still reach it
   * after the activity's own field for that view is nulled.
   */
  private View mTitleReturnView;

  private View mBannerView;

  private View mCompanyImageView;

  private View mCompanyParentView;

  private View mDelete1View;

  private View mDelete2View;

  private View mDelete3View;

  private View mAddTabView;

  private View mManageView;

  private View mApplyView;

  private View mBannerImgView;

  private View mBannerImgDelView;

  private View mBannerImgClickView;

  private View mEditBannerView;

  private View mNullClickView;

  /**
   * Uses the window's decor view as the root, so every id must be in the activity's content view
   * hierarchy by the time this runs.
   */
  public MicroHomeActivity_ViewBinding(MicroHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id makes the lookup throw, and a view of the wrong class makes the cast throw, so
   * the layout and the activity's field types must stay in step.
   */
  public MicroHomeActivity_ViewBinding(final MicroHomeActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable view; each one is copied into its own field before
    // the next lookup overwrites it.
    View view;
    // The quoted text only feeds the exception message, naming the field and handler that needed
    // this id.
    view = Utils.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onViewClicked'");
    target.mTitleReturn = Utils.castView(view, R.id.m_title_return, "field 'mTitleReturn'", ImageView.class);
    mTitleReturnView = view;
    // The debouncing listener drops a click that arrives before its posted re-enable runs, so a
    // quick double tap reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to this same handler with the tapped view, so onViewClicked
        // must tell the views apart by their ids.
        target.onViewClicked(p0);
      }
    });
    // The title is only found and cast; it gets no listener, so no extra reference is kept for it.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_banner, "field 'mBanner' and method 'onViewClicked'");
    target.mBanner = Utils.castView(view, R.id.m_banner, "field 'mBanner'", ImageView.class);
    mBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_company_image, "field 'mCompanyImage' and method 'onViewClicked'");
    target.mCompanyImage = Utils.castView(view, R.id.m_company_image, "field 'mCompanyImage'", RoundImageView.class);
    mCompanyImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_company_parent, "field 'mCompanyParent' and method 'onViewClicked'");
    target.mCompanyParent = Utils.castView(view, R.id.m_company_parent, "field 'mCompanyParent'", LinearLayout.class);
    mCompanyParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each tab has its own text view, delete icon and parent layout; only the delete icon gets a
    // click listener.
    target.mTabText1 = Utils.findRequiredViewAsType(source, R.id.m_tab_text1, "field 'mTabText1'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.m_delete1, "field 'mDelete1' and method 'onViewClicked'");
    target.mDelete1 = Utils.castView(view, R.id.m_delete1, "field 'mDelete1'", ImageView.class);
    mDelete1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Tab parent layouts are stored without listeners, so a tap on them does not reach
    // onViewClicked.
    target.mTabParent1 = Utils.findRequiredViewAsType(source, R.id.m_tab_parent1, "field 'mTabParent1'", LinearLayout.class);
    target.mTabText2 = Utils.findRequiredViewAsType(source, R.id.m_tab_text2, "field 'mTabText2'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.m_delete2, "field 'mDelete2' and method 'onViewClicked'");
    target.mDelete2 = Utils.castView(view, R.id.m_delete2, "field 'mDelete2'", ImageView.class);
    mDelete2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTabParent2 = Utils.findRequiredViewAsType(source, R.id.m_tab_parent2, "field 'mTabParent2'", LinearLayout.class);
    target.mTabText3 = Utils.findRequiredViewAsType(source, R.id.m_tab_text3, "field 'mTabText3'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.m_delete3, "field 'mDelete3' and method 'onViewClicked'");
    target.mDelete3 = Utils.castView(view, R.id.m_delete3, "field 'mDelete3'", ImageView.class);
    mDelete3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTabParent3 = Utils.findRequiredViewAsType(source, R.id.m_tab_parent3, "field 'mTabParent3'", LinearLayout.class);
    // The add, manage and apply controls are SuperTextView instances and all share the common
    // click handler.
    view = Utils.findRequiredView(source, R.id.m_add_tab, "field 'mAddTab' and method 'onViewClicked'");
    target.mAddTab = Utils.castView(view, R.id.m_add_tab, "field 'mAddTab'", SuperTextView.class);
    mAddTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_manage, "field 'mManage' and method 'onViewClicked'");
    target.mManage = Utils.castView(view, R.id.m_manage, "field 'mManage'", SuperTextView.class);
    mManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_apply, "field 'mApply' and method 'onViewClicked'");
    target.mApply = Utils.castView(view, R.id.m_apply, "field 'mApply'", SuperTextView.class);
    mApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The company name and default company image are display-only and have no click handling.
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.m_company_name, "field 'mCompanyName'", TextView.class);
    target.mDefaultCompanyImage = Utils.findRequiredViewAsType(source, R.id.m_default_company_image, "field 'mDefaultCompanyImage'", ImageView.class);
    // The banner image, its delete icon, its click area and the edit icon are all wired to the
    // same handler as the top banner.
    view = Utils.findRequiredView(source, R.id.m_banner_img, "field 'mBannerImg' and method 'onViewClicked'");
    target.mBannerImg = Utils.castView(view, R.id.m_banner_img, "field 'mBannerImg'", RoundImageView.class);
    mBannerImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_banner_img_del, "field 'mBannerImgDel' and method 'onViewClicked'");
    target.mBannerImgDel = Utils.castView(view, R.id.m_banner_img_del, "field 'mBannerImgDel'", ImageView.class);
    mBannerImgDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_banner_img_click, "field 'mBannerImgClick' and method 'onViewClicked'");
    target.mBannerImgClick = Utils.castView(view, R.id.m_banner_img_click, "field 'mBannerImgClick'", LinearLayout.class);
    mBannerImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_edit_banner, "field 'mEditBanner' and method 'onViewClicked'");
    target.mEditBanner = Utils.castView(view, R.id.m_edit_banner, "field 'mEditBanner'", ImageView.class);
    mEditBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The load view is bound as a field only; any retry or click behaviour it has is not set up
    // here.
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    // The last clickable view bound; it is also the last one cleared in unbind.
    view = Utils.findRequiredView(source, R.id.m_null_click, "field 'mNullClick' and method 'onViewClicked'");
    target.mNullClick = Utils.castView(view, R.id.m_null_click, "field 'mNullClick'", RelativeLayout.class);
    mNullClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once; a second call throws because target is already null.
   */
  @Override
  public void unbind() {
    MicroHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released before any other field is touched.
    this.target = null;

    // Nulls every field this binding set on the activity, so the activity no longer holds
    // references to the views.
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mBanner = null;
    target.mCompanyImage = null;
    target.mCompanyParent = null;
    target.mTabText1 = null;
    target.mDelete1 = null;
    target.mTabParent1 = null;
    target.mTabText2 = null;
    target.mDelete2 = null;
    target.mTabParent2 = null;
    target.mTabText3 = null;
    target.mDelete3 = null;
    target.mTabParent3 = null;
    target.mAddTab = null;
    target.mManage = null;
    target.mApply = null;
    target.mCompanyName = null;
    target.mDefaultCompanyImage = null;
    target.mBannerImg = null;
    target.mBannerImgDel = null;
    target.mBannerImgClick = null;
    target.mEditBanner = null;
    target.mLoadView = null;
    target.mNullClick = null;

    // Each view's listener is removed so the view no longer holds a listener that refers back to
    // the activity, then the binding drops its own reference.
    mTitleReturnView.setOnClickListener(null);
    mTitleReturnView = null;
    mBannerView.setOnClickListener(null);
    mBannerView = null;
    mCompanyImageView.setOnClickListener(null);
    mCompanyImageView = null;
    mCompanyParentView.setOnClickListener(null);
    mCompanyParentView = null;
    mDelete1View.setOnClickListener(null);
    mDelete1View = null;
    mDelete2View.setOnClickListener(null);
    mDelete2View = null;
    mDelete3View.setOnClickListener(null);
    mDelete3View = null;
    mAddTabView.setOnClickListener(null);
    mAddTabView = null;
    mManageView.setOnClickListener(null);
    mManageView = null;
    mApplyView.setOnClickListener(null);
    mApplyView = null;
    mBannerImgView.setOnClickListener(null);
    mBannerImgView = null;
    mBannerImgDelView.setOnClickListener(null);
    mBannerImgDelView = null;
    mBannerImgClickView.setOnClickListener(null);
    mBannerImgClickView = null;
    mEditBannerView.setOnClickListener(null);
    mEditBannerView = null;
    mNullClickView.setOnClickListener(null);
    mNullClickView = null;
  }
}
