/*
 * Binds the views of a SecondSelectOffoInfoFragment layout to that fragment's fields and routes
 * clicks to it. The constructor looks up each view by id inside the given root view, casts it to
 * its field's type and stores it on the target. Four of those views also get a debounced click
 * listener that calls target.onViewClicked with the clicked view. unbind reverses this by nulling
 * every field and detaching the listeners, and it works only once per binding instance.
 */
package com.lenovo.SmartOffice.demand.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class SecondSelectOffoInfoFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind so that method can reach the fields it clears; a null value marks the
   * binding as already released.
   */
  private SecondSelectOffoInfoFragment target;

  /**
   * Click-wired views are kept here as well as on the target, because unbind nulls the target
   * fields before it detaches listeners and still needs these references to do so.
   */
  private View mBtn3View;

  private View mBtn1View;

  private View mBtn2View;

  private View mInfoMoreView;

  public SecondSelectOffoInfoFragment_ViewBinding(final SecondSelectOffoInfoFragment target,
      View source) {
    this.target = target;

    // This local is reused for the four click-wired lookups, each of which needs the uncast View
    // both for the cast and for attaching the listener.
    View view;
    target.mLeixingText = Utils.findRequiredViewAsType(source, R.id.m_leixing_text, "field 'mLeixingText'", TextView.class);
    target.mChanpinText = Utils.findRequiredViewAsType(source, R.id.m_chanpin_text, "field 'mChanpinText'", TextView.class);
    target.mServerTime = Utils.findRequiredViewAsType(source, R.id.m_server_time, "field 'mServerTime'", TextView.class);
    target.mFuwumoshiText = Utils.findRequiredViewAsType(source, R.id.m_fuwumoshi_text, "field 'mFuwumoshiText'", TextView.class);
    target.mJijiaText = Utils.findRequiredViewAsType(source, R.id.m_jijia_text, "field 'mJijiaText'", TextView.class);
    target.mListPersonnel = Utils.findRequiredViewAsType(source, R.id.m_list_personnel, "field 'mListPersonnel'", ZhyRecycleView.class);
    target.mBaojiaText = Utils.findRequiredViewAsType(source, R.id.m_baojia_text, "field 'mBaojiaText'", TextView.class);
    target.mWendangText = Utils.findRequiredViewAsType(source, R.id.m_wendang_text, "field 'mWendangText'", TextView.class);
    target.mExplainText = Utils.findRequiredViewAsType(source, R.id.m_explain_text, "field 'mExplainText'", TextView.class);
    target.mGridExplain = Utils.findRequiredViewAsType(source, R.id.m_grid_explain, "field 'mGridExplain'", ZhyRecycleView.class);
    // The view is fetched untyped first and then cast with castView, which throws if the view
    // exists but is not a SuperTextView; the uncast reference is what receives the listener.
    view = Utils.findRequiredView(source, R.id.m_btn3, "field 'mBtn3' and method 'onViewClicked'");
    target.mBtn3 = Utils.castView(view, R.id.m_btn3, "field 'mBtn3'", SuperTextView.class);
    mBtn3View = view;
    // The debouncing listener drops a click that follows another too quickly, so a rapid double
    // tap reaches onViewClicked once. The anonymous class captures target, which is why unbind has
    // to detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four wired views share this one handler, so the fragment must tell them apart from
        // the View passed in, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_btn1, "field 'mBtn1' and method 'onViewClicked'");
    target.mBtn1 = Utils.castView(view, R.id.m_btn1, "field 'mBtn1'", LinearLayout.class);
    mBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_btn2, "field 'mBtn2' and method 'onViewClicked'");
    target.mBtn2 = Utils.castView(view, R.id.m_btn2, "field 'mBtn2'", LinearLayout.class);
    mBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBtnDoubleParent = Utils.findRequiredViewAsType(source, R.id.m_btn_double_parent, "field 'mBtnDoubleParent'", LinearLayout.class);
    target.mBtnParent = Utils.findRequiredViewAsType(source, R.id.m_btn_parent, "field 'mBtnParent'", LinearLayout.class);
    // Uses plain findRequiredView with no cast, since this field is bound as a bare View.
    target.mLineBtnView = Utils.findRequiredView(source, R.id.m_line_btn_view, "field 'mLineBtnView'");
    target.mInfoParent = Utils.findRequiredViewAsType(source, R.id.m_info_parent, "field 'mInfoParent'", LinearLayout.class);
    target.mInfoText = Utils.findRequiredViewAsType(source, R.id.m_info_text, "field 'mInfoText'", TextView.class);
    target.mInfoImage = Utils.findRequiredViewAsType(source, R.id.m_info_image, "field 'mInfoImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.m_info_more, "field 'mInfoMore' and method 'onViewClicked'");
    target.mInfoMore = Utils.castView(view, R.id.m_info_more, "field 'mInfoMore'", LinearLayout.class);
    mInfoMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mListPersonnelZuijia = Utils.findRequiredViewAsType(source, R.id.m_list_personnel_zuijia, "field 'mListPersonnelZuijia'", ZhyRecycleView.class);
    target.mZuijiaText = Utils.findRequiredViewAsType(source, R.id.m_zuijia_text, "field 'mZuijiaText'", TextView.class);
    target.mZuijiaParent = Utils.findRequiredViewAsType(source, R.id.m_zuijia_parent, "field 'mZuijiaParent'", LinearLayout.class);
    target.mDocEchoStatus = Utils.findRequiredViewAsType(source, R.id.m_doc_echo_status, "field 'mDocEchoStatus'", SuperTextView.class);
    target.mListDocEcho = Utils.findRequiredViewAsType(source, R.id.m_list_doc_echo, "field 'mListDocEcho'", ZhyRecycleView.class);
    target.mDocEchoText = Utils.findRequiredViewAsType(source, R.id.m_doc_echo_text, "field 'mDocEchoText'", TextView.class);
    target.mDocEchoTextParent = Utils.findRequiredViewAsType(source, R.id.m_doc_echo_text_parent, "field 'mDocEchoTextParent'", LinearLayout.class);
    target.mDocEchoParent = Utils.findRequiredViewAsType(source, R.id.m_doc_echo_parent, "field 'mDocEchoParent'", LinearLayout.class);
    target.mListDoc = Utils.findRequiredViewAsType(source, R.id.m_list_doc, "field 'mListDoc'", ZhyRecycleView.class);
    target.mDocParent = Utils.findRequiredViewAsType(source, R.id.m_doc_parent, "field 'mDocParent'", LinearLayout.class);
    target.mContentParent = Utils.findRequiredViewAsType(source, R.id.m_content_parent, "field 'mContentParent'", LinearLayout.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.m_parent, "field 'mParent'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is set to null.
    SecondSelectOffoInfoFragment target = this.target;
    // A second unbind call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the fragment no longer keeps these views reachable once the binding
    // is released.
    target.mLeixingText = null;
    target.mChanpinText = null;
    target.mServerTime = null;
    target.mFuwumoshiText = null;
    target.mJijiaText = null;
    target.mListPersonnel = null;
    target.mBaojiaText = null;
    target.mWendangText = null;
    target.mExplainText = null;
    target.mGridExplain = null;
    target.mBtn3 = null;
    target.mBtn1 = null;
    target.mBtn2 = null;
    target.mBtnDoubleParent = null;
    target.mBtnParent = null;
    target.mLineBtnView = null;
    target.mInfoParent = null;
    target.mInfoText = null;
    target.mInfoImage = null;
    target.mInfoMore = null;
    target.mListPersonnelZuijia = null;
    target.mZuijiaText = null;
    target.mZuijiaParent = null;
    target.mDocEchoStatus = null;
    target.mListDocEcho = null;
    target.mDocEchoText = null;
    target.mDocEchoTextParent = null;
    target.mDocEchoParent = null;
    target.mListDoc = null;
    target.mDocParent = null;
    target.mContentParent = null;
    target.mLoadView = null;
    target.mParent = null;

    // Removing each listener drops the reference the anonymous listener holds from the view to the
    // fragment. Without it, a view kept alive elsewhere would still call onViewClicked on the
    // released fragment.
    mBtn3View.setOnClickListener(null);
    mBtn3View = null;
    mBtn1View.setOnClickListener(null);
    mBtn1View = null;
    mBtn2View.setOnClickListener(null);
    mBtn2View = null;
    mInfoMoreView.setOnClickListener(null);
    mInfoMoreView = null;
  }
}
