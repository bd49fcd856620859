/*
 * Binds views from the fault-info layout into FaultInfoFragment's fields and attaches debouncing
 * click listeners to the call-phone view and the online view. Both listeners call onViewClicked
 * with the clicked view. The caller supplies the root view, so binding runs against the fragment's
 * inflated layout and must happen before anything reads these fields. unbind undoes this work
 * once: it clears the target reference, nulls each bound field and removes both listeners.
 */
package com.lenovo.SmartOffice.demand.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class FaultInfoFragment_ViewBinding implements Unbinder {
  private FaultInfoFragment target;

  private View view2131297217;

  private View view2131297437;

  /**
   * Every lookup is required, so the first id missing from source throws, and no field after it is
   * set.
   */
  public FaultInfoFragment_ViewBinding(final FaultInfoFragment target, View source) {
    this.target = target;

    View view;
    target.mBiaotiText = Utils.findRequiredViewAsType(source, R.id.m_biaoti_text, "field 'mBiaotiText'", TextView.class);
    target.mMiaoshuText = Utils.findRequiredViewAsType(source, R.id.m_miaoshu_text, "field 'mMiaoshuText'", TextView.class);
    target.mCityText = Utils.findRequiredViewAsType(source, R.id.m_city_text, "field 'mCityText'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.m_phone, "field 'mPhone'", TextView.class);
    target.mLeixingText = Utils.findRequiredViewAsType(source, R.id.m_leixing_text, "field 'mLeixingText'", TextView.class);
    target.mChanpinText = Utils.findRequiredViewAsType(source, R.id.m_chanpin_text, "field 'mChanpinText'", TextView.class);
    target.mServerTime = Utils.findRequiredViewAsType(source, R.id.m_server_time, "field 'mServerTime'", TextView.class);
    target.mFuwumoshiText = Utils.findRequiredViewAsType(source, R.id.m_fuwumoshi_text, "field 'mFuwumoshiText'", TextView.class);
    target.mListPersonnel = Utils.findRequiredViewAsType(source, R.id.m_list_personnel, "field 'mListPersonnel'", ZhyRecycleView.class);
    target.mWendangText = Utils.findRequiredViewAsType(source, R.id.m_wendang_text, "field 'mWendangText'", TextView.class);
    target.mJiezhiText = Utils.findRequiredViewAsType(source, R.id.m_jiezhi_text, "field 'mJiezhiText'", TextView.class);
    target.mExplainText = Utils.findRequiredViewAsType(source, R.id.m_explain_text, "field 'mExplainText'", TextView.class);
    target.mGridExplain = Utils.findRequiredViewAsType(source, R.id.m_grid_explain, "field 'mGridExplain'", ZhyRecycleView.class);
    target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.m_order_number, "field 'mOrderNumber'", TextView.class);
    target.mIssueTime = Utils.findRequiredViewAsType(source, R.id.m_issue_time, "field 'mIssueTime'", TextView.class);
    target.mJijiaText = Utils.findRequiredViewAsType(source, R.id.m_jijia_text, "field 'mJijiaText'", TextView.class);
    // This view is both stored in a field and wired to the click handler, so it is found once and
    // then cast, not looked up twice.
    view = Utils.findRequiredView(source, R.id.m_call_phone, "field 'mCallPhone' and method 'onViewClicked'");
    target.mCallPhone = Utils.castView(view, R.id.m_call_phone, "field 'mCallPhone'", SuperTextView.class);
    view2131297217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBtnParent = Utils.findRequiredViewAsType(source, R.id.m_btn_parent, "field 'mBtnParent'", LinearLayout.class);
    // The online view gets only a listener; the fragment has no field for it, and the reference
    // kept here is used only to detach the listener in unbind.
    view = Utils.findRequiredView(source, R.id.m_online, "method 'onViewClicked'");
    view2131297437 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click has been
    // handled, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FaultInfoFragment target = this.target;
    // Clearing target first makes a second call to unbind throw instead of touching the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBiaotiText = null;
    target.mMiaoshuText = null;
    target.mCityText = null;
    target.mPhone = null;
    target.mLeixingText = null;
    target.mChanpinText = null;
    target.mServerTime = null;
    target.mFuwumoshiText = null;
    target.mListPersonnel = null;
    target.mWendangText = null;
    target.mJiezhiText = null;
    target.mExplainText = null;
    target.mGridExplain = null;
    target.mOrderNumber = null;
    target.mIssueTime = null;
    target.mJijiaText = null;
    target.mCallPhone = null;
    target.mBtnParent = null;

    // Removing the listeners drops the anonymous listeners' references to target, so the views no
    // longer hold on to the fragment.
    view2131297217.setOnClickListener(null);
    view2131297217 = null;
    view2131297437.setOnClickListener(null);
    view2131297437 = null;
  }
}
