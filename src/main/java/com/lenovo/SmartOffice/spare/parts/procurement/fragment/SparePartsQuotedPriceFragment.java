/*
 * Builds the quote form for one spare-part demand shown inside SparePartsDetailActivity, prefills
 * it from the server and posts the user's quote. initView sets input filters, defaults the tax
 * choice to "1", builds the attachment list and calls otherDetailIsPart, whose success path runs
 * updateUi to copy the fetched SparePartInfoOtherBean into the views. Non-text choices (fineness,
 * guarantee type, guarantee period, tax) live as strings in the R.id.tag_first tag of a view.
 * tvCommit checks those tags and the text fields before addPartService reads them into the
 * request. The description and attachments come back from MoreInfoActivity through
 * onActivityResult and setMoreInfo.
 */
package com.lenovo.SmartOffice.spare.parts.procurement.fragment;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.gson.reflect.TypeToken;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.fragment.BaseFragment;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.bean.FileBean;
import com.lenovo.SmartOffice.bean.SparePartInfoOtherBean;
import com.lenovo.SmartOffice.spare.parts.procurement.activity.MoreInfoActivity;
import com.lenovo.SmartOffice.spare.parts.procurement.activity.SparePartsDetailActivity;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.CashierInputFilter;
import com.lenovo.SmartOffice.utils.Constant;
import com.lenovo.SmartOffice.utils.GsonUtils;
import com.lenovo.SmartOffice.utils.IntegerInputFilter;
import com.lenovo.SmartOffice.utils.PickerViewUtils;
import com.lenovo.SmartOffice.utils.SingleSelectUtils;

import mivalio.com.zhyutil.dialog.BaseDialogUtils;
import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.adapter.ZhyCommonAdapter;
import mivalio.com.zhyutil.tools.adapter.ZhyViewHolder;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.tools.selectimage.bean.Image;
import mivalio.com.zhyutil.view.MyListView;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * 备件寻购-详情页面-我要报价Fragment
 */
@ZhyView(R.layout.fragment_spare_parts_quoted_price)
public class SparePartsQuotedPriceFragment extends BaseFragment {

    /**
     * Request code for MoreInfoActivity; onActivityResult acts only when this code arrives
     * together with MoreInfoActivity.RESULT_MORE_INFO_CODE.
     */
    private static final int REQUEST_MORE_INFO_CODE = 10001;
    @BindView(R.id.et_part_number)          EditText etPartNumber;
    @BindView(R.id.tv_arrive_time)          TextView tvArriveTime;
    @BindView(R.id.tv_fineness)             TextView tvFineness;
    @BindView(R.id.et_spare_count)          EditText etSpareCount;
    @BindView(R.id.et_price_range_low)      EditText etPriceRangeLow;
    /**
     * ivHas and ivNo only show the tax choice; the value that is validated and sent is the tag on
     * llIncludeTax, kept in step by setIncludeTaxHint.
     */
    @BindView(R.id.iv_has)                  ImageView ivHas;
    @BindView(R.id.iv_no)                   ImageView ivNo;
    @BindView(R.id.tv_more_info2)           TextView tvMoreInfo2;
    @BindView(R.id.ll_more_info_parent)     LinearLayout llMoreInfoParent;
    @BindView(R.id.ll_more_info_parent2)    LinearLayout llMoreInfoParent2;
    /**
     * Stepper icons for etSpareCount; their enabled or disabled image is recomputed for the range
     * 0 to 9999 by etSpareCount, ivMinus and ivPlus.
     */
    @BindView(R.id.iv_minus)                ImageView ivMinus;
    @BindView(R.id.iv_plus)                 ImageView ivPlus;

    /**
     * Its tag_first holds the tax choice: "1", "0" or null when nothing is selected; initView sets
     * "1" before any prefill.
     */
    @BindView(R.id.ll_include_tax)          LinearLayout llIncludeTax;

    /**
     * Shows fileList; its touch listener consumes all events, so rows never scroll or receive
     * clicks of their own.
     */
    @BindView(R.id.listView)                MyListView listView;
    /**
     * Its tag holds the guarantee period "1" to "6", matching the six tvGuaranteeTime views in
     * order, or null when none is selected.
     */
    @BindView(R.id.ll_guarantee_time)       LinearLayout llGuaranteeTime;
    /**
     * Its tag holds the guarantee type, "1" for tvGuaranteeFirst and "2" for tvGuaranteeSecond, or
     * null.
     */
    @BindView(R.id.ll_guarantee)            LinearLayout llGuarantee;

    @BindView(R.id.tv_guarantee_time_first)     TextView tvGuaranteeTimeFirst;
    @BindView(R.id.tv_guarantee_time_second)    TextView tvGuaranteeTimeSecond;
    @BindView(R.id.tv_guarantee_time_third)     TextView tvGuaranteeTimeThird;
    @BindView(R.id.tv_guarantee_time_forth)     TextView tvGuaranteeTimeForth;
    @BindView(R.id.tv_guarantee_time_fifth)     TextView tvGuaranteeTimeFifth;
    @BindView(R.id.tv_guarantee_time_sixth)     TextView tvGuaranteeTimeSixth;
    @BindView(R.id.tv_guarantee_first)          TextView tvGuaranteeFirst;
    @BindView(R.id.tv_guarantee_second)         TextView tvGuaranteeSecond;

    /**
     * Created in initView; setMoreInfo calls notifyDataSetChanged on it, so setMoreInfo must not
     * run before initView.
     */
    ZhyCommonAdapter<FileBean> adapter;
    /**
     * Attachment rows rebuilt from mImageList in setMoreInfo, one FileBean per Image.
     * addPartService serializes this list as attachmentsJson.
     */
    private ArrayList<FileBean> fileList = new ArrayList<>();
    /**
     * Images last returned by MoreInfoActivity; llMoreInfo sends them back so the user edits the
     * same set.
     */
    private ArrayList<Image> mImageList = new ArrayList<>();

    /**
     * Assigned only when otherDetailIsPart succeeds; updateUi reads it without a null check, so
     * updateUi must run after that assignment.
     */
    SparePartInfoOtherBean sparePartInfoOtherBean;       //报价表单其他字段的已有数据，用于回填页面

    /**
     * Toggle: tapping while the tag is already "1" clears it to null and leaves both icons
     * unchecked. Otherwise it stores "1" and unchecks ivNo.
     */
    @OnClick(R.id.ll_has)
    void llHas() {
        String tag = "1".equals(llIncludeTax.getTag(R.id.tag_first)) ? null : "1";
        setIncludeTaxHint(ivHas, ivNo, tag);
    }

    /**
     * Same toggle as llHas for "0": a second tap on the selected option clears the tax choice,
     * which tvCommit then rejects.
     */
    @OnClick(R.id.ll_no)
    void llNo() {
        String tag = "0".equals(llIncludeTax.getTag(R.id.tag_first)) ? null : "0";
        setIncludeTaxHint(ivNo, ivHas, tag);
    }

    /**
     * iv1 is the tapped option's icon and iv2 the other one. iv2 is always reset, so at most one
     * icon is checked. An empty or null tag leaves both unchecked. The tag is stored as given.
     */
    void setIncludeTaxHint(ImageView iv1, ImageView iv2, String tag) {
        iv1.setImageResource(TextUtils.isEmpty(tag) ? R.mipmap.include_tax_unchecked : R.mipmap.include_tax_checked);
        iv2.setImageResource(R.mipmap.include_tax_unchecked);
        llIncludeTax.setTag(R.id.tag_first, tag);
    }

    /**
     * Same toggle pattern as the tax options: reselecting type "1" clears the guarantee type to
     * null.
     */
    @OnClick(R.id.tv_guarantee_first)
    void tvGuaranteeFirst() {
        String tag = "1".equals(llGuarantee.getTag(R.id.tag_first)) ? null : "1";
        updateHintView(tvGuaranteeSecond, tvGuaranteeFirst, llGuarantee, tag);
    }

    @OnClick(R.id.tv_guarantee_second)
    void tvGuaranteeSecond() {
        String tag = "2".equals(llGuarantee.getTag(R.id.tag_first)) ? null : "2";
        updateHintView(tvGuaranteeFirst, tvGuaranteeSecond, llGuarantee, tag);
    }

    /**
     * tv1 is the other option and is always grayed. tv2 is the tapped one: red outline and red
     * text unless the tag is empty, then gray too. The tag written to llSelectView is what
     * tvCommit validates and what is sent as guaranteedType.
     */
    void updateHintView(TextView tv1, TextView tv2, LinearLayout llSelectView, String tag) {
        tv1.setTextColor(0xFF333333);
        tv1.setBackgroundResource(R.drawable.gray_bg_10);

        tv2.setTextColor(TextUtils.isEmpty(tag) ? 0xFF333333 : color(R.color.color_ED424B));
        tv2.setBackgroundResource(TextUtils.isEmpty(tag) ? R.drawable.gray_bg_10 : R.drawable.shape_line_f2767d_10);
        llSelectView.setTag(R.id.tag_first, tag);
    }

    /**
     * Each of the six period handlers toggles its own digit. For example, tapping the third option
     * while the tag is "3" stores null; otherwise it stores "3". The tapped view is passed last,
     * so updateHintView2 grays the other five.
     */
    @OnClick(R.id.tv_guarantee_time_first)
    void tvGuaranteeTimeFirst() {
        String tag = "1".equals(llGuaranteeTime.getTag(R.id.tag_first)) ? null : "1";
        updateHintView2(tvGuaranteeTimeSecond, tvGuaranteeTimeThird, tvGuaranteeTimeForth, tvGuaranteeTimeFifth, tvGuaranteeTimeSixth, tvGuaranteeTimeFirst, llGuaranteeTime, tag);
    }

    @OnClick(R.id.tv_guarantee_time_second)
    void tvGuaranteeTimeSecond() {
        String tag = "2".equals(llGuaranteeTime.getTag(R.id.tag_first)) ? null : "2";
        updateHintView2(tvGuaranteeTimeFirst, tvGuaranteeTimeThird, tvGuaranteeTimeForth, tvGuaranteeTimeFifth, tvGuaranteeTimeSixth, tvGuaranteeTimeSecond, llGuaranteeTime, tag);
    }

    @OnClick(R.id.tv_guarantee_time_third)
    void tvGuaranteeTimeThird() {
        String tag = "3".equals(llGuaranteeTime.getTag(R.id.tag_first)) ? null : "3";
        updateHintView2(tvGuaranteeTimeFirst, tvGuaranteeTimeSecond, tvGuaranteeTimeForth, tvGuaranteeTimeFifth, tvGuaranteeTimeSixth, tvGuaranteeTimeThird, llGuaranteeTime, tag);
    }

    @OnClick(R.id.tv_guarantee_time_forth)
    void tvGuaranteeTimeForth() {
        String tag = "4".equals(llGuaranteeTime.getTag(R.id.tag_first)) ? null : "4";
        updateHintView2(tvGuaranteeTimeFirst, tvGuaranteeTimeSecond, tvGuaranteeTimeThird, tvGuaranteeTimeFifth, tvGuaranteeTimeSixth, tvGuaranteeTimeForth, llGuaranteeTime, tag);
    }

    @OnClick(R.id.tv_guarantee_time_fifth)
    void tvGuaranteeTimeFifth() {
        String tag = "5".equals(llGuaranteeTime.getTag(R.id.tag_first)) ? null : "5";
        updateHintView2(tvGuaranteeTimeFirst, tvGuaranteeTimeSecond, tvGuaranteeTimeThird, tvGuaranteeTimeForth, tvGuaranteeTimeSixth, tvGuaranteeTimeFifth, llGuaranteeTime, tag);
    }

    @OnClick(R.id.tv_guarantee_time_sixth)
    void tvGuaranteeTimeSixth() {
        String tag = "6".equals(llGuaranteeTime.getTag(R.id.tag_first)) ? null : "6";
        updateHintView2(tvGuaranteeTimeFirst, tvGuaranteeTimeSecond, tvGuaranteeTimeThird, tvGuaranteeTimeForth, tvGuaranteeTimeFifth, tvGuaranteeTimeSixth, llGuaranteeTime, tag);
    }

    /**
     * Six-option form of updateHintView. tv1 to tv5 are always grayed; tv6 turns red only for a
     * non-empty tag. Because the tag and the highlight are set together, the stored selection and
     * the highlighted view always agree.
     */
    void updateHintView2(TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5, TextView tv6, LinearLayout llSelectView, String tag) {
        tv1.setTextColor(0xFF333333);
        tv1.setBackgroundResource(R.drawable.gray_bg_10);
        tv2.setTextColor(0xFF333333);
        tv2.setBackgroundResource(R.drawable.gray_bg_10);
        tv3.setTextColor(0xFF333333);
        tv3.setBackgroundResource(R.drawable.gray_bg_10);
        tv4.setTextColor(0xFF333333);
        tv4.setBackgroundResource(R.drawable.gray_bg_10);
        tv5.setTextColor(0xFF333333);
        tv5.setBackgroundResource(R.drawable.gray_bg_10);
        tv6.setTextColor(TextUtils.isEmpty(tag) ? 0xFF333333 : color(R.color.color_ED424B));
        tv6.setBackgroundResource(TextUtils.isEmpty(tag) ? R.drawable.gray_bg_10 : R.drawable.shape_line_f2767d_10);
        llSelectView.setTag(R.id.tag_first, tag);
    }

    /**
     * Fires on every change to the count, including the setText calls in ivMinus, ivPlus and
     * updateUi. Examples: 0 disables minus, 9999 disables plus, 1 to 9998 enables both. An empty
     * field is treated like 0.
     */
    @OnTextChanged(value = R.id.et_spare_count, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void etSpareCount() {
        String spareCount = etSpareCount.getText().toString().trim();
        if (!TextUtils.isEmpty(spareCount)) {
            // A value above 9999 matches no branch, so the icons keep whatever state they had.
            int count = Integer.parseInt(spareCount);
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
            ivMinus.setImageResource(R.mipmap.minus_disabled);
            ivPlus.setImageResource(R.mipmap.plus_enable);
        }
    }

    /**
     * Decrements but never below 0, for example 1 becomes 0 and disables minus. An empty field
     * becomes "0". The selection is moved to the end so further typing appends after the digits.
     */
    @OnClick(R.id.iv_minus)
    void ivMinus() {
        String spareCount = etSpareCount.getText().toString().trim();
        if (!TextUtils.isEmpty(spareCount)) {
            int count = Integer.parseInt(spareCount);
            if (count > 0) {
                count--;
                // This setText also fires etSpareCount, which sets the same icons again from the
                // new value.
                etSpareCount.setText("" + count);
                etSpareCount.setSelection(("" + count).length());

                ivPlus.setImageResource(R.mipmap.plus_enable);
                ivMinus.setImageResource(count != 0 ? R.mipmap.minus_enable : R.mipmap.minus_disabled);
            }
        } else {
            etSpareCount.setText("0");
            etSpareCount.setSelection(1);
            ivMinus.setImageResource(R.mipmap.minus_disabled);
        }
    }

    /**
     * Increments up to 9999, for example 9998 becomes 9999 and disables plus. An empty field
     * becomes "1", with minus enabled because 1 can still be decremented.
     */
    @OnClick(R.id.iv_plus)
    void ivPlus() {
        String spareCount = etSpareCount.getText().toString().trim();
        if (!TextUtils.isEmpty(spareCount)) {
            int count = Integer.parseInt(spareCount);
            if (count < 9999) {
                count++;
                etSpareCount.setText("" + count);
                etSpareCount.setSelection(("" + count).length());

                ivMinus.setImageResource(R.mipmap.minus_enable);
                ivPlus.setImageResource(count == 9999 ? R.mipmap.plus_disabled : R.mipmap.plus_enable);
            }
        } else {
            etSpareCount.setText("1");
            etSpareCount.setSelection(1);
            ivMinus.setImageResource(R.mipmap.minus_enable);
        }
    }

    /**
     * Shows the chosen item's name and keeps its id as a string in the tag. addPartService sends
     * that id as partCondition, not the visible name.
     */
    @OnClick(R.id.ll_fineness)
    void llFineness() {
        SingleSelectUtils.show(mActivity, "备件成色", Constant.getFinenessList(), singleSelectBean -> {
            tvFineness                          .setText(singleSelectBean.getName());
            tvFineness                          .setTag(R.id.tag_first, "" + singleSelectBean.getId());
        });
    }

    /**
     * The picker opens at the current time. The chosen date is shown as yyyy-MM-dd HH:mm:ss, and
     * that text is sent unchanged as arrivalDate.
     */
    @OnClick(R.id.ll_arrive_time)
    void llArriveTime() {
        PickerViewUtils.showTimePickerView2(mActivity, "到货时间", Calendar.getInstance(), date -> {
            SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
            tvArriveTime            .setText(formatter.format(date));
        });
    }

    /**
     * Passes the current description text and images to MoreInfoActivity for editing; the edited
     * values return through onActivityResult. Attachment row clicks and list touches also end up
     * here.
     */
    @OnClick({R.id.ll_more_info, R.id.ll_more_info2})
    void llMoreInfo() {
        Intent intent = new Intent(mActivity, MoreInfoActivity.class);
        intent.putExtra("mImageList", mImageList);
        intent.putExtra("content", tvMoreInfo2.getText().toString());
        intent.putExtra("title", "方案说明");
        startActivityForResult(intent, REQUEST_MORE_INFO_CODE);
    }

    /**
     * Checks the fields in this order: model, arrival time, fineness, guarantee type tag,
     * guarantee period tag, count, amount, tax tag, description. The first failure shows a toast
     * and returns; only when all pass does addPartService run.
     */
    @OnClick(R.id.tv_commit)
    void tvCommit() {
        if(etPartNumber.getText().toString().trim().length() == 0) {
            toast("请输入设备型号");
            return;
        }
        if(tvArriveTime.getText().toString().trim().length() == 0) {
            toast("请输入选择到货时间");
            return;
        }
        if(tvFineness.getText().toString().trim().length() == 0) {
            toast("请选择备件成色");
            return;
        }
        // Selections are checked through their tags rather than visible text, because deselecting
        // an option leaves a null tag.
        if(TextUtils.isEmpty((String) llGuarantee.getTag(R.id.tag_first))) {
            toast("请选择保修方式");
            return;
        }
        if(TextUtils.isEmpty((String) llGuaranteeTime.getTag(R.id.tag_first))) {
            toast("请选择保修期限");
            return;
        }
        if(etSpareCount.getText().toString().trim().length() == 0) {
            toast("请输入购买数量");
            return;
        }
        if(etPriceRangeLow.getText().toString().trim().length() == 0) {
            toast("请输入报价金额");
            return;
        }
        if(TextUtils.isEmpty((String) llIncludeTax.getTag(R.id.tag_first))) {
            toast("请选择是否含税");
            return;
        }
        // The description text is required even though setMoreInfo accepts a result that has
        // images but no text.
        if(tvMoreInfo2.getText().toString().trim().length() == 0) {
            toast("请填写方案说明");
            return;
        }

        addPartService();
    }

    /**
     * Only the tax tag is set to "1" here; the tax icons keep their layout state until a tap or
     * updateUi. updateUi replaces the tag when the prefill succeeds.
     */
    @Override
    public void initView() {
        llIncludeTax.setTag(R.id.tag_first, "1");

        IntegerInputFilter integerInputFilter = new IntegerInputFilter();
        InputFilter[] filters = {integerInputFilter};
        etSpareCount.setFilters(filters);

        CashierInputFilter cashierInputFilter = new CashierInputFilter();
        InputFilter[] filters2 = {cashierInputFilter};
        etPriceRangeLow.setFilters(filters2);

        // The prefill request is asynchronous; its success callback parses the response and calls
        // updateUi.
        otherDetailIsPart();

        //附件列表
        adapter = new ZhyCommonAdapter<FileBean>(mActivity, fileList, R.layout.item_spare_parts_file, false) {
            // Each bind shows the file name, sends row clicks to llMoreInfo and starts a size
            // lookup for that row. Every rebind of the row starts a new lookup.
            @Override
            public void convert(ZhyViewHolder holder, FileBean fileBean, int position) {
                TextView tvFileName = (TextView) holder.getView(R.id.tv_file_name);
                LinearLayout llFile = (LinearLayout) holder.getView(R.id.ll_file);
                tvFileName.setText(fileBean.fileName);
                llFile.setOnClickListener(view -> llMoreInfo());
                getFileSize(position, fileBean.url);
            }
        };

        // Returns true for every event, so the list never scrolls and rows never get clicks. A
        // finger lift anywhere on the list opens MoreInfoActivity.
        listView.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                llMoreInfo();
            }
            return true;
        });
        listView.setAdapter(adapter);
    }

    /**
     * The FileBean is read from fileList on the calling thread, before the worker starts. The
     * worker opens a connection to the url and stores the reported content length. A malformed url
     * makes the thread end with no size.
     */
    void getFileSize(int position, String url) {
        FileBean fileBean = fileList.get(position);
        new Thread(() -> {
            URL urlConnect = null;
            try {
                urlConnect = new URL(url);
            } catch (MalformedURLException mue) {
                mue.printStackTrace();
            }
            // urlConnect is still null only when the URL constructor threw.
            if (urlConnect == null) {
                return;
            }
            try {
                HttpURLConnection connection = (HttpURLConnection) urlConnect.openConnection();
                // The size is written into the row's FileBean from the background thread. getContentLength
                // is -1 when the server sends no length, so fileSize can become "-1". At submit
                // time it is serialized into attachmentsJson with whatever value it holds then.
                fileBean.fileSize = String.valueOf(connection.getContentLength());
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }).start();
    }

    /**
     * With no text and no images, the placeholder parent is shown and all description state is
     * cleared. Otherwise the second parent shows the text (hidden when empty) and the attachment
     * list. fileList is rebuilt from the images each time, so both lists keep the same length and
     * order.
     */
    void setMoreInfo(String content, ArrayList<Image> mImageList) {
        // llMoreInfoParent和llMoreInfoParent2互斥进行更新
        if (TextUtils.isEmpty(content) && (mImageList == null || mImageList.size() == 0)) {
            llMoreInfoParent.setVisibility(View.VISIBLE);
            llMoreInfoParent2.setVisibility(View.GONE);

            // 置空从方案说明页面带回来的两个控件的数据
            tvMoreInfo2.setText("");
            this.mImageList.clear();
            fileList.clear();
            adapter.notifyDataSetChanged();
        } else {
            llMoreInfoParent.setVisibility(View.GONE);
            llMoreInfoParent2.setVisibility(View.VISIBLE);

            // 把方案说明页面的内容和附件添加到对应控件
            // 文字内容 & 照片&文档
            if (TextUtils.isEmpty(content)) {
                tvMoreInfo2.setVisibility(View.GONE);
                tvMoreInfo2.setText("");
            } else {
                tvMoreInfo2.setVisibility(View.VISIBLE);
                tvMoreInfo2.setText(content);
            }
            // An empty but non-null image list still makes the list visible, just with no rows.
            if (mImageList != null) {
                listView.setVisibility(View.VISIBLE);
                this.mImageList.clear();
                this.mImageList.addAll(mImageList);
                fileList.clear();
                for (Image image : this.mImageList) {
                    // Each new FileBean starts with an empty size string, which getFileSize fills
                    // in once the row is bound.
                    fileList.add(new FileBean(image.name, image.url, 1, ""));
                }
                adapter.notifyDataSetChanged();
            } else {
                listView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A result without an Intent is ignored, so the form keeps its current description and
     * attachments.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_MORE_INFO_CODE && resultCode == MoreInfoActivity.RESULT_MORE_INFO_CODE) {
            String content = data.getStringExtra("content");
            // Unchecked cast; the extra is read back under the same "mImageList" key that
            // llMoreInfo sends.
            ArrayList<Image> mImageList = (ArrayList<Image>) data.getSerializableExtra("mImageList");
            setMoreInfo(content, mImageList);
        }
    }

    //提交报价
    private void addPartService() {
        ((SparePartsDetailActivity) mActivity).mLoadView.showLoadingView();
        // The host's loading view is shown before the post and returned to content on both success
        // and error. The request sends a fixed taxRate of "0.16" and the selections read from the
        // view tags.
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean baseBean, String json) {
                ((SparePartsDetailActivity) mActivity).mLoadView.showContentView();
                // Only code "1" counts as success. Any other code shows the server message and
                // keeps the form open for another try.
                if (!"1".equals(baseBean.getCode())) {
                    toast(baseBean.getMsg());
                    return;
                }
                // Posts "REFRESH_POSITION" on ZhyEvent under the key held in the host intent's
                // "tag" extra.
                ZhyEvent.newInstance().post(getActivity().getIntent().getStringExtra("tag"), "REFRESH_POSITION");

                // Success dialog: its button dismisses it, and any dismissal finishes the host
                // activity.
                new BaseDialogUtils(mActivity, R.layout.dialog_quoted_price_success) {
                    @Override
                    protected boolean convert(Holder holder) {
                        TextView tv = (TextView) holder.getView(R.id.tv_success);
                        TextView tv1 = (TextView) holder.getView(R.id.tv_hint1);
                        TextView tv2 = (TextView) holder.getView(R.id.tv_hint2);
                        tv1.setText("恭喜您，报价成功!");
                        tv2.setText("稍后客户将会与您联系");

                        tv.setOnClickListener(view -> dismiss());
                        return false;
                    }
                }.setOnDismissListener(dialog -> mActivity.finish());
            }

            @Override
            public void error(String info) {
                // A failed request keeps every entered value, so tapping commit again resends the
                // same form.
                toast("请求服务器失败");
                ((SparePartsDetailActivity) mActivity).mLoadView.showContentView();
            }
        }).post("https://shop.example/single/service/addBibPart", TAG, new HttpParamsUtils("addBibPart")
                .put("demandBaseId"             , "" + ((SparePartsDetailActivity) mActivity).demandBaseId)          //记录id
                .put("arrivalDate"              , tvArriveTime.getText().toString())                                  //到货日期
                .put("partNumber"               , etPartNumber.getText().toString())                                               //设备型号
                .put("partCondition"            , tvFineness.getTag(R.id.tag_first)           == null   ? "" : tvFineness          .getTag(R.id.tag_first).toString())          //备件成色
                .put("guaranteedType"           , llGuarantee       .getTag(R.id.tag_first)           == null   ? "" : llGuarantee       .getTag(R.id.tag_first).toString())         //质保类型
                .put("guaranteedPeriod"         , llGuaranteeTime   .getTag(R.id.tag_first)           == null   ? "" : llGuaranteeTime   .getTag(R.id.tag_first).toString())         //质保期限
                .put("money"                    , etPriceRangeLow       .getText().toString())                      //报价金额
                .put("partCount"                , etSpareCount.getText().toString())               //购买数量
                .put("includeTax"               , llIncludeTax      .getTag(R.id.tag_first)           != null   ? llIncludeTax      .getTag(R.id.tag_first).toString() : "")        //是否含税：1含税；0不含；
                .put("taxRate"                  , "0.16")                                                                   //税率
                .put("explain"                  , tvMoreInfo2.getText().toString())                                 //方案说明
                .put("attachmentsJson"          , GsonUtils.getObjToJson(fileList))                             //附件json信息
        );
    }

    //其他字段信息查询
    public void otherDetailIsPart(){
        ((SparePartsDetailActivity) mActivity).mLoadView.showLoadingView();
        // Prefill request for the host's demandBaseId. On code "1" the payload is parsed and
        // updateUi fills the form and hides the loading view. On any other code or an error, the
        // loading view is hidden and nothing is prefilled.
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean baseBean, String json) {
                if (!"1".equals(baseBean.getCode())) {
                    toast(baseBean.getMsg());
                    ((SparePartsDetailActivity) mActivity).mLoadView.showContentView();
                    return;
                }
                // The data object is turned back into JSON text with toString and parsed through a
                // TypeToken into the bean.
                sparePartInfoOtherBean = GsonUtils.getJsonToObj(baseBean.getData().toString(), new TypeToken<SparePartInfoOtherBean>() {});
                updateUi();
            }

            @Override
            public void error(String info) {
                ((SparePartsDetailActivity) mActivity).mLoadView.showContentView();
            }
        }).post("https://shop.example/single/service/otherDetailIsPart", TAG, new HttpParamsUtils("otherDetailIsPart")
                .put("demandBaseId"                                         , "" + ((SparePartsDetailActivity) mActivity).demandBaseId)
        );
    }

    /**
     * "无" marks a missing value and becomes an empty field or no selection. The part number is
     * appended to any text the user has already typed rather than replacing it.
     */
    void updateUi() {
        etPartNumber            .append("无".equals(sparePartInfoOtherBean.partNumber) ? "" : sparePartInfoOtherBean.partNumber);
        tvArriveTime            .setText("无".equals(sparePartInfoOtherBean.arrivalDate) ? "" : sparePartInfoOtherBean.arrivalDate);
        tvFineness              .setText("无".equals(sparePartInfoOtherBean.partConditionStr) ? "" : sparePartInfoOtherBean.partConditionStr);
        // The fineness tag gets the numeric id as a string, for example partCondition 2 becomes
        // "2", matching what llFineness stores. A missing value leaves it null.
        tvFineness              .setTag(R.id.tag_first, "无".equals(sparePartInfoOtherBean.partConditionStr) ? null : "" + sparePartInfoOtherBean.partCondition);
        if (!"无".equals(sparePartInfoOtherBean.guaranteedTypeStr)) {
            // Type 1 selects the first option and any other value selects the second. It goes
            // through the toggle check, so if the tag already holds that value the selection is
            // cleared instead.
            if (sparePartInfoOtherBean.guaranteedType == 1) {
                String tag = "1".equals(llGuarantee.getTag(R.id.tag_first)) ? null : "1";
                updateHintView(tvGuaranteeSecond, tvGuaranteeFirst, llGuarantee, tag);
            } else {
                String tag = "2".equals(llGuarantee.getTag(R.id.tag_first)) ? null : "2";
                updateHintView(tvGuaranteeFirst, tvGuaranteeSecond, llGuarantee, tag);
            }
        }
        if (!"无".equals(sparePartInfoOtherBean.guaranteedPeriodStr)) {
            // Periods 1 to 6 select the matching view with a fixed tag, so unlike the tap handlers
            // this never clears the selection. Any other value leaves the period selection
            // unchanged.
            if (sparePartInfoOtherBean.guaranteedPeriod == 1) {
                updateHintView2(tvGuaranteeTimeSecond, tvGuaranteeTimeThird, tvGuaranteeTimeForth, tvGuaranteeTimeFifth, tvGuaranteeTimeSixth, tvGuaranteeTimeFirst, llGuaranteeTime, "1");
            } else if (sparePartInfoOtherBean.guaranteedPeriod == 2) {
                updateHintView2(tvGuaranteeTimeFirst, tvGuaranteeTimeThird, tvGuaranteeTimeForth, tvGuaranteeTimeFifth, tvGuaranteeTimeSixth, tvGuaranteeTimeSecond, llGuaranteeTime, "2");
            } else if (sparePartInfoOtherBean.guaranteedPeriod == 3) {
                updateHintView2(tvGuaranteeTimeFirst, tvGuaranteeTimeSecond, tvGuaranteeTimeForth, tvGuaranteeTimeFifth, tvGuaranteeTimeSixth, tvGuaranteeTimeThird, llGuaranteeTime, "3");
            } else if (sparePartInfoOtherBean.guaranteedPeriod == 4) {
                updateHintView2(tvGuaranteeTimeFirst, tvGuaranteeTimeSecond, tvGuaranteeTimeThird, tvGuaranteeTimeFifth, tvGuaranteeTimeSixth, tvGuaranteeTimeForth, llGuaranteeTime, "4");
            } else if (sparePartInfoOtherBean.guaranteedPeriod == 5) {
                updateHintView2(tvGuaranteeTimeFirst, tvGuaranteeTimeSecond, tvGuaranteeTimeThird, tvGuaranteeTimeForth, tvGuaranteeTimeSixth, tvGuaranteeTimeFifth, llGuaranteeTime, "5");
            } else if (sparePartInfoOtherBean.guaranteedPeriod == 6) {
                updateHintView2(tvGuaranteeTimeFirst, tvGuaranteeTimeSecond, tvGuaranteeTimeThird, tvGuaranteeTimeForth, tvGuaranteeTimeFifth, tvGuaranteeTimeSixth, llGuaranteeTime, "6");
            }
        }
        // This tag from the host's sparePartInfoBean is overwritten a few lines below by
        // setIncludeTaxHint with this bean's includeTax, so the latter value is the one sent.
        llIncludeTax.setTag(R.id.tag_first, "" + ((SparePartsDetailActivity) mActivity).sparePartInfoBean.includeTax);
        // Setting the count fires etSpareCount, which updates the stepper icons to match.
        etSpareCount            .setText("无".equals(sparePartInfoOtherBean.partCount) ? "" : sparePartInfoOtherBean.partCount);
        // "1" checks the with-tax icon. Any other value goes to the without-tax icon, which is
        // checked only when the value is non-empty; a null value stores a null tag, which tvCommit
        // rejects.
        if ("1".equals(sparePartInfoOtherBean.includeTax)) {
            setIncludeTaxHint(ivHas, ivNo, sparePartInfoOtherBean.includeTax);
        } else {
            setIncludeTaxHint(ivNo, ivHas, sparePartInfoOtherBean.includeTax);
        }
        ((SparePartsDetailActivity) mActivity).mLoadView.showContentView();
    }
}
