/*
 * Shows a paged list of enquiry orders fetched from the server and lets the user filter, sort,
 * search, open, delete or annotate them. Four drop-down popups anchored under the filter bar
 * (status, sort, enquiry-time range, service-time range) write into shared selection fields. Every
 * filter change resets pageNum to 1 and calls queryWbOrderList(true), which reads all of those
 * fields at call time to build the request. Only one popup is visible at a time: each opener
 * dismisses the other three, builds its own popup on first use and afterwards only toggles the
 * cached instance. Pull-to-refresh, load-more, the search button and a "REFRESH" event all go
 * through the same query, while row actions call readOrder, delOrder or addWbOrderRemark and patch
 * mDataList locally on success.
 */
package com.lenovo.SmartOffice.enquiry.order;

import android.graphics.Color;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.google.gson.reflect.TypeToken;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.bean.EnquiryOrderBean;
import com.lenovo.SmartOffice.bean.EnquiryOrderListBean;
import com.lenovo.SmartOffice.bean.SingleSelectBean;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.Constant;
import com.lenovo.SmartOffice.utils.GsonUtils;
import com.lenovo.SmartOffice.utils.PickerViewUtils;
import com.lenovo.SmartOffice.utils.SoftKeyBoardListener;
import com.lenovo.SmartOffice.utils.SpringView;

import mivalio.com.zhyutil.dialog.BaseDialogUtils;
import mivalio.com.zhyutil.dialog.DialogUtils;
import mivalio.com.zhyutil.tools.Call;
import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@ZhyView(R.layout.activity_enquiry_order_search)
public class EnquiryOrderSearchActivity extends BaseActivity {

    @BindView(R.id.m_refresh)
    SpringView mRefresh;
    @BindView(R.id.m_list)
    ZhyRecycleView mList;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;

    /**
     * Each filter tab has an icon and label pair; they are turned to the highlight colour while
     * their popup is open and are reset by that popup's dismiss listener.
     */
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_sort)
    ImageView ivSort;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.iv_enquiry_time)
    ImageView ivEnquiryTime;
    @BindView(R.id.tv_enquiry_time)
    TextView tvEnquiryTime;
    @BindView(R.id.iv_service_time)
    ImageView ivServiceTime;
    @BindView(R.id.tv_service_time)
    TextView tvServiceTime;
    /**
     * Free-text query, trimmed and sent as the "search" parameter on every list request.
     */
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.ll_sort_parent)
    LinearLayout llSortParent;
    /**
     * Empty-state hint, shown whenever mDataList is empty after a load or a delete.
     */
    @BindView(R.id.ll_hint)
    LinearLayout llHint;

    /**
     * Committed date bounds as "yyyy-MM-dd" text, or empty for no bound. The time popups write
     * them only when the user presses one of their buttons, so changing a date in the popup has no
     * effect until a button is pressed.
     */
    private String enquiryStartTime = "";
    private String enquiryEndTime = "";
    private String maintenanceStartTime = "";
    private String maintenanceEndTime = "";
    private String serviceStartTime = "";
    private String serviceEndTime = "";

    /**
     * Backing list shared with mAdapter. A refresh clears it, load-more appends to it, and delete
     * and remark edit it in place, so each change must be followed by notifyDataSetChanged.
     */
    private List<EnquiryOrderBean> mDataList = new ArrayList<>();
    private RecyclerBaseAdapter<EnquiryOrderBean> mAdapter;
    /**
     * Next page to request. It starts at 1 and is incremented after each successful response,
     * except when a load-more returns no rows.
     */
    private int pageNum = 1;

    @OnClick(R.id.iv_left)
    void ivLeft() {
        finish();
    }

    /**
     * Lazily created popups for status (popupWindow), sort (popupWindow2), enquiry time
     * (popupWindow3) and service time (popupWindow4); each is null until its tab is first tapped.
     */
    PopupWindow popupWindow;
    PopupWindow popupWindow2;
    PopupWindow popupWindow3;
    PopupWindow popupWindow4;
    /**
     * Status and sort selections. mPosition and mPosition1 are row indexes into their option
     * lists, or -1 when nothing is chosen. After every item click, isSelected equals (mPosition !=
     * -1), and likewise for the sort pair.
     */
    private boolean isSelected = false;
    private boolean isSelected1 = false;
    private int mPosition = -1;
    private int mPosition1 = -1;

    /**
     * Opens or closes the status popup. Once the popup exists, a tap only toggles it, so the
     * adapter and listeners are built exactly once.
     */
    @OnClick(R.id.ll_status)
    void ll_status() {
        if (popupWindow2 != null) {
            popupWindow2.dismiss();
        }
        if (popupWindow3 != null) {
            popupWindow3.dismiss();
        }
        if (popupWindow4 != null) {
            popupWindow4.dismiss();
        }
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                popupWindow.showAsDropDown(llSortParent, 0, 0);
            }
            return;
        }

        // The popup is MATCH_PARENT wide and wraps its content height, and it drops down directly
        // below the whole filter bar, not below the tapped tab.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_enquiry_order_sort, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ZhyRecycleView view1 = view.findViewById(R.id.m_list);
        RecyclerBaseAdapter adapter = new RecyclerBaseAdapter<SingleSelectBean>(mActivity, view1, Constant.getEnquiryOrderList(), R.layout.item_single_select_enquiry_order) {
            @Override
            public void convert(RecycleHolder holder, SingleSelectBean itemData, int position) {
                // Binding any row also highlights the header tab, so the tab looks active while
                // the list is on screen; the dismiss listener below restores it.
                tvStatus.setTextColor(0xFFED424B);
                ivStatus.setImageResource(R.mipmap.up_red);
                TextView mContent = holder.getView(R.id.tv_content);
                ImageView mIv = holder.getView(R.id.iv_content);
                mContent.setText(itemData.getName());
                // Only the selected row is drawn in the highlight colour with its check icon; the
                // other rows are grey with the icon INVISIBLE, so the row layout does not shift.
                mContent.setTextColor(mPosition == position && isSelected ? 0xFFED424B : 0xFF999999);
                mIv.setVisibility(mPosition == position && isSelected ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, SingleSelectBean itemData, int position) {
                notifyDataSetChanged();
                // Tapping the selected row clears the selection, and tapping any other row selects
                // it. For example, from mPosition -1, tapping row 2 gives isSelected true and
                // mPosition 2; tapping row 2 again gives false and -1.
                isSelected = mPosition != position;
                mPosition = mPosition == position ? -1 : position;
                // Dismissing fires the dismiss listener, which recolours the tab from the new
                // mPosition before the list reloads from page 1.
                popupWindow.dismiss();
                pageNum = 1;
                mLoadView.showLoadingView();
                queryWbOrderList(true);
            }
        };
        view1.setAdapter(adapter);
        view.findViewById(R.id.m_dismiss).setOnClickListener(v -> popupWindow.dismiss());
        popupWindow.showAsDropDown(llSortParent, 0, 0);
        // The tab stays red with a down arrow while a status is selected, and returns to grey with
        // an up arrow when mPosition is -1.
        popupWindow.setOnDismissListener(() -> {
            tvStatus.setTextColor(mPosition == -1 ? 0xFF333333 : 0xFFED424B);
            ivStatus.setImageResource(mPosition == -1 ? R.mipmap.up_gray : R.mipmap.down_red);
        });
    }

    /**
     * Sort popup. It mirrors ll_status but uses the sort option list, mPosition1/isSelected1 and
     * popupWindow2. The chosen index is turned into one of the sort flags in queryWbOrderList.
     */
    @OnClick(R.id.ll_sort)
    void ll_sort() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (popupWindow3 != null) {
            popupWindow3.dismiss();
        }
        if (popupWindow4 != null) {
            popupWindow4.dismiss();
        }
        if (popupWindow2 != null) {
            if (popupWindow2.isShowing()) {
                popupWindow2.dismiss();
            } else {
                popupWindow2.showAsDropDown(llSortParent, 0, 0);
            }
            return;
        }

        View view = LayoutInflater.from(this).inflate(R.layout.pop_enquiry_order_sort, null);
        popupWindow2 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ZhyRecycleView view1 = view.findViewById(R.id.m_list);
        RecyclerBaseAdapter adapter = new RecyclerBaseAdapter<SingleSelectBean>(mActivity, view1,
                Constant.getEnquiryOrderSortList(), R.layout.item_single_select_enquiry_order) {
            @Override
            public void convert(RecycleHolder holder, SingleSelectBean itemData, int position) {
                tvSort.setTextColor(0xFFED424B);
                ivSort.setImageResource(R.mipmap.sort_up);
                TextView mContent = holder.getView(R.id.tv_content);
                ImageView mIv = holder.getView(R.id.iv_content);
                mContent.setText(itemData.getName());
                mContent.setTextColor(mPosition1 == position && isSelected1 ? 0xFFED424B : 0xFF999999);
                mIv.setVisibility(mPosition1 == position && isSelected1 ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, SingleSelectBean itemData, int position) {
                notifyDataSetChanged();
                // Same toggle rule as the status popup: tapping the chosen row again sets
                // mPosition1 back to -1, so no sort flag is sent.
                isSelected1 = mPosition1 != position;
                mPosition1 = mPosition1 == position ? -1 : position;
                popupWindow2.dismiss();
                pageNum = 1;
                mLoadView.showLoadingView();
                queryWbOrderList(true);
            }
        };
        view.findViewById(R.id.m_dismiss).setOnClickListener(v -> popupWindow2.dismiss());
        view1.setAdapter(adapter);
        popupWindow2.showAsDropDown(llSortParent, 0, 0);
        popupWindow2.setOnDismissListener(() -> {
            tvSort.setTextColor(mPosition1 == -1 ? 0xFF333333 : 0xFFED424B);
            // When no sort is chosen the tab shows sort_down in grey; otherwise it shows sort_up
            // in the highlight colour.
            ivSort.setImageResource(mPosition1 == -1 ? R.mipmap.sort_down : R.mipmap.sort_up);
        });
    }

    /**
     * Search button. The list restarts from page 1, and the query reads the current search text.
     */
    @OnClick(R.id.tv_right)
    void tvRight() {
        pageNum = 1;
        mLoadView.showLoadingView();
        queryWbOrderList(true);
    }

    @OnClick(R.id.ll_enquiry_time)
    void ll_enquiry_time() {
        showPop(1);
    }

    /**
     * Enquiry-time popup. The status value is captured by every listener when the popup is first
     * built. Because the popup is then cached, later calls reuse those listeners whatever status
     * is passed. This class only calls it with 1, so it edits the enquiryStartTime/enquiryEndTime
     * pair.
     */
    private void showPop(int status) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (popupWindow2 != null) {
            popupWindow2.dismiss();
        }
        if (popupWindow4 != null) {
            popupWindow4.dismiss();
        }
        if (popupWindow3 != null) {
            if (popupWindow3.isShowing()) {
                popupWindow3.dismiss();
            } else {
                popupWindow3.showAsDropDown(llSortParent, 0, 0);
            }
            return;
        }

        View view = LayoutInflater.from(this).inflate(R.layout.pop_enquiry_order_sort_time, null);
        popupWindow3 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The content is measured with unspecified specs before it is shown.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        TextView tv_time_start = view.findViewById(R.id.tv_time_start);
        TextView tv_time_end = view.findViewById(R.id.tv_time_end);
        if (status == 1) {
            tvEnquiryTime.setTextColor(0xFFED424B);
            ivEnquiryTime.setImageResource(R.mipmap.up_red);
            // The popup opens with the committed bounds, so dates picked earlier but never
            // confirmed are not carried over when the popup is rebuilt.
            tv_time_start.setText(enquiryStartTime);
            tv_time_end.setText(enquiryEndTime);
        } else {
            tvServiceTime.setTextColor(0xFFED424B);
            ivServiceTime.setImageResource(R.mipmap.up_red);
            tv_time_start.setText(serviceStartTime);
            tv_time_end.setText(serviceEndTime);
        }
        // Before picking a start date, the current end date is parsed and passed to the picker
        // next to today's date. If the end field is empty, null is passed instead. If parsing
        // throws, selectDate stays as today's calendar, because the null assignment happens only
        // in the else branch.
        tv_time_start.setOnClickListener(v -> {
            Calendar selectDate = Calendar.getInstance();
            try {
                if (!TextUtils.isEmpty(tv_time_end.getText().toString())) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    selectDate.setTime(format.parse(tv_time_end.getText().toString()));
                } else {
                    selectDate = null;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The picked date is written only into the popup's text view, in the same "yyyy-MM-dd"
            // form that the click handlers parse back.
            PickerViewUtils.showTimePickerView5(mActivity, "日期选择", Calendar.getInstance(), null, selectDate, date -> {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                tv_time_start.setText(format.format(date));
            });
        });
        // The end picker mirrors the start picker: it receives the current start date (or null) in
        // the slot before null, so each picker is given the other end of the range.
        tv_time_end.setOnClickListener(v -> {
            Calendar selectDate = Calendar.getInstance();
            try {
                if (!TextUtils.isEmpty(tv_time_start.getText().toString())) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    selectDate.setTime(format.parse(tv_time_start.getText().toString()));
                } else {
                    selectDate = null;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            PickerViewUtils.showTimePickerView5(mActivity, "日期选择", Calendar.getInstance(), selectDate, null, date -> {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                tv_time_end.setText(format.format(date));
            });
        });
        // Reset button. It empties both fields, commits the empty strings as "no bound" and
        // reloads page 1. It does not dismiss the popup, so the user can pick again straight away.
        view.findViewById(R.id.m_btn1).setOnClickListener(v -> {
            tv_time_start.setText("");
            tv_time_end.setText("");
            if (status == 1) {
                enquiryStartTime = tv_time_start.getText().toString();
                enquiryEndTime = tv_time_end.getText().toString();
            } else {
                serviceStartTime = tv_time_start.getText().toString();
                serviceEndTime = tv_time_end.getText().toString();
            }
            pageNum = 1;
            mLoadView.showLoadingView();
            queryWbOrderList(true);
        });
        // Confirm button. It commits whatever the two fields show, which may be one bound or both,
        // then closes the popup and reloads from page 1.
        view.findViewById(R.id.m_btn2).setOnClickListener(v -> {
            if (status == 1) {
                enquiryStartTime = tv_time_start.getText().toString();
                enquiryEndTime = tv_time_end.getText().toString();
            } else {
                serviceStartTime = tv_time_start.getText().toString();
                serviceEndTime = tv_time_end.getText().toString();
            }
            popupWindow3.dismiss();
            pageNum = 1;
            mLoadView.showLoadingView();
            queryWbOrderList(true);
        });
        view.findViewById(R.id.m_dismiss).setOnClickListener(v -> popupWindow3.dismiss());
        popupWindow3.showAsDropDown(llSortParent, 0, 0);
        // The tab stays highlighted while either bound is set. For example, with enquiryStartTime
        // "2020-01-01" and an empty end date, the tab is red with down_red; with both empty it is
        // grey with up_gray.
        popupWindow3.setOnDismissListener(() -> {
            if (status == 1) {
                tvEnquiryTime.setTextColor(TextUtils.isEmpty(enquiryStartTime) && TextUtils.isEmpty(enquiryEndTime) ? 0xFF333333 : 0xFFED424B);
                ivEnquiryTime.setImageResource(TextUtils.isEmpty(enquiryStartTime) && TextUtils.isEmpty(enquiryEndTime) ? R.mipmap.up_gray : R.mipmap.down_red);
            } else {
                tvServiceTime.setTextColor(TextUtils.isEmpty(serviceStartTime) && TextUtils.isEmpty(serviceEndTime) ? 0xFF333333 : 0xFFED424B);
                ivServiceTime.setImageResource(TextUtils.isEmpty(serviceStartTime) && TextUtils.isEmpty(serviceEndTime) ? R.mipmap.up_gray : R.mipmap.down_red);
            }
        });
    }

    /**
     * Service-time tab. It passes 3, so showPop2 takes the non-1 branches and edits the
     * serviceStartTime/serviceEndTime pair.
     */
    @OnClick(R.id.ll_service_time)
    void ll_service_time() {
        showPop2(3);
    }

    /**
     * Same flow as showPop, but cached in popupWindow4. With status 3 every branch reads and
     * writes the service bounds, and the result is sent as startTimeDq/endTimeDq.
     */
    private void showPop2(int status) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (popupWindow2 != null) {
            popupWindow2.dismiss();
        }
        if (popupWindow3 != null) {
            popupWindow3.dismiss();
        }
        if (popupWindow4 != null) {
            if (popupWindow4.isShowing()) {
                popupWindow4.dismiss();
            } else {
                popupWindow4.showAsDropDown(llSortParent, 0, 0);
            }
            return;
        }

        View view = LayoutInflater.from(this).inflate(R.layout.pop_enquiry_order_sort_time, null);
        popupWindow4 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        TextView tv_time_start = view.findViewById(R.id.tv_time_start);
        TextView tv_time_end = view.findViewById(R.id.tv_time_end);
        // Status is fixed at creation, just as in showPop, so this cached popup keeps working on
        // whichever pair it was first built for.
        if (status == 1) {
            tvEnquiryTime.setTextColor(0xFFED424B);
            ivEnquiryTime.setImageResource(R.mipmap.up_red);
            tv_time_start.setText(enquiryStartTime);
            tv_time_end.setText(enquiryEndTime);
        } else {
            tvServiceTime.setTextColor(0xFFED424B);
            ivServiceTime.setImageResource(R.mipmap.up_red);
            tv_time_start.setText(serviceStartTime);
            tv_time_end.setText(serviceEndTime);
        }
        tv_time_start.setOnClickListener(v -> {
            Calendar selectDate = Calendar.getInstance();
            try {
                if (!TextUtils.isEmpty(tv_time_end.getText().toString())) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    selectDate.setTime(format.parse(tv_time_end.getText().toString()));
                } else {
                    selectDate = null;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            PickerViewUtils.showTimePickerView5(mActivity, "日期选择", Calendar.getInstance(), null, selectDate, date -> {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                tv_time_start.setText(format.format(date));
            });
        });
        tv_time_end.setOnClickListener(v -> {
            Calendar selectDate = Calendar.getInstance();
            try {
                if (!TextUtils.isEmpty(tv_time_start.getText().toString())) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    selectDate.setTime(format.parse(tv_time_start.getText().toString()));
                } else {
                    selectDate = null;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            PickerViewUtils.showTimePickerView5(mActivity, "日期选择", Calendar.getInstance(), selectDate, null, date -> {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                tv_time_end.setText(format.format(date));
            });
        });
        // Reset, as in showPop: both service bounds are cleared, page 1 is reloaded, and the popup
        // stays open.
        view.findViewById(R.id.m_btn1).setOnClickListener(v -> {
            tv_time_start.setText("");
            tv_time_end.setText("");
            if (status == 1) {
                enquiryStartTime = tv_time_start.getText().toString();
                enquiryEndTime = tv_time_end.getText().toString();
            } else {
                serviceStartTime = tv_time_start.getText().toString();
                serviceEndTime = tv_time_end.getText().toString();
            }
            pageNum = 1;
            mLoadView.showLoadingView();
            queryWbOrderList(true);
        });
        // Commits both service bounds, closes the popup and requests page 1 again.
        view.findViewById(R.id.m_btn2).setOnClickListener(v -> {
            if (status == 1) {
                enquiryStartTime = tv_time_start.getText().toString();
                enquiryEndTime = tv_time_end.getText().toString();
            } else {
                serviceStartTime = tv_time_start.getText().toString();
                serviceEndTime = tv_time_end.getText().toString();
            }
            popupWindow4.dismiss();
            pageNum = 1;
            mLoadView.showLoadingView();
            queryWbOrderList(true);
        });
        view.findViewById(R.id.m_dismiss).setOnClickListener(v -> popupWindow4.dismiss());
        popupWindow4.showAsDropDown(llSortParent, 0, 0);
        // Recolours the tab from the committed bounds, not from the fields, so dates left
        // unconfirmed in the popup do not light up the tab.
        popupWindow4.setOnDismissListener(() -> {
            if (status == 1) {
                tvEnquiryTime.setTextColor(TextUtils.isEmpty(enquiryStartTime) && TextUtils.isEmpty(enquiryEndTime) ? 0xFF333333 : 0xFFED424B);
                ivEnquiryTime.setImageResource(TextUtils.isEmpty(enquiryStartTime) && TextUtils.isEmpty(enquiryEndTime) ? R.mipmap.up_gray : R.mipmap.down_red);
            } else {
                tvServiceTime.setTextColor(TextUtils.isEmpty(serviceStartTime) && TextUtils.isEmpty(serviceEndTime) ? 0xFF333333 : 0xFFED424B);
                ivServiceTime.setImageResource(TextUtils.isEmpty(serviceStartTime) && TextUtils.isEmpty(serviceEndTime) ? R.mipmap.up_gray : R.mipmap.down_red);
            }
        });
    }

    /**
     * Builds the order list adapter over mDataList and starts the first load. It must run before
     * initListener and any query, because queryWbOrderList calls mAdapter.notifyDataSetChanged.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        mAdapter = new RecyclerBaseAdapter<EnquiryOrderBean>(mActivity, mList, mDataList, R.layout.item_enquiry_order_list) {
            @Override
            public void convert(RecycleHolder holder, EnquiryOrderBean itemData, int position) {
                TextView tv_sn = holder.getView(R.id.tv_sn);
                SuperTextView m_status = holder.getView(R.id.m_status);
                TextView tv_price1 = holder.getView(R.id.tv_price1);
                TextView tv_price2 = holder.getView(R.id.tv_price2);
                TextView tv_time = holder.getView(R.id.tv_time);
                TextView tv_phone = holder.getView(R.id.tv_phone);
                // The phone row dials the order's linkPhone through the Call helper.
                holder.getView(R.id.rl_phone).setOnClickListener(v -> Call.call(mActivity, itemData.linkPhone));
                RelativeLayout rl_delete = holder.getView(R.id.rl_delete);
                TextView tv_tip_hint = holder.getView(R.id.tv_tip_hint);
                // The remark text view also serves as the source of the prefilled text in the edit
                // dialog below.
                tv_tip_hint.setText(itemData.remark);
                // The red dot marks unread orders: it is hidden when isShowRedHot is 0 and shown
                // for any other value.
                holder.getView(R.id.m_dot).setVisibility(itemData.isShowRedHot == 0 ? View.GONE : View.VISIBLE);
                // Delete is offered only for orderStatus "5".
                rl_delete.setVisibility("5".equals(itemData.orderStatus) ? View.VISIBLE : View.GONE);
                // Confirming the dialog deletes by the adapter position captured when this row was
                // bound. delOrder reads the order id and removes the entry at that index.
                rl_delete.setOnClickListener(v -> {
                    new DialogUtils(mActivity, "", "是否确认删除此订单", "取消", "确定") {
                        @Override
                        public void doClickLeft() {

                        }

                        @Override
                        public void doClickRight() {
                            delOrder(position);
                        }
                    };
                });
                // Remark editor. The dialog is prefilled with the row's current trimmed remark,
                // limited to 100 characters by a LengthFilter, and given a border that changes
                // with focus.
                holder.getView(R.id.ll_edit).setOnClickListener(v -> new BaseDialogUtils(mActivity, R.layout.dialog_edit_content2) {
                    @Override
                    protected boolean convert(Holder holder) {
                        EditText et_content = holder.getView(R.id.et_content);
                        TextView tv_save = holder.getView(R.id.tv_save);
                        TextView tv_hint = holder.getView(R.id.tv_hint);
                        ImageView iv_close = holder.getView(R.id.iv_close);
                        iv_close.setOnClickListener(v -> dismiss());
                        if (!TextUtils.isEmpty(tv_tip_hint.getText().toString().trim())) {
                            et_content.append(tv_tip_hint.getText().toString().trim());
                        }
                        ((TextView) holder.getView(R.id.m_title)).setText("添加备注");
                        et_content.setHint("请输入备注");
                        et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
                        tv_hint.setText("最多100个汉字");
                        et_content.setOnFocusChangeListener((v, hasFocus) -> {
                            et_content.setBackgroundResource(hasFocus ? R.drawable.shape_red_line_corner_4dp : R.drawable.shape_f7f7f7_corner_4dp);
                        });
                        // Saving updates the row's text view at once, then posts the remark. The
                        // dialog is passed along so that only a successful response closes it.
                        tv_save.setOnClickListener(v -> {
                            tv_tip_hint.setText(et_content.getText().toString().trim());
                            addWbOrderRemark(position, et_content.getText().toString().trim(), this);
                        });
                        return false;
                    }
                });
                tv_sn.setText("序列号" + itemData.sn);

                // The status badge colour depends on orderStatus: "0" is red, "5" is grey, and any
                // other value is orange. The label itself comes from orderStatusStr.
                if ("0".equals(itemData.orderStatus)) {
                    m_status.setTextColor(Color.parseColor("#ED424B"));
                    m_status.setStrokeColor(Color.parseColor("#ED424B"));
                } else if ("5".equals(itemData.orderStatus)) {
                    m_status.setTextColor(Color.parseColor("#BABABA"));
                    m_status.setStrokeColor(Color.parseColor("#BABABA"));
                } else {
                    m_status.setTextColor(Color.parseColor("#FF7900"));
                    m_status.setStrokeColor(Color.parseColor("#FF7900"));
                }
                m_status.setText(itemData.orderStatusStr);
                tv_price1.setText("￥" + itemData.money);
                tv_price2.setText("￥" + itemData.xianNiuMoney);
                tv_time.setText(itemData.createDate);
                tv_phone.setText(itemData.linkPhone);
            }

            // Opening an order first clears its unread dot locally and reports it as read, then
            // starts the detail screen with the order id. This screen's TAG is passed too; that is
            // the key under which initListener listens for "REFRESH".
            @Override
            protected void OnItemClick(RecycleHolder holder, EnquiryOrderBean itemData, int position) {
                if (itemData.isShowRedHot != 0) {
                    itemData.isShowRedHot = 0;
                    // Only this row's dot is hidden, with no list refresh, and isShowRedHot is
                    // also set to 0 in the bean so the dot stays hidden when the row is bound
                    // again.
                    holder.getView(R.id.m_dot).setVisibility(itemData.isShowRedHot == 0 ? View.GONE : View.VISIBLE);
                    readOrder(itemData.id);
                }
                startActivity(new Intent(mActivity, EnquiryOrderDetailActivity.class)
                        .putExtra("id", itemData.id)
                        .putExtra("tag", EnquiryOrderSearchActivity.this.TAG));
            }
        };
        mList.setAdapter(mAdapter);
        mLoadView.showLoadingView();
        pageNum = 1;
        queryWbOrderList(true);
    }

    /**
     * Marks an order as read on the server. Both callbacks are empty, so a failure is ignored and
     * the dot that was already hidden stays hidden.
     */
    public void readOrder(int id) {
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean data, String json) {

            }

            @Override
            public void error(String msg) {

            }
        }).post("https://shop.example/appWb/readOrder", TAG,
                new HttpParamsUtils("readOrder")
                        .put("orderId", "" + id));
    }

    /**
     * Wires keyboard, pull-to-refresh and event-bus callbacks. All of them feed into
     * queryWbOrderList.
     */
    @Override
    public void initListener() {
        super.initListener();
        SoftKeyBoardListener.setListener(mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            // When the soft keyboard closes, an EditText that still has focus loses it, so
            // focus-based styling such as the remark box border reverts.
            @Override
            public void keyBoardHide(int height) {
                View view = getCurrentFocus();
                if (null != view && view instanceof EditText) {
                    view.clearFocus();
                }
            }
        });
        // Pull-down refresh resets to page 1 and replaces the list. Pull-up load-more keeps
        // pageNum, so it asks for the next page and appends the rows.
        mRefresh.setOnListener(true, true, new com.liaoinstan.springview.widget.SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mLoadView.showLoadingView();
                pageNum = 1;
                queryWbOrderList(true);
            }

            @Override
            public void onLoadmore() {
                queryWbOrderList(false);
            }
        });
        // Another screen can post "REFRESH" under this TAG to have the list reloaded from page 1;
        // any other message is ignored.
        ZhyEvent.newInstance().register(TAG, res -> {
            if ("REFRESH".equals(res)) {
                mLoadView.showLoadingView();
                pageNum = 1;
                queryWbOrderList(true);
            }
        });
    }

    /**
     * Fetches one page of orders using every current filter. The refreshStatus flag is true to
     * replace the list and false to append to it. The request parameters are built when the call
     * is made, so the caller must set pageNum and the filter fields first.
     */
    public void queryWbOrderList(boolean refreshStatus) {
        // Load-more is switched off during a load-more request and on during a refresh; success
        // and error update it again.
        mRefresh.setMoreData(refreshStatus);
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean data, String json) {
                mLoadView.showContentView();
                mRefresh.stop();
                // Only code "1" counts as success. Any other code shows the server message and
                // leaves the list, pageNum and load-more state unchanged.
                if (!"1".equals(data.getCode())) {
                    toast(data.getMsg());
                    return;
                }
                EnquiryOrderListBean listBean = GsonUtils.getJsonToObj(data.getData().toString(), new TypeToken<EnquiryOrderListBean>() {
                });
                // A refresh always clears the list, even when the new page is empty. For a
                // load-more, an empty or missing page turns off load-more and returns before
                // pageNum is incremented.
                if (refreshStatus) {
                    mDataList.clear();
                } else {
                    if (listBean.list == null || listBean.list.size() == 0) {
                        mRefresh.setMoreData(false);
                        return;
                    }
                }
                if (listBean.list != null) {
                    mDataList.addAll(listBean.list);
                }
                mAdapter.notifyDataSetChanged();
                llHint.setVisibility(mDataList.size() == 0 ? View.VISIBLE : View.GONE);
                // Load-more stays enabled as long as the list has any rows. The end of the data is
                // only detected by a later load-more that returns an empty page.
                mRefresh.setMoreData(mDataList.size() != 0);
                // Example: a refresh sends pageNum 1 and leaves it at 2. The next load-more sends
                // 2 and leaves it at 3. If that load-more returns no rows, pageNum stays at 3.
                pageNum++;
            }

            // On failure the spinners stop, but the list and pageNum are unchanged, so a retry
            // requests the same page.
            @Override
            public void error(String msg) {
                mLoadView.showContentView();
                mRefresh.stop();
            }
        }).post("https://shop.example/appWb/queryWbOrderList", TAG,
                new HttpParamsUtils("queryWbOrderList")
                        .put("pageNum", "" + pageNum)
                        .put("pageSize", "10")
                        .put("orderStatus", mPosition == -1 ? Constant.getEnquiryOrderList().get(0).getId() : Constant.getEnquiryOrderList().get(mPosition).getId())
                        .put("startTimeXj", enquiryStartTime)
                        .put("endTimeXj", enquiryEndTime)
                        .put("startTimeWb", maintenanceStartTime)
                        .put("endTimeWb", maintenanceEndTime)
                        .put("startTimeDq", serviceStartTime)
                        .put("endTimeDq", serviceEndTime)
                        .put("search", search.getText().toString().trim())
                        .put("xjSjDesc", mPosition1 == 1 ? "1" : "")
                        .put("xjSjAsc", mPosition1 == 2 ? "1" : "")
                        .put("snAsc", mPosition1 == 3 ? "1" : "")
                        .put("bmAsc", mPosition1 == 4 ? "1" : "")
                        .put("xsNameAsc", mPosition1 == 5 ? "1" : "")
                        .put("productNameAsc", mPosition1 == 6 ? "1" : ""));
    }

    /**
     * Deletes the order at a list position. The id is read from mDataList when the request is
     * built, and the same index is removed on success, so the list must not change order in
     * between.
     */
    public void delOrder(int position) {
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean data, String json) {
                mLoadView.showContentView();
                if (!"1".equals(data.getCode())) {
                    toast(data.getMsg());
                    return;
                }
                // The row is removed locally without reloading, and the empty hint is updated in
                // case it was the last row.
                mDataList.remove(position);
                mAdapter.notifyDataSetChanged();
                llHint.setVisibility(mDataList.size() == 0 ? View.VISIBLE : View.GONE);
                toast("删除成功");
            }

            @Override
            public void error(String msg) {
                mLoadView.showContentView();
                toast("删除失败");
            }
        }).post("https://shop.example/appWb/delOrder", TAG,
                new HttpParamsUtils("delOrder")
                        .put("orderId", "" + mDataList.get(position).id));
    }

    /**
     * Saves a remark for the order at the given position. On success the dialog is closed and the
     * remark is stored in the bean, so later rebinds show it. On failure the dialog stays open
     * with the typed text.
     */
    public void addWbOrderRemark(int position, String remark, BaseDialogUtils dialog) {
        mLoadView.showLoadingView();
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean data, String json) {
                mLoadView.showContentView();
                if (!"1".equals(data.getCode())) {
                    toast(data.getMsg());
                    return;
                }
                dialog.dismiss();
                mDataList.get(position).remark = remark;
                mAdapter.notifyDataSetChanged();
                toast("添加成功");
            }

            @Override
            public void error(String msg) {
                mLoadView.showContentView();
                toast("添加失败");
            }
        }).post("https://shop.example/appWb/addWbOrderRemark", TAG,
                new HttpParamsUtils("addWbOrderRemark")
                        .put("orderId", "" + mDataList.get(position).id)
                        .put("remark", remark));
    }
}
