/*
 * Loads a paged list of demand items plus banner images from a POST endpoint, shows the banners in
 * a carousel and the items in a refreshable list, and opens detail screens on tap. initView starts
 * the first load. Pull-to-refresh resets mPage to 1, load-more increments it, and getData clears
 * both lists only for page 1 so later pages append. A non-success or failed response steps mPage
 * back so the next load-more asks for the same page again. Tapping an item records its position,
 * and a REFRESH_POSITION event under TAG later sets that item's wid to 1 and redraws the list.
 */
package com.lenovo.SmartOffice.axianniu.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.MyApp;
import com.lenovo.SmartOffice.bean.BusCityBean;
import com.lenovo.SmartOffice.bean.DemandBean;
import com.lenovo.SmartOffice.demand.activity.AllDemandActivity;
import com.lenovo.SmartOffice.demand.activity.FaultDetailsActivity;
import com.lenovo.SmartOffice.demand.activity.FaultManageActivity;
import com.lenovo.SmartOffice.demand.activity.NoServerActivity;
import com.lenovo.SmartOffice.demand.activity.SearchActivity;
import com.lenovo.SmartOffice.spare.parts.procurement.activity.SparePartsDetailActivity;
import com.lenovo.SmartOffice.spare.parts.procurement.activity.SparePartsProcurementActivity;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.PickerViewUtils;
import com.lenovo.SmartOffice.utils.SpringView;
import com.lenovo.SmartOffice.utils.banner.SlideImageView;

import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.adapter.ZhyCommonAdapter;
import mivalio.com.zhyutil.tools.adapter.ZhyViewHolder;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.tools.imageload.ImageLoad;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页-需求大厅
 */
@ZhyView(R.layout.fragment_demand)
public class DemandFragment extends BaseFragment {

    /** 标记 */
    public static final String TAG = "DemandFragment";

    /** 标记 刷新位置 for onEvent */
    public static final String REFRESH_POSITION = "REFRESH_POSITION";

    /** 轮播图 */
    @BindView(R.id.m_banner) SlideImageView mBanner;
    /**
     * Empty-state hint, made visible only when the accumulated list holds no items after a
     * successful load.
     */
    @BindView(R.id.ll_hint) LinearLayout llHint;

    /** 轮播图 adapter */
    private ZhyCommonAdapter<DemandBean.DataBean.BannerBean> mBannerAdapter;

    /** 需求大厅 adapter */
    private RecyclerBaseAdapter<DemandBean.DataBean.DemandListBean.ListBean> mDemandAdapter;

    /** 顶部状态栏 */
    @BindView(R.id.m_status_bar) View mStatusBar;

    /** 加载中提示 */
    @BindView(R.id.m_load_view) LoadView mLoadView;

    @BindView(R.id.m_fault_manage_click) LinearLayout mFaultManageClick;
    @BindView(R.id.m_onsite_click) LinearLayout mOnsiteClick;
    @BindView(R.id.m_maintenance_click) LinearLayout mMaintenanceClick;
    @BindView(R.id.m_disk_destroy_click) LinearLayout mDiskDestroyClick;
    @BindView(R.id.m_pn_click) LinearLayout mPnClick;
    @BindView(R.id.m_all_demand) LinearLayout mAllDemand;
    @BindView(R.id.m_search) SuperTextView mSearch;
    @BindView(R.id.m_list_demand) ZhyRecycleView mListDemand;
    @BindView(R.id.m_refresh) SpringView mRefresh;

    /** 轮播图数据 */
    private List<DemandBean.DataBean.BannerBean> mBannerList   = new ArrayList<>();

    /** 需求大厅 */
    private List<DemandBean.DataBean.DemandListBean.ListBean> mDemandList   = new ArrayList<>();

    /**
     * 1-based page number sent as pageNum; reset to 1 by refresh and advanced before a load-more
     * request.
     */
    private int mPage=1;

    @Override
    public void initView() {
        // Starts the first load with mPage still at 1, so the success path clears the empty lists
        // and fills them.
        this.getData();
    }


    @Override
    public void initListener() {
        super.initListener();

        ZhyEvent.newInstance().register(TAG, new ZhyEvent.Call() {
            @Override
            public void event(Object o) {
                if (REFRESH_POSITION.equals(o)) {
                    // Marks the last tapped item with wid 1 and redraws. A later tap on that item
                    // passes the new value as the wid or is_offo extra.
                    mDemandList.get(mSelectPosition).setWid(1);
                    mDemandAdapter.notifyDataSetChanged();
                }
            }
        });


        mRefresh.setOnListener(true, false, new com.liaoinstan.springview.widget.SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes getData's success path clear the existing banners and
                // items before adding the new ones.
                mPage = 1;
                getData();
            }

            @Override
            public void onLoadmore() {
                // The page is advanced before the request; the callbacks decide whether the
                // increment stands.
                mPage += 1;
                getData();
            }
        });
    }

    /**
     * Stays -1 until an item is tapped; OnItemClick sets it to the tapped adapter position.
     */
    private int mSelectPosition=-1;

    @OnClick({R.id.m_fault_manage_click, R.id.m_onsite_click, R.id.m_maintenance_click, R.id.m_disk_destroy_click,
            R.id.m_pn_click, R.id.m_all_demand,R.id.m_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_fault_manage_click:
                startActivity(new Intent(mActivity, FaultManageActivity.class));
                break;
            case R.id.m_search:
                startActivity(new Intent(mActivity, SearchActivity.class));
                break;
            // The onsite, maintenance and disk-destroy shortcuts all open the same
            // NoServerActivity.
            case R.id.m_onsite_click:
                startActivity(new Intent(mActivity, NoServerActivity.class));
                break;
            case R.id.m_maintenance_click:
                startActivity(new Intent(mActivity, NoServerActivity.class));
                break;
            case R.id.m_disk_destroy_click:
                startActivity(new Intent(mActivity, NoServerActivity.class));
                break;
            case R.id.m_pn_click:
                startActivity(new Intent(mActivity, SparePartsProcurementActivity.class));
                break;
            case R.id.m_all_demand:
                startActivity(new Intent(mActivity, AllDemandActivity.class));
                break;
        }
    }
    /**
     * 获取数据
     */
    private void getData() {
        // The loading view is shown for every request, including refresh and load-more; both
        // callbacks switch back to content.
        mLoadView.showLoadingView();

        // The request body carries pageNum = mPage and pageSize = MyApp.mPageNum, both as strings.
        new HttpPost<DemandBean>(mActivity, DemandBean.class, new HttpPost.IPostCallBack<DemandBean>() {
            @Override
            public void success(DemandBean demand, String json) {
                mLoadView.showContentView();
                // Ends the refresh or load-more animation for any response; the error path does
                // the same.
                mRefresh.stop();

                // Only code "1" is handled as success; any other code shows the server's msg and
                // keeps the current data.
                if ("1".equals(demand.getCode())) {
                    // Page 1 replaces the data and later pages append. For example, a refresh with
                    // 20 items shown clears them and shows only the new page 1. A load-more from
                    // page 1 requests page 2 and adds its items after the first 20.
                    if (mPage == 1) {
                        mBannerList.clear();
                        mDemandList.clear();
                    }

                    // Banners from every page are appended too, so a later page that returns
                    // banners lengthens the carousel.
                    mBannerList.addAll(demand.getData().getBanner());
                    mDemandList.addAll(demand.getData().getDemandList().getList());

                    // Hint visibility is decided on the whole accumulated list, not only on the
                    // page just received.
                    llHint.setVisibility(mDemandList.size() == 0 ? View.VISIBLE : View.GONE);
                    showData();
                    showBanner();
                } else {
                    toast(demand.getMsg());
                    // Undoes the load-more increment so the same page is requested next time;
                    // mPage never drops below 1.
                    if (mPage > 1) mPage -= 1;
                }
            }

            @Override
            public void error(String error) {
                mRefresh.stop();
                // Same rollback on failure: for example, a failed load-more at mPage 3 returns it
                // to 2.
                if (mPage > 1) mPage -= 1;
                mLoadView.showContentView();
            }
        }).post("https://mall.example/index/indexDemandList", TAG, new HttpParamsUtils("需求大厅")
                .put("pageNum", ""+mPage)
                .put("pageSize", "" + MyApp.mPageNum)
        );
    }

    /**
     * 展示banner
     */
    private void showBanner() {
        // The banner adapter is rebuilt and handed to the carousel on each successful load, unlike
        // the list adapter, which is reused.
        mBannerAdapter = new ZhyCommonAdapter<DemandBean.DataBean.BannerBean>(mActivity, mBannerList
                , R.layout.item_home_banner) {
            @Override
            public void convert(ZhyViewHolder holder, DemandBean.DataBean.BannerBean bean, int i) {
                // Loads the item's banner_image into its m_image view.
                ImageLoad.loadImgDefault(mActivity, (ImageView)holder.getView(R.id.m_image)
                        , bean.getBanner_image());
            }
        };
        mBanner.setBaseAdapter(mBannerAdapter);
    }


    /**
     * 展示数据
     */
    private void showData() {
        // The adapter holds mDemandList itself, so after the first load a change notification is
        // enough to show cleared or appended items.
        if (mDemandAdapter != null) {
            mDemandAdapter.notifyDataSetChanged();
            return;
        }

        mDemandAdapter = new RecyclerBaseAdapter<DemandBean.DataBean.DemandListBean.ListBean>(
                mActivity,mListDemand, mDemandList, R.layout.item_demand_list) {
            @Override
            public void convert(RecycleHolder holder, DemandBean.DataBean.DemandListBean.ListBean bean, int i) {

                LinearLayout mPrice=(LinearLayout) holder.getView(R.id.m_price_parent);
                LinearLayout mBudgetPrice=(LinearLayout) holder.getView(R.id.m_budget_price_parent);
                LinearLayout mPayinfo=(LinearLayout) holder.getView(R.id.ll_pay_info);

                // A non-empty quote_money marks a quoted demand: the plain price block is hidden
                // and the budget and payment blocks are shown. Otherwise the reverse applies.
                if(!TextUtils.isEmpty(bean.getQuote_money())){
                    mPrice.setVisibility(View.GONE);
                    mPayinfo.setVisibility(View.VISIBLE);
                    mBudgetPrice.setVisibility(View.VISIBLE);
                }else{
                    mPrice.setVisibility(View.VISIBLE);
                    mPayinfo.setVisibility(View.GONE);
                    mBudgetPrice.setVisibility(View.GONE);
                }

                // Both price views show budget_price; the branch above decides which of them is
                // visible.
                holder.setText(R.id.m_price,bean.getBudget_price());

                holder.setText(R.id.m_budget_price,bean.getBudget_price());
                holder.setText(R.id.m_tax,"("+bean.getTax_rate()+")");
                holder.setText(R.id.m_tax2,"("+bean.getTax_rate()+")");

                // The quoted amount uses its own tax text, quote_tax_str, not tax_rate.
                holder.setText(R.id.m_make_a_bargain,bean.getQuote_money());
                holder.setText(R.id.m_tax3,"("+bean.getQuote_tax_str()+")");

                holder.setText(R.id.m_title,bean.getDemand_name());
                holder.setText(R.id.m_status,bean.getStatus_name());
                holder.setText(R.id.m_conmpany_num,bean.getQuoteNumStr());
                // The type label turns INVISIBLE, keeping its space, when demand_type_name is
                // empty.
                holder.setText(R.id.m_tab1,bean.getDemand_type_name()).setVisibility(TextUtils.isEmpty(bean.getDemand_type_name())?View.INVISIBLE:View.VISIBLE);
                // The second label is hidden when its text is empty or when demand_type is 3, the
                // same type that routes taps to SparePartsDetailActivity.
                holder.setText(R.id.m_tab2,bean.getDemand_type_str()).setVisibility((TextUtils.isEmpty(bean.getDemand_type_str())||bean.getDemand_type()==3)?View.INVISIBLE:View.VISIBLE);
                holder.setText(R.id.m_time,bean.getDeadline());
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, DemandBean.DataBean.DemandListBean.ListBean data, int step) {

                // The position is stored before navigating, so a later REFRESH_POSITION event can
                // update this item.
                mSelectPosition=step;
                // demand_type 3 opens SparePartsDetailActivity with the numeric id, wid and
                // bidRuId. Every other type opens FaultDetailsActivity with the id as a string and
                // wid under is_offo.
                if(data.getDemand_type()==3) {
                    Intent intent = new Intent(mActivity, SparePartsDetailActivity.class);
                    intent.putExtra("orderType", 1);
                    intent.putExtra("demandBaseId", data.getId());
                    // Both detail screens get this fragment's TAG as "tag", the same key it
                    // registers under for ZhyEvent.
                    intent.putExtra("tag", TAG);
                    intent.putExtra("wid",data.getWid());
                    intent.putExtra("bidRuId",data.getBidRuId());
                    intent.putExtra("from",1);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(mActivity, FaultDetailsActivity.class);
                    intent.putExtra("id", "" + data.getId());
                    intent.putExtra("demand", true);
                    intent.putExtra("is_offo",data.getWid());
                    intent.putExtra("tag", TAG);
                    intent.putExtra("identity", 2);
                    intent.putExtra("order_status",data.getDemand_status_code());
                    startActivity(intent);
                }
            }
        };
        // Reached only on the first successful load, because later calls return early above.
        mListDemand.setAdapter(mDemandAdapter);
    }



    private void getCity() {
        if (mOneList.size() > 0) {
            showCity();
            return;
        }
        mLoadView.showLoadingView();
        new HttpPost<BusCityBean>(mActivity, BusCityBean.class, new HttpPost.IPostCallBack<BusCityBean>() {
            @Override
            public void success(BusCityBean cityBean, String json) {
                mLoadView.showContentView();
                if ("1".equals(cityBean.getCode())) {
                    mOneList.addAll(cityBean.getData());
                    for (BusCityBean.DataBean one : mOneList) {
                        mTwoList.add(one.getChildren());
                    }
                    showCity();
                } else {
                    toast(cityBean.getMsg());
                }
            }

            @Override
            public void error(String error) {
                mLoadView.showContentView();
            }
        }).post("https://mall.example/merchantEnter/provinceCityList", TAG, new HttpParamsUtils("省市二级"));
    }


    private void showCity() {
        OptionsPickerView pickerView = PickerViewUtils.showOptionsPickerView(mActivity, new PickerViewUtils.ThreeLevelCallBack() {
            @Override
            public void onSelect(int one, int two, int three) {
                String rangeName = mOneList.get(one).getRegion_name() + "-" + mOneList.get(one).getChildren().get(two).getRegion_name();

            }
        });
        pickerView.setPicker(mOneList, mTwoList);
        pickerView.show();

    }

    private List<BusCityBean.DataBean> mOneList = new ArrayList<>();
    private List<List<BusCityBean.DataBean.ChildrenBean>> mTwoList = new ArrayList<>();
}
