/*
 * Drives a home screen that shows visit and share counts, a rolling feed of browsing messages and
 * a paged list of client demands, switching panels by the user's IS_CHECK value and login state.
 * getData fires the home-summary request and, through getDemadData, the demand-list request for
 * the current mPage, and both write into shared lists that persistent adapters render.
 * Pull-to-refresh resets mPage to 1 and load-more increments it before reloading, and a failed
 * demand page steps it back. Item buttons chain network calls: getPhone fetches a number, call
 * checks permission and SIM, starts follow and then places the call, and a successful follow
 * reloads from page 1. An event-bus handler under TAG lets other screens request a reload or a
 * shop-name update.
 */
package com.lenovo.SmartOffice.axianniu.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.MainActivity;
import com.lenovo.SmartOffice.axianniu.MyApp;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.bean.ClientChildBean;
import com.lenovo.SmartOffice.bean.ClientDemandBean;
import com.lenovo.SmartOffice.bean.DemandBean;
import com.lenovo.SmartOffice.bean.HomeBean;
import com.lenovo.SmartOffice.bean.ImVerifyBean;
import com.lenovo.SmartOffice.bean.SharedHomeBean;
import com.lenovo.SmartOffice.client.activity.ClientDemandDetailsActivity;
import com.lenovo.SmartOffice.client.activity.ClientDemandMaintenanceDetailsActivity;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.LoginUtils;
import com.lenovo.SmartOffice.utils.SpringView;
import com.lenovo.SmartOffice.utils.view.LoadEmptyViewHolder;
import com.lenovo.SmartOffice.workbench.activity.WorkWebActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import mivalio.com.zhyutil.dialog.VcTost;
import mivalio.com.zhyutil.tools.MathUtils;
import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.ZhyPermissionsUtils;
import mivalio.com.zhyutil.tools.adapter.ZhyCommonRollAdapter;
import mivalio.com.zhyutil.tools.adapter.ZhyViewHolder;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.loadview.LoadViewHolder;
import mivalio.com.zhyutil.view.loadview.ViewHolder;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.singletagview.SingleTagView;
import mivalio.com.zhyutil.view.singletagview.Tag;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The layout comes from the ZhyView annotation, and the class implements the share-listener
 * callbacks, which are all left empty below.
 */
@ZhyView(R.layout.fragment_home1)
public class Home1Fragment extends BaseFragment implements UMShareListener {
    /**
     * Doubles as the event-bus registration key and as the request tag for the home and share
     * requests.
     */
    public static final String TAG = "Home1Fragment";

    @BindView(R.id.m_visit_num)
    TextView mVisitNum;
    @BindView(R.id.m_shared_num)
    TextView mSharedNum;
    @BindView(R.id.m_list_dynamic)
    ListView mListDynamic;
    private ZhyCommonRollAdapter<HomeBean.DataBean.BrowsingBean> mDynamicAdapter;
    /**
     * Cleared and refilled in place on every home response, so the roll adapter keeps pointing at
     * this same instance.
     */
    private List<HomeBean.DataBean.BrowsingBean> mDynamicList = new ArrayList<>();
    /**
     * Read only by the REFRESH_POSITION event handler, together with mDemandAdapter.
     */
    private List<DemandBean.DataBean.DemandListBean.ListBean> mDemandList = new ArrayList<>();
    /**
     * Holds every demand page loaded so far; it is cleared only when page 1 arrives, and the
     * demand adapter holds this same list.
     */
    private List<ClientDemandBean.DataBean.ListBean> mDataList = new ArrayList<>();
    public static final String REFRESH_POSITION = "REFRESH_POSITION";
    public static final String REFRESH_SHOP_NAME = "REFRESH_SHOP_NAME";
    private RecyclerBaseAdapter<DemandBean.DataBean.DemandListBean.ListBean> mDemandAdapter;
    private RecyclerBaseAdapter<ClientDemandBean.DataBean.ListBean> mAdapter;
    /**
     * Starts at -1, so the REFRESH_POSITION handler needs it set to a valid index into mDemandList
     * before that event is posted.
     */
    private int mSelectPosition = -1;
    @BindView(R.id.m_micro_station_parent)
    LinearLayout mMicroStationParent;
    @BindView(R.id.m_list_demand)
    ZhyRecycleView mListDemand;
    @BindView(R.id.m_load_demand)
    LoadView mLoadDemand;
    @BindView(R.id.m_refresh)
    SpringView mRefresh;
    //当前页数
    private int mPage = 1;
    float mMoveX = 0.0F;
    float mMoveY = 0.0F;
    @BindView(R.id.m_create_micro_station)
    SuperTextView mCreateMicroStation;
    @BindView(R.id.m_into_micro_station)
    SuperTextView mIntoMicroStation;
    @BindView(R.id.m_all_demand)
    LinearLayout mAllDemand;
    @BindView(R.id.m_conmpany_name)
    TextView mConmpanyName;
    @BindView(R.id.m_conmpany_info)
    LinearLayout mConmpanyInfo;
    @BindView(R.id.m_conmpany_info_parent)
    RelativeLayout mConmpanyInfoParent;
    @BindView(R.id.m_dynamic_no_data)
    TextView mDynamicNoData;
    @BindView(R.id.m_dynamic_no_login)
    TextView mDynamicNoLogin;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.m_no_loagin)
    RelativeLayout mNoLoagin;
    @BindView(R.id.m_login)
    SuperTextView mLogin;

    @Override
    public void initView() {
        // An IS_CHECK of 1 shows the company panel and hides the micro-station panel and the
        // not-logged-in feed hint; any other value does the reverse.
        mConmpanyInfoParent.setVisibility(mUserInfo.getInt("IS_CHECK") == 1 ? View.VISIBLE : View.GONE);
        mMicroStationParent.setVisibility(mUserInfo.getInt("IS_CHECK") == 1 ? View.GONE : View.VISIBLE);
        mDynamicNoLogin.setVisibility(mUserInfo.getInt("IS_CHECK") != 1 ? View.VISIBLE : View.GONE);
        mDynamicNoData.setVisibility(View.GONE);
        // The login overlay is shown only when LoginUtils reports no logged-in user.
        mNoLoagin.setVisibility(LoginUtils.isLogin(mActivity) ? View.GONE : View.VISIBLE);
        mConmpanyName.setText(mUserInfo.getUserBean().getShopName());

        // A plain loading holder is attached first; initListener later replaces it with the custom
        // empty layout.
        mLoadDemand.setHolder(new LoadViewHolder(mActivity));

        // Loads page 1, because mPage starts at 1.
        getData();
    }

    @Override
    public void initListener() {
        super.initListener();
        mRefresh.setOnListener(true, true, new com.liaoinstan.springview.widget.SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts paging over so that the page-1 response clears the accumulated
                // demand list.
                mPage = 1;
                ZhyEvent.newInstance().post("HomeFragment", "REFRESH_ZX_NUM");
                getData();
            }

            @Override
            public void onLoadmore() {
                // mPage is raised before the request, so getDemadData asks for the next page; if
                // that request fails, it lowers mPage again.
                mPage++;
                getData();
                ZhyEvent.newInstance().post("HomeFragment", "REFRESH_ZX_NUM");
            }
        });
        // Handles string events posted under TAG: "REFRESH" reloads from page 1, REFRESH_POSITION
        // marks the selected demand, and REFRESH_SHOP_NAME rereads the shop name from user info.
        ZhyEvent.newInstance().register(TAG, (event) -> {
            if ("REFRESH".equals(event)) {
                mPage = 1;
                getData();
            } else if (REFRESH_POSITION.equals(event)) {
                // Sets wid to 1 on the entry at mSelectPosition, then redraws the whole list.
                mDemandList.get(mSelectPosition).setWid(1);
                mDemandAdapter.notifyDataSetChanged();
            } else if (REFRESH_SHOP_NAME.equals(event)) {
                mConmpanyName.setText(mUserInfo.getUserBean().getShopName());
            }
        });
        // The empty state uses the load_home_demand layout with a fixed image and a "no demand
        // yet" text.
        mLoadDemand.setHolder(new LoadEmptyViewHolder(mActivity, R.layout.load_home_demand) {
            @Override
            public void convert(ViewHolder holder) {
                ((ImageView) holder.getView(R.id.m_image)).setImageResource(R.mipmap.load_kby);
                holder.setText(R.id.m_content, "暂无需求");
            }
        });
    }

    /**
     * Repeats initView's visibility setup and reloads from page 1, so the screen can be refreshed
     * from outside after the user's state changes.
     */
    public void regrensh() {
        // Views are bound fields, so a null one means the view is not ready yet and nothing can be
        // updated.
        if (mConmpanyInfoParent == null) {
            return;
        }
        mPage = 1;
        mConmpanyInfoParent.setVisibility(mUserInfo.getInt("IS_CHECK") == 1 ? View.VISIBLE : View.GONE);
        mMicroStationParent.setVisibility(mUserInfo.getInt("IS_CHECK") == 1 ? View.GONE : View.VISIBLE);
        mDynamicNoLogin.setVisibility(mUserInfo.getInt("IS_CHECK") != 1 ? View.VISIBLE : View.GONE);
        mDynamicNoData.setVisibility(View.GONE);
        mNoLoagin.setVisibility(LoginUtils.isLogin(mActivity) ? View.GONE : View.VISIBLE);
        mConmpanyName.setText(mUserInfo.getUserBean().getShopName());
        getData();
    }

    @OnClick({R.id.m_all_demand, R.id.m_create_micro_station, R.id.m_into_micro_station, R.id.m_login, R.id.m_dynamic_no_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clicks on the all-demand row are bound but do nothing.
            case R.id.m_all_demand:
                break;
            case R.id.m_conmpany_name:
            case R.id.m_conmpany_info:
                getShareData();
                break;
            case R.id.m_create_micro_station:
                // Each button logs its own analytics event before the login gate, so taps are
                // counted even when they lead only to login.
                MobclickAgent.onEvent(mActivity, "MainActivity_HomeFragment_create_MicroStation");
                // When goLogin returns false, the user is not logged in and the MainActivity
                // action is skipped.
                if (!LoginUtils.goLogin(mActivity)) {
                    return;
                }
                ((MainActivity) mActivity).createMicroStation();
                break;
            case R.id.m_into_micro_station:
                MobclickAgent.onEvent(mActivity, "MainActivity_HomeFragment_join_MicroStation");
                if (!LoginUtils.goLogin(mActivity)) {
                    return;
                }
                ((MainActivity) mActivity).clickJoinShop();
                break;
            case R.id.m_login:
                MobclickAgent.onEvent(mActivity, "MainActivity_HomeFragment_login");
                if (!LoginUtils.goLogin(mActivity)) {
                    return;
                }
                break;
        }
    }

    private void getShareData() {
        // Fetches a share page URL (type 1) and opens it in WorkWebActivity with user parameters
        // attached.
        new HttpPost<>(mActivity, SharedHomeBean.class, new HttpPost.IPostCallBack<SharedHomeBean>() {
            @Override
            public void success(SharedHomeBean bean, String msg) {
                if (mIsDestroy) {
                    return;
                }
                // A code of "1" means success; any other code shows the server message as a toast.
                if ("1".equals(bean.getCode())) {
                    Intent intent = new Intent(mActivity, WorkWebActivity.class);
                    // The query is joined with "&" if the URL already has a "?", and with "?"
                    // otherwise; for example "x/y" becomes "x/y?KEY&ruId=…&phone=…&isAppClick=1".
                    // The app key is appended bare, with no parameter name.
                    intent.putExtra("url", bean.getData().getUrl().contains("?") ? (bean.getData().getUrl() + "&" + mUserInfo.getUserBean().getAppKey() + "&ruId=" + mUserInfo.getUserBean().getRuId() + "&phone=" + mUserInfo.getUserBean().getPhone() + "&isAppClick=1") : (bean.getData().getUrl() + "?" + mUserInfo.getUserBean().getAppKey() + "&ruId=" + mUserInfo.getUserBean().getRuId() + "&phone=" + mUserInfo.getUserBean().getPhone() + "&isAppClick=1"));
                    startActivity(intent);
                } else {
                    toast(bean.getMsg());
                }
            }

            @Override
            public void error(String msg) {

            }
        }).post("https://mall.example/single/service/shareManage", TAG, new HttpParamsUtils("获取分享数据").put("type", "1"));
    }

    /**
     * Requests one page of client demands, sized by MyApp.mPageNum, for the current mPage.
     */
    private void getDemadData() {
        // Users whose IS_CHECK is not 1 get the empty view and a stopped refresh without any
        // request being sent.
        if (mUserInfo.getInt("IS_CHECK") != 1) {
            ((LoadViewHolder) mLoadDemand.getHolder()).setmEmptyImageContent(R.mipmap.load_client_zwkh, "暂无客户需求");
            mLoadDemand.showEmptyView();
            mRefresh.stop();
            return;
        }
        // Shares mLoadView with the home request started right after it, so whichever response
        // arrives first switches it back to content.
        mLoadView.showLoadingView();
        new HttpPost<>(mActivity, ClientDemandBean.class, new HttpPost.IPostCallBack<ClientDemandBean>() {
            @Override
            public void success(ClientDemandBean bean, String msg) {
                if (mIsDestroy) {
                    return;
                }
                mLoadView.showContentView();
                mRefresh.stop();
                if ("1".equals(bean.getCode())) {
                    // Page 1 replaces the list, and later pages are appended to it.
                    if (mPage == 1) {
                        mDataList.clear();
                    }
                    mDataList.addAll(bean.getData().getList());
                    // More pages are offered only when the list holds exactly pageSize times mPage
                    // items; with a page size of 10 and mPage 2, 20 items allow load-more, while
                    // 17 means the last page was short and stops it.
                    mRefresh.setMoreData(MyApp.mPageNum * mPage == mDataList.size());
                    if (mDataList.size() == 0) {
                        ((LoadViewHolder) mLoadDemand.getHolder()).setmEmptyImageContent(R.mipmap.load_client_zwkh, "暂无客户需求");
                        mLoadDemand.showEmptyView();
                    } else {
                        mLoadDemand.showContentView();
                    }
                    showData();
                } else {
                    // Undoes the load-more increment so the same page is requested again next
                    // time; page 1 is never lowered.
                    if (mPage > 1) mPage--;
                    // A "not logged in" message is not shown as a toast.
                    if ("没有登录！".equals(bean.getMsg())) {
                        return;
                    }
                    toast(bean.getMsg());
                }
            }

            @Override
            public void error(String msg) {
                if (mIsDestroy) {
                    return;
                }
                mLoadView.showContentView();
                mRefresh.stop();
                if (mPage > 1) mPage--;
            }
        }).post("https://mall.example/merchantEnter/selectCustomXqOrder", "客户需求列表", new HttpParamsUtils("客户需求列表").put("pageNum", mPage + "").put("pageSize", MyApp.mPageNum + ""));
    }

    /**
     * Shows the loader, starts the demand request, then posts the home-summary request whose
     * response refills the visit counts and the dynamic feed.
     */
    private void getData() {
        mLoadView.showLoadingView();
        getDemadData();
        new HttpPost<>(mActivity, HomeBean.class, new HttpPost.IPostCallBack<HomeBean>() {
            @Override
            public void success(HomeBean bean, String msg) {
                if (mIsDestroy) {
                    return;
                }
                mLoadView.showContentView();
                mRefresh.stop();
                if ("1".equals(bean.getCode())) {
                    // The counters keep their previous text when the response has no visit block.
                    if (bean.getData().getVisit() != null) {
                        mVisitNum.setText(bean.getData().getVisit().getVisit_count() + "");
                        mSharedNum.setText(bean.getData().getVisit().getShare_count() + "");
                    }
                    mDynamicList.clear();
                    mDynamicList.addAll(bean.getData().getBrowsing());
                    // Nulling the adapter makes showDynami build and start a new roll adapter
                    // instead of only notifying the old one.
                    mDynamicAdapter = null;
                    // The no-data hint appears only for IS_CHECK 1 users whose feed came back
                    // empty.
                    mDynamicNoData.setVisibility(mUserInfo.getInt("IS_CHECK") == 1 && mDynamicList.size() == 0 ? View.VISIBLE : View.GONE);
                    showDynami();
                } else {
                    toast(bean.getMsg());
                }
            }

            @Override
            public void error(String msg) {
                if (mIsDestroy) {
                    return;
                }
                mDynamicList.clear();
                mDynamicAdapter = null;
                // On failure the feed is emptied and rebuilt, so the list view is hidden.
                showDynami();
                mRefresh.stop();
                mLoadView.showContentView();
            }
        }).post("https://mall.example/index/infoIndex", TAG, new HttpParamsUtils("首页数据"));
    }

    private void showDynami() {
        // An empty feed hides the list view, whether or not an adapter exists.
        mListDynamic.setVisibility(mDynamicList.size() == 0 ? View.GONE : View.VISIBLE);
        if (mDynamicAdapter != null) {
            mDynamicAdapter.notifyDataSetChanged();
            return;
        }
        // Each row shows only the message content; run() is called after the adapter is attached.
        mDynamicAdapter = new ZhyCommonRollAdapter<HomeBean.DataBean.BrowsingBean>(mActivity, mListDynamic, mDynamicList, R.layout.item_home_dynamic) {
            @Override
            public void convert(ZhyViewHolder holder, HomeBean.DataBean.BrowsingBean bean, int position) {
                holder.setText(R.id.m_content, bean.getMessage_content());
            }
        };
        mListDynamic.setAdapter(mDynamicAdapter);
        mDynamicAdapter.run();
    }

    private void showData() {
        // The adapter is created once and then only notified, which works because mDataList is
        // mutated in place and never reassigned.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            return;
        }
        mAdapter = new RecyclerBaseAdapter<ClientDemandBean.DataBean.ListBean>(mActivity, mListDemand, mDataList, R.layout.item_client_demand_list) {
            @Override
            public void convert(RecycleHolder holder, ClientDemandBean.DataBean.ListBean bean, int position) {
                String name = "";
                int icon;
                // Service type 1 is manual service and 2 is product purchase; any other value gets
                // the maintenance icon, but only 3 gets the maintenance-inquiry name, and others
                // get an empty name.
                int serviceType = bean.getServiceType();
                if (serviceType == 1) {
                    icon = R.mipmap.client_demand_rgfw;
                    name = "人工服务";
                } else if (bean.getServiceType() == 2) {
                    icon = R.mipmap.client_demand_cpcg;
                    name = "商品采购";
                } else {
                    icon = R.mipmap.client_demand_wbxj;
                    name = bean.getServiceType() == 3 ? "维保询价" : "";
                }
                holder.setText(R.id.m_server_name, name);
                ((ImageView) holder.getView(R.id.m_icon)).setImageResource(icon);
                holder.setText(R.id.m_info, bean.getDsc());
                // Type 3 rows show the device count and tags instead of the description block.
                holder.getView(R.id.m_info_parent).setVisibility(serviceType == 3 ? View.GONE : View.VISIBLE);
                holder.setText(R.id.m_num, bean.getDeviceNum() + "台");
                holder.getView(R.id.m_num_parent).setVisibility(bean.getServiceType() == 3 ? View.VISIBLE : View.GONE);
                // When bargaining is 1 the price reads as negotiable; otherwise it is "￥min-max",
                // with both bounds parsed by MathUtils.strToDouble.
                holder.setText(R.id.m_price, (bean.getBargaining() == 1 ? "议价" : ("￥" + MathUtils.strToDouble(bean.getBudgetMin()) + "-" + MathUtils.strToDouble(bean.getBudgetMax()))));
                // The tax label is hidden for negotiable prices, because there is no amount to
                // qualify.
                holder.setText(R.id.m_tax, bean.getIncludeTax() == 1 ? "(含税)" : "(不含税)").setVisibility(bean.getBargaining() == 1 ? View.GONE : View.VISIBLE);
                holder.setText(R.id.m_time, bean.getCreateDate());
                // "Pending quote" and "pending follow-up" statuses use the highlight color; every
                // other status uses opaque gray 0xff999999.
                holder.setText(R.id.m_status, bean.getOrderStatusStr()).setTextColor("待报价".equals(bean.getOrderStatusStr()) || "待跟进".equals(bean.getOrderStatusStr()) ? color(R.color.color_demand_status) : 0xff999999);
                // The quotation button appears only for type 3 rows that are still pending a
                // quote.
                holder.getView(R.id.m_quotation).setVisibility(bean.getServiceType() == 3 && "待报价".equals(bean.getOrderStatusStr()) ? View.VISIBLE : View.GONE);
                // Device types arrive as a comma-separated string and become one tag each; the
                // tags are rebuilt only when the string is non-empty.
                if (!TextUtils.isEmpty(bean.getDeviceType())) {
                    setSpec((SingleTagView) holder.getView(R.id.m_tab), Arrays.asList(bean.getDeviceType().split(",")), bean.getId() + "");
                }
                holder.getView(R.id.m_tab_parent).setVisibility(bean.getServiceType() == 3 ? View.VISIBLE : View.GONE);
                // Listeners are reattached on every bind, so each button acts on the bean bound to
                // that row.
                holder.getView(R.id.m_online).setOnClickListener((v) -> {
                    MobclickAgent.onEvent(mActivity, "MainActivity_ClientFragment_Demand_Item_IM");
                    imVerify(bean.getKhMobile(), bean.getAccId(), bean.getId() + "", bean.getServiceType());
                });
                holder.getView(R.id.m_phone).setOnClickListener((v) -> {
                    getPhone(bean.getOrderBy() + "", bean.getId() + "", bean.getServiceType());
                    MobclickAgent.onEvent(mActivity, "MainActivity_ClientFragment_Demand_Item_Call");
                });
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, ClientDemandBean.DataBean.ListBean bean, int position) {
                MobclickAgent.onEvent(mActivity, "MainActivity_ClientFragment_Demand_Item");
                // Type 3 opens the maintenance details screen and also passes the status text;
                // other types open the general details screen with only the id.
                if (bean.getServiceType() == 3) {
                    Intent intent = new Intent(mActivity, ClientDemandMaintenanceDetailsActivity.class);
                    intent.putExtra("id", bean.getId() + "");
                    intent.putExtra("status", bean.getOrderStatusStr());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mActivity, ClientDemandDetailsActivity.class);
                    intent.putExtra("id", bean.getId() + "");
                    startActivity(intent);
                }
            }
        };
        mListDemand.setAdapter(mAdapter);
    }

    /**
     * The share callbacks below are empty, so share results cause no UI change.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }

    /**
     * Sends only the customer mobile; a successful reply does nothing past the destroy check,
     * while a failure shows a "could not get chat info" toast.
     */
    private void imVerify(String khMobile, String accId, String orderId, int type) {
        new HttpPost<>(mActivity, ImVerifyBean.class, new HttpPost.IPostCallBack<ImVerifyBean>() {
            @Override
            public void success(ImVerifyBean bean, String msg) {
                if (mIsDestroy) {
                    return;
                }
            }

            @Override
            public void error(String msg) {
                if (mIsDestroy) {
                    return;
                }
                toast("获取聊天信息失败");
            }
        }).post("https://mall.example/appYunXin/registerYunXin", "", new HttpParamsUtils("IM验证").put("khMobile", khMobile));
    }

    /**
     * Posts the demand's orderBy value as khMobile, and on success the response data carries the
     * number that call then dials.
     */
    private void getPhone(String orderBy, String simpleOrderId, int type) {
        mLoadView.showLoadingView();
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean bean, String msg) {
                if (mIsDestroy) {
                    return;
                }
                mLoadView.showContentView();
                mRefresh.stop();
                if ("1".equals(bean.getCode())) {
                    // The data field is cast to String, so a successful response must carry the
                    // number as a string.
                    call(mActivity, (String) bean.getData(), simpleOrderId, type);
                } else {
                    if ("没有登录！".equals(bean.getMsg())) {
                        return;
                    }
                    toast(bean.getMsg());
                }
            }

            @Override
            public void error(String msg) {
                if (mIsDestroy) {
                    return;
                }
                mLoadView.showContentView();
            }
        }).post("https://mall.example/merchantEnter/callAtCustomList", "", new HttpParamsUtils("客户需求引号通话").put("khMobile", orderBy));
    }

    public void call(Activity activity, String phone, String simpleOrderId, int type) {
        // ZhyPermissionsUtils runs the lambda once CALL_PHONE is available, and otherwise shows
        // the "enable call permission in settings" message.
        ZhyPermissionsUtils.start(activity, "拨打电话权限暂未开启，请在设置中开启", () -> {
            TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(activity.TELEPHONY_SERVICE);
            // Without a ready SIM the call is abandoned before any follow-up is recorded.
            if (telephonyManager.getSimState() != TelephonyManager.SIM_STATE_READY) {
                VcTost.newInstance(activity).toast("请确认sim卡是否插入或者sim卡暂时不可用");
                return;
            }
            // The follow-up request is sent before the permission recheck and the dial, so it goes
            // out even if the call does not start.
            follow(simpleOrderId, type);
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            // ACTION_CALL needs CALL_PHONE granted at the moment startActivity is called, so it is
            // checked again here.
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            activity.startActivity(intent);
        }, Manifest.permission.CALL_PHONE);
    }

    /**
     * Records a follow-up on a demand, and on success reloads from page 1 so the status changes
     * show.
     */
    private void follow(String simpleOrderId, int type) {
        if (type == 3) {
            //维修询价不需要跟进
            return;
        }
        new HttpPost<>(mActivity, ClientChildBean.class, new HttpPost.IPostCallBack<ClientChildBean>() {
            @Override
            public void success(ClientChildBean bean, String msg) {
                if (mIsDestroy) {
                    return;
                }
                if ("1".equals(bean.getCode())) {
                    // A full reload from page 1 clears the accumulated pages, dropping any
                    // load-more position.
                    mPage = 1;
                    getData();
                } else {
                    toast(bean.getMsg());
                }
            }

            @Override
            public void error(String msg) {

            }
        }).post("https://mall.example/merchantEnter/genJinXqOrder", "", new HttpParamsUtils("客户需求跟进").put("simpleOrderId", simpleOrderId));
    }

    /**
     * Builds single-select, unchecked tags in one style, with ids equal to their positions in the
     * list.
     */
    private void setSpec(SingleTagView tagView, List<String> list, String id) {
        List<Tag> tabList = new ArrayList<>();
        tagView.setIsSingle(true);
        for (int i = 0; i < list.size(); i++) {
            Tag tag = new Tag();
            tag.setId(i);
            tag.setTitle(list.get(i));
            tag.setBackgroundResId(R.drawable.spec_normal_new);
            tag.setTextColor(color(R.color.color_demand_list_text));
            tag.setChecked(false);
            tabList.add(tag);
        }
        tagView.setTags(tabList, R.drawable.spec_normal_new, color(R.color.color_demand_list_text), R.layout.item_series_new);
        // A tap on any tag opens the maintenance details for the row's demand id, whichever tag
        // was tapped.
        tagView.setOnTagClickListener((view, tag, position) -> {
            Intent intent = new Intent(mActivity, ClientDemandMaintenanceDetailsActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
        });
    }
}
