/*
 * Links `AptitudeActivity`'s annotated fields to views found by id inside a root view, casting
 * each view to its field's type. It also attaches debounced click listeners that forward taps on
 * the return, add and manage views to the activity. The three clickable views are stored so
 * `unbind` can later clear the listeners along with the activity's fields.
 */
package com.lenovo.SmartOffice.micro.website.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.utils.SpringView;

import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class AptitudeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by `unbind`, which marks the bindings as cleared.
     */
    private AptitudeActivity target;

    /**
     * These references exist only so `unbind` can remove the click listeners it set.
     */
    private View view7f090525;
    private View view7f090387;
    private View view7f09080a;

    public AptitudeActivity_ViewBinding(AptitudeActivity target) {
        // With no root given, the activity's window decor view is used to search for the ids.
        this(target, target.getWindow().getDecorView());
    }

    public AptitudeActivity_ViewBinding(final AptitudeActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails at once if the layout lacks the id. The description string names
        // the field and method for that error.
        view = Utils.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onViewClicked'");
        target.mTitleReturn = Utils.castView(view, R.id.m_title_return, "field 'mTitleReturn'", ImageView.class);
        view7f090525 = view;
        // The debouncing listener drops taps that arrive right after an earlier one, so rapid
        // clicks do not open a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The return and add views share `onViewClicked`, which tells them apart by view
                // id.
                target.onViewClicked(p0);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
        target.mList = Utils.findRequiredViewAsType(source, R.id.m_list, "field 'mList'", ZhyRecycleView.class);
        target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
        view = Utils.findRequiredView(source, R.id.m_add, "field 'mAdd' and method 'onViewClicked'");
        target.mAdd = Utils.castView(view, R.id.m_add, "field 'mAdd'", SuperTextView.class);
        view7f090387 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SpringView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'tvRight'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view7f09080a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvRight();
            }
        });
    }

    @Override
    public void unbind() {
        AptitudeActivity target = this.target;
        // Calling `unbind` a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleReturn = null;
        target.mTitle = null;
        target.mList = null;
        target.mLoadView = null;
        target.mAdd = null;
        target.mRefresh = null;
        target.tvRight = null;

        // Removing the listeners stops the views from keeping a reference to the activity after
        // unbinding.
        view7f090525.setOnClickListener(null);
        view7f090525 = null;
        view7f090387.setOnClickListener(null);
        view7f090387 = null;
        view7f09080a.setOnClickListener(null);
        view7f09080a = null;
    }
}
