/*
 * Binds the client detail screen's views to the activity's fields and routes clicks on three of
 * them to its onViewClicked. The constructor looks up each view by id under the source view and
 * casts it to the field's type. The return, phone and remark views are also kept in this object's
 * own fields so that unbind can detach their listeners. unbind nulls the target fields and clears
 * those three listeners, and it may run only once.
 */
package com.lenovo.SmartOffice.client.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.JellyScrollView;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class ClientDetailsActivity_ViewBinding implements Unbinder {
  private ClientDetailsActivity target;

  /**
   * The same view object as target.mTitleReturn, held here so unbind can still clear its listener
   * after the target field has been nulled.
   */
  private View mTitleReturnView;

  private View mPhoneClickView;

  private View mRemarkClickView;

  /**
   * Searches the whole window from the decor view, so the activity's layout must already be set.
   * Otherwise findRequiredView finds nothing and throws.
   */
  public ClientDetailsActivity_ViewBinding(ClientDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClientDetailsActivity_ViewBinding(final ClientDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onViewClicked'");
    target.mTitleReturn = Utils.castView(view, R.id.m_title_return, "field 'mTitleReturn'", ImageView.class);
    mTitleReturnView = view;
    // Butterknife's debouncing listener ignores a repeat click that arrives before the previous
    // one is released, so a fast double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in a single step, and nothing of them is
    // retained here.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.m_name, "field 'mName'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.m_phone, "field 'mPhone'", TextView.class);
    target.mImgName = Utils.findRequiredViewAsType(source, R.id.m_img_name, "field 'mImgName'", SuperTextView.class);
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.m_scroll, "field 'mScroll'", JellyScrollView.class);
    view = Utils.findRequiredView(source, R.id.m_phone_click, "field 'mPhoneClick' and method 'onViewClicked'");
    target.mPhoneClick = Utils.castView(view, R.id.m_phone_click, "field 'mPhoneClick'", SuperTextView.class);
    mPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_remark_click, "field 'mRemarkClick' and method 'onViewClicked'");
    target.mRemarkClick = Utils.castView(view, R.id.m_remark_click, "field 'mRemarkClick'", SuperTextView.class);
    mRemarkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mText1 = Utils.findRequiredViewAsType(source, R.id.m_text1, "field 'mText1'", TextView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.m_text, "field 'mText'", TextView.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.m_list, "field 'mList'", ZhyRecycleView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
  }

  @Override
  public void unbind() {
    ClientDetailsActivity target = this.target;
    // A null target marks this binding as already cleared, so a second unbind fails loudly instead
    // of touching views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleReturn = null;
    target.mTitle = null;
    target.mName = null;
    target.mPhone = null;
    target.mImgName = null;
    target.mScroll = null;
    target.mPhoneClick = null;
    target.mRemarkClick = null;
    target.mText1 = null;
    target.mText = null;
    target.mList = null;
    target.mLoadView = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them the activity, reachable after unbind.
    mTitleReturnView.setOnClickListener(null);
    mTitleReturnView = null;
    mPhoneClickView.setOnClickListener(null);
    mPhoneClickView = null;
    mRemarkClickView.setOnClickListener(null);
    mRemarkClickView = null;
  }
}
