/*
 * Shows a paged, pull-to-refresh list of demands fetched by POST, filtered by a module category, a
 * min/max price range and a sort order, each picked in a drop-down popup. Every filter change sets
 * mPage to 1 and calls getData. Its success callback replaces the list on page 1 and appends to it
 * otherwise, then hands it to showData, which builds the row adapter once and afterwards only
 * notifies it. A failed load rolls mPage back. Tapping a row records its position, so a later
 * REFRESH_POSITION event received under TAG can mark that row with setWid(1) and redraw.
 */
package com.lenovo.SmartOffice.demand.activity;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.MyApp;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.DemandBean;
import com.lenovo.SmartOffice.bean.SingleSelectBean;
import com.lenovo.SmartOffice.spare.parts.procurement.activity.SparePartsDetailActivity;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.CashierInputFilter;
import com.lenovo.SmartOffice.utils.Constant;
import com.lenovo.SmartOffice.utils.SpringView;

import mivalio.com.zhyutil.tools.BasePopupUtils;
import mivalio.com.zhyutil.tools.MathUtils;
import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.List;

@ZhyView(R.layout.activity_all_demand)
public class AllDemandActivity extends BaseActivity {
    /**
     * Event payload that, when delivered to the listener registered under TAG, marks the last
     * tapped row with wid 1.
     */
    public static final String REFRESH_POSITION = "REFRESH_POSITION";
    /**
     * Key for the event registration and the request tag, and also passed as the "tag" extra to
     * both detail screens.
     */
    public static final String TAG = "AllDemandActivity";
    @BindView(R.id.m_title_return)
    ImageView mTitleReturn;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_list)
    ZhyRecycleView mList;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.m_refresh)
    SpringView mRefresh;
    @BindView(R.id.m_search)
    ImageView mSearch;
    @BindView(R.id.m_classify_image)
    ImageView mClassifyImage;
    @BindView(R.id.m_classify_click)
    LinearLayout mClassifyClick;
    @BindView(R.id.m_price_image)
    ImageView mPriceImage;
    @BindView(R.id.m_price_click)
    LinearLayout mPriceClick;
    @BindView(R.id.m_sort_image)
    ImageView mSortImage;
    @BindView(R.id.m_sort_click)
    LinearLayout mSortClick;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    /**
     * 1-based page to request. Every refresh or filter change resets it to 1, load-more increments
     * it, and a failed load-more decrements it again.
     */
    private int mPage = 1;
    /**
     * Applied category, sent as demandType; the empty string means all categories and matches the
     * first row of the category popup.
     */
    private String mClassifyCode = "";
    /**
     * Highlighted in the category popup but copied into mClassifyCode only when the confirm button
     * is pressed, so closing the popup any other way discards the pick.
     */
    private String mClassifyTemporaryCode = "";  // 模块分类临时记录
    /**
     * Applied sort id, sent as sort: empty, "1", "2" or "3", as listed in setList1, with empty
     * being the default ordering row.
     */
    private String mSortCode = "";
    private String mStatusCode = "";
    /**
     * Price bounds, kept as typed text and sent as minPrice and maxPrice; both empty means no
     * price filter.
     */
    private String mMin = "";
    private String mMax = "";
    private RecyclerBaseAdapter<DemandBean.DataBean.DemandListBean.ListBean> mDemandAdapter;
    /**
     * Position of the last tapped row; -1 until a row is tapped.
     */
    private int mSelectPosition = -1;
    /**
     * Backing list handed to the row adapter; it is changed in place so the adapter created once
     * in showData keeps seeing new rows.
     */
    private List<DemandBean.DataBean.DemandListBean.ListBean> mDemandList = new ArrayList<>();

    @Override
    public boolean hideSoftInput() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Starts the first load with page 1 and all filters empty.
        getData();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Both pull-down refresh and pull-up load-more are enabled. Refresh restarts at page 1,
        // which makes getData clear the list, while load-more asks for the next page to append.
        mRefresh.setOnListener(true, true, new com.liaoinstan.springview.widget.SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                getData();
            }

            @Override
            public void onLoadmore() {
                mPage++;
                getData();
            }
        });
        // On REFRESH_POSITION, the row at mSelectPosition, set by the last row tap, gets wid 1 and
        // the whole list is redrawn.
        ZhyEvent.newInstance().register(TAG, data -> {
            if (REFRESH_POSITION.equals(data)) {
                mDemandList.get(mSelectPosition).setWid(1);
                mDemandAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * All five header controls route here. Each filter button flips its arrow to the up icon,
     * opens a popup anchored under itself and restores the down icon when the popup is dismissed.
     */
    @OnClick({R.id.m_classify_click, R.id.m_search, R.id.m_title_return, R.id.m_price_click, R.id.m_sort_click})
    public void onViewClicked(View view) {
        int[] locations = new int[2];
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_search:
                startActivity(new Intent(mActivity, SearchActivity.class));
                break;
            case R.id.m_classify_click:
                mClassifyImage.setImageResource(R.mipmap.top);
                mClassifyClick.getLocationOnScreen(locations);
                // The category popup lists its choices through setList. The first button clears
                // the category and the second applies the highlighted temporary choice; either one
                // reloads from page 1 only when the applied code actually changes.
                new BasePopupUtils(mActivity, R.layout.pop_demand_classify, MATCH_PARENT, WRAP_CONTENT) {
                    @Override
                    protected boolean convert(Holder holder) {
                        ZhyRecycleView mRecycle = (ZhyRecycleView) holder.getView(R.id.m_list);
                        setList(mRecycle);
                        View m_btn1 = holder.getView(R.id.m_btn1);
                        View m_btn2 = holder.getView(R.id.m_btn2);
                        View m_dismiss = holder.getView(R.id.m_dismiss);
                        m_btn1.setOnClickListener(v -> {
                            dismiss();
                            // Already showing all categories, so there is nothing to clear or
                            // reload.
                            if ("".equals(mClassifyCode)) {
                                return;
                            }
                            mClassifyCode = "";
                            mPage = 1;
                            getData();
                        });
                        m_btn2.setOnClickListener(v -> {
                            dismiss();
                            // 相等不做变化
                            if (mClassifyCode.equals(mClassifyTemporaryCode)) {
                                return;
                            } else {
                                mClassifyCode = mClassifyTemporaryCode;
                            }
                            mPage = 1;
                            getData();
                        });
                        m_dismiss.setOnClickListener(v -> dismiss());
                        return true;
                    }
                }.showAsDropDownStart(mClassifyClick, 0, 0)
                        .setOnDismissListener(() -> mClassifyImage.setImageResource(R.mipmap.buttom));
                break;
            case R.id.m_sort_click:
                mSortImage.setImageResource(R.mipmap.top);
                mSortClick.getLocationOnScreen(locations);
                // Picking a sort row applies it at once, so the popup itself is passed to setList1
                // for the row click to dismiss.
                new BasePopupUtils(mActivity, R.layout.pop_demand_sort, MATCH_PARENT, WRAP_CONTENT) {
                    @Override
                    protected boolean convert(Holder holder) {
                        ZhyRecycleView mRecycle = (ZhyRecycleView) holder.getView(R.id.m_list);
                        View m_dismiss = holder.getView(R.id.m_dismiss);
                        setList1(mRecycle,this);
                        m_dismiss.setOnClickListener(v -> dismiss());
                        return true;
                    }
                }.showAsDropDownStart(mSortClick, 0, 0)
                        .setOnDismissListener(() -> mSortImage.setImageResource(R.mipmap.buttom));

                break;
            case R.id.m_price_click:
                mPriceImage.setImageResource(R.mipmap.top);
                mPriceClick.getLocationOnScreen(locations);
                new BasePopupUtils(mActivity, R.layout.pop_demand_price, MATCH_PARENT, WRAP_CONTENT) {
                    @Override
                    protected boolean convert(Holder holder) {
                        EditText m_min = (EditText) holder.getView(R.id.m_min);
                        EditText m_max = (EditText) holder.getView(R.id.m_max);
                        View m_btn1 = holder.getView(R.id.m_btn1);
                        View m_btn2 = holder.getView(R.id.m_btn2);
                        View m_dismiss = holder.getView(R.id.m_dismiss);

                        // One CashierInputFilter array is installed on both price fields.
                        CashierInputFilter mFilter = new CashierInputFilter();
                        InputFilter[] mInputFilters = {mFilter};
                        m_min.setFilters(mInputFilters);
                        m_max.setFilters(mInputFilters);

                        // Prefills the fields with the bounds currently applied, so reopening the
                        // popup shows the active filter.
                        m_min.setText(mMin);
                        m_max.setText(mMax);
                        m_btn1.setOnClickListener(v -> {
                            dismiss();
                            // Reset is skipped when neither bound is set; otherwise both bounds
                            // are cleared and page 1 reloads.
                            if ("".equals(mMin) && "".equals(mMax)) {
                                return;
                            }
                            mMin = "";
                            mMax = "";
                            mPage = 1;
                            getData();
                        });
                        m_btn2.setOnClickListener(v -> {
                            // The range check runs only when a maximum is typed. For example, min
                            // 500 with max 200 shows the toast and returns before dismiss, so the
                            // popup stays open; an empty maximum leaves the range open-ended.
                            if (!TextUtils.isEmpty(m_max.getText().toString()) && MathUtils.getDouble(m_min.getText().toString()) > MathUtils.getDouble(m_max.getText().toString())) {
                                toast("最大数不能小于最小数");
                                return;
                            }
                            dismiss();

                            // No reload when both typed values equal the bounds already applied.
                            if (mMin.equals(m_min.getText().toString()) && mMax.equals(m_max.getText().toString())) {
                                return;
                            }
                            mMin = m_min.getText().toString();
                            mMax = m_max.getText().toString();

                            mPage = 1;
                            getData();
                        });
                        m_dismiss.setOnClickListener(v -> dismiss());
                        return true;
                    }
                }.showAsDropDownStart(mPriceClick, 0, 0)
                        .setOnDismissListener(() -> mPriceImage.setImageResource(R.mipmap.buttom));
                break;
        }
    }

    // 获取当前模块列表
    private void setList(ZhyRecycleView mRecycle) {
        // Builds the category choices: an all-categories row with an empty id, then
        // Constant.getModuleList(). It seeds the temporary code from the applied one and binds the
        // rows to the popup list.
        List<SingleSelectBean> dataList = new ArrayList<>();
        dataList.add(new SingleSelectBean("", "全部"));
        dataList.addAll(Constant.getModuleList());
        mClassifyTemporaryCode = mClassifyCode;     // 临时记录从当前分类开始
        RecyclerBaseAdapter<SingleSelectBean> mClassifyAdapter = new RecyclerBaseAdapter<SingleSelectBean>(mActivity, mRecycle,
                dataList, R.layout.item_pop_classify) {
            @Override
            public void convert(RecycleHolder holder, SingleSelectBean item, int Position) {
                // The row whose id equals the temporary code is drawn dark with its check image
                // visible; every other row is grey with the image gone.
                holder.setText(R.id.m_text, item.getName())
                        .setTextColor(mClassifyTemporaryCode.equals(item.getId()) ? 0xff333333 : 0xff999999);
                holder.getView(R.id.m_image).setVisibility(mClassifyTemporaryCode.equals(item.getId()) ? View.VISIBLE : View.GONE);

            }

            @Override
            protected void OnItemClick(RecycleHolder holder, SingleSelectBean item, int Position) {
                // Tapping the row that is already highlighted does nothing. Any other row becomes
                // the temporary choice, and the list is rebound so the highlight moves to it.
                if (mClassifyTemporaryCode.equals(item.getId())) {
                    return;
                }
                item.setSelect(!item.isSelect());
                mClassifyTemporaryCode = item.getId();
                notifyDataSetChanged();
            }
        };
        mRecycle.setAdapter(mClassifyAdapter);
    }

    /**
     * The sort choices are fixed here; the chosen row's id becomes mSortCode and is sent as the
     * sort parameter.
     */
    private void setList1(ZhyRecycleView mRecycle,BasePopupUtils pop) {
        List<SingleSelectBean> dataList = new ArrayList<>();
        dataList.add(new SingleSelectBean("", "综合排序"));
        dataList.add(new SingleSelectBean("1", "最新发布"));
        dataList.add(new SingleSelectBean("2", "价格从高到低"));
        dataList.add(new SingleSelectBean("3", "价格从低到高"));
        RecyclerBaseAdapter<SingleSelectBean> mSortAdapter = new RecyclerBaseAdapter<SingleSelectBean>(mActivity, mRecycle,
                dataList, R.layout.item_pop_classify) {
            @Override
            public void convert(RecycleHolder holder, SingleSelectBean item, int Position) {
                // Highlights the row matching the applied mSortCode, because a sort choice takes
                // effect without a confirm step.
                holder.setText(R.id.m_text, item.getName())
                        .setTextColor(mSortCode.equals(item.getId()) ? 0xff333333 : 0xff999999);
                holder.getView(R.id.m_image).setVisibility(mSortCode.equals(item.getId()) ? View.VISIBLE : View.GONE);

            }

            @Override
            protected void OnItemClick(RecycleHolder holder, SingleSelectBean item, int Position) {
                // The popup closes on every tap, even when the choice is unchanged and no reload
                // follows.
                pop.dismiss();
                if (mSortCode.equals(item.getId())) {
                    return;
                }
                mSortCode = item.getId();
                mPage = 1;
                getData();
            }
        };
        mRecycle.setAdapter(mSortAdapter);
    }


    /**
     * Posts the current page together with every filter. The callbacks decide whether the result
     * replaces or extends mDemandList, so callers must set mPage before calling.
     */
    private void getData() {
        // The loading view is shown for every request, including load-more, and both callbacks
        // switch back to the content view.
        mLoadView.showLoadingView();
        new HttpPost<>(mActivity, DemandBean.class, new HttpPost.IPostCallBack<DemandBean>() {
            @Override
            public void success(DemandBean result, String json) {
                mLoadView.showContentView();
                mRefresh.stop();
                // "1" is the success code; any other code shows the server message and undoes a
                // load-more page increment.
                if ("1".equals(result.getCode())) {
                    // Page 1 means a fresh query, so earlier rows are dropped first. Later pages
                    // append, so page 2 adds its rows after those of page 1.
                    if (mPage == 1) {
                        mDemandList.clear();
                    }
                    mDemandList.addAll(result.getData().getDemandList().getList());
                    // The empty hint depends on the whole accumulated list, not only on this page.
                    llHint.setVisibility(mDemandList.size() == 0 ? View.VISIBLE : View.GONE);
                    showData();
                } else {
                    toast(result.getMsg());
                    // Rolls back a failed load-more so the next pull asks for the same page again;
                    // page 1 is never lowered.
                    if (mPage > 1) {
                        mPage--;
                    }
                }
            }

            @Override
            public void error(String ex) {
                // Same rollback as for a non-success code, then the refresh animation is stopped.
                if (mPage > 1) {
                    mPage--;
                }
                mRefresh.stop();
                mLoadView.showContentView();
            }
        }).post("https://shop.example/index/indexDemandList", TAG, new HttpParamsUtils("需求大厅-全部")
                .put("pageNum", mPage + "")
                .put("pageSize", MyApp.mPageNum + "")
                .put("demandType", mClassifyCode)
                .put("maxPrice", mMax)
                .put("minPrice", mMin)
                .put("sort", mSortCode));
    }

    /**
     * Creates the row adapter on the first successful load and afterwards only notifies it, since
     * the adapter wraps mDemandList itself.
     */
    private void showData() {
        if (mDemandAdapter != null) {
            mDemandAdapter.notifyDataSetChanged();
            return;
        }
        mDemandAdapter = new RecyclerBaseAdapter<DemandBean.DataBean.DemandListBean.ListBean>(mActivity, mList, mDemandList, R.layout.item_demand_list) {
            @Override
            public void convert(RecycleHolder holder, final DemandBean.DataBean.DemandListBean.ListBean bean, final int Position) {
                LinearLayout priceParent = (LinearLayout) holder.getView(R.id.m_price_parent);
                LinearLayout budgetPriceParent = (LinearLayout) holder.getView(R.id.m_budget_price_parent);
                LinearLayout llPayInfo= (LinearLayout) holder.getView(R.id.ll_pay_info);

                // A non-empty quote hides the plain price block and shows the budget price with
                // the payment info; otherwise the reverse.
                if (!TextUtils.isEmpty(bean.getQuote_money())){//供应商自主报价
                    priceParent.setVisibility(View.GONE);
                    llPayInfo.setVisibility(View.VISIBLE);
                    budgetPriceParent.setVisibility(View.VISIBLE);
                }else {
                    priceParent.setVisibility(View.VISIBLE);
                    llPayInfo.setVisibility(View.GONE);
                    budgetPriceParent.setVisibility(View.GONE);
                }
                // Budget price and tax rate are written into both price blocks, whichever of them
                // is visible.
                holder.setText(R.id.m_price, bean.getBudget_price());
                holder.setText(R.id.m_budget_price, bean.getBudget_price());
                holder.setText(R.id.m_tax,"("+bean.getTax_rate()+")");
                holder.setText(R.id.m_tax2,"("+bean.getTax_rate()+")");

                holder.setText(R.id.m_make_a_bargain,bean.getQuote_money());
                holder.setText(R.id.m_tax3,"("+bean.getQuote_tax_str()+")");

                holder.setText(R.id.m_title, bean.getDemand_name());
                holder.setText(R.id.m_status, bean.getStatus_name());
                holder.setText(R.id.m_conmpany_num, bean.getQuoteNumStr());

                // Empty tags are made INVISIBLE rather than GONE, so they still take up their
                // space; the second tag is also hidden for demand type 3.
                holder.setText(R.id.m_tab1, bean.getDemand_type_name()).setVisibility(TextUtils.isEmpty(bean.getDemand_type_name()) ? View.INVISIBLE : View.VISIBLE);
                holder.setText(R.id.m_tab2, bean.getDemand_type_str()).setVisibility(TextUtils.isEmpty(bean.getDemand_type_str()) || bean.getDemand_type() == 3 ? View.INVISIBLE : View.VISIBLE);
                holder.setText(R.id.m_time, bean.getDeadline());
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, DemandBean.DataBean.DemandListBean.ListBean item, int Position) {
                // Saved so a later REFRESH_POSITION event can mark this row.
                mSelectPosition = Position;
                // Type 3 opens the spare-parts detail with its own extras; every other type opens
                // the fault detail with identity 2. Both detail screens receive TAG as "tag".
                if (item.getDemand_type() == 3) {
                    Intent intent = new Intent(mActivity, SparePartsDetailActivity.class);
                    intent.putExtra("orderType", 1);
                    intent.putExtra("demandBaseId", item.getId());
                    intent.putExtra("wid", item.getWid());
                    intent.putExtra("tag", TAG);
                    intent.putExtra("bidRuId", item.getBidRuId());
                    intent.putExtra("from",1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mActivity, FaultDetailsActivity.class);
                    intent.putExtra("id", item.getId() + "");
                    intent.putExtra("is_offo", item.getWid());
                    intent.putExtra("tag", TAG);
                    intent.putExtra("identity", 2);
                    intent.putExtra("order_status",item.getDemand_status_code());
                    startActivity(intent);
                }
            }
        };
        mList.setAdapter(mDemandAdapter);
    }

}
