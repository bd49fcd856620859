/*
 * Connects the spare-parts procurement screen's views to the activity's fields and handler
 * methods, and later disconnects them. The constructor looks up each view by resource id under one
 * root view and writes it into a field of the target activity. Three text fields get text
 * watchers, and many views get click listeners; these forward events to no-argument methods on the
 * target. The binding keeps each view that got a listener so that unbind can detach that listener
 * and clear every reference. Build one binding per activity instance and call unbind at most once;
 * a second call throws.
 */
package com.lenovo.SmartOffice.spare.parts.procurement.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.MyListView;
import mivalio.com.zhyutil.view.loadview.LoadView;

/**
 * Implements Unbinder, so the owner can release views and listeners through the single unbind
 * method without knowing which views were bound.
 */
public class SparePartsProcurementActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bound. unbind sets it to null, and that null is what makes a repeated
   * unbind throw instead of clearing the fields twice.
   */
  private SparePartsProcurementActivity target;

  /**
   * Holds the exact view that received the title watcher. unbind needs this view to call
   * removeTextChangedListener, because the field on target is already null by then.
   */
  private View etTitleView;

  /**
   * Kept as a field because removeTextChangedListener only removes the same watcher instance that
   * was added, not a new one.
   */
  private TextWatcher etTitleTextWatcher;

  private View etDescView;

  private TextWatcher etDescTextWatcher;

  private View etSpareCountView;

  private TextWatcher etSpareCountTextWatcher;

  /**
   * Views kept only for their click listeners. Each anonymous listener captures target, so unbind
   * clears every listener through these references.
   */
  private View ivMinusView;

  private View ivPlusView;

  private View tvGuaranteeFirstView;

  private View tvGuaranteeSecondView;

  private View tvGuaranteeTimeFirstView;

  private View tvGuaranteeTimeSecondView;

  private View tvGuaranteeTimeThirdView;

  private View tvGuaranteeTimeForthView;

  private View tvGuaranteeTimeFifthView;

  private View tvGuaranteeTimeSixthView;

  /**
   * Bound only for a click method, so target has no field for this view. This reference is the
   * only one kept to it.
   */
  private View llHasView;

  private View llNoView;

  private View tvCommitView;

  private View llCheckView;

  private View ivLeftView;

  private View ivTitleVoiceView;

  private View ivDescVoiceView;

  private View llMoreInfoView;

  private View llMoreInfo2View;

  private View llSparePartsTypeView;

  private View llCityView;

  private View rlSpinnerView;

  private View llFinenessView;

  private View llArriveTimeView;

  private View llEndTimeView;

  /**
   * Searches the window's decor view, which is the root of the whole window, so every id must
   * already be in the content view. Call this only after the layout has been set; otherwise the
   * required lookups find nothing and fail.
   */
  public SparePartsProcurementActivity_ViewBinding(SparePartsProcurementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view. Lookups and casts run in order, and each is required, so a
   * missing id or a wrong view type stops binding at that point.
   */
  public SparePartsProcurementActivity_ViewBinding(final SparePartsProcurementActivity target,
      View source) {
    this.target = target;

    // A reusable local for views that need both a field and a listener, or only a listener; a view
    // found only as a field goes straight into target.
    View view;
    // findRequiredViewAsType finds the view and casts it in one step. The quoted text only names
    // the field in the error raised when the view is absent or of the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ll_more = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'll_more'", LinearLayout.class);
    // Finding the view and casting it are split here because the untyped view is also needed for
    // the listener and for etTitleView. The description names both the field and the method, so a
    // failure points at both bindings.
    view = Utils.findRequiredView(source, R.id.et_title, "field 'etTitle' and method 'etTitle'");
    target.etTitle = Utils.castView(view, R.id.et_title, "field 'etTitle'", EditText.class);
    etTitleView = view;
    // Only onTextChanged forwards, and it passes none of its arguments, so target.etTitle has to
    // read the current text itself. A TextWatcher also fires for setText calls made from code, not
    // just for typing.
    etTitleTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.etTitle();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etTitleTextWatcher);
    // These counters have no listener; the etTitle and etDesc handlers on target are what update
    // them, if anything does.
    target.tvTitleCount = Utils.findRequiredViewAsType(source, R.id.tv_title_count, "field 'tvTitleCount'", TextView.class);
    target.tvDescCount = Utils.findRequiredViewAsType(source, R.id.tv_desc_count, "field 'tvDescCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_desc, "field 'etDesc' and method 'etDesc'");
    target.etDesc = Utils.castView(view, R.id.et_desc, "field 'etDesc'", EditText.class);
    etDescView = view;
    // Same pattern as the title watcher: each change to the description text calls target.etDesc
    // with no arguments. Both the view and the watcher are kept so unbind can remove this exact
    // instance.
    etDescTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.etDesc();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etDescTextWatcher);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVendorName = Utils.findRequiredViewAsType(source, R.id.et_vendor_name, "field 'etVendorName'", EditText.class);
    target.etPartNumber = Utils.findRequiredViewAsType(source, R.id.et_part_number, "field 'etPartNumber'", EditText.class);
    target.etProductName = Utils.findRequiredViewAsType(source, R.id.et_product_name, "field 'etProductName'", EditText.class);
    // The spare-count field gets its own watcher. If target.etSpareCount or the minus and plus
    // handlers write into this field, that write fires this watcher again.
    view = Utils.findRequiredView(source, R.id.et_spare_count, "field 'etSpareCount' and method 'etSpareCount'");
    target.etSpareCount = Utils.castView(view, R.id.et_spare_count, "field 'etSpareCount'", EditText.class);
    etSpareCountView = view;
    etSpareCountTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.etSpareCount();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etSpareCountTextWatcher);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvSparePartsType = Utils.findRequiredViewAsType(source, R.id.tv_spare_parts_type, "field 'tvSparePartsType'", TextView.class);
    target.tvMoreInfo = Utils.findRequiredViewAsType(source, R.id.tv_more_info, "field 'tvMoreInfo'", TextView.class);
    target.tvFineness = Utils.findRequiredViewAsType(source, R.id.tv_fineness, "field 'tvFineness'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_minus, "field 'ivMinus' and method 'ivMinus'");
    target.ivMinus = Utils.castView(view, R.id.iv_minus, "field 'ivMinus'", ImageView.class);
    ivMinusView = view;
    // DebouncingOnClickListener runs doClick and then blocks further clicks until the main thread
    // re-enables them. That block is shared by all such listeners, so a quick second tap on any
    // bound view, even a different one, can be dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivMinus();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_plus, "field 'ivPlus' and method 'ivPlus'");
    target.ivPlus = Utils.castView(view, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
    ivPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivPlus();
      }
    });
    // Plain lookups with no listeners. Taps on the arrive-time and end-time rows are handled by
    // the ll_arrive_time and ll_end_time listeners bound near the end.
    target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tvArriveTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvMoreInfo2 = Utils.findRequiredViewAsType(source, R.id.tv_more_info2, "field 'tvMoreInfo2'", TextView.class);
    target.llMoreInfoParent = Utils.findRequiredViewAsType(source, R.id.ll_more_info_parent, "field 'llMoreInfoParent'", LinearLayout.class);
    target.llMoreInfoParent2 = Utils.findRequiredViewAsType(source, R.id.ll_more_info_parent2, "field 'llMoreInfoParent2'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyListView.class);
    // LoadView and MyListView come from an external view library. Only their types are checked
    // here, through the cast inside findRequiredViewAsType.
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    target.tvSpinner = Utils.findRequiredViewAsType(source, R.id.tv_spinner, "field 'tvSpinner'", TextView.class);
    target.ivSpinner = Utils.findRequiredViewAsType(source, R.id.iv_spinner, "field 'ivSpinner'", ImageView.class);
    // The guarantee containers are bound as fields only. Their option views below each get their
    // own field and their own click method.
    target.llGuarantee = Utils.findRequiredViewAsType(source, R.id.ll_guarantee, "field 'llGuarantee'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_guarantee_first, "field 'tvGuaranteeFirst' and method 'tvGuaranteeFirst'");
    target.tvGuaranteeFirst = Utils.castView(view, R.id.tv_guarantee_first, "field 'tvGuaranteeFirst'", TextView.class);
    tvGuaranteeFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvGuaranteeFirst();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guarantee_second, "field 'tvGuaranteeSecond' and method 'tvGuaranteeSecond'");
    target.tvGuaranteeSecond = Utils.castView(view, R.id.tv_guarantee_second, "field 'tvGuaranteeSecond'", TextView.class);
    tvGuaranteeSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvGuaranteeSecond();
      }
    });
    target.llGuaranteeTime = Utils.findRequiredViewAsType(source, R.id.ll_guarantee_time, "field 'llGuaranteeTime'", LinearLayout.class);
    // The six time options are bound one by one with the same find, cast, store and listen steps.
    // Each calls a separate method on target rather than one handler with an index.
    view = Utils.findRequiredView(source, R.id.tv_guarantee_time_first, "field 'tvGuaranteeTimeFirst' and method 'tvGuaranteeTimeFirst'");
    target.tvGuaranteeTimeFirst = Utils.castView(view, R.id.tv_guarantee_time_first, "field 'tvGuaranteeTimeFirst'", TextView.class);
    tvGuaranteeTimeFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvGuaranteeTimeFirst();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guarantee_time_second, "field 'tvGuaranteeTimeSecond' and method 'tvGuaranteeTimeSecond'");
    target.tvGuaranteeTimeSecond = Utils.castView(view, R.id.tv_guarantee_time_second, "field 'tvGuaranteeTimeSecond'", TextView.class);
    tvGuaranteeTimeSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvGuaranteeTimeSecond();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guarantee_time_third, "field 'tvGuaranteeTimeThird' and method 'tvGuaranteeTimeThird'");
    target.tvGuaranteeTimeThird = Utils.castView(view, R.id.tv_guarantee_time_third, "field 'tvGuaranteeTimeThird'", TextView.class);
    tvGuaranteeTimeThirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvGuaranteeTimeThird();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guarantee_time_forth, "field 'tvGuaranteeTimeForth' and method 'tvGuaranteeTimeForth'");
    target.tvGuaranteeTimeForth = Utils.castView(view, R.id.tv_guarantee_time_forth, "field 'tvGuaranteeTimeForth'", TextView.class);
    tvGuaranteeTimeForthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvGuaranteeTimeForth();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guarantee_time_fifth, "field 'tvGuaranteeTimeFifth' and method 'tvGuaranteeTimeFifth'");
    target.tvGuaranteeTimeFifth = Utils.castView(view, R.id.tv_guarantee_time_fifth, "field 'tvGuaranteeTimeFifth'", TextView.class);
    tvGuaranteeTimeFifthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvGuaranteeTimeFifth();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guarantee_time_sixth, "field 'tvGuaranteeTimeSixth' and method 'tvGuaranteeTimeSixth'");
    target.tvGuaranteeTimeSixth = Utils.castView(view, R.id.tv_guarantee_time_sixth, "field 'tvGuaranteeTimeSixth'", TextView.class);
    tvGuaranteeTimeSixthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvGuaranteeTimeSixth();
      }
    });
    // The price range and tax fields have no watchers, so target learns about their values only
    // when its own code reads them.
    target.etPriceRangeLow = Utils.findRequiredViewAsType(source, R.id.et_price_range_low, "field 'etPriceRangeLow'", EditText.class);
    target.etPriceRangeHigh = Utils.findRequiredViewAsType(source, R.id.et_price_range_high, "field 'etPriceRangeHigh'", EditText.class);
    // The checkbox has no listener of its own. Clicks on the ll_check row go to target.llCheck,
    // bound further down.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.llIncludeTax = Utils.findRequiredViewAsType(source, R.id.ll_include_tax, "field 'llIncludeTax'", LinearLayout.class);
    target.ivHas = Utils.findRequiredViewAsType(source, R.id.iv_has, "field 'ivHas'", ImageView.class);
    target.ivNo = Utils.findRequiredViewAsType(source, R.id.iv_no, "field 'ivNo'", ImageView.class);
    // From here on, each view is bound only for a click method. Only the local view is stored, so
    // target cannot reach these views through a field.
    view = Utils.findRequiredView(source, R.id.ll_has, "method 'llHas'");
    llHasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llHas();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_no, "method 'llNo'");
    llNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llNo();
      }
    });
    // The commit button calls target.tvCommit through the same shared debounce, so a quick second
    // tap does not call it twice.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'tvCommit'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCommit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check, "method 'llCheck'");
    llCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'ivLeft'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivLeft();
      }
    });
    // The two voice icons call separate methods on target, one each for the title field and the
    // description field.
    view = Utils.findRequiredView(source, R.id.iv_title_voice, "method 'ivTitleVoice'");
    ivTitleVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivTitleVoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_desc_voice, "method 'ivDescVoice'");
    ivDescVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivDescVoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_info, "method 'llMoreInfo'");
    llMoreInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llMoreInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_info2, "method 'llMoreInfo2'");
    llMoreInfo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llMoreInfo2();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_spare_parts_type, "method 'llSparePartsType'");
    llSparePartsTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llSparePartsType();
      }
    });
    // The method name ll_city is used exactly as target declares it. The description string must
    // match it so that error messages name the right method.
    view = Utils.findRequiredView(source, R.id.ll_city, "method 'll_city'");
    llCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_city();
      }
    });
    // The rl_spinner container gets the click, while tvSpinner and ivSpinner above are fields
    // only, so taps on the inner views reach rlSpinner.
    view = Utils.findRequiredView(source, R.id.rl_spinner, "method 'rlSpinner'");
    rlSpinnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlSpinner();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fineness, "method 'llFineness'");
    llFinenessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llFineness();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_arrive_time, "method 'llArriveTime'");
    llArriveTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llArriveTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_time, "method 'llEndTime'");
    llEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llEndTime();
      }
    });
  }

  /**
   * Takes target from the field and checks it for null. It then clears the field before doing any
   * other work, so that a second call throws IllegalStateException. After that it nulls the view
   * fields and detaches the listeners.
   */
  @Override
  public void unbind() {
    SparePartsProcurementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field on the activity that the constructor set. After unbind, any target method
    // that uses these fields will hit a NullPointerException, so nothing may call them after this
    // point.
    target.tvTitle = null;
    target.ll_more = null;
    target.etTitle = null;
    target.tvTitleCount = null;
    target.tvDescCount = null;
    target.etDesc = null;
    target.etPhone = null;
    target.etVendorName = null;
    target.etPartNumber = null;
    target.etProductName = null;
    target.etSpareCount = null;
    target.tvCity = null;
    target.tvSparePartsType = null;
    target.tvMoreInfo = null;
    target.tvFineness = null;
    target.ivMinus = null;
    target.ivPlus = null;
    target.tvArriveTime = null;
    target.tvEndTime = null;
    target.tvMoreInfo2 = null;
    target.llMoreInfoParent = null;
    target.llMoreInfoParent2 = null;
    target.listView = null;
    target.mLoadView = null;
    target.tvSpinner = null;
    target.ivSpinner = null;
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
    target.etPriceRangeHigh = null;
    target.checkbox = null;
    target.llIncludeTax = null;
    target.ivHas = null;
    target.ivNo = null;

    ((TextView) etTitleView).removeTextChangedListener(etTitleTextWatcher);
    // The watcher is removed before it is dropped, because the EditText still holds it, and
    // through it the target. Then the binding's own references are cleared.
    etTitleTextWatcher = null;
    etTitleView = null;
    ((TextView) etDescView).removeTextChangedListener(etDescTextWatcher);
    etDescTextWatcher = null;
    etDescView = null;
    ((TextView) etSpareCountView).removeTextChangedListener(etSpareCountTextWatcher);
    etSpareCountTextWatcher = null;
    etSpareCountView = null;
    // setOnClickListener(null) removes the debouncing listener and the target it captured from the
    // view. The listener has to be cleared while ivMinusView still points at the view, before the
    // field is set to null.
    ivMinusView.setOnClickListener(null);
    ivMinusView = null;
    ivPlusView.setOnClickListener(null);
    ivPlusView = null;
    tvGuaranteeFirstView.setOnClickListener(null);
    tvGuaranteeFirstView = null;
    tvGuaranteeSecondView.setOnClickListener(null);
    tvGuaranteeSecondView = null;
    tvGuaranteeTimeFirstView.setOnClickListener(null);
    tvGuaranteeTimeFirstView = null;
    tvGuaranteeTimeSecondView.setOnClickListener(null);
    tvGuaranteeTimeSecondView = null;
    tvGuaranteeTimeThirdView.setOnClickListener(null);
    tvGuaranteeTimeThirdView = null;
    tvGuaranteeTimeForthView.setOnClickListener(null);
    tvGuaranteeTimeForthView = null;
    tvGuaranteeTimeFifthView.setOnClickListener(null);
    tvGuaranteeTimeFifthView = null;
    tvGuaranteeTimeSixthView.setOnClickListener(null);
    tvGuaranteeTimeSixthView = null;
    // Views that were bound only for a click method need this same clearing. A listener left on
    // any of them would keep target reachable from the view.
    llHasView.setOnClickListener(null);
    llHasView = null;
    llNoView.setOnClickListener(null);
    llNoView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    llCheckView.setOnClickListener(null);
    llCheckView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivTitleVoiceView.setOnClickListener(null);
    ivTitleVoiceView = null;
    ivDescVoiceView.setOnClickListener(null);
    ivDescVoiceView = null;
    llMoreInfoView.setOnClickListener(null);
    llMoreInfoView = null;
    llMoreInfo2View.setOnClickListener(null);
    llMoreInfo2View = null;
    llSparePartsTypeView.setOnClickListener(null);
    llSparePartsTypeView = null;
    llCityView.setOnClickListener(null);
    llCityView = null;
    rlSpinnerView.setOnClickListener(null);
    rlSpinnerView = null;
    llFinenessView.setOnClickListener(null);
    llFinenessView = null;
    llArriveTimeView.setOnClickListener(null);
    llArriveTimeView = null;
    // This is the last view bound in the constructor. Every view that got a listener there is
    // handled here too, so every listener is detached before unbind returns.
    llEndTimeView.setOnClickListener(null);
    llEndTimeView = null;
  }
}
