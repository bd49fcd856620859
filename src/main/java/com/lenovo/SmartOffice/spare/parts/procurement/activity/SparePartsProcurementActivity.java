/*
 * Collects a spare-parts procurement request through a form and posts it to a server. Each choice
 * control (tax, guarantee type, guarantee period, part type, fineness, city) stores its current
 * value as a view tag under R.id.tag_first on a holding view. Clicking the option that is already
 * stored clears the tag, and addPartService reads these tags back when it builds the request. Part
 * types and the province-city tree are fetched over HTTP on first use and cached in fields, so
 * later taps open the pickers directly. The more-info screen is started for a result, and
 * setMoreInfo turns its returned text and images into the attachment list that is shown and sent.
 * tvCommit validates the required fields before addPartService runs, and a successful post
 * finishes the activity once its dialog is dismissed.
 */
package com.lenovo.SmartOffice.spare.parts.procurement.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bigkoo.pickerview.OptionsPickerView;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.bean.BusCityBean;
import com.lenovo.SmartOffice.bean.DictionariesBean;
import com.lenovo.SmartOffice.bean.FileBean;
import com.lenovo.SmartOffice.bean.SingleSelectBean;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.Constant;
import com.lenovo.SmartOffice.utils.GsonUtils;
import com.lenovo.SmartOffice.utils.IntegerInputFilter;
import com.lenovo.SmartOffice.utils.NewCashierInputFilter;
import com.lenovo.SmartOffice.utils.PickerViewUtils;
import com.lenovo.SmartOffice.utils.SingleSelectUtils;
import com.lenovo.SmartOffice.utils.VoiceDialogUtils;

import mivalio.com.zhyutil.dialog.BaseDialogUtils;
import mivalio.com.zhyutil.dialog.VcTost;
import mivalio.com.zhyutil.tools.DateUtils;
import mivalio.com.zhyutil.tools.MathUtils;
import mivalio.com.zhyutil.tools.adapter.ZhyCommonAdapter;
import mivalio.com.zhyutil.tools.adapter.ZhyViewHolder;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.tools.selectimage.bean.Image;
import mivalio.com.zhyutil.view.MyListView;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 备件采购
 */
@ZhyView(R.layout.activity_spare_parts_procurement)
public class SparePartsProcurementActivity extends BaseActivity {

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.iv_has)
    ImageView ivHas;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_guarantee_first)
    TextView tvGuaranteeFirst;
    @BindView(R.id.tv_guarantee_second)
    TextView tvGuaranteeSecond;
    @BindView(R.id.tv_guarantee_time_first)
    TextView tvGuaranteeTimeFirst;
    @BindView(R.id.tv_guarantee_time_second)
    TextView tvGuaranteeTimeSecond;
    @BindView(R.id.iv_minus)
    ImageView ivMinus;
    @BindView(R.id.iv_plus)
    ImageView ivPlus;
    @BindView(R.id.tv_guarantee_time_third)
    TextView tvGuaranteeTimeThird;
    @BindView(R.id.tv_guarantee_time_forth)
    TextView tvGuaranteeTimeForth;
    @BindView(R.id.tv_guarantee_time_fifth)
    TextView tvGuaranteeTimeFifth;
    @BindView(R.id.tv_guarantee_time_sixth)
    TextView tvGuaranteeTimeSixth;
    @BindView(R.id.ll_guarantee_time)
    LinearLayout llGuaranteeTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_title_count)
    TextView tvTitleCount;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.tv_desc_count)
    TextView tvDescCount;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_phone)
    EditText etPhone;
    /**
     * Loading overlay shown during each request; every HTTP callback in this class switches it
     * back to the content view.
     */
    @BindView(R.id.m_load_view)
    public LoadView mLoadView;
    @BindView(R.id.tv_spinner)
    TextView tvSpinner;
    @BindView(R.id.ll_more)
    LinearLayout ll_more;
    @BindView(R.id.iv_spinner)
    ImageView ivSpinner;
    @BindView(R.id.iv_no)
    ImageView ivNo;
    @BindView(R.id.tv_fineness)
    TextView tvFineness;
    @BindView(R.id.tv_arrive_time)
    TextView tvArriveTime;
    @BindView(R.id.et_price_range_low)
    EditText etPriceRangeLow;
    @BindView(R.id.et_price_range_high)
    EditText etPriceRangeHigh;
    @BindView(R.id.tv_more_info)
    TextView tvMoreInfo;
    @BindView(R.id.ll_more_info_parent)
    LinearLayout llMoreInfoParent;
    @BindView(R.id.tv_more_info2)
    TextView tvMoreInfo2;
    @BindView(R.id.ll_more_info_parent2)
    LinearLayout llMoreInfoParent2;
    @BindView(R.id.listView)
    MyListView listView;
    @BindView(R.id.et_vendor_name)
    EditText etVendorName;
    @BindView(R.id.et_spare_count)
    EditText etSpareCount;
    @BindView(R.id.et_part_number)
    EditText etPartNumber;
    @BindView(R.id.tv_spare_parts_type)
    TextView tvSparePartsType;
    @BindView(R.id.et_product_name)
    EditText etProductName;
    @BindView(R.id.ll_include_tax)
    LinearLayout llIncludeTax;
    @BindView(R.id.ll_guarantee)
    LinearLayout llGuarantee;
    @BindView(R.id.tv_title)
    TextView tvTitle;//标题

    /**
     * Part-type options for the dialog, filled by getDic. While this list is empty,
     * llSparePartsType fetches it instead of opening the dialog.
     */
    ArrayList<SingleSelectBean> sparePartsList = new ArrayList<>();
    /**
     * Index into sparePartsList of the chosen part type, or -1 while nothing is chosen. In that
     * state the dialog's confirm button only closes the dialog. The grid highlights the row whose
     * position equals this value.
     */
    int selectSparePos = -1;

    @OnClick(R.id.ll_has)
    void llHas() {
        // Passing null when "1" is already stored deselects the option on a second click. The tax
        // choice can therefore be "1", "0" or unset.
        setIncludeTaxHint(ivHas, ivNo, "1".equals(llIncludeTax.getTag(R.id.tag_first)) ? null : "1");
    }

    @OnClick(R.id.ll_no)
    void llNo() {
        setIncludeTaxHint(ivNo, ivHas, "0".equals(llIncludeTax.getTag(R.id.tag_first)) ? null : "0");
    }

    /**
     * Shows iv as checked only when tag is non-empty and always unchecks iv2. It then stores tag
     * on llIncludeTax, where addPartService reads it as includeTax and decides whether to send a
     * tax rate.
     */
    void setIncludeTaxHint(ImageView iv, ImageView iv2, String tag) {
        iv.setImageResource(!TextUtils.isEmpty(tag) ? R.mipmap.include_tax_checked : R.mipmap.include_tax_unchecked);
        iv2.setImageResource(R.mipmap.include_tax_unchecked);
        llIncludeTax.setTag(R.id.tag_first, tag);
    }

    @OnClick(R.id.tv_commit)
    void tvCommit() {
        // Checks run in order and stop at the first failure with a toast, so each tap shows at
        // most one message.
        if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
            toast("需求标题不能为空");
            return;
        }
        if (TextUtils.isEmpty(etDesc.getText().toString().trim())) {
            toast("需求内容不能为空");
            return;
        }
        // The city is judged by the region id tag set in showCity, not by the visible text.
        // showCity sets both city tags together, and addPartService calls toString on both of
        // them, so this check is what keeps those calls from hitting null.
        if (tvCity.getTag(R.id.tag_first) == null || TextUtils.isEmpty(tvCity.getTag(R.id.tag_first).toString())) {
            toast("所在城市不能为空");
            return;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            toast("联系电话不能为空");
            return;
        }
        String priceRangeLow = etPriceRangeLow.getText().toString().trim();
        String priceRangeHigh = etPriceRangeHigh.getText().toString().trim();
        // A minimum without a maximum is rejected here. A maximum entered alone passes this check.
        if (priceRangeLow.length() > 0 && priceRangeHigh.length() == 0) {
            toast("请输入正确项目预算！");
            return;
        }
        // For example, a low of 500 and a high of 300 stops here.
        if (MathUtils.getDouble(priceRangeLow) > MathUtils.getDouble(priceRangeHigh)) {
            toast("最大值不得小于最小值，请重新填写");
            return;
        }
        // Equal bounds are rejected only when both fields are filled. For example, 200 and 200.0
        // parse to the same double and stop here.
        if (!TextUtils.isEmpty(priceRangeLow)
                && !TextUtils.isEmpty(priceRangeHigh)
                && MathUtils.getDouble(priceRangeLow) == MathUtils.getDouble(priceRangeHigh)) {
            toast("最小值与最大值不能相等，请输入正确项目预算");
            return;
        }
        // The loading view stays up until one of addPartService's callbacks restores the content
        // view.
        mLoadView.showLoadingView();
        addPartService();
    }

    @OnClick(R.id.tv_guarantee_first)
    void tvGuaranteeFirst() {
        // Works like the tax toggle. The first argument is the option being reset and the second
        // is the one clicked. Clicking when type "1" is already stored clears it.
        updateHintView(tvGuaranteeSecond, tvGuaranteeFirst, llGuarantee,
                "1".equals(llGuarantee.getTag(R.id.tag_first)) ? null : "1");
    }

    @OnClick(R.id.tv_guarantee_second)
    void tvGuaranteeSecond() {
        updateHintView(tvGuaranteeFirst, tvGuaranteeSecond, llGuarantee,
                "2".equals(llGuarantee.getTag(R.id.tag_first)) ? null : "2");
    }

    @OnClick(R.id.ll_check)
    void llCheck() {
        // Lets the whole row flip the checkbox. Its state becomes the overt field in
        // addPartService: "2" when checked, "1" otherwise.
        checkbox.setChecked(!checkbox.isChecked());
    }

    /**
     * Resets tv to the plain gray style and gives tv2 the red outlined style only when tag is
     * non-empty, then stores tag on ll. With a null tag both options end up plain, which is how a
     * selection is cleared.
     */
    void updateHintView(TextView tv, TextView tv2, LinearLayout ll, String tag) {
        tv.setTextColor(0xFF333333);
        tv.setBackgroundResource(R.drawable.gray_bg_10);

        tv2.setTextColor(!TextUtils.isEmpty(tag) ? color(R.color.color_ED424B) : 0xFF333333);
        tv2.setBackgroundResource(!TextUtils.isEmpty(tag) ? R.drawable.shape_line_f2767d_10 : R.drawable.gray_bg_10);
        ll.setTag(R.id.tag_first, tag);
    }

    @OnClick(R.id.tv_guarantee_time_first)
    void tvGuaranteeTimeFirst() {
        // Each of the six period buttons passes the other five to be reset, itself last to be
        // highlighted, and its own digit "1" to "6" as the stored tag.
        updateHintView2(tvGuaranteeTimeSecond, tvGuaranteeTimeThird, tvGuaranteeTimeForth,
                tvGuaranteeTimeFifth, tvGuaranteeTimeSixth, tvGuaranteeTimeFirst, llGuaranteeTime,
                "1".equals(llGuaranteeTime.getTag(R.id.tag_first)) ? null : "1");
    }

    @OnClick(R.id.tv_guarantee_time_second)
    void tvGuaranteeTimeSecond() {
        updateHintView2(tvGuaranteeTimeFirst, tvGuaranteeTimeThird, tvGuaranteeTimeForth,
                tvGuaranteeTimeFifth, tvGuaranteeTimeSixth, tvGuaranteeTimeSecond, llGuaranteeTime,
                "2".equals(llGuaranteeTime.getTag(R.id.tag_first)) ? null : "2");
    }

    @OnClick(R.id.tv_guarantee_time_third)
    void tvGuaranteeTimeThird() {
        updateHintView2(tvGuaranteeTimeFirst, tvGuaranteeTimeSecond, tvGuaranteeTimeForth,
                tvGuaranteeTimeFifth, tvGuaranteeTimeSixth, tvGuaranteeTimeThird, llGuaranteeTime,
                "3".equals(llGuaranteeTime.getTag(R.id.tag_first)) ? null : "3");
    }

    @OnClick(R.id.tv_guarantee_time_forth)
    void tvGuaranteeTimeForth() {
        updateHintView2(tvGuaranteeTimeFirst, tvGuaranteeTimeSecond, tvGuaranteeTimeThird,
                tvGuaranteeTimeFifth, tvGuaranteeTimeSixth, tvGuaranteeTimeForth, llGuaranteeTime,
                "4".equals(llGuaranteeTime.getTag(R.id.tag_first)) ? null : "4");
    }

    @OnClick(R.id.tv_guarantee_time_fifth)
    void tvGuaranteeTimeFifth() {
        updateHintView2(tvGuaranteeTimeFirst, tvGuaranteeTimeSecond, tvGuaranteeTimeThird,
                tvGuaranteeTimeForth, tvGuaranteeTimeSixth, tvGuaranteeTimeFifth, llGuaranteeTime,
                "5".equals(llGuaranteeTime.getTag(R.id.tag_first)) ? null : "5");
    }

    @OnClick(R.id.tv_guarantee_time_sixth)
    void tvGuaranteeTimeSixth() {
        updateHintView2(tvGuaranteeTimeFirst, tvGuaranteeTimeSecond, tvGuaranteeTimeThird,
                tvGuaranteeTimeForth, tvGuaranteeTimeFifth, tvGuaranteeTimeSixth, llGuaranteeTime,
                "6".equals(llGuaranteeTime.getTag(R.id.tag_first)) ? null : "6");
    }

    /**
     * Extends updateHintView to six options: tv to tv5 are reset, and tv6 is highlighted only for
     * a non-empty tag. The tag is written to ll, which addPartService sends as guaranteedPeriod.
     */
    void updateHintView2(TextView tv, TextView tv2, TextView tv3, TextView tv4, TextView tv5, TextView tv6, LinearLayout ll, String tag) {

        tv.setTextColor(0xFF333333);
        tv.setBackgroundResource(R.drawable.gray_bg_10);

        tv2.setTextColor(0xFF333333);
        tv2.setBackgroundResource(R.drawable.gray_bg_10);

        tv3.setTextColor(0xFF333333);
        tv3.setBackgroundResource(R.drawable.gray_bg_10);

        tv4.setTextColor(0xFF333333);
        tv4.setBackgroundResource(R.drawable.gray_bg_10);

        tv5.setTextColor(0xFF333333);
        tv5.setBackgroundResource(R.drawable.gray_bg_10);

        tv6.setTextColor(!TextUtils.isEmpty(tag) ? color(R.color.color_ED424B) : 0xFF333333);
        tv6.setBackgroundResource(!TextUtils.isEmpty(tag) ? R.drawable.shape_line_f2767d_10 : R.drawable.gray_bg_10);

        ll.setTag(R.id.tag_first, tag);
    }

    @OnTextChanged(R.id.et_spare_count)
    void etSpareCount() {
        // Runs on every text change, including those caused by ivMinus and ivPlus calling setText,
        // and sets the button icons for the range 0 to 9999.
        String str = etSpareCount.getText().toString().trim();
        if (!TextUtils.isEmpty(str)) {
            // Integer.parseInt throws NumberFormatException on text that is not a plain int.
            int count = Integer.parseInt(str);
            // Values 1 to 9998 enable both buttons, 0 disables minus, and 9999 disables plus. Any
            // other number matches no branch and leaves the icons as they were.
            if (count > 0 && count < 9999) {
                ivMinus.setImageResource(R.mipmap.minus_enable);
                ivPlus.setImageResource(R.mipmap.plus_enable);
            } else if (count == 0) {
                ivMinus.setImageResource(R.mipmap.minus_disabled);
                ivPlus.setImageResource(R.mipmap.plus_enable);
            } else if (count == 9999) {
                ivMinus.setImageResource(R.mipmap.minus_enable);
                ivPlus.setImageResource(R.mipmap.plus_disabled);
            }
        } else {
            // An empty field is treated like 0.
            ivMinus.setImageResource(R.mipmap.minus_disabled);
            ivPlus.setImageResource(R.mipmap.plus_enable);
        }
    }

    @OnClick(R.id.iv_minus)
    void ivMinus() {
        String str = etSpareCount.getText().toString().trim();
        if (!TextUtils.isEmpty(str)) {
            int count = Integer.parseInt(str);
            // A count of 0 is left unchanged, so this button cannot take the value below zero.
            if (count > 0) {
                count--;
                etSpareCount.setText(count + "");
                // Moves the cursor to the end of the new text. For example, after 10 becomes 9 the
                // selection index is 1.
                etSpareCount.setSelection((count + "").length());
                ivPlus.setImageResource(R.mipmap.plus_enable);
                ivMinus.setImageResource(count == 0 ? R.mipmap.minus_disabled : R.mipmap.minus_enable);
            }
        } else {
            // An empty field becomes 0 rather than -1.
            etSpareCount.setText("0");
            etSpareCount.setSelection(1);
            ivMinus.setImageResource(R.mipmap.minus_disabled);
        }
    }

    @OnClick(R.id.iv_plus)
    void ivPlus() {
        String str = etSpareCount.getText().toString().trim();
        if (!TextUtils.isEmpty(str)) {
            int count = Integer.parseInt(str);
            // Stops at 9999. For example, 9998 becomes 9999 and the plus icon switches to
            // disabled.
            if (count < 9999) {
                count++;
                etSpareCount.setText(count + "");
                etSpareCount.setSelection((count + "").length());
                ivMinus.setImageResource(R.mipmap.minus_enable);
                ivPlus.setImageResource(count == 9999 ? R.mipmap.plus_disabled : R.mipmap.plus_enable);
            }
        } else {
            // An empty field starts at 1, and minus is enabled because 1 can still be lowered.
            etSpareCount.setText("1");
            etSpareCount.setSelection(1);
            ivMinus.setImageResource(R.mipmap.minus_enable);
        }
    }

    @OnClick(R.id.iv_left)
    void ivLeft() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN shifts the window so the focused field stays above the soft keyboard, instead
        // of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @OnTextChanged(R.id.et_title)
    void etTitle() {
        // Shows the title's character count as typed, spaces included.
        tvTitleCount.setText(etTitle.getText().length() + "");
    }

    @OnTextChanged(R.id.et_desc)
    void etDesc() {
        tvDescCount.setText(etDesc.getText().length() + "");
    }

    @OnClick(R.id.iv_title_voice)
    void ivTitleVoice() {
        // Recognised speech is appended to the existing title rather than replacing it.
        new VoiceDialogUtils(mActivity).show("请输入需求标题", str -> {
            etTitle.append(str);
        });
    }

    @OnClick(R.id.iv_desc_voice)
    void ivDescVoice() {
        new VoiceDialogUtils(mActivity).show("请输入需求描述", str -> {
            etDesc.append(str);
        });
    }

    @OnClick(R.id.ll_more_info)
    void llMoreInfo() {
        // Passes the current images and text so the more-info screen opens with what was entered
        // before. Its result returns through onActivityResult under REQUEST_MORE_INFO_CODE.
        Intent intent = new Intent(mActivity, MoreInfoActivity.class);
        intent.putExtra("mImageList", mImageList);
        intent.putExtra("content", tvMoreInfo2.getText().toString());
        startActivityForResult(intent, REQUEST_MORE_INFO_CODE);
    }

    @OnClick(R.id.ll_more_info2)
    void llMoreInfo2() {
        // Both more-info entry points open the same screen with the same extras.
        llMoreInfo();
    }

    @OnClick(R.id.ll_spare_parts_type)
    void llSparePartsType() {
        // getDic opens the dialog itself after a successful load, so a tap reaches the dialog in
        // either branch when the fetch succeeds.
        if (sparePartsList == null || sparePartsList.size() <= 0) {
            mLoadView.showLoadingView();
            getDic();
        } else {
            showDeviceType();
        }
    }

    void showDeviceType() {
        // Builds the part-type dialog over the cached sparePartsList. Taps in the grid change
        // selectSparePos at once, but the text view and its id tag change only on confirm.
        new BaseDialogUtils(mActivity, R.layout.dialog_spare_part_type) {

            @Override
            protected boolean convert(Holder holder) {

                TextView tvCancel = holder.getView(R.id.tv_cancel);
                TextView tvConfirm = holder.getView(R.id.tv_confirm);

                tvCancel.setOnClickListener(v -> {
                    dismiss();
                });

                tvConfirm.setOnClickListener(v -> {
                    // The dialog closes before the check, so confirming with nothing picked just
                    // closes it.
                    dismiss();
                    if (selectSparePos == -1) {
                        return;
                    }
                    tvSparePartsType.setText(sparePartsList.get(selectSparePos).getName());
                    // The dictionary code is stored as the tag that addPartService sends as
                    // partTypeCode.
                    tvSparePartsType.setTag(R.id.tag_first, sparePartsList.get(selectSparePos).getId());
                });

                GridView girdView = holder.getView(R.id.girdView);
                girdView.setAdapter(new ZhyCommonAdapter<SingleSelectBean>(mActivity, sparePartsList, R.layout.item_spare_parts_type, false) {


                    @Override
                    public void convert(ZhyViewHolder viewHolder, SingleSelectBean item, int position) {
                        TextView tvType = viewHolder.getView(R.id.tv_type);
                        tvType.setText(item.getName());
                        // Highlighting comes from comparing the row position with selectSparePos.
                        // notifyDataSetChanged redraws every row, so the previous choice loses its
                        // highlight.
                        tvType.setBackgroundResource(position == selectSparePos ? R.drawable.shape_line_f2767d_10 : R.drawable.gray_bg_10);
                        tvType.setTextColor(position == selectSparePos ? color(R.color.color_ED424B) : 0xFF333333);
                        tvType.setOnClickListener(v -> {
                            if (selectSparePos > 0) {
                                sparePartsList.get(selectSparePos).setSelect(false);
                            }
                            selectSparePos = position;
                            sparePartsList.get(selectSparePos).setSelect(true);
                            notifyDataSetChanged();
                        });
                    }
                });

                return false;
            }
        };
    }

    void getDic() {
        // Asks the dictionary service for the device-type entries and maps each entry's dictCode
        // and dictName into a SingleSelectBean id and name.
        new HttpPost<DictionariesBean>(mActivity, DictionariesBean.class, new HttpPost.IPostCallBack<DictionariesBean>() {
            @Override
            public void success(DictionariesBean bean, String message) {
                mLoadView.showContentView();
                if ("1".equals(bean.getCode())) {
                    List<SingleSelectBean> list = new ArrayList<>();
                    for (DictionariesBean.DataBean item : bean.getData()) {
                        list.add(new SingleSelectBean(item.getDictCode(), item.getDictName()));
                    }
                    // Clearing before adding keeps the list from doubling if a load runs more than
                    // once.
                    sparePartsList.clear();
                    sparePartsList.addAll(list);
                    showDeviceType();
                } else {
                    // Any code other than "1" counts as a failure and its message is shown. The
                    // list stays empty, so the next tap retries the fetch.
                    VcTost.newInstance(mActivity).toast(bean.getMsg());
                }
            }

            @Override
            public void error(String msg) {
                // On a transport error the loading view is removed and nothing else changes, so
                // the user can tap again.
                mLoadView.showContentView();
            }
        }).post("https://mall.example/single/service/dictionaryList", TAG,
                new HttpParamsUtils("获取字段数据")
                        .put("dictName", "设备类型")
        );
    }

    /**
     * Provinces from the province-city service, cached after the first successful load.
     */
    private List<BusCityBean.DataBean> mOneList = new ArrayList<>();
    /**
     * City lists parallel to mOneList: entry i holds the children of province i, which is the
     * shape the two-level picker takes.
     */
    private List<List<BusCityBean.DataBean.ChildrenBean>> mTwoList = new ArrayList<>();

    @OnClick(R.id.ll_city)
    void ll_city() {
        getCity();
    }

    private void getCity() {
        // A non-empty province cache skips the request.
        if (mOneList.size() > 0) {
            showCity();
            return;
        }
        mLoadView.showLoadingView();
        new HttpPost<BusCityBean>(mActivity, BusCityBean.class, new HttpPost.IPostCallBack<BusCityBean>() {
            @Override
            public void success(BusCityBean bean, String message) {
                mLoadView.showContentView();
                if ("1".equals(bean.getCode())) {
                    // Both lists are filled in the same order, so picker indexes line up between
                    // them.
                    mOneList.addAll(bean.getData());
                    for (BusCityBean.DataBean item : mOneList) {
                        mTwoList.add(item.getChildren());
                    }
                    showCity();
                } else {
                    toast(bean.getMsg());
                }
            }

            @Override
            public void error(String msg) {
                mLoadView.showContentView();
            }
        }).post("https://mall.example/merchantEnter/provinceCityList", TAG, new HttpParamsUtils("省市二级")
        );
    }

    private void showCity() {
        // The picker reports a province index and a city index. The third index is ignored because
        // only two levels are set on the picker.
        OptionsPickerView pv = PickerViewUtils.showOptionsPickerView(mActivity, (options1, option2, options3) -> {
            //返回的分别是三个级别的选中位置
            String address = mOneList.get(options1).getRegion_name() + "-"
                    + mOneList.get(options1).getChildren().get(option2).getRegion_name();

            // The label joins province name and city name with a hyphen, for example "A-B".
            tvCity.setText(address);
            // The region id is stored as a string in tag_first and the city name in tag_second.
            // tvCommit checks the first, and addPartService sends both as cityCode and cityName.
            tvCity.setTag(R.id.tag_first, mOneList.get(options1).getChildren().get(option2).getRegion_id() + "");
            tvCity.setTag(R.id.tag_second, mOneList.get(options1).getChildren().get(option2).getRegion_name());
        });
        pv.setPicker(mOneList, mTwoList);
        pv.show();
    }

    @OnClick(R.id.rl_spinner)
    void rlSpinner() {
        // Visibility is flipped first, and the label and arrow then read the new state.
        ll_more.setVisibility(ll_more.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        tvSpinner.setText(ll_more.getVisibility() == View.VISIBLE ? "收起更多信息" : "展开更多信息");
        ivSpinner.setImageResource(ll_more.getVisibility() == View.VISIBLE ?
                R.mipmap.parts_quoted_spinner_up : R.mipmap.parts_quoted_spinner_down);
    }

    @OnClick(R.id.ll_fineness)
    void llFineness() {
        // Fineness options come from Constant.getFinenessList(). The chosen id is stored as a
        // string tag and sent as partCondition.
        SingleSelectUtils.show(mActivity, "备件成色", Constant.getFinenessList(), bean -> {
            tvFineness.setText(bean.getName());
            tvFineness.setTag(R.id.tag_first, bean.getId() + "");
        });
    }

    @OnClick(R.id.ll_arrive_time)
    void llArriveTime() {
        Calendar calendar = Calendar.getInstance();
        PickerViewUtils.showTimePickerView2(mActivity, "到货时间", calendar, date -> {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The chosen date is shown as text and sent unchanged as arrivalDate, in the same
            // format as the deadline.
            tvArriveTime.setText(simpleDateFormat.format(date));
        });
    }

    @OnClick(R.id.ll_end_time)
    void llEndTime() {
        Calendar calendar = Calendar.getInstance();
        // The deadline picker opens on the date DateUtils.tomorrow() returns, while the arrival
        // picker opens on the current time.
        calendar.setTime(DateUtils.tomorrow());
        PickerViewUtils.showTimePickerView2(mActivity, "截止时间", calendar, date -> {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            tvEndTime.setText(simpleDateFormat.format(date));
        });
    }

    /**
     * Request code that onActivityResult matches for results from MoreInfoActivity.
     */
    private static final int REQUEST_MORE_INFO_CODE = 10001;
    /**
     * Images last returned by the more-info screen, sent back to it on the next open.
     */
    private ArrayList<Image> mImageList = new ArrayList<>();
    /**
     * Attachment rows built from mImageList. The list adapter shows them, and addPartService
     * serializes them as attachmentsJson.
     */
    private ArrayList<FileBean> fileList = new ArrayList<>();
    ZhyCommonAdapter<FileBean> adapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("备件采购");
        // The tax tag starts as "1", so includeTax "1" and a tax rate are sent unless the user
        // clears it.
        llIncludeTax.setTag(R.id.tag_first, "1");

        // The count field gets the integer filter, and both budget fields share one price filter
        // instance.
        IntegerInputFilter numberInputFilter = new IntegerInputFilter();
        InputFilter[] filter = new InputFilter[1];
        filter[0] = numberInputFilter;
        etSpareCount.setFilters(filter);

        NewCashierInputFilter NewCashierInputFilter = new NewCashierInputFilter();
        InputFilter[] inputFilter = new InputFilter[1];
        inputFilter[0] = NewCashierInputFilter;
        etPriceRangeLow.setFilters(inputFilter);
        etPriceRangeHigh.setFilters(inputFilter);
        adapter = new ZhyCommonAdapter<FileBean>(this, fileList, R.layout.item_spare_parts_file, false) {
            @Override
            public void convert(ZhyViewHolder holder, FileBean item, int position) {

                TextView tvFileName = holder.getView(R.id.tv_file_name);
                LinearLayout ll_file = holder.getView(R.id.ll_file);
                tvFileName.setText(item.fileName);

                ll_file.setOnClickListener(v -> {
                    llMoreInfo();
                });

                // Starts a size lookup every time a row is bound. The result is written to the
                // FileBean in the background and does not refresh the row.
                getFileSize(position, item.url);
            }
        };

        // On finger release the touch opens the more-info screen. Returning true marks each touch
        // as consumed by this listener.
        listView.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                llMoreInfo();
            }
            return true;
        });

        listView.setAdapter(adapter);
    }

    /**
     * Opens a connection to the file URL on a new thread and records the reported content length
     * as text in fileSize. HttpURLConnection reports -1 when the length is unknown, so "-1" can be
     * stored.
     */
    void getFileSize(int position, String u) {
        // The bean is read on the calling thread, so the worker writes to the row that was bound
        // even if fileList is rebuilt later.
        final FileBean fileBean = fileList.get(position);
        new Thread(() -> {
            URL url = null;
            try {
                url = new URL(u);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            // A malformed address leaves url null, and the thread ends without setting a size.
            if (url == null) {
                return;
            }

            try {
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                fileBean.fileSize = String.valueOf(connection.getContentLength());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that carries no Intent is ignored.
        if (data == null) {
            return;
        }

        switch (requestCode) {
            case REQUEST_MORE_INFO_CODE:
                // The returned text and images are applied only when the more-info screen's own
                // result code comes back.
                if (resultCode == MoreInfoActivity.RESULT_MORE_INFO_CODE) {
                    setMoreInfo(data.getStringExtra("content"),
                            (ArrayList<Image>) data.getSerializableExtra("mImageList"));
                }
                break;
        }
    }

    void setMoreInfo(String content, ArrayList<Image> imageList) {
        // Text or at least one image switches to the filled panel. With neither, the empty panel
        // returns and both attachment lists are cleared.
        if (!TextUtils.isEmpty(content) || (imageList != null && imageList.size() != 0)) {
            llMoreInfoParent.setVisibility(View.GONE);
            llMoreInfoParent2.setVisibility(View.VISIBLE);
            tvMoreInfo2.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
            tvMoreInfo2.setText(TextUtils.isEmpty(content) ? "" : content);
            // A non-null image list replaces both lists. Each image becomes a FileBean with its
            // name and url, the number 1, and an empty size that getFileSize fills later.
            if (imageList != null) {
                listView.setVisibility(View.VISIBLE);
                mImageList.clear();
                mImageList.addAll(imageList);
                fileList.clear();
                for (Image image : mImageList) {
                    fileList.add(new FileBean(image.name, image.url, 1, ""));
                }
                adapter.notifyDataSetChanged();
            } else {
                // With text but a null image list, mImageList and fileList keep their old entries
                // while the list is hidden.
                listView.setVisibility(View.GONE);
            }
        } else {
            llMoreInfoParent.setVisibility(View.VISIBLE);
            llMoreInfoParent2.setVisibility(View.GONE);
            tvMoreInfo2.setText("");
            mImageList.clear();
            fileList.clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the request from the current form state at call time and posts it. tvCommit has
     * already checked the required fields and shown the loading view.
     */
    private void addPartService() {
        // The tax rate is sent as 0.16 whenever an includeTax tag is present. overt is "2" when
        // the checkbox is ticked and "1" otherwise, and a part count of "0" is sent as empty.
        // Optional pickers left unset send empty strings.
        new HttpPost<BaseBean>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean bean, String message) {

                mLoadView.showContentView();

                // On code "1" a success dialog opens, and dismissing it by any route finishes the
                // activity.
                if ("1".equals(bean.getCode())) {


                    BaseDialogUtils baseDialogUtils = new BaseDialogUtils(mActivity, R.layout.dialog_quoted_price_success) {
                        @Override
                        protected boolean convert(BaseDialogUtils.Holder holder) {

                            TextView tvSuccess = holder.getView(R.id.tv_success);

                            tvSuccess.setOnClickListener(v -> {
                                dismiss();
                            });


                            return false;
                        }
                    };

                    baseDialogUtils.setOnDismissListener(dialog -> {
                        mActivity.finish();
                    });
                } else {
                    toast(bean.getMsg());
                }
            }

            @Override
            public void error(String msg) {
                // Transport errors show their message and restore the form, so the user can submit
                // again.
                toast(msg);
                mLoadView.showContentView();
            }
        }).post("https://mall.example/single/service/addPartService", TAG, new HttpParamsUtils("addPartService"
                + "")
                .put("demandName", etTitle.getText().toString())
                .put("demandDesc", etDesc.getText().toString())
                .put("cityCode", tvCity.getTag(R.id.tag_first).toString())
                .put("cityName", tvCity.getTag(R.id.tag_second).toString())
                .put("linkMobile", etPhone.getText().toString())
                .put("deadline", tvEndTime.getText().toString())
                .put("budgetMin", etPriceRangeLow.getText().toString())
                .put("budgetMax", etPriceRangeHigh.getText().toString())
                .put("includeTax", llIncludeTax.getTag(R.id.tag_first) == null ? "" : llIncludeTax.getTag(R.id.tag_first).toString())
                .put("taxRate", llIncludeTax.getTag(R.id.tag_first) == null ? "" : "0.16")
                .put("overt", checkbox.isChecked() ? "2" : "1")
                .put("attachmentsJson", GsonUtils.getObjToJson(fileList))
                .put("vendorName", etVendorName.getText().toString().trim())
                .put("partNumber", etPartNumber.getText().toString().trim())
                .put("partTypeCode", tvSparePartsType.getTag(R.id.tag_first) == null ? "" : tvSparePartsType.getTag(R.id.tag_first).toString())
                .put("productName", etProductName.getText().toString().trim())
                .put("arrivalDate", tvArriveTime.getText().toString())
                .put("partCondition", tvFineness.getTag(R.id.tag_first) == null ? "" : tvFineness.getTag(R.id.tag_first).toString())
                .put("guaranteedType", llGuarantee.getTag(R.id.tag_first) == null ? "" : llGuarantee.getTag(R.id.tag_first).toString())
                .put("guaranteedPeriod", llGuaranteeTime.getTag(R.id.tag_first) == null ? "" : llGuaranteeTime.getTag(R.id.tag_first).toString())
                .put("partCount", "0".equals(etSpareCount.getText().toString().trim()) ? "" : etSpareCount.getText().toString().trim())
                .put("postscript", tvMoreInfo2.getText().toString())
                .put("demandSource", "10100002")
        );
    }
}
