/*
 * Connects AddressLocationActivity to its layout. The constructor looks up each view by id and
 * stores it in the matching field of the activity. It routes clicks on three views to
 * onViewClicked and adds a text watcher that calls search() on every edit of the search field. It
 * keeps the views that got listeners so unbind can detach them, clear the activity's fields and
 * reject a second call.
 */
package com.lenovo.SmartOffice.home.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class AddressLocationActivity_ViewBinding implements Unbinder {
    private AddressLocationActivity target;

    private View view12c1;
    private View view12d0;
    private TextWatcher view12d0TextWatcherBinding;
    private View view1006;
    private View view111f;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be
     * set.
     */
    public AddressLocationActivity_ViewBinding(AddressLocationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddressLocationActivity_ViewBinding(final AddressLocationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onViewClicked'");
        target.mTitleReturn = Utils.castView(view, R.id.m_title_return, "field 'mTitleReturn'", ImageView.class);
        view12c1 = view;
        // DebouncingOnClickListener drops clicks that come in quick succession before passing the
        // view on to onViewClicked, which then switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
        target.mCity = Utils.findRequiredViewAsType(source, R.id.m_city, "field 'mCity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.m_search, "field 'mSearch' and method 'search'");
        target.mSearch = Utils.castView(view, R.id.m_search, "field 'mSearch'", EditText.class);
        view12d0 = view;
        // Only onTextChanged does work, so search() runs for every change, whether typed or set in
        // code.
        view12d0TextWatcherBinding = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.search();
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void afterTextChanged(Editable p0) {

            }
        };
        ((TextView) view).addTextChangedListener(view12d0TextWatcherBinding);
        target.mSearchParent = Utils.findRequiredViewAsType(source, R.id.m_search_parent, "field 'mSearchParent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.m_cancel, "field 'mCancel' and method 'onViewClicked'");
        target.mCancel = Utils.castView(view, R.id.m_cancel, "field 'mCancel'", TextView.class);
        view1006 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mMap = Utils.findRequiredViewAsType(source, R.id.m_map, "field 'mMap'", MapView.class);
        target.mList = Utils.findRequiredViewAsType(source, R.id.m_list, "field 'mList'", ZhyRecycleView.class);
        target.mListSearch = Utils.findRequiredViewAsType(source, R.id.m_list_search, "field 'mListSearch'", ZhyRecycleView.class);
        // The city area has no field, only a click handler that opens the city picker.
        view = Utils.findRequiredView(source, R.id.m_city_click, "method 'onViewClicked'");
        view111f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddressLocationActivity target = this.target;
        // A second unbind fails at once; target is cleared right after this check, so the check
        // works on every later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released even while the activity object is still
        // referenced.
        target.mTitleReturn = null;
        target.mTitle = null;
        target.mCity = null;
        target.mSearch = null;
        target.mSearchParent = null;
        target.mCancel = null;
        target.mMap = null;
        target.mList = null;
        target.mListSearch = null;

        // Listeners are removed so the views no longer call back into the activity.
        view12c1.setOnClickListener(null);
        view12c1 = null;
        ((TextView) view12d0).removeTextChangedListener(view12d0TextWatcherBinding);
        view12d0TextWatcherBinding = null;
        view12d0 = null;
        view1006.setOnClickListener(null);
        view1006 = null;
        view111f.setOnClickListener(null);
        view111f = null;
    }
}
