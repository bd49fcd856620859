/*
 * Connects a SparePartsQuotedPriceFragment to its inflated layout and later disconnects it. The
 * constructor searches the source view tree for every required view and stores typed references in
 * the fragment's fields. It also attaches listeners that forward clicks and text edits to fragment
 * methods of the same name. Each view that gets a listener is kept in this object's own fields, so
 * unbind can detach exactly those listeners and clear everything. The constructor must run after
 * the layout exists, and unbind may succeed only once.
 */
package com.lenovo.SmartOffice.spare.parts.procurement.fragment;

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

import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.MyListView;

public class SparePartsQuotedPriceFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings are already
   * cleared, and unbind checks it to reject a second call.
   */
  private SparePartsQuotedPriceFragment target;

  /**
   * Holds the spare-count field so unbind can reach it after the fragment's own reference has been
   * cleared.
   */
  private View view7f09013f;

  /**
   * Kept because removeTextChangedListener needs the same watcher instance that was added; a new
   * watcher object would not remove the old one.
   */
  private TextWatcher view7f09013fTextWatcher;

  /**
   * This field and the ones after it each hold one view that received a click listener, so unbind
   * can set that listener back to null. Views bound only as fields have no entry here.
   */
  private View view7f09075b;

  private View view7f09075c;

  private View view7f09075e;

  private View view7f090760;

  private View view7f090762;

  private View view7f09075f;

  private View view7f09075d;

  private View view7f090761;

  private View view7f090229;

  private View view7f090249;

  private View view7f0902df;

  private View view7f090312;

  private View view7f0902d3;

  private View view7f0902a6;

  private View view7f090305;

  private View view7f090306;

  private View view7f090718;

  /**
   * Every lookup is "required": ButterKnife throws if an id is missing or has the wrong type, and
   * its error message uses the description string given in each call. A layout without any of
   * these ids therefore fails here rather than later.
   */
  public SparePartsQuotedPriceFragment_ViewBinding(final SparePartsQuotedPriceFragment target,
      View source) {
    this.target = target;

    // Scratch reference reused for each view that needs a listener, between the lookup and storing
    // it in a held field.
    View view;
    target.tvFineness = Utils.findRequiredViewAsType(source, R.id.tv_fineness, "field 'tvFineness'", TextView.class);
    target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tvArriveTime'", TextView.class);
    target.llMoreInfoParent = Utils.findRequiredViewAsType(source, R.id.ll_more_info_parent, "field 'llMoreInfoParent'", LinearLayout.class);
    target.llMoreInfoParent2 = Utils.findRequiredViewAsType(source, R.id.ll_more_info_parent2, "field 'llMoreInfoParent2'", LinearLayout.class);
    target.tvMoreInfo2 = Utils.findRequiredViewAsType(source, R.id.tv_more_info2, "field 'tvMoreInfo2'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyListView.class);
    target.etPartNumber = Utils.findRequiredViewAsType(source, R.id.et_part_number, "field 'etPartNumber'", EditText.class);
    // For views that need both a fragment field and a listener, the lookup is split into
    // findRequiredView and castView. The untyped view can then be held for unbind while the typed
    // one goes to the fragment.
    view = Utils.findRequiredView(source, R.id.et_spare_count, "field 'etSpareCount' and method 'etSpareCount'");
    target.etSpareCount = Utils.castView(view, R.id.et_spare_count, "field 'etSpareCount'", EditText.class);
    view7f09013f = view;
    // Only onTextChanged forwards to the fragment, so etSpareCount() runs on every change to the
    // text. This includes changes made in code with setText, not only typing.
    view7f09013fTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.etSpareCount();
      }

      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f09013fTextWatcher);
    // The container rows are assigned as plain fields with no listener, so they need no held
    // reference.
    target.llGuarantee = Utils.findRequiredViewAsType(source, R.id.ll_guarantee, "field 'llGuarantee'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_guarantee_first, "field 'tvGuaranteeFirst' and method 'tvGuaranteeFirst'");
    target.tvGuaranteeFirst = Utils.castView(view, R.id.tv_guarantee_first, "field 'tvGuaranteeFirst'", TextView.class);
    view7f09075b = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled.
    // This keeps a quick double tap from calling the fragment method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvGuaranteeFirst();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guarantee_second, "field 'tvGuaranteeSecond' and method 'tvGuaranteeSecond'");
    target.tvGuaranteeSecond = Utils.castView(view, R.id.tv_guarantee_second, "field 'tvGuaranteeSecond'", TextView.class);
    view7f09075c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvGuaranteeSecond();
      }
    });
    // The six guarantee-time options follow the same pattern as the two guarantee options above: a
    // field on the fragment plus a click forwarded to the method of the same name.
    target.llGuaranteeTime = Utils.findRequiredViewAsType(source, R.id.ll_guarantee_time, "field 'llGuaranteeTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_guarantee_time_first, "field 'tvGuaranteeTimeFirst' and method 'tvGuaranteeTimeFirst'");
    target.tvGuaranteeTimeFirst = Utils.castView(view, R.id.tv_guarantee_time_first, "field 'tvGuaranteeTimeFirst'", TextView.class);
    view7f09075e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvGuaranteeTimeFirst();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guarantee_time_second, "field 'tvGuaranteeTimeSecond' and method 'tvGuaranteeTimeSecond'");
    target.tvGuaranteeTimeSecond = Utils.castView(view, R.id.tv_guarantee_time_second, "field 'tvGuaranteeTimeSecond'", TextView.class);
    view7f090760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvGuaranteeTimeSecond();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guarantee_time_third, "field 'tvGuaranteeTimeThird' and method 'tvGuaranteeTimeThird'");
    target.tvGuaranteeTimeThird = Utils.castView(view, R.id.tv_guarantee_time_third, "field 'tvGuaranteeTimeThird'", TextView.class);
    view7f090762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvGuaranteeTimeThird();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guarantee_time_forth, "field 'tvGuaranteeTimeForth' and method 'tvGuaranteeTimeForth'");
    target.tvGuaranteeTimeForth = Utils.castView(view, R.id.tv_guarantee_time_forth, "field 'tvGuaranteeTimeForth'", TextView.class);
    view7f09075f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvGuaranteeTimeForth();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guarantee_time_fifth, "field 'tvGuaranteeTimeFifth' and method 'tvGuaranteeTimeFifth'");
    target.tvGuaranteeTimeFifth = Utils.castView(view, R.id.tv_guarantee_time_fifth, "field 'tvGuaranteeTimeFifth'", TextView.class);
    view7f09075d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvGuaranteeTimeFifth();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guarantee_time_sixth, "field 'tvGuaranteeTimeSixth' and method 'tvGuaranteeTimeSixth'");
    target.tvGuaranteeTimeSixth = Utils.castView(view, R.id.tv_guarantee_time_sixth, "field 'tvGuaranteeTimeSixth'", TextView.class);
    view7f090761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvGuaranteeTimeSixth();
      }
    });
    // The price field, tax row and the two has/no icons are field-only bindings.
    target.etPriceRangeLow = Utils.findRequiredViewAsType(source, R.id.et_price_range_low, "field 'etPriceRangeLow'", EditText.class);
    target.llIncludeTax = Utils.findRequiredViewAsType(source, R.id.ll_include_tax, "field 'llIncludeTax'", LinearLayout.class);
    target.ivHas = Utils.findRequiredViewAsType(source, R.id.iv_has, "field 'ivHas'", ImageView.class);
    target.ivNo = Utils.findRequiredViewAsType(source, R.id.iv_no, "field 'ivNo'", ImageView.class);
    // The minus and plus icons are both fields and click targets, so they follow the split lookup
    // used for the spare count.
    view = Utils.findRequiredView(source, R.id.iv_minus, "field 'ivMinus' and method 'ivMinus'");
    target.ivMinus = Utils.castView(view, R.id.iv_minus, "field 'ivMinus'", ImageView.class);
    view7f090229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivMinus();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_plus, "field 'ivPlus' and method 'ivPlus'");
    target.ivPlus = Utils.castView(view, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
    view7f090249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivPlus();
      }
    });
    // The has/no rows, fineness row, arrive-time row and commit button get no fragment field. Only
    // their click listener is bound, and the view is held here for unbind.
    view = Utils.findRequiredView(source, R.id.ll_has, "method 'llHas'");
    view7f0902df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llHas();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_no, "method 'llNo'");
    view7f090312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llNo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fineness, "method 'llFineness'");
    view7f0902d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llFineness();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_arrive_time, "method 'llArriveTime'");
    view7f0902a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llArriveTime();
      }
    });
    // This row and ll_more_info2 below both call llMoreInfo(). The fragment method receives no
    // argument, so it cannot tell from the call which of the two rows was tapped.
    view = Utils.findRequiredView(source, R.id.ll_more_info, "method 'llMoreInfo'");
    view7f090305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llMoreInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_info2, "method 'llMoreInfo'");
    view7f090306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llMoreInfo();
      }
    });
    // The commit button is the last binding. If it were missing, the fields and listeners set
    // earlier in this constructor would already be in place when the exception is thrown.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'tvCommit'");
    view7f090718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvCommit();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is nulled before anything else, so any later
    // call to unbind fails at the null check.
    SparePartsQuotedPriceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields lets the views be collected while the fragment object lives
    // on. Fragment code that reads these fields after unbind will see null.
    target.tvFineness = null;
    target.tvArriveTime = null;
    target.llMoreInfoParent = null;
    target.llMoreInfoParent2 = null;
    target.tvMoreInfo2 = null;
    target.listView = null;
    target.etPartNumber = null;
    target.etSpareCount = null;
    target.llGuarantee = null;
    target.tvGuaranteeFirst = null;
    target.tvGuaranteeSecond = null;
    target.llGuaranteeTime = null;
    target.tvGuaranteeTimeFirst = null;
    target.tvGuaranteeTimeSecond = null;
    target.tvGuaranteeTimeThird = null;
    target.tvGuaranteeTimeForth = null;
    target.tvGuaranteeTimeFifth = null;
    target.tvGuaranteeTimeSixth = null;
    target.etPriceRangeLow = null;
    target.llIncludeTax = null;
    target.ivHas = null;
    target.ivNo = null;
    target.ivMinus = null;
    target.ivPlus = null;

    ((TextView) view7f09013f).removeTextChangedListener(view7f09013fTextWatcher);
    // The watcher is removed with the stored instance before either reference is dropped; nulling
    // first would lose the instance that removal needs.
    view7f09013fTextWatcher = null;
    view7f09013f = null;
    // Each listener is cleared before its held view is dropped, because the anonymous listeners
    // capture the target. A view that stayed alive would otherwise keep the fragment reachable and
    // could still call into it.
    view7f09075b.setOnClickListener(null);
    view7f09075b = null;
    view7f09075c.setOnClickListener(null);
    view7f09075c = null;
    view7f09075e.setOnClickListener(null);
    view7f09075e = null;
    view7f090760.setOnClickListener(null);
    view7f090760 = null;
    view7f090762.setOnClickListener(null);
    view7f090762 = null;
    view7f09075f.setOnClickListener(null);
    view7f09075f = null;
    view7f09075d.setOnClickListener(null);
    view7f09075d = null;
    view7f090761.setOnClickListener(null);
    view7f090761 = null;
    view7f090229.setOnClickListener(null);
    view7f090229 = null;
    view7f090249.setOnClickListener(null);
    view7f090249 = null;
    view7f0902df.setOnClickListener(null);
    view7f0902df = null;
    view7f090312.setOnClickListener(null);
    view7f090312 = null;
    view7f0902d3.setOnClickListener(null);
    view7f0902d3 = null;
    view7f0902a6.setOnClickListener(null);
    view7f0902a6 = null;
    view7f090305.setOnClickListener(null);
    view7f090305 = null;
    view7f090306.setOnClickListener(null);
    view7f090306 = null;
    view7f090718.setOnClickListener(null);
    view7f090718 = null;
  }
}
