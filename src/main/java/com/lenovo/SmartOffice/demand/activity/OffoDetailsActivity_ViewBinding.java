/*
 * Looks up the detail screen's views in a root view and stores each one in the matching field of
 * the activity. It also attaches click handlers to nine of those views, and every handler forwards
 * to the activity's single onViewClicked method. The constructor must run after the activity's
 * layout is in place, because every lookup is required and fails if the id is absent or the view
 * has another type. Each clickable view is also kept in a private field. That lets unbind, called
 * once when the screen goes away, null the activity's fields and detach every listener.
 */
package com.lenovo.SmartOffice.demand.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.CircleImageView;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class OffoDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets this to null, which is how a repeated
     * unbind is detected.
     */
    private OffoDetailsActivity target;
    /**
     * Clickable views are held here rather than read back from the activity, because unbind nulls
     * the activity's fields before it detaches the listeners.
     */
    private View view2131297573;
    private View view2131297433;
    private View view2131297448;
    private View view2131297198;
    private View view2131297199;
    private View view2131297438;
    private View view2131297459;
    private View view2131297200;
    private View view2131297201;

    public OffoDetailsActivity_ViewBinding(OffoDetailsActivity target) {
        // Uses the window's decor view as the search root, so views anywhere in the activity's
        // content are found; the window must already hold the inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous listener captures it directly, and those listeners
     * keep the activity reachable through the views until unbind clears them.
     */
    public OffoDetailsActivity_ViewBinding(final OffoDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is not found under source, and the description
        // string names the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onViewClicked'");
        // castView checks the found view against ImageView and throws with the description on a
        // mismatch, rather than leaving a wrongly typed field.
        target.mTitleReturn = Utils.castView(view, R.id.m_title_return, "field 'mTitleReturn'", ImageView.class);
        view2131297573 = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click's
        // re-enable has been posted back to the main thread, which guards these handlers against
        // double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this constructor calls the same onViewClicked with the clicked
                // view, so the activity must tell the clickable views apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and type-checked in one step; no private
        // reference is kept, since unbind only needs to null the activity field.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
        target.mCompanyImage = Utils.findRequiredViewAsType(source, R.id.m_company_image, "field 'mCompanyImage'", CircleImageView.class);
        target.mConmpanyName = Utils.findRequiredViewAsType(source, R.id.m_conmpany_name, "field 'mConmpanyName'", TextView.class);
        target.mConmpanyTime = Utils.findRequiredViewAsType(source, R.id.m_conmpany_time, "field 'mConmpanyTime'", TextView.class);
        target.mLeixingText = Utils.findRequiredViewAsType(source, R.id.m_leixing_text, "field 'mLeixingText'", TextView.class);
        target.mPingpaiText = Utils.findRequiredViewAsType(source, R.id.m_pingpai_text, "field 'mPingpaiText'", TextView.class);
        target.mChanpinText = Utils.findRequiredViewAsType(source, R.id.m_chanpin_text, "field 'mChanpinText'", TextView.class);
        target.mServerTime = Utils.findRequiredViewAsType(source, R.id.m_server_time, "field 'mServerTime'", TextView.class);
        target.mFuwumoshiText = Utils.findRequiredViewAsType(source, R.id.m_fuwumoshi_text, "field 'mFuwumoshiText'", TextView.class);
        // mListPersonnel, mGridExplain and mListDocument are ZhyRecycleView instances; this
        // binding only assigns them and sets no adapter.
        target.mListPersonnel = Utils.findRequiredViewAsType(source, R.id.m_list_personnel, "field 'mListPersonnel'", ZhyRecycleView.class);
        target.mBaojiaText = Utils.findRequiredViewAsType(source, R.id.m_baojia_text, "field 'mBaojiaText'", TextView.class);
        target.mJijiaText = Utils.findRequiredViewAsType(source, R.id.m_jijia_text, "field 'mJijiaText'", TextView.class);
        target.mWendangText = Utils.findRequiredViewAsType(source, R.id.m_wendang_text, "field 'mWendangText'", TextView.class);
        target.mExplainText = Utils.findRequiredViewAsType(source, R.id.m_explain_text, "field 'mExplainText'", TextView.class);
        target.mGridExplain = Utils.findRequiredViewAsType(source, R.id.m_grid_explain, "field 'mGridExplain'", ZhyRecycleView.class);
        target.mOffoParent = Utils.findRequiredViewAsType(source, R.id.m_offo_parent, "field 'mOffoParent'", LinearLayout.class);
        target.mOffoText = Utils.findRequiredViewAsType(source, R.id.m_offo_text, "field 'mOffoText'", TextView.class);
        target.mOffoImage = Utils.findRequiredViewAsType(source, R.id.m_offo_image, "field 'mOffoImage'", ImageView.class);
        // Same pattern as mTitleReturn: the view is found once, cast to LinearLayout, remembered
        // for unbind and routed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.m_offo_more, "field 'mOffoMore' and method 'onViewClicked'");
        target.mOffoMore = Utils.castView(view, R.id.m_offo_more, "field 'mOffoMore'", LinearLayout.class);
        view2131297433 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mPaymentTruePrice = Utils.findRequiredViewAsType(source, R.id.m_payment_true_price, "field 'mPaymentTruePrice'", TextView.class);
        target.mPaymentPrice = Utils.findRequiredViewAsType(source, R.id.m_payment_price, "field 'mPaymentPrice'", TextView.class);
        target.mCompanyPrice = Utils.findRequiredViewAsType(source, R.id.m_company_price, "field 'mCompanyPrice'", TextView.class);
        target.mPaymentNumber = Utils.findRequiredViewAsType(source, R.id.m_payment_number, "field 'mPaymentNumber'", TextView.class);
        target.mPaymentType = Utils.findRequiredViewAsType(source, R.id.m_payment_type, "field 'mPaymentType'", TextView.class);
        target.mPaymentTime = Utils.findRequiredViewAsType(source, R.id.m_payment_time, "field 'mPaymentTime'", TextView.class);
        target.mPaymentInfoParent = Utils.findRequiredViewAsType(source, R.id.m_payment_info_parent, "field 'mPaymentInfoParent'", LinearLayout.class);
        target.mPaymentText = Utils.findRequiredViewAsType(source, R.id.m_payment_text, "field 'mPaymentText'", TextView.class);
        target.mPaymentImage = Utils.findRequiredViewAsType(source, R.id.m_payment_image, "field 'mPaymentImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.m_payment_more, "field 'mPaymentMore' and method 'onViewClicked'");
        target.mPaymentMore = Utils.castView(view, R.id.m_payment_more, "field 'mPaymentMore'", LinearLayout.class);
        view2131297448 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mPaymentParent = Utils.findRequiredViewAsType(source, R.id.m_payment_parent, "field 'mPaymentParent'", LinearLayout.class);
        target.mListDocument = Utils.findRequiredViewAsType(source, R.id.m_list_document, "field 'mListDocument'", ZhyRecycleView.class);
        target.mDocumentParent = Utils.findRequiredViewAsType(source, R.id.m_document_parent, "field 'mDocumentParent'", LinearLayout.class);
        // A missing id throws partway through the constructor, so fields assigned above it stay
        // set while the ones below stay unassigned.
        target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
        // mBtn1 through mBtn4 are SuperTextView views; each keeps its own private view field and
        // all four share onViewClicked.
        view = Utils.findRequiredView(source, R.id.m_btn1, "field 'mBtn1' and method 'onViewClicked'");
        target.mBtn1 = Utils.castView(view, R.id.m_btn1, "field 'mBtn1'", SuperTextView.class);
        view2131297198 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_btn2, "field 'mBtn2' and method 'onViewClicked'");
        target.mBtn2 = Utils.castView(view, R.id.m_btn2, "field 'mBtn2'", SuperTextView.class);
        view2131297199 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mBtnParent = Utils.findRequiredViewAsType(source, R.id.m_btn_parent, "field 'mBtnParent'", LinearLayout.class);
        target.mXingHaoText = Utils.findRequiredViewAsType(source, R.id.m_xinghao_text, "field 'mXingHaoText'", TextView.class);
        // mOnlineClick and mPhoneClick are clickable LinearLayout containers, so a tap inside them
        // that no child consumes reaches onViewClicked.
        view = Utils.findRequiredView(source, R.id.m_online_click, "field 'mOnlineClick' and method 'onViewClicked'");
        target.mOnlineClick = Utils.castView(view, R.id.m_online_click, "field 'mOnlineClick'", LinearLayout.class);
        view2131297438 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_phone_click, "field 'mPhoneClick' and method 'onViewClicked'");
        target.mPhoneClick = Utils.castView(view, R.id.m_phone_click, "field 'mPhoneClick'", LinearLayout.class);
        view2131297459 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_btn3, "field 'mBtn3' and method 'onViewClicked'");
        target.mBtn3 = Utils.castView(view, R.id.m_btn3, "field 'mBtn3'", SuperTextView.class);
        view2131297200 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_btn4, "field 'mBtn4' and method 'onViewClicked'");
        target.mBtn4 = Utils.castView(view, R.id.m_btn4, "field 'mBtn4'", SuperTextView.class);
        view2131297201 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last required lookup; once it succeeds, every field that unbind resets holds a view.
        target.mBtnParent2 = Utils.findRequiredViewAsType(source, R.id.m_btn_parent2, "field 'mBtnParent2'", LinearLayout.class);
    }

    /**
     * Releases the activity's references to its views so they can be collected; the activity must
     * not read these fields after this call.
     */
    @Override
    public void unbind() {
        OffoDetailsActivity target = this.target;
        // A null this.target is the only marker of a completed unbind, so a second call throws
        // here instead of failing on the view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets, so this binding counts as unbound from this point on.
        this.target = null;

        // Every field assigned in the constructor must be reset here; the order of the resets does
        // not matter.
        target.mTitleReturn = null;
        target.mTitle = null;
        target.mCompanyImage = null;
        target.mConmpanyName = null;
        target.mConmpanyTime = null;
        target.mLeixingText = null;
        target.mPingpaiText = null;
        target.mChanpinText = null;
        target.mServerTime = null;
        target.mFuwumoshiText = null;
        target.mListPersonnel = null;
        target.mBaojiaText = null;
        target.mJijiaText = null;
        target.mWendangText = null;
        target.mExplainText = null;
        target.mGridExplain = null;
        target.mOffoParent = null;
        target.mOffoText = null;
        target.mOffoImage = null;
        target.mOffoMore = null;
        target.mPaymentTruePrice = null;
        target.mPaymentPrice = null;
        target.mCompanyPrice = null;
        target.mPaymentNumber = null;
        target.mPaymentType = null;
        target.mPaymentTime = null;
        target.mPaymentInfoParent = null;
        target.mPaymentText = null;
        target.mPaymentImage = null;
        target.mPaymentMore = null;
        target.mPaymentParent = null;
        target.mListDocument = null;
        target.mDocumentParent = null;
        target.mLoadView = null;
        target.mBtn1 = null;
        target.mBtn2 = null;
        target.mBtnParent = null;
        target.mXingHaoText = null;
        target.mOnlineClick = null;
        target.mPhoneClick = null;
        target.mBtn3 = null;
        target.mBtn4 = null;
        target.mBtnParent2 = null;

        // Detaching the listener breaks the chain from view to listener to activity, because each
        // listener holds the final target captured in the constructor, not this.target.
        view2131297573.setOnClickListener(null);
        // Dropping the private reference as well means this binding object holds no views after
        // unbind.
        view2131297573 = null;
        view2131297433.setOnClickListener(null);
        view2131297433 = null;
        view2131297448.setOnClickListener(null);
        view2131297448 = null;
        view2131297198.setOnClickListener(null);
        view2131297198 = null;
        view2131297199.setOnClickListener(null);
        view2131297199 = null;
        view2131297438.setOnClickListener(null);
        view2131297438 = null;
        view2131297459.setOnClickListener(null);
        view2131297459 = null;
        view2131297200.setOnClickListener(null);
        view2131297200 = null;
        view2131297201.setOnClickListener(null);
        view2131297201 = null;
    }
}
