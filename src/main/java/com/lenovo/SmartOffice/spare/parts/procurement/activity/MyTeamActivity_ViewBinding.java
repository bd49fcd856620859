/*
 * Connects MyTeamActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each required view, assigns it to the matching field and forwards clicks on
 * the return and right buttons to onViewClicked through debouncing listeners. unbind reverses
 * this, nulling the activity's fields and detaching both listeners.
 */
package com.lenovo.SmartOffice.spare.parts.procurement.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.ZhyTabView;
import mivalio.com.zhyutil.view.loadview.LoadView;

public class MyTeamActivity_ViewBinding implements Unbinder {
    private MyTeamActivity target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View view924;
    private View view936;

    /**
     * With only an activity, the lookup root is its window's decor view, so the whole content
     * hierarchy is searched.
     */
    public MyTeamActivity_ViewBinding(MyTeamActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyTeamActivity_ViewBinding(final MyTeamActivity target, View source) {
        this.target = target;

        View view;
        // Lookup requires the view to exist; the description string names the field and method so
        // a missing id can be reported against them.
        view = Utils.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onViewClicked'");
        target.mTitleReturn = Utils.castView(view, R.id.m_title_return, "field 'mTitleReturn'", ImageView.class);
        view924 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.m_right, "field 'mRight' and method 'onViewClicked'");
        target.mRight = Utils.castView(view, R.id.m_right, "field 'mRight'", TextView.class);
        view936 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
        target.mTab = Utils.findRequiredViewAsType(source, R.id.m_tab, "field 'mTab'", ZhyTabView.class);
        target.mViewpage = Utils.findRequiredViewAsType(source, R.id.m_viewpage, "field 'mViewpage'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MyTeamActivity target = this.target;
        // A second unbind is rejected because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleReturn = null;
        target.mTitle = null;
        target.mRight = null;
        target.mLoadView = null;
        target.mTab = null;
        target.mViewpage = null;

        view924.setOnClickListener(null);
        view924 = null;
        view936.setOnClickListener(null);
        view936 = null;
    }
}
