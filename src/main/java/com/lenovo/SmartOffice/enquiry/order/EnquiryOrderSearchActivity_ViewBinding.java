/*
 * Connects EnquiryOrderSearchActivity to its layout. Fourteen view fields are looked up by id, and
 * six clickable views get listeners that call the activity's handler methods. Each clickable view
 * is kept in its own field so that unbind can detach its listener. unbind then nulls those fields
 * and the activity's view fields, and a second call throws.
 */
package com.lenovo.SmartOffice.enquiry.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.utils.SpringView;

import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class EnquiryOrderSearchActivity_ViewBinding implements Unbinder {
    private EnquiryOrderSearchActivity target;

    /**
     * These fields hold the six clickable views only so that unbind can remove their listeners.
     */
    private View view7f090358;
    private View view7f09034c;
    private View view7f090355;
    private View view7f090216;
    private View view7f09080a;
    private View view7f0902cc;

    /**
     * Uses the window's decor view as the root, so ids are found anywhere in the activity's
     * content.
     */
    public EnquiryOrderSearchActivity_ViewBinding(EnquiryOrderSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listeners below capture it.
     */
    public EnquiryOrderSearchActivity_ViewBinding(final EnquiryOrderSearchActivity target, View source) {
        this.target = target;

        // Reused for each clickable view in turn before that view is stored in its own field.
        View view;
        // Each lookup fails with an error naming the field if the id is missing or the view is of
        // another type.
        target.llSortParent = Utils.findRequiredViewAsType(source, R.id.ll_sort_parent, "field 'llSortParent'", LinearLayout.class);
        target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
        target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
        target.tvEnquiryTime = Utils.findRequiredViewAsType(source, R.id.tv_enquiry_time, "field 'tvEnquiryTime'", TextView.class);
        target.ivEnquiryTime = Utils.findRequiredViewAsType(source, R.id.iv_enquiry_time, "field 'ivEnquiryTime'", ImageView.class);
        target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
        target.ivServiceTime = Utils.findRequiredViewAsType(source, R.id.iv_service_time, "field 'ivServiceTime'", ImageView.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SpringView.class);
        target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
        target.mList = Utils.findRequiredViewAsType(source, R.id.m_list, "field 'mList'", ZhyRecycleView.class);
        target.llHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
        // findRequiredView fails if the id is missing; the string names the handler method for
        // that error.
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'ivLeft'");
        view7f090216 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before doClick runs, so the back
        // handler is not called twice by a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivLeft();
            }
        });
        // Tapping the status header calls ll_status.
        view = Utils.findRequiredView(source, R.id.ll_status, "method 'll_status'");
        view7f090358 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_status();
            }
        });
        // Tapping the sort header calls ll_sort.
        view = Utils.findRequiredView(source, R.id.ll_sort, "method 'll_sort'");
        view7f090355 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_sort();
            }
        });
        // The right-hand title control calls tvRight.
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'tvRight'");
        view7f09080a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvRight();
            }
        });
        // Tapping the enquiry-time header calls ll_enquiry_time.
        view = Utils.findRequiredView(source, R.id.ll_enquiry_time, "method 'll_enquiry_time'");
        view7f0902cc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_enquiry_time();
            }
        });
        // Tapping the service-time header calls ll_service_time.
        view = Utils.findRequiredView(source, R.id.ll_service_time, "method 'll_service_time'");
        view7f09034c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_service_time();
            }
        });
    }

    /**
     * Allowed once only; target is read and nulled first, so a repeated call throws instead of
     * reaching released views.
     */
    @Override
    public void unbind() {
        EnquiryOrderSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the layout be freed even if this binding object is
        // kept.
        target.llSortParent = null;
        target.tvSort = null;
        target.ivSort = null;
        target.tvStatus = null;
        target.ivStatus = null;
        target.tvEnquiryTime = null;
        target.ivEnquiryTime = null;
        target.tvServiceTime = null;
        target.ivServiceTime = null;
        target.search = null;
        target.mRefresh = null;
        target.mLoadView = null;
        target.mList = null;
        target.llHint = null;

        // Listeners are removed before the references are dropped, so the views stop holding
        // callbacks into the activity.
        view7f090358.setOnClickListener(null);
        view7f090358 = null;
        view7f09034c.setOnClickListener(null);
        view7f09034c = null;
        view7f090355.setOnClickListener(null);
        view7f090355 = null;
        view7f090216.setOnClickListener(null);
        view7f090216 = null;
        view7f09080a.setOnClickListener(null);
        view7f09080a = null;
        view7f0902cc.setOnClickListener(null);
        view7f0902cc = null;
    }
}
