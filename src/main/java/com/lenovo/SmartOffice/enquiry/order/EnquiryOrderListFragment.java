/*
 * Shows one status tab of enquiry orders as a paged, pull-to-refresh list, where the user can
 * delete an order, edit its remark, call its contact phone or open its detail. initView reads the
 * status filter from the arguments, builds the adapter over mDataList and loads page one;
 * initListener connects refresh and load-more to queryWbOrderList, which reads and advances the
 * shared pageNum. delOrder and addWbOrderRemark change mDataList by row position once the server
 * reports success, and readOrder and updateDot clear the red unread dot. Several paths cast
 * mActivity to EnquiryOrderListActivity, so the fragment must be hosted by that activity.
 */
package com.lenovo.SmartOffice.enquiry.order;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.fragment.BaseFragment;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.bean.EnquiryOrderBean;
import com.lenovo.SmartOffice.bean.EnquiryOrderListBean;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.GsonUtils;
import com.lenovo.SmartOffice.utils.SpringView;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;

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

import java.util.ArrayList;
import java.util.List;

@ZhyView(R.layout.fragment_enquiry_order_list)
public class EnquiryOrderListFragment extends BaseFragment {

    @BindView(R.id.m_list)
    ZhyRecycleView mList;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    @BindView(R.id.m_refresh)
    SpringView mRefresh;

    private RecyclerBaseAdapter<EnquiryOrderBean> mAdapter;
    /**
     * The adapter holds this same list, so every callback that changes it must call
     * notifyDataSetChanged afterwards.
     */
    private List<EnquiryOrderBean> mDataList = new ArrayList<>();

    /**
     * Sent as orderStatus. initView replaces it with the "type" argument, or with an empty string
     * if that argument is absent.
     */
    private String type = "6";
    /**
     * Page to request next, starting at 1. It is reset to 1 on refresh and goes up by one only
     * after a successful response that was not an empty load-more.
     */
    private int pageNum = 1;

    /**
     * Stores the status filter under "type" in the arguments Bundle, where initView reads it back.
     */
    public static EnquiryOrderListFragment newInstance(String s) {
        EnquiryOrderListFragment fragment = new EnquiryOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", s);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        type = getArguments().getString("type", "");
        // Binds each EnquiryOrderBean to a row and opens the detail screen on a tap; the rows show
        // mDataList.
        mAdapter = new RecyclerBaseAdapter<EnquiryOrderBean>(mActivity, mList, mDataList, R.layout.item_enquiry_order_list) {
            @Override
            public void convert(RecycleHolder holder, EnquiryOrderBean bean, int position) {
                TextView tvSn = holder.getView(R.id.tv_sn);
                SuperTextView mStatus = holder.getView(R.id.m_status);
                TextView tvPrice1 = holder.getView(R.id.tv_price1);
                TextView tvPrice2 = holder.getView(R.id.tv_price2);
                TextView tvTime = holder.getView(R.id.tv_time);
                TextView tvPhone = holder.getView(R.id.tv_phone);

                RelativeLayout rlDelete = holder.getView(R.id.rl_delete);
                TextView tvTipHint = holder.getView(R.id.tv_tip_hint);
                tvTipHint.setText(bean.remark);
                View dot = holder.getView(R.id.m_dot);

                // Any nonzero isShowRedHot shows the unread dot.
                dot.setVisibility(bean.isShowRedHot == 0 ? View.GONE : View.VISIBLE);
                // The delete control appears only for orderStatus "5".
                rlDelete.setVisibility("5".equals(bean.orderStatus) ? View.VISIBLE : View.GONE);
                // Confirming calls delOrder with the position this row was bound at; the left
                // (cancel) button does nothing.
                rlDelete.setOnClickListener(v -> {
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

                // Opens a remark editor prefilled with the remark currently shown in the row.
                holder.getView(R.id.ll_edit).setOnClickListener(v -> {
                    new BaseDialogUtils(mActivity, R.layout.dialog_edit_content2) {
                        @Override
                        protected boolean convert(Holder holder) {
                            EditText etContent = holder.getView(R.id.et_content);
                            TextView tvSave = holder.getView(R.id.tv_save);
                            TextView tvHint = holder.getView(R.id.tv_hint);

                            ImageView ivClose = holder.getView(R.id.iv_close);
                            ivClose.setOnClickListener(v -> dismiss());

                            etContent.setHint("请输入备注");
                            // Caps input at 100 characters, which matches the hint text set below.
                            etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
                            if (!TextUtils.isEmpty(tvTipHint.getText().toString().trim())) {
                                etContent.append(tvTipHint.getText().toString().trim());
                            }
                            ((TextView) holder.getView(R.id.m_title)).setText("添加备注");
                            tvHint.setText("最多100个汉字");
                            // Swaps the input background between the focused and unfocused shapes.
                            etContent.setOnFocusChangeListener((view, hasFocus) -> {
                                etContent.setBackgroundResource(hasFocus ? R.drawable.shape_red_line_corner_4dp : R.drawable.shape_f7f7f7_corner_4dp);
                            });

                            // A blank remark is rejected with a toast. Otherwise the row text
                            // changes at once and the dialog is passed on, so addWbOrderRemark can
                            // dismiss it only if the server reports success.
                            tvSave.setOnClickListener(v -> {
                                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                                    toast("请输入备注");
                                    return;
                                }
                                tvTipHint.setText(etContent.getText().toString().trim());
                                addWbOrderRemark(position, etContent.getText().toString().trim(), this);
                            });
                            return false;
                        }
                    };
                });

                holder.getView(R.id.rl_phone).setOnClickListener(v -> {
                    Call.call(mActivity, bean.linkPhone);
                });

                tvSn.setText("序列号" + bean.sn);
                // Status colour: "0" is red, "5" is grey, any other value is orange. The label
                // text comes from orderStatusStr.
                if ("0".equals(bean.orderStatus)) {
                    mStatus.setTextColor(color(R.color.color_ED424B));
                    mStatus.setStrokeColor(color(R.color.color_ED424B));
                } else if ("5".equals(bean.orderStatus)) {
                    mStatus.setTextColor(color(R.color.color_BABABA));
                    mStatus.setStrokeColor(color(R.color.color_BABABA));
                } else {
                    mStatus.setTextColor(color(R.color.color_FF7900));
                    mStatus.setStrokeColor(color(R.color.color_FF7900));
                }
                mStatus.setText(bean.orderStatusStr);

                tvPrice1.setText("￥" + bean.money);
                tvPrice2.setText("￥" + bean.xianNiuMoney);
                tvTime.setText(bean.createDate);
                tvPhone.setText(bean.linkPhone);
            }

            // On the first tap of an unread order, the flag is cleared locally and the dot is
            // hidden. The activity is then told through updateDot and the server through
            // readOrder. Every tap opens the detail screen with the order id and the activity's
            // TAG.
            @Override
            protected void OnItemClick(RecycleHolder holder, EnquiryOrderBean bean, int position) {
                if (bean.isShowRedHot != 0) {
                    bean.isShowRedHot = 0;
                    View dot = holder.getView(R.id.m_dot);
                    dot.setVisibility(bean.isShowRedHot == 0 ? View.GONE : View.VISIBLE);

                    ((EnquiryOrderListActivity) mActivity).updateDot(bean.id);
                    readOrder(bean.id);
                }
                Intent intent = new Intent(mActivity, EnquiryOrderDetailActivity.class);
                intent.putExtra("id", bean.id);
                intent.putExtra("tag", ((EnquiryOrderListActivity) mActivity).TAG);
                startActivity(intent);
            }
        };
        mList.setAdapter(mAdapter);
        upDateData();
    }

    /**
     * Reports an order as read. Both callbacks ignore the result, so a failure leaves only the
     * local flag cleared.
     */
    public void readOrder(int id) {
        new HttpPost<BaseBean>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean bean, String msg) {
            }

            @Override
            public void error(String msg) {

            }
        }).post("https://mall.example/appWb/readOrder", TAG, new HttpParamsUtils("readOrder").put("orderId", id + ""));
    }

    /**
     * Reloads the list from page 1 behind the loading view.
     */
    public void upDateData() {
        mLoadView.showLoadingView();
        pageNum = 1;
        queryWbOrderList(true);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Pull-to-refresh also asks the activity to refresh its red-dot state, then reloads page
        // 1; load-more asks for the current pageNum.
        mRefresh.setOnListener(true, true, new com.liaoinstan.springview.widget.SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mLoadView.showLoadingView();
                ((EnquiryOrderListActivity) mActivity).wbListRedHot();
                pageNum = 1;
                queryWbOrderList(true);
            }

            @Override
            public void onLoadmore() {
                queryWbOrderList(false);
            }
        });
    }

    /**
     * Load-more turns off further loading until the response arrives, and refresh turns it on.
     */
    public void queryWbOrderList(boolean refresh) {
        mRefresh.setMoreData(refresh);
        new HttpPost<BaseBean>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean bean, String msg) {
                mRefresh.stop();
                mLoadView.showContentView();
                // Code "1" means success. Any other code shows the server message and leaves
                // pageNum and the list unchanged.
                if ("1".equals(bean.getCode())) {
                    EnquiryOrderListBean data = GsonUtils.getJsonToObj(bean.getData().toString(), new TypeToken<EnquiryOrderListBean>() {
                    });
                    // Example with pages of 10: refresh asks for page 1, clears the list, adds the
                    // rows and sets pageNum to 2. A later empty load-more for page 2 turns paging
                    // off and returns early, so pageNum stays 2.
                    if (refresh) {
                        mDataList.clear();
                    } else {
                        if (data.list == null || data.list.size() == 0) {
                            mRefresh.setMoreData(false);
                            return;
                        }
                    }
                    if (data.list != null) {
                        mDataList.addAll(data.list);
                    }
                    mAdapter.notifyDataSetChanged();
                    llHint.setVisibility(mDataList.size() == 0 ? View.VISIBLE : View.GONE);
                    // Paging stays on whenever the list is non-empty, even when the last page held
                    // fewer than 10 rows.
                    mRefresh.setMoreData(mDataList.size() != 0);
                    pageNum++;
                } else {
                    toast(bean.getMsg());
                }
            }

            @Override
            public void error(String msg) {
                mRefresh.stop();
                mLoadView.showContentView();
            }
        }).post("https://mall.example/appWb/queryWbOrderList", TAG, new HttpParamsUtils("queryWbOrderList")
                .put("pageNum", pageNum + "")
                .put("pageSize", "10")
                .put("orderStatus", type));
    }

    /**
     * The order id is read from mDataList at position when the request is built. On success the
     * same position is removed, the empty hint is updated, and an event carrying "6" is posted
     * under the activity's TAG.
     */
    public void delOrder(int position) {
        new HttpPost<BaseBean>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean bean, String msg) {
                mLoadView.showContentView();
                if ("1".equals(bean.getCode())) {
                    mDataList.remove(position);
                    mAdapter.notifyDataSetChanged();
                    llHint.setVisibility(mDataList.size() == 0 ? View.VISIBLE : View.GONE);
                    ZhyEvent.newInstance().post(((EnquiryOrderListActivity) mActivity).TAG, "6");
                    toast("删除成功");
                } else {
                    toast(bean.getMsg());
                }
            }

            @Override
            public void error(String msg) {
                mLoadView.showContentView();
                toast("删除失败");
            }
        }).post("https://mall.example/appWb/delOrder", TAG, new HttpParamsUtils("delOrder").put("orderId", mDataList.get(position).id + ""));
    }

    /**
     * On success the dialog is dismissed and the remark is stored in the bean, so the row keeps it
     * when it is rebound. On failure only a toast is shown and the dialog stays open.
     */
    public void addWbOrderRemark(int position, String remark, BaseDialogUtils dialog) {
        mLoadView.showLoadingView();
        new HttpPost<BaseBean>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean bean, String msg) {
                mLoadView.showContentView();
                if ("1".equals(bean.getCode())) {
                    dialog.dismiss();
                    mDataList.get(position).remark = remark;
                    mAdapter.notifyDataSetChanged();
                    toast("添加成功");
                } else {
                    toast(bean.getMsg());
                }
            }

            @Override
            public void error(String msg) {
                mLoadView.showContentView();
                toast("添加失败");
            }
        }).post("https://mall.example/appWb/addWbOrderRemark", TAG, new HttpParamsUtils("addWbOrderRemark")
                .put("orderId", mDataList.get(position).id + "")
                .put("remark", remark)
        );
    }

    /**
     * Clears the dot on the first bean whose id matches and refreshes the list. An id that is not
     * in the list changes nothing.
     */
    public void updateDot(int id) {
        for (EnquiryOrderBean bean : mAdapter.getList()) {
            if (id == bean.id) {
                bean.isShowRedHot = 0;
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
