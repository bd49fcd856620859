/*
 * Butter Knife binding for the filter screen that looks up its ten views by id and stores them in
 * the activity's fields. The return icon, both date views and both buttons all forward clicks to
 * the single onViewClicked(View). Each passes the clicked view so the activity can switch on its
 * id. References to those five views are kept so that unbind can detach their listeners after
 * nulling the fields. unbind may be called only once.
 */
package com.lenovo.SmartOffice.client.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;

/**
 * 该类由系统自动生成,请勿修改
 * 生成路径:com.lenovo.SmartOffice.client.activity
 */
public class ScreenActivity_ViewBinding implements Unbinder {
    private ScreenActivity target;
    /**
     * These five views are held only so unbind can remove the listeners set on them.
     */
    private View mTitleReturnView;
    private View mTime1View;
    private View mTime2View;
    private View mBtn1View;
    private View mBtn2View;

    public ScreenActivity_ViewBinding(ScreenActivity target) {
        // Searches the whole window, so the content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ScreenActivity_ViewBinding(final ScreenActivity target, View source) {
        this.target = target;

        View view;
        // Throws with this description if the id is missing from the layout; castView then fails
        // if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onViewClicked'");
        target.mTitleReturn = Utils.castView(view, R.id.m_title_return, "field 'mTitleReturn'", ImageView.class);
        mTitleReturnView = view;
        // Hands the clicked view on so the activity can tell which control fired by its id; the
        // same pattern repeats for each clickable view below.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers are only looked up and cast in a single call.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.m_time1, "field 'mTime1' and method 'onViewClicked'");
        target.mTime1 = Utils.castView(view, R.id.m_time1, "field 'mTime1'", TextView.class);
        mTime1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_time2, "field 'mTime2' and method 'onViewClicked'");
        target.mTime2 = Utils.castView(view, R.id.m_time2, "field 'mTime2'", TextView.class);
        mTime2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each lookup throws if the id is missing or the view is not an EditText.
        target.mFangwen1 = Utils.findRequiredViewAsType(source, R.id.m_fangwen1, "field 'mFangwen1'", EditText.class);
        target.mFangwen2 = Utils.findRequiredViewAsType(source, R.id.m_fangwen2, "field 'mFangwen2'", EditText.class);
        target.mHuifang1 = Utils.findRequiredViewAsType(source, R.id.m_huifang1, "field 'mHuifang1'", EditText.class);
        target.mHuifang2 = Utils.findRequiredViewAsType(source, R.id.m_huifang2, "field 'mHuifang2'", EditText.class);
        view = Utils.findRequiredView(source, R.id.m_btn1, "field 'mBtn1' and method 'onViewClicked'");
        target.mBtn1 = Utils.castView(view, R.id.m_btn1, "field 'mBtn1'", SuperTextView.class);
        mBtn1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_btn2, "field 'mBtn2' and method 'onViewClicked'");
        target.mBtn2 = Utils.castView(view, R.id.m_btn2, "field 'mBtn2'", SuperTextView.class);
        mBtn2View = view;
        // The debouncing listener ignores rapid repeat taps, so a double tap on the finish button
        // runs validation and posting once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ScreenActivity target = this.target;
        // A second call to unbind ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleReturn = null;
        target.mTitle = null;
        target.mTime1 = null;
        target.mTime2 = null;
        target.mFangwen1 = null;
        target.mFangwen2 = null;
        target.mHuifang1 = null;
        target.mHuifang2 = null;
        target.mBtn1 = null;
        target.mBtn2 = null;

        // After this, no listener still holds the captured activity.
        mTitleReturnView.setOnClickListener(null);
        mTitleReturnView = null;
        mTime1View.setOnClickListener(null);
        mTime1View = null;
        mTime2View.setOnClickListener(null);
        mTime2View = null;
        mBtn1View.setOnClickListener(null);
        mBtn1View = null;
        mBtn2View.setOnClickListener(null);
        mBtn2View = null;
    }
}
