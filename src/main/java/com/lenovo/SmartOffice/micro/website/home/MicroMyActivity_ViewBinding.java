/*
 * Connects a MicroMyActivity to its layout. Each required view is looked up under the source view
 * by id, cast to the field's type and stored on the activity. Clickable views get debounced
 * listeners that forward to the activity's click handlers. The constructor must run after the
 * layout is in place, because a missing or wrongly typed view makes the Utils lookups throw. Views
 * with listeners are also kept in this object's own fields so unbind can detach them; unbind works
 * once, after which the activity's fields and these references are null.
 */
package com.lenovo.SmartOffice.micro.website.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class MicroMyActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards; that null is how a second unbind is detected.
     */
    private MicroMyActivity target;

    /**
     * Each view that gets a click listener is kept here only so unbind can clear its listener;
     * views bound just as fields are not stored.
     */
    private View mTitleReturnView;
    private View mBannerView;
    private View mBannerCloseView;
    private View mDelView;
    private View mAddInfoView;
    private View mEditView;
    private View mAddImageView;
    private View mAddContentView;
    private View mApplyView;
    private View tvRightView;

    /**
     * Uses the activity window's decor view as the search root, so the content view must already
     * be set when this runs.
     */
    public MicroMyActivity_ViewBinding(MicroMyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A view bound both as a field and for clicks is found once with findRequiredView and then
     * cast, so one instance backs both the field and the listener.
     */
    public MicroMyActivity_ViewBinding(final MicroMyActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onViewClicked'");
        target.mTitleReturn = Utils.castView(view, R.id.m_title_return, "field 'mTitleReturn'", ImageView.class);
        mTitleReturnView = view;
        // The debounced listener drops rapid repeat taps. Every view here except tvRight shares
        // onViewClicked, which must tell them apart by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        view = Utils.findRequiredView(source, R.id.m_banner_close, "field 'mBannerClose' and method 'onViewClicked'");
        target.mBannerClose = Utils.castView(view, R.id.m_banner_close, "field 'mBannerClose'", ImageView.class);
        mBannerCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mBannerHint = Utils.findRequiredViewAsType(source, R.id.m_banner_hint, "field 'mBannerHint'", SuperTextView.class);
        view = Utils.findRequiredView(source, R.id.m_del, "field 'mDel' and method 'onViewClicked'");
        target.mDel = Utils.castView(view, R.id.m_del, "field 'mDel'", LinearLayout.class);
        mDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mInfo = Utils.findRequiredViewAsType(source, R.id.m_info, "field 'mInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.m_add_info, "field 'mAddInfo' and method 'onViewClicked'");
        target.mAddInfo = Utils.castView(view, R.id.m_add_info, "field 'mAddInfo'", LinearLayout.class);
        mAddInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mInfoParent = Utils.findRequiredViewAsType(source, R.id.m_info_parent, "field 'mInfoParent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.m_edit, "field 'mEdit' and method 'onViewClicked'");
        target.mEdit = Utils.castView(view, R.id.m_edit, "field 'mEdit'", LinearLayout.class);
        mEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mListDetails = Utils.findRequiredViewAsType(source, R.id.m_list_details, "field 'mListDetails'", ZhyRecycleView.class);
        view = Utils.findRequiredView(source, R.id.m_add_image, "field 'mAddImage' and method 'onViewClicked'");
        target.mAddImage = Utils.castView(view, R.id.m_add_image, "field 'mAddImage'", LinearLayout.class);
        mAddImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_add_content, "field 'mAddContent' and method 'onViewClicked'");
        target.mAddContent = Utils.castView(view, R.id.m_add_content, "field 'mAddContent'", LinearLayout.class);
        mAddContentView = view;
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
        target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
        // tvRight is the only click routed elsewhere: its listener calls target.tvRight() with no
        // view argument.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'tvRight'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvRight();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before this.target is cleared, so the activity's fields below can
        // still be reached through it.
        MicroMyActivity target = this.target;
        // A second unbind finds target already null and throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleReturn = null;
        target.mTitle = null;
        target.mBanner = null;
        target.mBannerClose = null;
        target.mBannerHint = null;
        target.mDel = null;
        target.mInfo = null;
        target.mAddInfo = null;
        target.mInfoParent = null;
        target.mEdit = null;
        target.mListDetails = null;
        target.mAddImage = null;
        target.mAddContent = null;
        target.mApply = null;
        target.mLoadView = null;
        target.tvRight = null;

        // Each listener is removed before its reference is dropped, so the anonymous listeners,
        // which capture the activity, are no longer held by the views.
        mTitleReturnView.setOnClickListener(null);
        mTitleReturnView = null;
        mBannerView.setOnClickListener(null);
        mBannerView = null;
        mBannerCloseView.setOnClickListener(null);
        mBannerCloseView = null;
        mDelView.setOnClickListener(null);
        mDelView = null;
        mAddInfoView.setOnClickListener(null);
        mAddInfoView = null;
        mEditView.setOnClickListener(null);
        mEditView = null;
        mAddImageView.setOnClickListener(null);
        mAddImageView = null;
        mAddContentView.setOnClickListener(null);
        mAddContentView = null;
        mApplyView.setOnClickListener(null);
        mApplyView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
