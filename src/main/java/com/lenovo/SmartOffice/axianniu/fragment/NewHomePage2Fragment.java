/*
 * Home page of a vendor app. It shows a login prompt to logged-out users, an auto-scrolling
 * banner, three goods sections, a category strip bound to a pager of child commodity fragments,
 * and a paged list of dispatched orders. getData is called from initView, refresh, the pull
 * listener and after taking an order, and it reissues every one of these requests each time. mPage
 * tracks which page of orders is being fetched and is rolled back when a load-more fails. Each
 * network callback that touches views first returns early if mIsDestroy is set. Taking an order
 * may first reconnect the RongIM client; on success it opens a chat and reloads from page 1.
 */
package com.lenovo.SmartOffice.axianniu.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.MyApp;
import com.lenovo.SmartOffice.axianniu.activity.ShopWebActivity;
import com.lenovo.SmartOffice.axianniu.activity.WebActivity;
import com.lenovo.SmartOffice.axianniu.utils.HomeUtils;
import com.lenovo.SmartOffice.bean.HomeBannerBean;
import com.lenovo.SmartOffice.bean.HomeListBean;
import com.lenovo.SmartOffice.bean.HomeOperateGoodsBean;
import com.lenovo.SmartOffice.bean.HomeTakeOrderBean;
import com.lenovo.SmartOffice.bean.IndexGoodsNewBean;
import com.lenovo.SmartOffice.business.ClassifyServer;
import com.lenovo.SmartOffice.business.OnRequestCallback;
import com.lenovo.SmartOffice.http.HttpPostLX;
import com.lenovo.SmartOffice.utils.LoginUtils;
import com.lenovo.SmartOffice.utils.SpringView;
import com.lenovo.SmartOffice.utils.banner.SlideImageView;
import com.lenovo.SmartOffice.utils.view.TabListLeftView;
import com.lenovo.SmartOffice.utils.view.TabTextAdapter;
import com.lenovo.thinkplus.bean.LoginInfoBean;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.utils.LogUtils;

import mivalio.com.zhyutil.tools.adapter.ZhyCommonAdapter;
import mivalio.com.zhyutil.tools.adapter.ZhyViewHolder;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.tools.imageload.ImageLoad;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import me.jessyan.autosize.internal.CancelAdapt;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * The layout comes from the ZhyView annotation. Implementing AutoSize's CancelAdapt marker opts
 * this screen out of automatic density adaptation.
 */
@ZhyView(R.layout.fragment_new_home_page2)
public class NewHomePage2Fragment extends BaseFragment implements CancelAdapt {

    @BindView(R.id.m_banner)
    SlideImageView mBanner;
    @BindView(R.id.m_list)
    ZhyRecycleView mList;
    @BindView(R.id.m_no_data)
    LinearLayout mNoData;
    @BindView(R.id.m_refresh)
    SpringView mRefresh;
    @BindView(R.id.m_tab)
    TabListLeftView mTab;
    @BindView(R.id.m_tab2)
    MagicIndicator mTab2;
    private ZhyCommonAdapter<HomeBannerBean.DataBean> mBannerAdapter;
    /**
     * Adapter for the dispatched-order list in mList. showData builds a new one after every
     * successful page load.
     */
    private RecyclerBaseAdapter<HomeListBean.DataBean.OrderListBean> mAapter;
    private TabTextAdapter<String> mTabTextAdapter;
    private List<String> mTitleList = new ArrayList<>();
    @BindView(R.id.m_list_home)
    ZhyRecycleView mListHome;
    @BindView(R.id.no_login_close)
    ImageView noLoginClose;
    @BindView(R.id.m_login)
    SuperTextView mLogin;
    @BindView(R.id.m_no_login)
    LinearLayout mNoLogin;
    /**
     * Adapter over mHomeDatalist, built by showHomeData only after all three goods sections have
     * arrived.
     */
    private RecyclerBaseAdapter<HomeOperateGoodsBean.DataBean.RowsBean> mHomeAdapter;
    private HomeUtils mHomeUtils;
    /**
     * Goods rows of sections 1, 2 and 3, concatenated in that order.
     */
    private List<HomeOperateGoodsBean.DataBean.RowsBean> mHomeDatalist = new ArrayList<>();
    /**
     * Start offset of each section within mHomeDatalist. For example, 4 rows in section 1 and 3 in
     * section 2 append 0, 4 and 7.
     */
    List<Integer> mIndexList = new ArrayList<>();
    /**
     * Orders accumulated across pages; cleared only when a page-1 response succeeds.
     */
    private List<HomeListBean.DataBean.OrderListBean> mDataList = new ArrayList<>();
    /**
     * 1-based page number sent to the order endpoint. Load-more increments it, and a failed load
     * decrements it again.
     */
    private int mPage = 1;
    /**
     * The banner click listener indexes this list by pager position, so it must hold the same
     * items the banner adapter shows.
     */
    private List<HomeBannerBean.DataBean> mBannerList = new ArrayList<>();

    @Override
    public void initView() {
        // True only when there is no auth token and the IS_LOGIN flag is false, which is when the
        // login prompt is shown.
        boolean isLoggedOut = TextUtils.isEmpty(mUserInfo.getUserBean().getAuth()) && !mUserInfo.getBoolean("IS_LOGIN");
        mNoLogin.setVisibility(isLoggedOut ? View.VISIBLE : View.GONE);
        // Must be created before getData, because getHomeData calls into mHomeUtils.
        mHomeUtils = new HomeUtils(mActivity);
        getData();
    }

    /**
     * Reloads everything from the first page of orders, exactly as a pull-down refresh does.
     */
    public void refresh() {
        mPage = 1;
        getData();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Both pull-down refresh and pull-up load-more are enabled. Refresh resets mPage to 1 so
        // getData replaces the order list; load-more advances mPage so the response is appended.
        // Either way, getData also refetches the banner, goods sections and categories.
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
    }

    /**
     * Pager adapter for the category pages, created when the categories arrive.
     */
    private FragmentStatePagerAdapter adapter;

    /**
     * Fetches the categories and, on success, builds the indicator titles and a pager with one
     * HomeCommodityFragment per category, then makes the category block visible. On error nothing
     * is changed.
     */
    private void requestClassify() {
        ClassifyServer mServer = new ClassifyServer(getActivity());
        mServer.requestClassifyNew(new OnRequestCallback<List<IndexGoodsNewBean.DataBean>>() {
            @Override
            public void onSuccess(List<IndexGoodsNewBean.DataBean> data) {
                if (mIsDestroy) {
                    return;
                }
                // Titles and pages are both built from the same data list, so each tab index
                // matches the page index.
                ViewPager mHomePager = (ViewPager) findViewById(R.id.vp_home_items);
                CommonNavigator commonNavigator = new CommonNavigator(mContext);
                commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                    @Override
                    public int getCount() {
                        return data.size();
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, final int index) {
                        // A title switches to 16 and bold while it is the entering tab, and
                        // returns to 14 and normal as it leaves.
                        SimplePagerTitleView titleView = new SimplePagerTitleView(context) {

                            @Override
                            public void onLeave(int k, int total, float percent, boolean leftToRight) {
                                super.onLeave(k, total, percent, leftToRight);
                                setTextSize(14);
                                setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                            }

                            @Override
                            public void onEnter(int k, int total, float percent, boolean leftToRight) {
                                super.onEnter(k, total, percent, leftToRight);
                                setTextSize(16);
                                setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            }
                        };
                        titleView.setText(data.get(index).getCat_name());
                        titleView.setNormalColor(Color.parseColor("#ff666666"));
                        titleView.setSelectedColor(Color.parseColor("#ff333333"));
                        // Tapping a title switches the pager page; ViewPagerHelper.bind then moves
                        // the indicator to follow.
                        titleView.setOnClickListener(v -> mHomePager.setCurrentItem(index));
                        return titleView;
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        // Returning null means no underline or other indicator is drawn under the
                        // titles.
                        return null;
                    }
                });
                mTab2.setNavigator(commonNavigator);
                ViewPagerHelper.bind(mTab2, mHomePager);
                // Keeps up to min(count, 10) pages alive on each side of the current one; 4
                // categories give 4, and 25 give 10.
                mHomePager.setOffscreenPageLimit(Math.min(data.size(), 10));
                // Each page receives the goods list of its own category. Pages beyond the
                // offscreen range have their fragments destroyed, with only their state saved.
                adapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        return HomeCommodityFragment.newInstance(data.get(position).getGoods_list());
                    }

                    @Override

                    public int getCount() {
                        return data.size();
                    }
                };
                mHomePager.setAdapter(adapter);
                mHomePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Keeps the separate left tab list in step with the selected page.
                        mTab.setCurrentPositoin(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
                findViewById(R.id.ll_home_classify).setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(String message) {

            }

        });
    }

    /**
     * Loads sections 1, 2 and 3 strictly in sequence, starting each request from the previous
     * one's callback. Rows therefore land in section order, and showHomeData runs only after the
     * third response.
     */
    private void getHomeData() {
        mHomeUtils.getHomePnData("1", bean -> {
            // Cleared only at the first step, so a reload replaces the rows instead of duplicating
            // them.
            mHomeDatalist.clear();
            mIndexList.add(0);
            mHomeDatalist.addAll(bean.getData().getRows());

            mHomeUtils.getHomePnData("2", bean1 -> {
                // Records where section 2 starts before its rows are appended.
                mIndexList.add(mHomeDatalist.size());
                mHomeDatalist.addAll(bean1.getData().getRows());

                mHomeUtils.getHomePnData("3", bean2 -> {
                    mIndexList.add(mHomeDatalist.size());
                    mHomeDatalist.addAll(bean2.getData().getRows());
                    showHomeData();
                });

            });

        });
    }

    /**
     * Builds a fresh adapter over the whole concatenated goods list and attaches it to mListHome.
     */
    private void showHomeData() {
        mHomeAdapter = new RecyclerBaseAdapter<HomeOperateGoodsBean.DataBean.RowsBean>(mActivity, mList, mHomeDatalist, R.layout.item_home_page_viewpage_content_detail1) {
            @Override
            public void convert(RecycleHolder holder, HomeOperateGoodsBean.DataBean.RowsBean m, int position) {
                Glide.with(mActivity).load(m.getGoods_img()).into((ImageView) holder.getView(R.id.img));
                holder.setText(R.id.m_name, m.getGoods_name());
                // The top view appears only above the first row.
                holder.getView(R.id.m_top_view).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                holder.setText(R.id.m_money, "¥ " + m.getShop_price());
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, HomeOperateGoodsBean.DataBean.RowsBean m, int position) {
                Intent intent = new Intent(mActivity, ShopWebActivity.class);
                intent.putExtra("url", "");
                startActivity(intent);
            }
        };
        mListHome.setAdapter(mHomeAdapter);
    }

    /**
     * Butter Knife routes both the close icon and the login button here through the generated
     * binding class.
     */
    @OnClick({R.id.no_login_close, R.id.m_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.no_login_close:
                // Hiding lasts only until the next getData, which recomputes visibility from the
                // login state.
                mNoLogin.setVisibility(View.GONE);
                break;
            case R.id.m_login:
                if (LoginUtils.goLogin(mActivity)) {

                }
                break;
        }
    }

    /**
     * Recomputes the login prompt, then fires the goods, banner and category requests without
     * waiting for them. Finally it posts the order-list request for page mPage, with
     * MyApp.mPageNum as the page size.
     */
    private void getData() {
        boolean isLoggedOut = TextUtils.isEmpty(mUserInfo.getUserBean().getAuth()) && !mUserInfo.getBoolean("IS_LOGIN");
        mNoLogin.setVisibility(isLoggedOut ? View.VISIBLE : View.GONE);
        getHomeData();
        getBanner();
        requestClassify();
        new HttpPostLX<>(mActivity, HomeListBean.class, new HttpPostLX.IPostCallBack<HomeListBean>() {
            @Override
            public void success(HomeListBean bean, String mag) {
                if (mIsDestroy) {
                    return;
                }
                mRefresh.stop();
                // A non-success status undoes a load-more increment so the next pull retries the
                // same page. Page 1 is never decremented.
                if (!"success".equals(bean.getStatus())) {
                    if (mPage > 1) {
                        mPage--;
                    }
                    return;
                }
                // Page 1 replaces the list; later pages append to it.
                if (mPage == 1) {
                    mDataList.clear();
                }
                mDataList.addAll(bean.getData().getOrderList());
                // More data is assumed only when every page so far came back full. With mPageNum
                // 10 and mPage 2, 20 rows allow load-more, while 17 rows mark the end.
                mRefresh.setMoreData(MyApp.mPageNum * mPage == mDataList.size());
                mNoData.setVisibility(mDataList.size() == 0 ? View.VISIBLE : View.GONE);
                // Builds a new adapter over the whole accumulated list on each successful load.
                showData();
            }

            @Override
            public void error(String msg) {
                mRefresh.stop();
                // A network error rolls back mPage the same way a failed status does.
                if (mPage > 1) {
                    mPage--;
                }
            }

        }).post("https://mall-admin.example/api/v4/vendor/getDispatchOrder", TAG,
                new HttpParamsUtils("首页资讯订单列表")
                        .put("ruId", mUserInfo.getUserBean().getRuId())
                        .put("status", "0")
                        .put("LenovoId", mUserInfo.getUserBean().getLx_userId())
                        .put("page", "" + mPage)
                        .put("size", "" + MyApp.mPageNum)
                        .put("orderType", "0")
        );
    }

    /**
     * Fetches the home-position app banner ads with a GET. It also stops the refresh spinner,
     * since it runs as part of every getData.
     */
    private void getBanner() {
        new HttpPostLX<>(mActivity, HomeBannerBean.class, new HttpPostLX.IPostCallBack<HomeBannerBean>() {
            @Override
            public void success(HomeBannerBean bean, String mag) {
                if (mIsDestroy) {
                    return;
                }
                mRefresh.stop();
                if (!"success".equals(bean.getStatus())) {
                    return;
                }
                // Replaced wholesale, so the list holds exactly the latest response.
                mBannerList.clear();
                mBannerList.addAll(bean.getData());
                showAdapter();
            }

            @Override
            public void error(String msg) {
                mRefresh.stop();
            }

        }).get("https://mall-admin.example/api/v4/operate/ads_list", TAG,
                new HttpParamsUtils("首页Banner")
                        .put("ad_type", "app")
                        .put("position", "home")
        );
    }

    /**
     * Creates a new banner adapter each time banners load, turns on auto scroll and sets the click
     * handler.
     */
    private void showAdapter() {
        mBannerAdapter = new ZhyCommonAdapter<HomeBannerBean.DataBean>(mActivity, mBannerList, R.layout.item_home_banner) {
            @Override
            public void convert(ZhyViewHolder holder, HomeBannerBean.DataBean v, int position) {
                ImageView mImage = holder.getView(R.id.m_image);
                // Loads the image URL into the item, passing default_banner as the default image.
                ImageLoad.loadImgDefaultNoError(mActivity, mImage, v.getImage_url(), R.mipmap.default_banner);
            }
        };
        mBanner.setBaseAdapter(mBannerAdapter);
        mBanner.setAutoScroll(true);
        mBanner.setOnItemClickListener((pager, view, pos) -> {
            // pos indexes mBannerList, the same list the adapter displays.
            HomeBannerBean.DataBean bean = mBannerList.get(pos);
            String ad_link = bean.getAd_link();
            // Banners without a link do nothing when tapped.
            if (TextUtils.isEmpty(ad_link)) {
                return;
            }
            // Only links matching this http or https pattern are opened in WebActivity, titled
            // with the ad name. The pattern also rejects CJK characters after the host, and
            // non-matching links are ignored.
            String regex = "https?://(?:[-\\w.]|(?:%[\\da-fA-F]{2}))+[^\\u4e00-\\u9fa5]+[\\w-_/?&=#%:]{0}";//转义符\\，正则表达式
            if (Pattern.compile(regex).matcher(ad_link).matches()) {
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("url", ad_link);
                intent.putExtra("title", bean.getAd_name());
                startActivity(intent);
            }
        });

    }

    /**
     * Binds each order's name, customer and dispatch time. The button is blue and active for
     * status 1, and grey and inert otherwise.
     */
    private void showData() {
        mAapter = new RecyclerBaseAdapter<HomeListBean.DataBean.OrderListBean>(mActivity, mList, mDataList, R.layout.item_home_demand) {
            @Override
            public void convert(RecycleHolder holder, HomeListBean.DataBean.OrderListBean m, int position) {
                holder.setText(R.id.m_content, m.getOrder_name());
                holder.setText(R.id.m_name, "咨询人：" + m.getCustomer_name());
                holder.setText(R.id.m_time, "派单时间：" + m.getDate_time());
                SuperTextView mBtn = (SuperTextView) holder.getView(R.id.m_btn);
                mBtn.setSolid(m.getStatus() == 1 ? 0xFF5075FC : 0xFFD1D1D1);
                mBtn.setOnClickListener(v -> {
                    if (m.getStatus() == 1) {
                        // If the RongIM client is disconnected, or its status differs from
                        // Constants.CURRENT_CONNECTION_STATUS, it reconnects first and takes the
                        // order in the connect callback. Otherwise it takes the order at once.
                        if (RongIMClient.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED
                                || RongIMClient.getInstance().getCurrentConnectionStatus() != Constants.CURRENT_CONNECTION_STATUS) {
                            LogUtils.e("会话列表==未连接调用链接==========" + System.currentTimeMillis());
                            connectRongIM(Constants.getUserInfo(getContext()), m);
                        } else {
                            takeOrder("" + m.getId(), "" + m.getOrder_id(), m.getCustomer_lenovo_id(), m.getOrder_name());
                        }
                    }
                });
            }

            // Row taps do nothing; only the button acts.
            @Override
            protected void OnItemClick(RecycleHolder holder, HomeListBean.DataBean.OrderListBean m, int position) {
            }
        };
        mList.setAdapter(mAapter);
    }

    /**
     * Posts the take-order request, and a data code other than 200 shows the server message as a
     * toast. On success it opens the single chat with this order's customer and reloads the list
     * from page 1.
     */
    private void takeOrder(String id, String orderId, String customerLenovoId, String orderName) {
        new HttpPostLX<>(mActivity, HomeTakeOrderBean.class, new HttpPostLX.IPostCallBack<HomeTakeOrderBean>() {
            @Override
            public void success(HomeTakeOrderBean bean, String mag) {
                if (mIsDestroy) {
                    return;
                }
                if (bean.getData().getCode() != 200) {
                    toast(bean.getData().getMessage());
                    return;
                }
                mPage = 1;
                JumpActivityUtils.getInstance(getContext()).
                        jumpSingleChatActivityByTakeOrder(customerLenovoId, orderName);
                getData();
            }

            @Override
            public void error(String msg) {
                // An error only stops the refresh spinner; no message is shown.
                mRefresh.stop();
            }
        }).post("https://mall-admin.example/api/v4/vendor/changeDispatchOrder", TAG,
                new HttpParamsUtils("接单")
                        .put("ruId", mUserInfo.getUserBean().getRuId())
                        .put("id", id)
                        .put("orderId", orderId)
                        .put("LenovoId", mUserInfo.getUserBean().getLx_userId())
        );
    }

    /**
     * Returns without doing anything when there is no login info or no stored RongIM token.
     * Otherwise it connects with that token and, on success, calls takeOrder with the same order's
     * fields. Token and connect errors are only logged.
     */
    public void connectRongIM(LoginInfoBean bean, HomeListBean.DataBean.OrderListBean item) {
        LogUtils.e("connectToken====" + !TextUtils.isEmpty(Constants.getRyToken(getContext())));
        if (bean != null) {
            LogUtils.e("connectToken====bean" + bean.getUsername());
        }
        if (bean == null || TextUtils.isEmpty(Constants.getRyToken(getContext()))) {
            return;
        }
        RongIMClient.connect(Constants.getRyToken(getContext()), new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                LogUtils.e("getList+++++4");
            }

            @Override
            public void onSuccess(String userId) {
                LogUtils.e("接单重连=======");
                takeOrder("" + item.getId(), "" + item.getOrder_id(), item.getCustomer_lenovo_id(), item.getOrder_name());
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtils.e("connectToken====onError" + errorCode);
                LogUtils.e("getList+++++6");
            }
        });
    }
}
