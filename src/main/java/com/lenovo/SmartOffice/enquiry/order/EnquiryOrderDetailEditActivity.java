/*
 * Lets a user edit an existing enquiry order. initView reads an EnquiryOrderDetailBean from the
 * intent, and showData fills the form, hiding or locking fields by orderStatus and isManager. Each
 * option row keeps its chosen flag as a string tag on its LinearLayout through setImage, and the
 * status row keeps the chosen status value as the tag of item5_one; the requests send these tags
 * together with the field texts. Changing a flag, a date or the man-day count calls getMoney,
 * which recomputes prices on the server, and leaving the serial-number field calls getEndDate,
 * which fills both dates and then chains into getMoney. Submitting validates the fields, calls
 * checkEditWbInfo first when the status was changed, and then sends everything through editWbInfo,
 * which posts refresh events back to the caller.
 */
package com.lenovo.SmartOffice.enquiry.order;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.reflect.TypeToken;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.bean.Department;
import com.lenovo.SmartOffice.bean.EmployeeBean;
import com.lenovo.SmartOffice.bean.EmployeeInformationBean;
import com.lenovo.SmartOffice.bean.EnquiryMoneyBean;
import com.lenovo.SmartOffice.bean.EnquiryOrderDetailBean;
import com.lenovo.SmartOffice.bean.StatuesBean;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.GsonUtils;
import com.lenovo.SmartOffice.utils.IntegerInputFilter;
import com.lenovo.SmartOffice.utils.NewCashierInputFilter2;
import com.lenovo.SmartOffice.utils.PickerViewUtils;
import com.lenovo.SmartOffice.utils.SoftKeyBoardListener;
import com.lenovo.SmartOffice.utils.UserInfoUtils;

import mivalio.com.zhyutil.dialog.DialogUtils;
import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

@ZhyView(R.layout.activity_enquiry_order_detail_edit)
public class EnquiryOrderDetailEditActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @OnClick(R.id.iv_left)
    void iv_left() {
        finish();
    }

    @BindView(R.id.item1_one_1)
    EditText item1_one_1;
    @BindView(R.id.item1_two_1)
    EditText item1_two_1;
    @BindView(R.id.item1_three_1)
    EditText item1_three_1;
    @BindView(R.id.item2_one_1)
    EditText item2_one_1;
    @BindView(R.id.item2_one_2)
    TextView item2_one_2;
    @BindView(R.id.item2_two_1)
    EditText item2_two_1;
    @BindView(R.id.item2_two_2)
    TextView item2_two_2;
    @BindView(R.id.item2_two_3)
    TextView item2_two_3;
    @BindView(R.id.item2_three_1)
    TextView item2_three_1;
    @BindView(R.id.item3_one_1)
    TextView item3_one_1;
    @BindView(R.id.item3_one_2)
    TextView item3_one_2;
    @BindView(R.id.item3_two)
    LinearLayout item3_two;
    @BindView(R.id.item3_two_1_first)
    ImageView item3_two_1_first;
    @BindView(R.id.item3_two_2_first)
    ImageView item3_two_2_first;
    @BindView(R.id.item3_three)
    LinearLayout item3_three;
    @BindView(R.id.item3_three_1_first)
    ImageView item3_three_1_first;
    @BindView(R.id.item3_three_2_first)
    ImageView item3_three_2_first;
    @BindView(R.id.item3_three_3_first)
    ImageView item3_three_3_first;
    @BindView(R.id.item3_four)
    LinearLayout item3_four;
    @BindView(R.id.item3_four_1_first)
    ImageView item3_four_1_first;
    @BindView(R.id.item3_four_1_two)
    ImageView item3_four_1_two;
    @BindView(R.id.item3_four_1_third)
    ImageView item3_four_1_third;
    @BindView(R.id.item3_five_1)
    EditText item3_five_1;
    @BindView(R.id.item3_six_1)
    TextView item3_six_1;
    @BindView(R.id.item4_one_1_first)
    TextView item4_one_1_first;
    @BindView(R.id.item4_one_1_second)
    ImageView item4_one_1_second;
    @BindView(R.id.item4_two_1)
    TextView item4_two_1;
    @BindView(R.id.item4_three_1)
    TextView item4_three_1;
    @BindView(R.id.et_tips)
    EditText etTips;
    @BindView(R.id.tv_source)
    TextView tv_source;

    @BindView(R.id.m_load_view)
    LoadView m_load_view;


    @Override
    public void initView(Bundle savedInstanceState) {
        tv_title.setText("编辑信息");
        // The bean must be passed under this key; if it is missing, showData returns at once and
        // every later handler that reads enquiryOrderDetailBean would dereference null.
        enquiryOrderDetailBean = (EnquiryOrderDetailBean) getIntent().getSerializableExtra("enquiryOrderDetailBean");
        IntegerInputFilter integerInputFilter = new IntegerInputFilter();
        // Caps the man-day field through the filter's MAX_VALUE, which also keeps the later
        // Integer.parseInt of this text within int range.
        integerInputFilter.MAX_VALUE = 999;
        InputFilter[] filters = {integerInputFilter};
        item3_five_1.setFilters(filters);
        // The factory-price field gets its own filter; its text feeds getXianNiuMoney and
        // editWbInfo.
        InputFilter[] filters2 = {new NewCashierInputFilter2()};
        item2_two_1.setFilters(filters2);
        // Called after the bean is read and the filters are set, so the texts it writes go through
        // the configured fields.
        showData();
    }

    @BindView(R.id.item5)
    LinearLayout item5;
    @BindView(R.id.item5_one)
    LinearLayout item5_one;

    //基础信息
    EnquiryOrderDetailBean enquiryOrderDetailBean;

    @Override
    public void initListener() {
        super.initListener();
        //监听键盘显示状态 关闭时清楚焦点
        SoftKeyBoardListener.setListener(mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                //关闭键盘
                View view = getCurrentFocus();
                if (view instanceof EditText) {
                    view.clearFocus();
                }
            }
        });
    }

    /**
     * Copies the bean into the form, sets visibility by role and status, seeds the option-row tags
     * through setImage and builds the status selector. It runs once from initView.
     */
    void showData() {
        if (enquiryOrderDetailBean == null)
            return;

        item1_one_1.setText(enquiryOrderDetailBean.linkName);
        item1_two_1.setText(enquiryOrderDetailBean.linkMobile);
        item1_three_1.setText(enquiryOrderDetailBean.linkCompany);
        // The editable price field is shown only when orderStatus is not 3 and the user is a
        // manager; otherwise it turns INVISIBLE, keeping its space, and the read-only item2_two_2
        // shows the same money. editWbInfo later picks its money source with this exact condition.
        item2_two_1.setVisibility(enquiryOrderDetailBean.orderStatus != 3 && enquiryOrderDetailBean.isManager == 1 ? View.VISIBLE : View.INVISIBLE);
        item2_two_3.setVisibility(enquiryOrderDetailBean.orderStatus != 3 && enquiryOrderDetailBean.isManager == 1 ? View.VISIBLE : View.GONE);
        item2_two_2.setVisibility(enquiryOrderDetailBean.orderStatus != 3 && enquiryOrderDetailBean.isManager == 1 ? View.GONE : View.VISIBLE);
        // Locks the man-day field when orderStatus is 3; the click and focus handlers below return
        // early for the same status.
        item3_five_1.setEnabled(enquiryOrderDetailBean.orderStatus != 3);
        item2_one_1.setText(enquiryOrderDetailBean.sn);
        item2_two_1.setText(enquiryOrderDetailBean.money);
        item2_two_2.setText(enquiryOrderDetailBean.money);
        item2_three_1.setText(enquiryOrderDetailBean.xianNiuMoney);

        // The server dates use '-' and the form shows '.'; getMoney and editWbInfo turn '.' back
        // into '-' before sending.
        item3_one_1.setText(enquiryOrderDetailBean.wbStartDate.replace("-", "."));
        item3_one_2.setText(enquiryOrderDetailBean.wbEndDate.replace("-", "."));
        tv_source.setText(enquiryOrderDetailBean.orderSource);
        if (!TextUtils.isEmpty(enquiryOrderDetailBean.remark)) {
            etTips.append(enquiryOrderDetailBean.remark);
        }
        if (TextUtils.isEmpty(enquiryOrderDetailBean.mandayFlag)) {
            item3_five_1.setText("0");
        } else {
            // Drops a trailing zero fraction so the integer filter accepts the text: "4.0" or
            // "4.00" becomes "4", while "4.5" is kept unchanged.
            item3_five_1.setText(enquiryOrderDetailBean.mandayFlag.endsWith(".0") || enquiryOrderDetailBean.mandayFlag.endsWith(".00") ? enquiryOrderDetailBean.mandayFlag.split("\\.")[0] : enquiryOrderDetailBean.mandayFlag);
        }
        // An empty or null endDate is written as it is; otherwise its dashes become dots.
        item3_six_1.setText(TextUtils.isEmpty(enquiryOrderDetailBean.endDate) ? enquiryOrderDetailBean.endDate : enquiryOrderDetailBean.endDate.replace("-", "."));
        item4_one_1_first.setText(enquiryOrderDetailBean.department);
        // Managers see the department in darker text, and only they get the arrow image and can
        // open the department picker in item4_one_1.
        item4_one_1_first.setTextColor(enquiryOrderDetailBean.isManager == 1 ? 0xFF333333 : 0xFF999999);
        item4_one_1_second.setVisibility(enquiryOrderDetailBean.isManager == 1 ? View.VISIBLE : View.GONE);
        item4_two_1.setText(enquiryOrderDetailBean.userName);
        item4_three_1.setText(enquiryOrderDetailBean.mobilePhone);

        // Each flag value ticks one image and clears the others in its row, and also stores the
        // flag as the row's tag. A flag matching none of these values leaves that row's tag unset.
        if ("2".equals(enquiryOrderDetailBean.serviceLevelFlag))
            setImage(item3_two, item3_two_2_first, null, null, item3_two_1_first, "2");
        if ("1".equals(enquiryOrderDetailBean.serviceLevelFlag))
            setImage(item3_two, item3_two_1_first, null, null, item3_two_2_first, "1");
        if ("0".equals(enquiryOrderDetailBean.inspectionFlag))
            setImage(item3_three, item3_three_2_first, item3_three_3_first, null, item3_three_1_first, "0");
        if ("1".equals(enquiryOrderDetailBean.inspectionFlag))
            setImage(item3_three, item3_three_1_first, item3_three_3_first, null, item3_three_2_first, "1");
        if ("2".equals(enquiryOrderDetailBean.inspectionFlag))
            setImage(item3_three, item3_three_1_first, item3_three_2_first, null, item3_three_3_first, "2");

        if ("1".equals(enquiryOrderDetailBean.refundFlag))
            setImage(item3_four, item3_four_1_two, item3_four_1_third, null, item3_four_1_first, "1");
        if ("2".equals(enquiryOrderDetailBean.refundFlag))
            setImage(item3_four, item3_four_1_first, item3_four_1_third, null, item3_four_1_two, "2");
        if ("0".equals(enquiryOrderDetailBean.refundFlag))
            setImage(item3_four, item3_four_1_first, item3_four_1_two, null, item3_four_1_third, "0");

        // At orderStatus 0 the serial number stays editable in item2_one_1; at any other status
        // the read-only item2_one_2 shows it, and every request picks its sn from the matching
        // view.
        item2_one_1.setVisibility(enquiryOrderDetailBean.orderStatus == 0 ? View.VISIBLE : View.GONE);
        item2_one_2.setVisibility(enquiryOrderDetailBean.orderStatus == 0 ? View.GONE : View.VISIBLE);
        item2_one_2.setText(enquiryOrderDetailBean.sn);

        // The status selector is built only for managers with a non-empty statusList; otherwise
        // item5_one keeps no tag, and submission falls back to the bean's orderStatus.
        if (enquiryOrderDetailBean.isManager == 0 || enquiryOrderDetailBean.statusList == null || enquiryOrderDetailBean.statusList.size() == 0) {
            item5.setVisibility(View.GONE);
        } else {
            item5.setVisibility(View.VISIBLE);
            for (StatuesBean statuesBean : enquiryOrderDetailBean.statusList) {
                View view = View.inflate(mContext, R.layout.view_enquiry_statues, null);
                LinearLayout linearLayout = (LinearLayout) view;
                // A weight of 1 on each inflated item spreads the status options evenly across the
                // row.
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                linearLayout.setGravity(Gravity.CENTER);
                ((ImageView) linearLayout.getChildAt(0)).setImageResource(enquiryOrderDetailBean.orderStatus == statuesBean.value ? R.mipmap.enquiry_edit_checked : R.mipmap.enquiry_edit_unchecked);
                ((TextView) linearLayout.getChildAt(1)).setText(statuesBean.title);
                // The child index is stored as the click position. reSetView uses it to index
                // statusList, which matches only if item5_one holds no children before this loop.
                linearLayout.setTag(item5_one.getChildCount());
                // Pre-selects the current status by storing its value as a string tag; tv_commit
                // compares this tag with orderStatus to detect a change.
                if (enquiryOrderDetailBean.orderStatus == statuesBean.value)
                    item5_one.setTag("" + statuesBean.value);
                // The tag holds an Integer boxed from getChildCount, so the cast back to int is
                // valid.
                linearLayout.setOnClickListener(v -> reSetView((int) v.getTag()));
                item5_one.addView(linearLayout);
            }
        }
    }

    /**
     * Ticks the clicked status item, clears all others, and stores the chosen status value as
     * item5_one's tag for tv_commit, editWbInfo and checkEditWbInfo.
     */
    void reSetView(int position) {
        for (int i = 0; i < item5_one.getChildCount(); i++) {
            if (i == position) {
                ((ImageView) ((LinearLayout) item5_one.getChildAt(i)).getChildAt(0)).setImageResource(R.mipmap.enquiry_edit_checked);
                item5_one.setTag("" + enquiryOrderDetailBean.statusList.get(position).value);
            } else
                ((ImageView) ((LinearLayout) item5_one.getChildAt(i)).getChildAt(0)).setImageResource(R.mipmap.enquiry_edit_unchecked);
        }
    }

    /**
     * Each option click below is ignored at orderStatus 3 or when its value is already selected.
     * Otherwise it moves the tick, updates the row tag and asks the server for new prices with the
     * loading view shown.
     */
    @OnClick(R.id.item3_two_1)
    void item3_two_1() {
        if (enquiryOrderDetailBean.orderStatus == 3)
            return;

        if (!"2".equals(item3_two.getTag())) {
            setImage(item3_two, item3_two_2_first, null, null, item3_two_1_first, "2");
            getMoney(true);
        }
    }

    @OnClick(R.id.item3_two_2)
    void item3_two_2() {
        if (enquiryOrderDetailBean.orderStatus == 3)
            return;

        if (!"1".equals(item3_two.getTag())) {
            setImage(item3_two, item3_two_1_first, null, null, item3_two_2_first, "1");
            getMoney(true);
        }
    }

    @OnClick(R.id.item3_three_1)
    void item3_three_1() {
        if (enquiryOrderDetailBean.orderStatus == 3)
            return;

        if (!"0".equals(item3_three.getTag())) {
            setImage(item3_three, item3_three_2_first, item3_three_3_first, null, item3_three_1_first, "0");
            getMoney(true);
        }
    }

    @OnClick(R.id.item3_three_2)
    void item3_three_2() {
        if (enquiryOrderDetailBean.orderStatus == 3)
            return;

        if (!"1".equals(item3_three.getTag())) {
            setImage(item3_three, item3_three_1_first, item3_three_3_first, null, item3_three_2_first, "1");
            getMoney(true);
        }
    }

    @OnClick(R.id.item3_three_3)
    void item3_three_3() {
        if (enquiryOrderDetailBean.orderStatus == 3)
            return;

        if (!"2".equals(item3_three.getTag())) {
            setImage(item3_three, item3_three_1_first, item3_three_2_first, null, item3_three_3_first, "2");
            getMoney(true);
        }
    }

    @OnClick(R.id.item3_four_1)
    void item3_four_1() {
        if (enquiryOrderDetailBean.orderStatus == 3)
            return;

        if (!"1".equals(item3_four.getTag())) {
            setImage(item3_four, item3_four_1_two, item3_four_1_third, null, item3_four_1_first, "1");
            getMoney(true);
        }
    }

    @OnClick(R.id.item3_four_2)
    void item3_four_2() {
        if (enquiryOrderDetailBean.orderStatus == 3)
            return;

        if (!"2".equals(item3_four.getTag())) {
            setImage(item3_four, item3_four_1_first, item3_four_1_third, null, item3_four_1_two, "2");
            getMoney(true);
        }
    }

    @OnClick(R.id.item3_four_3)
    void item3_four_3() {
        if (enquiryOrderDetailBean.orderStatus == 3)
            return;

        if (!"0".equals(item3_four.getTag())) {
            setImage(item3_four, item3_four_1_first, item3_four_1_two, null, item3_four_1_third, "0");
            getMoney(true);
        }
    }

    /**
     * Only managers may reassign the department and seller. The fetched lists are cached in
     * mOneList and mTwoList, so the request runs only while they are empty.
     */
    @OnClick(R.id.item4_one_1)
    void item4_one_1() {

        if (enquiryOrderDetailBean.isManager != 1)
            return;

        if (mOneList != null && mOneList.size() > 0)
            showPicker();
        else
            getUserInfoByRuId();
    }


    /**
     * Fires when the price field loses focus, including through the keyboard-hide listener.
     * Leaving it recomputes the second price from the typed money.
     */
    @OnFocusChange(R.id.item2_two_1)
    void item2_two_1(boolean b) {
        if (enquiryOrderDetailBean.orderStatus == 3)
            return;

        if (!b)
            getXianNiuMoney();
    }

    /**
     * Leaving the serial-number field fetches the end date for that serial, which in turn refills
     * both service dates and the prices.
     */
    @OnFocusChange(R.id.item2_one_1)
    void item2_one_1(boolean b) {
        if (enquiryOrderDetailBean.orderStatus == 3)
            return;

        if (!b)
            getEndDate();
    }

    /**
     * Leaving the man-day field recomputes the prices, with the loading view shown.
     */
    @OnFocusChange(R.id.item3_five_1)
    void item3_five_1(boolean b) {
        if (enquiryOrderDetailBean.orderStatus == 3)
            return;

        if (!b)
            getMoney(true);
    }

    /**
     * Checks the required fields in order and stops at the first empty one with a toast. For ruId
     * 6 the man-day count must also be even, so 3 is rejected and 4 passes.
     */
    @OnClick(R.id.tv_commit)
    void tv_commit() {
        if (TextUtils.isEmpty(item1_two_1.getText().toString().trim())) {
            toast("请输入联系电话");
            return;
        }
        if (TextUtils.isEmpty(item2_one_1.getText().toString().trim())) {
            toast("请输入序列号");
            return;
        }
        if (TextUtils.isEmpty(item2_two_1.getText().toString())) {
            toast("请输入原厂价格");
            return;
        }
        if (TextUtils.isEmpty(item3_one_1.getText().toString().trim())) {
            toast("请输入维保开始时间");
            return;
        }
        if (TextUtils.isEmpty(item3_one_2.getText().toString().trim())) {
            toast("请输入维保结束时间");
            return;
        }
        if (TextUtils.isEmpty(item3_five_1.getText().toString().trim())) {
            toast("请输入附加人天");
            return;
        }
        if ("6".equals("" + UserInfoUtils.getInstans(mContext).getUserBean().getRuId()) && (Integer.parseInt(item3_five_1.getText().toString().trim()) % 2 != 0)) {
            toast("附加人天必须是偶数");
            return;
        }

        // With no status tag, or with the tag equal to the current orderStatus, only a
        // confirmation is needed. A changed status goes first to checkEditWbInfo, which shows the
        // same confirmation only after the server returns code "1".
        if (item5_one.getTag() == null || ("" + enquiryOrderDetailBean.orderStatus).equals(item5_one.getTag().toString())) {
            new DialogUtils(mActivity, "", "确认提交信息", "取消", "确定") {
                @Override
                public void doClickRight() {
                    m_load_view.showLoadingView();
                    editWbInfo();
                }

                @Override
                public void doClickLeft() {
                }
            };
        } else {
            m_load_view.showLoadingView();
            checkEditWbInfo();
        }
    }

    /**
     * Opens a month picker for the service start. It starts from the month after endDate when that
     * date parses, or from the month after today otherwise; a parse failure is only printed, and
     * the current date is then used.
     */
    @OnClick(R.id.item3_one_1)
    void item3_one_1() {
        if (enquiryOrderDetailBean.orderStatus == 3)
            return;

        Calendar calendar = Calendar.getInstance();
        try {
            if (!TextUtils.isEmpty(enquiryOrderDetailBean.endDate)) {
                calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(enquiryOrderDetailBean.endDate));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.add(Calendar.MONTH, 1);

        PickerViewUtils.showTimePickerView4(mActivity, "选择日期", calendar, calendar, date -> {

            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Forces the start to the first of the picked month. The formatted text is "yyyy-MM-dd
            // HH:mm:ss", so its first seven characters are year and zero-padded month; a pick in
            // March becomes "YYYY.03.01".
            item3_one_1.setText(format.format(date).substring(0, 7).replace("-", ".") + ".01");
            Calendar c1 = Calendar.getInstance();
            c1.setTime(date);
            // The end date is 11 months after the picked date and falls on the last day of that
            // month, giving a twelve-month span. The month is printed without padding, so a March
            // start ends at "Y+1.2.28", or 29 in a leap year; the "yyyy-MM-dd" parser accepts that
            // single-digit month.
            c1.add(Calendar.MONTH, 11);
            String dateString = c1.get(Calendar.YEAR) + "." + (c1.get(Calendar.MONTH) + 1) + "." + c1.getActualMaximum(Calendar.DAY_OF_MONTH);
            item3_one_2.setText(dateString);
            getMoney(true);
        });
    }

    /**
     * Re-parses the start text after turning dots into dashes. If the start is empty or malformed,
     * the ParseException is printed and no picker opens.
     */
    @OnClick(R.id.item3_one_2)
    void item3_one_2() {
        if (enquiryOrderDetailBean.orderStatus == 3)
            return;

        try {
            Date date1 = new SimpleDateFormat("yyyy-MM-dd").parse(item3_one_1.getText().toString().trim().replace(".", "-"));
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date1);
            // Two calendars are built from the same start, one moved 11 months ahead and the other
            // 5 months ahead, and both are handed to the picker.
            calendar.add(Calendar.MONTH, 11);

            Date date2 = new SimpleDateFormat("yyyy-MM-dd").parse(item3_one_1.getText().toString().trim().replace(".", "-"));
            Calendar calendar3 = Calendar.getInstance();
            calendar3.setTime(date2);
            calendar3.add(Calendar.MONTH, 5);

            PickerViewUtils.showTimePickerView4(mActivity, "选择日期", calendar, calendar3, date -> {
                Calendar c1 = Calendar.getInstance();
                c1.setTime(date);
                // Whatever day is picked, the end is stored as the last day of that month, using
                // the same unpadded format as the start picker.
                String dateString = c1.get(Calendar.YEAR) + "." + (c1.get(Calendar.MONTH) + 1) + "." + c1.getActualMaximum(Calendar.DAY_OF_MONTH);
                item3_one_2.setText(dateString);
                getMoney(true);
            });
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Marks one option row: stores the flag on the row as its tag, clears the images passed in the
     * first three slots (null ones are skipped) and ticks imageView4. The tag is what getMoney and
     * editWbInfo send, so every row must have gone through this method before those calls.
     */
    void setImage(LinearLayout linearLayout, ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4, String flag) {
        linearLayout.setTag(flag);
        if (imageView1 != null)
            imageView1.setImageResource(R.mipmap.enquiry_edit_unchecked);
        if (imageView2 != null)
            imageView2.setImageResource(R.mipmap.enquiry_edit_unchecked);
        if (imageView3 != null)
            imageView3.setImageResource(R.mipmap.enquiry_edit_unchecked);
        if (imageView4 != null)
            imageView4.setImageResource(R.mipmap.enquiry_edit_checked);
    }

    @Override
    public boolean hideSoftInput() {
        return true;
    }


    //计算金额
    public void getMoney(boolean needShow) {
        if (TextUtils.isEmpty(item2_one_1.getText().toString().trim())) {
            toast("请输入序列号");
            m_load_view.showContentView();
            return;
        }
        if (TextUtils.isEmpty(item3_one_1.getText().toString().trim())) {
            toast("请输入维保开始时间");
            m_load_view.showContentView();
            return;
        }
        if (TextUtils.isEmpty(item3_one_2.getText().toString().trim())) {
            toast("请输入维保结束时间");
            m_load_view.showContentView();
            return;
        }
        if (TextUtils.isEmpty(item3_five_1.getText().toString().trim())) {
            toast("请输入附加人天");
            m_load_view.showContentView();
            return;
        }
        // Unlike tv_commit, this parity check only shows a toast and lets the request go on.
        if ("6".equals(UserInfoUtils.getInstans(mContext).getUserBean().getRuId()) && (Integer.parseInt(item3_five_1.getText().toString().trim()) % 2 != 0))
            toast("附加人天必须是偶数");
        if (needShow)
            m_load_view.showLoadingView();
        new HttpPost<BaseBean>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean obj, String message) {
                m_load_view.showContentView();
                // On code "1" the data is parsed into EnquiryMoneyBean, and its money fills both
                // the editable and the read-only price views, so either one that is visible shows
                // the new value.
                if ("1".equals(obj.getCode())) {
                    EnquiryMoneyBean enquiryMoneyBean = GsonUtils.getJsonToObj(obj.getData().toString(), new TypeToken<EnquiryMoneyBean>() {
                    });
                    item2_two_1.setText(enquiryMoneyBean.money);
                    item2_two_2.setText(enquiryMoneyBean.money);
                    item2_three_1.setText(enquiryMoneyBean.xianniu_money);
                } else
                    toast(obj.getMsg());
            }

            @Override
            public void error(String error) {
                m_load_view.showContentView();
                toast("请求服务器失败");
            }
        }).post("https://mall.example/appWb/getMoney", TAG, new HttpParamsUtils("getMoney")
                .put("sn", enquiryOrderDetailBean.orderStatus == 0 ? item2_one_1.getText().toString() : item2_one_2.getText().toString())
                .put("wbStartDate", item3_one_1.getText().toString().replace(".", "-") + " 00:00:00")
                .put("wbEndDate", item3_one_2.getText().toString().replace(".", "-") + " 00:00:00")
                .put("orderId", "" + enquiryOrderDetailBean.orderId)
                .put("serviceLevelFlag", item3_two.getTag().toString())
                .put("inspectionFlag", item3_three.getTag().toString())
                .put("refundFlag", item3_four.getTag().toString())
                .put("manDayFlag", item3_five_1.getText().toString())
        );
    }

    //自动获取维保结束时间
    void getEndDate() {
        m_load_view.showLoadingView();
        new HttpPost<BaseBean>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean obj, String message) {
                if ("1".equals(obj.getCode())) {
                    // The bean is updated so that a later start-date pick in item3_one_1 starts
                    // from this end date.
                    enquiryOrderDetailBean.endDate = obj.getData().toString();
                    item3_six_1.setText(TextUtils.isEmpty(obj.getData().toString()) ? "" : obj.getData().toString().replace("-", "."));
                    if (!TextUtils.isEmpty(obj.getData().toString())) {
                        try {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(enquiryOrderDetailBean.endDate));
                            // Adding one month also rolls over the year, so an end date in
                            // December gives a start on the first of January of the next year.
                            calendar.add(Calendar.MONTH, 1);
                            String dateString = calendar.get(Calendar.YEAR) + "." + (calendar.get(Calendar.MONTH) + 1) + ".01";
                            item3_one_1.setText(dateString);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        try {
                            Calendar calendar2 = Calendar.getInstance();
                            // The start is read back from the text just written, so if the
                            // previous parse failed, the old start text is used.
                            calendar2.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(item3_one_1.getText().toString().trim().replace(".", "-")));
                            calendar2.add(Calendar.MONTH, 11);
                            String dateString2 = calendar2.get(Calendar.YEAR) + "." + (calendar2.get(Calendar.MONTH) + 1) + "." + calendar2.getActualMaximum(Calendar.DAY_OF_MONTH);
                            item3_one_2.setText(dateString2);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // With no end date from the server, the period starts on the first of next
                        // month and ends 12 months from today, on that month's last day. This is
                        // the same month as the start plus 11.
                        Calendar calendar = Calendar.getInstance();
                        calendar.add(Calendar.MONTH, 1);
                        String dateString = calendar.get(Calendar.YEAR) + "." + (calendar.get(Calendar.MONTH) + 1) + ".01";
                        item3_one_1.setText(dateString);
                        Calendar calendar2 = Calendar.getInstance();
                        // Both calendars are based on the current time, so the computed end month
                        // lines up with the start month plus 11.
                        calendar2.add(Calendar.MONTH, 12);
                        String dateString2 = calendar2.get(Calendar.YEAR) + "." + (calendar2.get(Calendar.MONTH) + 1) + "." + calendar2.getActualMaximum(Calendar.DAY_OF_MONTH);
                        item3_one_2.setText(dateString2);
                    }

                    getMoney(false);
                } else {
                    m_load_view.showContentView();
                    toast(obj.getMsg());
                }
            }

            @Override
            public void error(String error) {
                m_load_view.showContentView();
                toast("请求服务器失败");
            }
        }).post("https://mall.example/appWb/getEndDate", TAG, new HttpParamsUtils("getEndDate")
                .put("sn", item2_one_1.getText().toString().trim())
        );
    }

    //计算闲牛金额
    public void getXianNiuMoney() {
        if (TextUtils.isEmpty(item2_one_1.getText().toString()))
            toast("请输入SN");
        if (TextUtils.isEmpty(item2_two_1.getText().toString())) {
            // With an empty price the second price is cleared to the same empty text before the
            // request.
            item2_three_1.setText(item2_two_1.getText().toString());
            toast("请输入原厂价格");
        }
        m_load_view.showLoadingView();
        new HttpPost<BaseBean>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean obj, String message) {
                m_load_view.showContentView();
                if ("1".equals(obj.getCode())) {
                    item2_three_1.setText(obj.getData().toString());
                } else {
                    toast(obj.getMsg());
                }
            }

            @Override
            public void error(String error) {
                m_load_view.showContentView();
                toast("请求服务器失败");
            }
        }).post("https://mall.example/appWb/getXianNiuMoney", TAG, new HttpParamsUtils("getXianNiuMoney")
                .put("sn", item2_one_1.getText().toString())
                .put("orderId", "" + enquiryOrderDetailBean.orderId)
                .put("money", item2_two_1.getText().toString().trim())
        );
    }

    //获取部门人员
    EmployeeBean employeeBean;
    /**
     * Parallel picker data: index i in mOneList is a department, and index i in mTwoList holds
     * that department's employees.
     */
    private ArrayList<Department> mOneList = new ArrayList<>();
    /**
     * Filled only by resetData, which adds exactly one entry here for each department added to
     * mOneList.
     */
    private ArrayList<ArrayList<EmployeeBean>> mTwoList = new ArrayList<>();

    /**
     * Fetches the department and employee tree with no parameters, then hands it to resetData,
     * which also opens the picker.
     */
    public void getUserInfoByRuId() {
        m_load_view.showLoadingView();
        new HttpPost<BaseBean>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean obj, String message) {
                m_load_view.showContentView();
                if ("1".equals(obj.getCode())) {
                    ArrayList<EmployeeInformationBean> employeeInformationBeanArrayList = GsonUtils.getJsonToObj(obj.getData().toString(), new TypeToken<ArrayList<EmployeeInformationBean>>() {
                    });
                    resetData(employeeInformationBeanArrayList);
                } else {
                    toast(obj.getMsg());
                }
            }

            @Override
            public void error(String error) {
                m_load_view.showContentView();
                toast("请求服务器失败");
            }
        }).post("https://mall.example/appWb/getUserInfoByRuId", TAG, new HttpParamsUtils("getUserInfoByRuId")
        );
    }

    /**
     * Flattens each department into one mOneList name, with an empty name for an empty department,
     * and copies its children into the matching mTwoList entry. A null list adds nothing, and the
     * picker still opens.
     */
    void resetData(ArrayList<EmployeeInformationBean> employeeInformationBeanArrayList) {

        if (employeeInformationBeanArrayList != null) {
            for (EmployeeInformationBean employeeInformationBeanThis : employeeInformationBeanArrayList) {
                // 一级名称
                mOneList.add(new Department(TextUtils.isEmpty(employeeInformationBeanThis.department) ? "" : employeeInformationBeanThis.department));
                // 二级列表集合
                ArrayList<EmployeeBean> mTwoListThis = new ArrayList<EmployeeBean>();
                for (EmployeeBean levelBeanThis : employeeInformationBeanThis.children) {
                    mTwoListThis.add(levelBeanThis);
                }
                mTwoList.add(mTwoListThis);
            }
        }
        showPicker();
    }

    /**
     * Builds a two-level picker from the cached lists. option1 selects the department and option2
     * the employee inside it; option3 is not used.
     */
    void showPicker() {
        OptionsPickerView pvOptions = PickerViewUtils.showDepartmentPickerView(mActivity, (option1, option2, option3) -> {
            item4_one_1_first.setText(mOneList.get(option1).department);
            item4_two_1.setText(mTwoList.get(option1).get(option2).user_name);
            item4_three_1.setText(mTwoList.get(option1).get(option2).mobile_phone);
            // Keeps the chosen employee so editWbInfo sends its user_id as sellerUserId in place
            // of the bean's original seller.
            employeeBean = mTwoList.get(option1).get(option2);
        });
        pvOptions.setPicker(mOneList, mTwoList);
        pvOptions.show();
    }


    /**
     * Sends the whole form. The money comes from the view that showData made visible, the seller
     * comes from the picked employee or the original, and the status comes from the selector tag
     * or the unchanged orderStatus. On success it posts the refresh events and shows a dialog
     * whose button closes the screen.
     */
    public void editWbInfo() {
        new HttpPost<BaseBean>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean obj, String message) {
                m_load_view.showContentView();
                if ("1".equals(obj.getCode())) {
                    // Tells the listener registered under the intent's "tag" extra to refresh. The
                    // two switches then post the old and the new status values to the "tag2"
                    // extra.
                    ZhyEvent.newInstance().post(getIntent().getStringExtra("tag"), "REFRESH");
                    switch ("" + enquiryOrderDetailBean.orderStatus) {
                        case "0":
                            ZhyEvent.newInstance().post(getIntent().getStringExtra("tag2"), "0");
                            break;
                        case "1":
                            ZhyEvent.newInstance().post(getIntent().getStringExtra("tag2"), "1");
                            break;
                        case "2":
                            ZhyEvent.newInstance().post(getIntent().getStringExtra("tag2"), "2");
                            break;
                        case "3":
                            ZhyEvent.newInstance().post(getIntent().getStringExtra("tag2"), "3");
                            break;
                        case "4":
                            // An old status of 4 posts both "4" and "5"; every other old status
                            // posts just its own value.
                            ZhyEvent.newInstance().post(getIntent().getStringExtra("tag2"), "4");
                            ZhyEvent.newInstance().post(getIntent().getStringExtra("tag2"), "5");
                            break;
                        case "5":
                            ZhyEvent.newInstance().post(getIntent().getStringExtra("tag2"), "5");
                            break;
                    }
                    // With no selected status tag, "1" is posted as the new status.
                    if (item5_one.getTag() == null)
                        ZhyEvent.newInstance().post(getIntent().getStringExtra("tag2"), "1");
                    else
                        switch (item5_one.getTag().toString()) {
                            case "0":
                                ZhyEvent.newInstance().post(getIntent().getStringExtra("tag2"), "0");
                                break;
                            case "1":
                                ZhyEvent.newInstance().post(getIntent().getStringExtra("tag2"), "1");
                                break;
                            case "2":
                                ZhyEvent.newInstance().post(getIntent().getStringExtra("tag2"), "2");
                                break;
                            case "3":
                                ZhyEvent.newInstance().post(getIntent().getStringExtra("tag2"), "3");
                                break;
                            case "4":
                                ZhyEvent.newInstance().post(getIntent().getStringExtra("tag2"), "4");
                                break;
                            case "5":
                                ZhyEvent.newInstance().post(getIntent().getStringExtra("tag2"), "5");
                                break;
                        }

                    new DialogUtils(mActivity, "提示", "修改成功！", "", "我知道了") {
                        @Override
                        public void doClickRight() {
                            EnquiryOrderDetailEditActivity.this.mActivity.finish();
                        }

                        @Override
                        public void doClickLeft() {

                        }
                    };
                } else {
                    toast(obj.getMsg());
                }
            }

            @Override
            public void error(String error) {
                m_load_view.showContentView();
                toast("请求服务器失败");
            }
        }).post("https://mall.example/appWb/editWbInfo", TAG, new HttpParamsUtils("editWbInfo")
                .put("money", enquiryOrderDetailBean.orderStatus != 3 && enquiryOrderDetailBean.isManager == 1 ? item2_two_1.getText().toString() : item2_two_2.getText().toString())
                .put("xianNiuMoney", item2_three_1.getText().toString())
                .put("sellerUserId", employeeBean == null ? enquiryOrderDetailBean.sellerUserId : employeeBean.user_id + "")
                .put("orderStatus", item5_one.getTag() == null ? enquiryOrderDetailBean.orderStatus + "" : item5_one.getTag().toString())
                .put("orderId", enquiryOrderDetailBean.orderId + "")
                .put("linkName", item1_one_1.getText().toString())
                .put("linkMobile", item1_two_1.getText().toString())
                .put("linkCompany", item1_three_1.getText().toString())
                .put("sn", enquiryOrderDetailBean.orderStatus == 0 ? item2_one_1.getText().toString() : item2_one_2.getText().toString())
                .put("wbStartDate", item3_one_1.getText().toString().replace(".", "-") + " 00:00:00")
                .put("wbEndDate", item3_one_2.getText().toString().replace(".", "-") + " 00:00:00")
                .put("serviceLevelFlag", item3_two.getTag().toString())
                .put("inspectionFlag", item3_three.getTag().toString())
                .put("refundFlag", item3_four.getTag().toString())
                .put("manDayFlag", item3_five_1.getText().toString())
                .put("remark", etTips.getText().toString().trim())
        );
    }

    //验证是否可以修改
    public void checkEditWbInfo() {
        new HttpPost<BaseBean>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean obj, String message) {
                m_load_view.showContentView();
                if ("1".equals(obj.getCode())) {
                    new DialogUtils(mActivity, "", "确认提交信息", "取消", "确定") {
                        @Override
                        public void doClickRight() {
                            editWbInfo();
                        }

                        @Override
                        public void doClickLeft() {
                        }
                    };
                } else {
                    toast(obj.getMsg());
                }
            }

            @Override
            public void error(String error) {
                m_load_view.showContentView();
                toast("请求服务器失败");
            }
        }).post("https://mall.example/appWb/checkEditWbInfo", TAG, new HttpParamsUtils("checkEditWbInfo")
                .put("orderId", enquiryOrderDetailBean.orderId + "")
                .put("orderStatus", item5_one.getTag() == null ? enquiryOrderDetailBean.orderStatus + "" : item5_one.getTag().toString())
                .put("sn", enquiryOrderDetailBean.orderStatus == 0 ? item2_one_1.getText().toString() : item2_one_2.getText().toString())
        );
    }
}
