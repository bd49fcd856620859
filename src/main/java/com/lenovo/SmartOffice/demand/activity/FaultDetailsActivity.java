/*
 * Shows the detail screen for one service demand. Loading runs as a chain of requests. The
 * timeline request runs alongside the header request. A successful header response calls
 * getStatus, whose success calls getDemandInfo, whose success builds the two tabs once. The
 * timeline is a horizontal list that marks nodes up to mSelectPosition as reached and scrolls so
 * the current node sits at the left edge. A pull-to-refresh, allowed only while the app bar is
 * fully expanded, or a "REFRESH" event posted under TAG reruns the timeline and header requests
 * and refreshes the visible tab.
 */
package com.lenovo.SmartOffice.demand.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.bean.CompanyBean;
import com.lenovo.SmartOffice.bean.FaultInfoBean;
import com.lenovo.SmartOffice.bean.FaultStatusBean;
import com.lenovo.SmartOffice.bean.FaultStatusTextBean;
import com.lenovo.SmartOffice.demand.fragment.FaultInfoFragment;
import com.lenovo.SmartOffice.demand.fragment.OwnerFaultOfferListFragment;
import com.lenovo.SmartOffice.demand.fragment.SecondPartyFaultOfferFragment;
import com.lenovo.SmartOffice.demand.fragment.SecondSelectOffoInfoFragment;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.SpringView;
import com.lenovo.SmartOffice.utils.WidthUtils;
import com.umeng.analytics.MobclickAgent;

import mivalio.com.zhyutil.dialog.ZhyDialogUtils;
import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.adapter.ViewPagerAdapter;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.tools.imageload.ImageLoad;
import mivalio.com.zhyutil.view.CircleImageView;
import mivalio.com.zhyutil.view.ZhyTabView;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.List;

@ZhyView(R.layout.activity_fault_details)
public class FaultDetailsActivity extends BaseActivity {
    public static final String TAG = "FaultDetailsActivity";
    @BindView(R.id.m_title_return)
    ImageView mTitleReturn;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_right)
    TextView mRight;
    @BindView(R.id.m_company_image)
    CircleImageView mCompanyImage;
    @BindView(R.id.m_conmpany_name)
    TextView mConmpanyName;
    @BindView(R.id.m_conmpany_status)
    SuperTextView mConmpanyStatus;
    @BindView(R.id.m_company_offer_num)
    TextView mCompanyOfferNum;
    @BindView(R.id.m_company_price)
    TextView mCompanyPrice;
    @BindView(R.id.m_company_tax)
    TextView mConmpanyTax;
    @BindView(R.id.m_company_time)
    TextView mCompanyTime;
    @BindView(R.id.m_tab)
    ZhyTabView mTab;
    @BindView(R.id.m_viewpage)
    ViewPager mViewpage;
    @BindView(R.id.m_appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.m_refresh)
    SpringView mRefresh;
    @BindView(R.id.m_list_status)
    ZhyRecycleView mListStatus;
    @BindView(R.id.m_load_view)
    public LoadView mLoadView;
    @BindView(R.id.m_status)
    TextView mStatus;
    @BindView(R.id.m_message1)
    TextView mMessage1;
    @BindView(R.id.m_message2)
    TextView mMessage2;
    @BindView(R.id.m_keep_out)
    View mKeepOut;
    /**
     * Tab fragments, index-aligned with mTitleList and the ViewPager pages; filled only in
     * initFragment and read at index mTabPosition.
     */
    private List<Fragment> mFragList = new ArrayList<>();
    /**
     * Tab titles; a non-empty list also marks that the tabs are built, which getStatus and
     * initFragment both check.
     */
    private ArrayList<String> mTitleList = new ArrayList<>();
    private ViewPagerAdapter mViewPagerAdapter;
    private List<FaultStatusBean.DataBean> mStatusList = new ArrayList<>();
    private RecyclerBaseAdapter<FaultStatusBean.DataBean> mStatusAdapter;
    /**
     * Set when the current node lies right of the last visible item, so the next scroll-state
     * change calls smoothMoveToPosition again to finish aligning it.
     */
    private boolean mShouldScroll;
    /**
     * Pixel width of each half-line between timeline icons; once it is non-zero, every row reuses
     * it so all spacing matches.
     */
    private float mLineWidth = 0;
    private float mImageWidth = 0;
    private float mTopWidth = 0;
    /**
     * Set in getData to the last index of the leading run of entries with status 1; it keeps its
     * old value when the list is empty or the first entry is not 1.
     */
    private int mSelectPosition = 0;//时间轴当前节点
    /**
     * Before the tabs exist it is seeded from the server's href minus one, so an href of 2 opens
     * the second tab.
     */
    private int mTabPosition = 0;//当前Tab
    /**
     * Read from the intent, default 1; it is sent as the type parameter and chooses the second
     * tab's fragment and the price text.
     */
    private int mIdentity = 1;
    /**
     * Replaced in initView by the intent extra and again by each successful header response.
     */
    private String mOrderStatus = "10050001";//维修订单,交易状态
    private String mDemandBaseId = "";
    /**
     * mIsOffo is true when the intent carries any is_offo int other than -1.
     */
    private boolean mIsOffo = false, mIsDemand = false;

    /**
     * Header data from the last successful header request; null until then, so pull-to-refresh
     * does nothing before the first one arrives.
     */
    private CompanyBean.DataBean mCompanyBean;
    /**
     * Event tag from the intent; cancelOrder posts "REFRESH" under it after a successful cancel.
     */
    public String mTag;

    @Override
    public void initView(Bundle savedInstanceState) {
        mIsDemand = getIntent().getBooleanExtra("demand", false);
        mIsOffo = getIntent().getIntExtra("is_offo", -1) != -1;
        mDemandBaseId = getIntent().getStringExtra("id");
        mIdentity = getIntent().getIntExtra("identity", 1);
        mOrderStatus = getIntent().getStringExtra("order_status");
        mTag = getIntent().getStringExtra("tag");
        // The cancel button shows only when identity is 1 and the intent's order status is one of
        // three codes; in every other case it is hidden.
        mRight.setVisibility(mIdentity == 1 && ("10050001".equals(mOrderStatus) || "10050002".equals(mOrderStatus) || "10050006".equals(mOrderStatus)) ? View.VISIBLE : View.GONE);
        // Passes true so the loading view gets a load count of 3 on the first load, against 1 on
        // later refreshes.
        getData(true);
        // Passes false because no offer-list fragment exists yet to receive the header data.
        getComparyInfo(false);
    }

    @Override
    public void initListener() {
        super.initListener();
        mRefresh.setOnListener(true, false, new com.liaoinstan.springview.widget.SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // getComparyInfo(true) lets the header response push fresh data into the
                // offer-list tab as well.
                if (mCompanyBean == null) return;
                getData(false);
                getComparyInfo(true);

                // While the tabs are not built the list is empty and mTabPosition may point past
                // its end, so it returns before indexing.
                if (mFragList.isEmpty()) return;
                // Only these two fragment types have a no-argument refresh;
                // OwnerFaultOfferListFragment is refreshed from getComparyInfo with the new header
                // data.
                if (mFragList.get(mTabPosition) instanceof FaultInfoFragment) {
                    ((FaultInfoFragment) mFragList.get(mTabPosition)).refresh();
                } else if (mFragList.get(mTabPosition) instanceof SecondSelectOffoInfoFragment) {
                    ((SecondSelectOffoInfoFragment) mFragList.get(mTabPosition)).refresh();
                }
            }

            @Override
            public void onLoadmore() {

            }
        });
        // A vertical offset of 0 means the app bar is fully expanded; any other offset disables
        // the pull gesture.
        mAppbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (verticalOffset == 0) mRefresh.setEnable(true);
            else mRefresh.setEnable(false);
        });
        // Second step of a move to an off-screen node: once smoothScrollToPosition brings it into
        // view, the scroll state changes and smoothMoveToPosition aligns it to the left edge.
        mListStatus.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mShouldScroll) {
                    mShouldScroll = false;
                    smoothMoveToPosition();
                }
            }
        });
        // Same work as the pull refresh, but without the mCompanyBean check.
        ZhyEvent.newInstance().register(TAG, data -> {
            if ("REFRESH".equals(data)) {
                getData(false);
                getComparyInfo(true);

                if (mFragList.isEmpty()) return;
                if (mFragList.get(mTabPosition) instanceof FaultInfoFragment) {
                    ((FaultInfoFragment) mFragList.get(mTabPosition)).refresh();
                } else if (mFragList.get(mTabPosition) instanceof SecondSelectOffoInfoFragment) {
                    ((SecondSelectOffoInfoFragment) mFragList.get(mTabPosition)).refresh();
                }
            }
        });
    }

    @OnClick({R.id.m_title_return, R.id.m_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_right:
                MobclickAgent.onEvent(mActivity, "FaultDetailsActivity_Issue_Order_Cancel");
                // The left dialog button only dismisses; the right one runs cancelOrder.
                dialog("请确认是否取消服务？", new ZhyDialogUtils.OnDialogClick() {
                    @Override
                    public void doClickLeft() {

                    }

                    @Override
                    public void doClickRight() {
                        cancelOrder();
                    }
                });
                break;

        }
    }

    /**
     * 取消订单
     */
    private void cancelOrder() {
        // The loading view covers the screen during the request and returns to content on both
        // success and error.
        mLoadView.showLoadingView();
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean data, String json) {
                mLoadView.showContentView();
                // A code of "1" marks success in every response this screen handles; any other
                // code shows the server message.
                if ("1".equals(data.getCode())) {
                    // Notifies the screen registered under the intent's tag before this one
                    // closes.
                    ZhyEvent.newInstance().post(mTag, "REFRESH");
                    toast("取消服务成功！");
                    finish();
                } else {
                    toast(data.getMsg());
                }
            }

            @Override
            public void error(String error) {
                mLoadView.showContentView();
            }
        }).post("https://mall.example/single/service/cancelService", TAG, new HttpParamsUtils("取消服务单")
                .put("demandBaseId", mDemandBaseId));
    }

    private void getData(boolean isLoad) {
        // Before the request it sets the load count to 3 when isLoad is true and to 1 otherwise.
        mLoadView.isFirstPost().showLoadingView().setLoadNum(isLoad ? 3 : 1);
        new HttpPost<>(mActivity, FaultStatusBean.class, new HttpPost.IPostCallBack<FaultStatusBean>() {
            @Override
            public void success(FaultStatusBean data, String json) {
                mLoadView.showContentView();
                if ("1".equals(data.getCode())) {
                    mStatusList.clear();
                    mStatusList.addAll(data.getData());
                    // Example: statuses [1, 1, 0, 1] set the index to 0 and then 1, and the loop
                    // stops at index 2, so mSelectPosition is 1 and the later 1 is ignored.
                    for (int i = 0; i < mStatusList.size(); i++) {
                        if (mStatusList.get(i).getStatus() == 1) mSelectPosition = i;
                        else break;
                    }
                    // An empty list clears the status text instead of indexing into it.
                    if (mStatusList.size() != 0) mStatus.setText(mStatusList.get(mSelectPosition).getAxisName());
                    else mStatus.setText("");
                    // mStatusList was cleared and refilled in place, so an existing adapter only
                    // needs a notify.
                    showStatusData();
                } else {
                    toast(data.getMsg());
                }
            }

            @Override
            public void error(String error) {

            }
        }).post("https://mall.example/single/service/selectAxisList", TAG, new HttpParamsUtils("时间轴")
                .put("demandBaseId", mDemandBaseId).put("type", mIdentity + ""));
    }

    /**
     * 获取公司信息
     */
    private void getComparyInfo(boolean isRefresh) {
        // On success it stores the header, replaces mOrderStatus and starts getStatus, which
        // continues the chain that builds the tabs.
        mLoadView.showContentView();
        new HttpPost<>(mActivity, CompanyBean.class, new HttpPost.IPostCallBack<CompanyBean>() {
            @Override
            public void success(CompanyBean data, String json) {
                mLoadView.showContentView();
                if ("1".equals(data.getCode())) {
                    mCompanyBean = data.getData();
                    mOrderStatus = mCompanyBean.getDemandStatusCode();
                    getStatus();
                    ImageLoad.loadImgDefault(mActivity, mCompanyImage, mCompanyBean.getShopLogo());
                    mConmpanyName.setText(mCompanyBean.getCompanyName());
                    mConmpanyStatus.setText(mCompanyBean.getDemandStatusCodeStr());
                    int color = 0xFFBABABA;
                    // Colour by status text: 已完成 and 已关闭 use 0xFFBABABA, 待支付 uses 0xFFF94E4E, and
                    // any other text uses 0xFFFF821E.
                    switch (mCompanyBean.getDemandStatusCodeStr()) {
                        case "已完成":
                        case "已关闭":
                            color = 0xFFBABABA;
                            break;
                        case "待支付":
                            color = 0xFFF94E4E;
                            break;

                        default:
                            color = 0xFFFF821E;
                            break;
                    }
                    mConmpanyStatus.setTextColor(color);
                    mConmpanyStatus.setStrokeColor(color);
                    // For 已完成, the border is then overridden to 0xFF333333 while the text keeps
                    // the first colour.
                    if ("已完成".equals(mCompanyBean.getDemandStatusCodeStr())) {
                        mConmpanyStatus.setStrokeColor(0xFF333333);
                    }
                    // When overt is 2 and identity is 2, the price reads 议价 and the tax text is
                    // blank; otherwise a budget of 100 to 500 reads "￥100~￥500".
                    mCompanyPrice.setText(mCompanyBean.getOvert() == 2 && mIdentity == 2 ? "议价" : "￥" + mCompanyBean.getBudgetMin() + "~￥" + mCompanyBean.getBudgetMax());
                    mConmpanyTax.setText(mCompanyBean.getOvert() == 2 && mIdentity == 2 ? "" : "(" + mCompanyBean.getIncludeTaxStr() + ")");
                    mCompanyOfferNum.setText(mCompanyBean.getHaveQuotedPriceNum() + "个公司报价");
                    mCompanyTime.setText(mCompanyBean.getDeadline() + "截止报价");
                    mRefresh.stop();
                    // Only on refresh, and only when the visible tab is the offer list, does new
                    // header data go to that fragment.
                    if (isRefresh && !mFragList.isEmpty() && mFragList.get(mTabPosition) instanceof OwnerFaultOfferListFragment)
                        ((OwnerFaultOfferListFragment) mFragList.get(mTabPosition)).refresh(mCompanyBean);
                } else {
                    toast(data.getMsg());
                }
            }

            @Override
            public void error(String error) {

            }
        }).post("https://mall.example/single/service/firstPartyHeaderDetail", TAG, new HttpParamsUtils("甲方信息")
                .put("demandBaseId", mDemandBaseId + ""));
    }

    private void getStatus() {
        mLoadView.showContentView();
        new HttpPost<>(mActivity, FaultStatusTextBean.class, new HttpPost.IPostCallBack<FaultStatusTextBean>() {
            @Override
            public void success(FaultStatusTextBean data, String json) {
                mLoadView.showContentView();
                if ("1".equals(data.getCode())) {
                    mMessage1.setText(data.getData().getStatus());
                    // mMessage1 shows only for 待审核, and mMessage2 only for other non-empty
                    // statuses, so at most one of them is visible.
                    mMessage1.setVisibility("待审核".equals(data.getData().getStatus()) ? View.VISIBLE : View.GONE);
                    mMessage2.setText(data.getData().getStatus());
                    mMessage2.setVisibility(TextUtils.isEmpty(data.getData().getStatus()) || "待审核".equals(data.getData().getStatus()) ? View.GONE : View.VISIBLE);
                    // href is 1-based, so 1 maps to the first tab; it is applied only before the
                    // tabs exist, after which mTabPosition follows the user.
                    if (mTitleList.isEmpty()) mTabPosition = data.getData().getHref() - 1;
                    // The status text is passed down the chain to the tab fragments.
                    getDemandInfo(data.getData().getStatus());
                } else {
                    toast(data.getMsg());
                }
            }

            @Override
            public void error(String error) {

            }
        }).post("https://mall.example/single/service/hrefView", "", new HttpParamsUtils("跳转状态信息")
                .put("demandBaseId", "" + mDemandBaseId)
                .put("type", mIdentity + ""));
    }

    /**
     * 获取基本信息
     */
    private void getDemandInfo(String status) {
        new HttpPost<>(mActivity, FaultInfoBean.class, new HttpPost.IPostCallBack<FaultInfoBean>() {
            @Override
            public void success(FaultInfoBean data, String json) {
                ((FaultDetailsActivity) mActivity).mLoadView.showContentView();
                if ("1".equals(data.getCode())) {
                    // Last link in the chain; the error handler also restores the content view so
                    // the loading overlay does not stay on screen.
                    initFragment(status, data.getData());
                } else {
                    toast(data.getMsg());
                }
            }

            @Override
            public void error(String error) {
                ((FaultDetailsActivity) mActivity).mLoadView.showContentView();
            }
        }).post("https://mall.example/single/service/otherDetailIsFault", TAG, new HttpParamsUtils("基础信息")
                .put("demandBaseId", mDemandBaseId));
    }

    /**
     * 初始化Fragment
     */
    private void initFragment(String status, FaultInfoBean.DataBean dataBean) {
        // Each refresh reaches this method again through the request chain, but this guard keeps
        // the tabs from being rebuilt; refreshed data goes through the fragments' own refresh
        // methods.
        if (mTitleList.size() > 0) return;

        mTitleList.add("需求信息");
        mTitleList.add("报价信息");
        mFragList.add(FaultInfoFragment.newInstance(mDemandBaseId, mIdentity, "", dataBean));

        // The first tab is always FaultInfoFragment; the second depends on identity and mIsOffo.
        if (mIdentity == 2) {
            if (!mIsOffo) {
                // Relies on mCompanyBean, which getComparyInfo sets before it calls getStatus.
                mFragList.add(SecondPartyFaultOfferFragment.newInstance(mDemandBaseId, mCompanyBean.getBidRuId(), getIntent().getStringExtra("tag"), status, dataBean));
            } else {
                mFragList.add(SecondSelectOffoInfoFragment.newInstance(mDemandBaseId, mIsDemand));
            }
        } else {
            mFragList.add(OwnerFaultOfferListFragment.newInstance(mDemandBaseId, mCompanyBean, status));
        }
        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragList);
        mViewpage.setAdapter(mViewPagerAdapter);
        mTab.setViewPager(mViewpage, mTitleList);
        mTab.notifyDataSetChanged();

        // Keeps mTabPosition in step with the visible page for later refreshes, and logs an event:
        // index 0 for the info tab, any other index for the quote tab.
        mTab.setCurrentPositionListener((index, positionOffset, positionOffsetPixels) -> {
            if (index == 0) MobclickAgent.onEvent(mActivity, "FaultDetailsActivity_Issue_Order_Info");
            else MobclickAgent.onEvent(mActivity, "FaultDetailsActivity_Issue_Order_Quoted");
            mTabPosition = index;
        });
        // Opens the tab seeded from href in getStatus.
        mViewpage.setCurrentItem(mTabPosition);
        mRefresh.stop();
    }

    /**
     * 显示订单状态时间轴
     */
    private void showStatusData() {
        // The first call creates an adapter bound to mStatusList, and later calls only notify it.
        if (mStatusAdapter != null) {
            mStatusAdapter.notifyDataSetChanged();
        } else {
            mStatusAdapter = new RecyclerBaseAdapter<FaultStatusBean.DataBean>(mActivity, mListStatus, mStatusList, R.layout.item_status_list) {
                @Override
                public void convert(RecycleHolder holder, FaultStatusBean.DataBean bean, int position) {
                    TextView titleView = holder.setText(R.id.m_title, bean.getAxisName());
                    // Titles up to and including mSelectPosition are white; later ones are grey.
                    titleView.setTextColor(position <= mSelectPosition ? 0xFFFFFFFF : 0xFF99989A);
                    ImageView imageView = (ImageView) holder.getView(R.id.m_image);

                    // Posted so it runs after layout, when the measured widths of the spacer and
                    // icon are non-zero.
                    holder.getView(R.id.m_top_view).post(() -> {
                        mTopWidth = holder.getView(R.id.m_top_view).getWidth();
                        mImageWidth = imageView.getWidth();

                        // For five or fewer nodes the lines stretch to fill the screen: screen
                        // width minus both end spacers minus all icons, split into 2·(n−1) halves.
                        // With a 1080 screen, 40 spacer, 30 icon and 5 nodes: (1080−80−150)/8 =
                        // 106.25, so 106 px.
                        if (mStatusList.size() <= 5) {
                            if (mLineWidth == 0) mLineWidth = (WidthUtils.getWinWidth(mActivity) - mTopWidth * 2 - mImageWidth * mStatusList.size() / 1f) / ((mStatusList.size() - 1) * 2);
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.getView(R.id.m_view1).getLayoutParams();
                            params.width = (int) mLineWidth;
                            holder.getView(R.id.m_view1).setLayoutParams(params);
                            holder.getView(R.id.m_view2).setLayoutParams(params);
                        }

                        // With more than five nodes the half-line width is taken from the laid-out
                        // width of m_view1 instead.
                        mLineWidth = mLineWidth == 0 ? holder.getView(R.id.m_view1).getWidth() : mLineWidth;
                        // 标题居中对齐到节点图标
                        float left = position == 0 ? mTopWidth : mLineWidth;
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleView.getLayoutParams();
                        // The first title is offset by the top spacer, the others by one
                        // half-line; for example left 106, text width 60 and icon width 30 give
                        // 106−30+15 = 91.
                        params.leftMargin = (int) (left - WidthUtils.getTextWidth(bean.getAxisName(), titleView.getTextSize()) / 2 + mImageWidth / 2);
                        titleView.setLayoutParams(params);

                        // The first node has no incoming line and the last has no outgoing line;
                        // the end spacers show only on those two nodes.
                        holder.getView(R.id.m_view1).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                        holder.getView(R.id.m_view2).setVisibility(position == mStatusList.size() - 1 ? View.GONE : View.VISIBLE);

                        holder.getView(R.id.m_top_view).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                        holder.getView(R.id.m_buttom_view).setVisibility(position == mStatusList.size() - 1 ? View.VISIBLE : View.GONE);

                        // The incoming line stays white through mSelectPosition+1, so the segment
                        // into the next node is lit too; the outgoing line is white only through
                        // mSelectPosition.
                        holder.getView(R.id.m_view1).setBackgroundColor(position <= mSelectPosition + 1 ? 0xFFFFFFFF : 0xFF99989A);
                        holder.getView(R.id.m_view2).setBackgroundColor(position > mSelectPosition ? 0xFF99989A : 0xFFFFFFFF);
                        imageView.setImageResource(position <= mSelectPosition ? R.mipmap.zhy_finish : R.mipmap.zhy_unfinish);
                    });
                    // Runs on each bind, so the left alignment is tried again as rows bind.
                    smoothMoveToPosition();
                    // Hides the overlay once the timeline has started drawing.
                    hintKeepOut();
                }

                @Override
                protected void OnItemClick(RecycleHolder holder, FaultStatusBean.DataBean data, int position) {

                }
            };
            mListStatus.setAdapter(mStatusAdapter);
        }
    }

    public void hintKeepOut() {
        // The 500 ms delay gives the posted layout code time to run; the mIsDestroy check keeps it
        // from touching views after the activity is destroyed.
        new Handler().postDelayed(() -> {
            if (mIsDestroy) return;
            mKeepOut.setVisibility(View.GONE);
        }, 500);
    }

    //将当前选中的条目移动到最左侧
    private void smoothMoveToPosition() {
        // Layout positions of the first and last attached children, which give the visible range.
        int firstItem = mListStatus.getChildLayoutPosition(mListStatus.getChildAt(0));
        int lastItem = mListStatus.getChildLayoutPosition(mListStatus.getChildAt(mListStatus.getChildCount() - 1));
        if (mSelectPosition < firstItem) {
            //第一种可能:跳转位置在第一个可见位置之前
            mListStatus.smoothScrollToPosition(mSelectPosition);
        } else if (mSelectPosition <= lastItem) {
            //第二种可能:跳转位置在第一个可见位置之后
            int movePosition = mSelectPosition - firstItem;
            // The index must fall within the attached children before getChildAt is called.
            if (movePosition >= 0 && movePosition < mListStatus.getChildCount()) {
                // Scrolling by the child's left offset moves that child to x = 0.
                int left = mListStatus.getChildAt(movePosition).getLeft();
                mListStatus.smoothScrollBy(left, 0);
            }
        } else {
            //第三种可能:跳转位置在最后可见项之后
            mListStatus.smoothScrollToPosition(mSelectPosition);
            // The target is not yet laid out, so alignment is finished by the scroll listener when
            // scrolling stops.
            mShouldScroll = true;
        }
    }
}
