/*
 * Connects an EnquiryOrderDetailEditActivity to its layout. The constructor finds each view by id
 * under a root, casts and stores those the activity keeps as fields, and installs listeners that
 * forward events to the activity's methods. Three EditText views get focus-change listeners that
 * pass along the new focus state, and the rest get debounced click listeners. Eleven clickable
 * views are bound for their listener only and get no activity field. Sixteen private *View fields
 * remember every listener-bearing view so the one permitted unbind call can detach those listeners
 * and null the activity's fields.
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

import mivalio.com.zhyutil.view.loadview.LoadView;

/**
 * Implements Unbinder so the activity can release all view references and listeners with one call.
 */
public class EnquiryOrderDetailEditActivity_ViewBinding implements Unbinder {
    /**
     * The activity being populated; it becomes null after unbind, which marks the binding as
     * cleared.
     */
    private EnquiryOrderDetailEditActivity target;

    /**
     * Each of these holds a view that received a listener in the constructor and is paired
     * one-to-one with a removal in unbind; a listener added without a field here would stay
     * attached after unbind.
     */
    private View item2OneOneView;
    private View item2TwoOneView;
    private View item3OneOneView;
    private View item3OneTwoView;
    private View item3FiveOneView;
    private View item3TwoOneView;
    private View item3TwoTwoView;
    private View item3ThreeOneView;
    private View item3ThreeTwoView;
    private View item3ThreeThreeView;
    private View item3FourOneView;
    private View item3FourTwoView;
    private View item3FourThreeView;
    private View item4OneOneView;
    private View ivLeftView;
    private View tvCommitView;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set;
     * otherwise the required lookups throw.
     */
    public EnquiryOrderDetailEditActivity_ViewBinding(EnquiryOrderDetailEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * All lookups are required: a missing id or a view of another class throws
     * IllegalStateException with the quoted description, and views assigned before the failure
     * stay assigned.
     */
    public EnquiryOrderDetailEditActivity_ViewBinding(final EnquiryOrderDetailEditActivity target, View source) {
        this.target = target;

        target.m_load_view = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'm_load_view'", LoadView.class);
        target.item1_one_1 = Utils.findRequiredViewAsType(source, R.id.item1_one_1, "field 'item1_one_1'", EditText.class);
        target.item1_two_1 = Utils.findRequiredViewAsType(source, R.id.item1_two_1, "field 'item1_two_1'", EditText.class);
        target.item1_three_1 = Utils.findRequiredViewAsType(source, R.id.item1_three_1, "field 'item1_three_1'", EditText.class);
        // The view is looked up once as a View, cast to EditText for the field, and kept in
        // item2OneOneView so its listener can be removed later.
        View item2_one_1 = Utils.findRequiredView(source, R.id.item2_one_1, "field 'item2_one_1' and method 'item2_one_1'");
        target.item2_one_1 = Utils.castView(item2_one_1, R.id.item2_one_1, "field 'item2_one_1'", EditText.class);
        item2OneOneView = item2_one_1;
        // This is a focus listener, not a click listener: item2_one_1 runs on every focus change,
        // getting true on gain and false on loss, so the handler sees both entering and leaving
        // the field. It is not debounced.
        item2_one_1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.item2_one_1(p1);
            }
        });
        target.item2_one_2 = Utils.findRequiredViewAsType(source, R.id.item2_one_2, "field 'item2_one_2'", TextView.class);
        View item2_two_1 = Utils.findRequiredView(source, R.id.item2_two_1, "field 'item2_two_1' and method 'item2_two_1'");
        target.item2_two_1 = Utils.castView(item2_two_1, R.id.item2_two_1, "field 'item2_two_1'", EditText.class);
        item2TwoOneView = item2_two_1;
        item2_two_1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.item2_two_1(p1);
            }
        });
        target.item2_two_2 = Utils.findRequiredViewAsType(source, R.id.item2_two_2, "field 'item2_two_2'", TextView.class);
        target.item2_two_3 = Utils.findRequiredViewAsType(source, R.id.item2_two_3, "field 'item2_two_3'", TextView.class);
        target.item2_three_1 = Utils.findRequiredViewAsType(source, R.id.item2_three_1, "field 'item2_three_1'", TextView.class);
        // item3_one_1 is cast to TextView and gets a debounced click listener, so repeated taps
        // before the listener re-enables reach item3_one_1() once.
        View item3_one_1 = Utils.findRequiredView(source, R.id.item3_one_1, "field 'item3_one_1' and method 'item3_one_1'");
        target.item3_one_1 = Utils.castView(item3_one_1, R.id.item3_one_1, "field 'item3_one_1'", TextView.class);
        item3OneOneView = item3_one_1;
        item3_one_1.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.item3_one_1();
            }
        });

        // item3_one_2 follows the same pattern, keeping a TextView field and forwarding clicks to
        // item3_one_2().
        View item3_one_2 = Utils.findRequiredView(source, R.id.item3_one_2, "field 'item3_one_2' and method 'item3_one_2'");
        target.item3_one_2 = Utils.castView(item3_one_2, R.id.item3_one_2, "field 'item3_one_2'", TextView.class);
        item3OneTwoView = item3_one_2;
        item3_one_2.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.item3_one_2();
            }
        });

        // item3_five_1 is the third EditText with a focus listener, forwarding the focus state
        // like item2_one_1.
        View item3_five_1 = Utils.findRequiredView(source, R.id.item3_five_1, "field 'item3_five_1' and method 'item3_five_1'");
        target.item3_five_1 = Utils.castView(item3_five_1, R.id.item3_five_1, "field 'item3_five_1'", EditText.class);
        item3FiveOneView = item3_five_1;
        item3_five_1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.item3_five_1(p1);
            }
        });
        // The views from here through tv_title are injected as fields only and have no listener,
        // so unbind just nulls them.
        target.item3_six_1 = Utils.findRequiredViewAsType(source, R.id.item3_six_1, "field 'item3_six_1'", TextView.class);
        target.item5 = Utils.findRequiredViewAsType(source, R.id.item5, "field 'item5'", LinearLayout.class);
        target.item4_one_1_first = Utils.findRequiredViewAsType(source, R.id.item4_one_1_first, "field 'item4_one_1_first'", TextView.class);
        target.item4_one_1_second = Utils.findRequiredViewAsType(source, R.id.item4_one_1_second, "field 'item4_one_1_second'", ImageView.class);
        target.item4_two_1 = Utils.findRequiredViewAsType(source, R.id.item4_two_1, "field 'item4_two_1'", TextView.class);
        target.item4_three_1 = Utils.findRequiredViewAsType(source, R.id.item4_three_1, "field 'item4_three_1'", TextView.class);
        target.item3_two = Utils.findRequiredViewAsType(source, R.id.item3_two, "field 'item3_two'", LinearLayout.class);
        target.item3_two_1_first = Utils.findRequiredViewAsType(source, R.id.item3_two_1_first, "field 'item3_two_1_first'", ImageView.class);
        target.item3_two_2_first = Utils.findRequiredViewAsType(source, R.id.item3_two_2_first, "field 'item3_two_2_first'", ImageView.class);
        target.etTips = Utils.findRequiredViewAsType(source, R.id.et_tips, "field 'etTips'", EditText.class);
        target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
        target.item3_three = Utils.findRequiredViewAsType(source, R.id.item3_three, "field 'item3_three'", LinearLayout.class);
        target.item3_three_1_first = Utils.findRequiredViewAsType(source, R.id.item3_three_1_first, "field 'item3_three_1_first'", ImageView.class);
        target.item3_three_2_first = Utils.findRequiredViewAsType(source, R.id.item3_three_2_first, "field 'item3_three_2_first'", ImageView.class);
        target.item3_three_3_first = Utils.findRequiredViewAsType(source, R.id.item3_three_3_first, "field 'item3_three_3_first'", ImageView.class);
        target.item3_four = Utils.findRequiredViewAsType(source, R.id.item3_four, "field 'item3_four'", LinearLayout.class);
        target.item3_four_1_first = Utils.findRequiredViewAsType(source, R.id.item3_four_1_first, "field 'item3_four_1_first'", ImageView.class);
        target.item3_four_1_two = Utils.findRequiredViewAsType(source, R.id.item3_four_1_two, "field 'item3_four_1_two'", ImageView.class);
        target.item3_four_1_third = Utils.findRequiredViewAsType(source, R.id.item3_four_1_third, "field 'item3_four_1_third'", ImageView.class);
        target.item5_one = Utils.findRequiredViewAsType(source, R.id.item5_one, "field 'item5_one'", LinearLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // From here on, views are bound by method only: no activity field receives them, so the
        // stored item3TwoOneView copy is the reference this binding keeps for later removal.
        View item3_two_1 = Utils.findRequiredView(source, R.id.item3_two_1, "method 'item3_two_1'");
        item3TwoOneView = item3_two_1;
        item3_two_1.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.item3_two_1();
            }
        });

        View item3_two_2 = Utils.findRequiredView(source, R.id.item3_two_2, "method 'item3_two_2'");
        item3TwoTwoView = item3_two_2;
        item3_two_2.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.item3_two_2();
            }
        });

        View item3_three_1 = Utils.findRequiredView(source, R.id.item3_three_1, "method 'item3_three_1'");
        item3ThreeOneView = item3_three_1;
        item3_three_1.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.item3_three_1();
            }
        });

        View item3_three_2 = Utils.findRequiredView(source, R.id.item3_three_2, "method 'item3_three_2'");
        item3ThreeTwoView = item3_three_2;
        item3_three_2.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.item3_three_2();
            }
        });

        View item3_three_3 = Utils.findRequiredView(source, R.id.item3_three_3, "method 'item3_three_3'");
        item3ThreeThreeView = item3_three_3;
        item3_three_3.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.item3_three_3();
            }
        });

        View item3_four_1 = Utils.findRequiredView(source, R.id.item3_four_1, "method 'item3_four_1'");
        item3FourOneView = item3_four_1;
        item3_four_1.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.item3_four_1();
            }
        });

        View item3_four_2 = Utils.findRequiredView(source, R.id.item3_four_2, "method 'item3_four_2'");
        item3FourTwoView = item3_four_2;
        item3_four_2.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.item3_four_2();
            }
        });

        View item3_four_3 = Utils.findRequiredView(source, R.id.item3_four_3, "method 'item3_four_3'");
        item3FourThreeView = item3_four_3;
        item3_four_3.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.item3_four_3();
            }
        });

        // item4_one_1 gets a click handler, while item4_one_1_first and item4_one_1_second,
        // injected earlier as fields, are separate ids with no listener.
        View item4_one_1 = Utils.findRequiredView(source, R.id.item4_one_1, "method 'item4_one_1'");
        item4OneOneView = item4_one_1;
        item4_one_1.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.item4_one_1();
            }
        });

        // iv_left and tv_commit follow the same method-only pattern; a tap on tv_commit goes to
        // target.tv_commit().
        View iv_left = Utils.findRequiredView(source, R.id.iv_left, "method 'iv_left'");
        ivLeftView = iv_left;
        iv_left.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.iv_left();
            }
        });

        View tv_commit = Utils.findRequiredView(source, R.id.tv_commit, "method 'tv_commit'");
        tvCommitView = tv_commit;
        tv_commit.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.tv_commit();
            }
        });
    }

    @Override
    public void unbind() {
        // Reading and nulling this.target before any cleanup makes a repeat call throw
        // IllegalStateException rather than touching the views again.
        EnquiryOrderDetailEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each field the constructor injected, in the same order, so the activity keeps no
        // view references afterwards.
        target.m_load_view = null;
        target.item1_one_1 = null;
        target.item1_two_1 = null;
        target.item1_three_1 = null;
        target.item2_one_1 = null;
        target.item2_one_2 = null;
        target.item2_two_1 = null;
        target.item2_two_2 = null;
        target.item2_two_3 = null;
        target.item2_three_1 = null;
        target.item3_one_1 = null;
        target.item3_one_2 = null;
        target.item3_five_1 = null;
        target.item3_six_1 = null;
        target.item5 = null;
        target.item4_one_1_first = null;
        target.item4_one_1_second = null;
        target.item4_two_1 = null;
        target.item4_three_1 = null;
        target.item3_two = null;
        target.item3_two_1_first = null;
        target.item3_two_2_first = null;
        target.etTips = null;
        target.tv_source = null;
        target.item3_three = null;
        target.item3_three_1_first = null;
        target.item3_three_2_first = null;
        target.item3_three_3_first = null;
        target.item3_four = null;
        target.item3_four_1_first = null;
        target.item3_four_1_two = null;
        target.item3_four_1_third = null;
        target.item5_one = null;
        target.tv_title = null;

        // Each stored view has its listener removed with the matching setter: focus listeners for
        // the three EditText views and click listeners for the rest. Passing null to the wrong
        // setter would leave the original listener, which captured target, in place.
        item2OneOneView.setOnFocusChangeListener(null);
        item2OneOneView = null;
        item2TwoOneView.setOnFocusChangeListener(null);
        item2TwoOneView = null;
        item3OneOneView.setOnClickListener(null);
        item3OneOneView = null;
        item3OneTwoView.setOnClickListener(null);
        item3OneTwoView = null;
        item3FiveOneView.setOnFocusChangeListener(null);
        item3FiveOneView = null;
        item3TwoOneView.setOnClickListener(null);
        item3TwoOneView = null;
        item3TwoTwoView.setOnClickListener(null);
        item3TwoTwoView = null;
        item3ThreeOneView.setOnClickListener(null);
        item3ThreeOneView = null;
        item3ThreeTwoView.setOnClickListener(null);
        item3ThreeTwoView = null;
        item3ThreeThreeView.setOnClickListener(null);
        item3ThreeThreeView = null;
        item3FourOneView.setOnClickListener(null);
        item3FourOneView = null;
        item3FourTwoView.setOnClickListener(null);
        item3FourTwoView = null;
        item3FourThreeView.setOnClickListener(null);
        item3FourThreeView = null;
        item4OneOneView.setOnClickListener(null);
        item4OneOneView = null;
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        // tvCommitView is the last stored view; any view given a listener in the constructor needs
        // a matching clear-and-null pair in this block.
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
    }
}
