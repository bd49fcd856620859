/*
 * Shows the detail of one spare-parts procurement demand, identified by the intent's demandBaseId,
 * as a header plus a two-tab pager. Loading is a fixed chain: firstPartyHeaderDetail fills
 * sparePartInfoBean, then getStatus fills faultStatusTextBean, then setCount and setData derive
 * banQuoted and isPartner and call updateUi. updateUi creates the pager adapter, which calls
 * getFragment. getFragment reads both beans and both flags, so the adapter must not exist before
 * the chain finishes. Pull-to-refresh, two ZhyEvent keys and the confirm-receipt action all rerun
 * the chain through refreshData or firstPartyHeaderDetail.
 */
package com.lenovo.SmartOffice.spare.parts.procurement.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.reflect.TypeToken;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.bean.FaultStatusTextBean;
import com.lenovo.SmartOffice.bean.SparePartInfoBean;
import com.lenovo.SmartOffice.bean.UserInfoBean;
import com.lenovo.SmartOffice.spare.parts.procurement.adpter.CommonTabStatePagerAdapter;
import com.lenovo.SmartOffice.spare.parts.procurement.fragment.BlankFragment;
import com.lenovo.SmartOffice.spare.parts.procurement.fragment.MyQuotedPriceFragment;
import com.lenovo.SmartOffice.spare.parts.procurement.fragment.SparePartsDetailInfoFragment;
import com.lenovo.SmartOffice.spare.parts.procurement.fragment.SparePartsQuotedPriceFragment;
import com.lenovo.SmartOffice.spare.parts.procurement.fragment.SparePartsQuotedPriceListFragment;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.CallPhoneUtils;
import com.lenovo.SmartOffice.utils.GsonUtils;
import com.lenovo.SmartOffice.utils.SpringView;
import com.lenovo.SmartOffice.utils.UserInfoUtils;
import com.umeng.analytics.MobclickAgent;

import mivalio.com.zhyutil.dialog.DialogUtils;
import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.CircleImageView;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.Arrays;

@ZhyView(R.layout.activity_spare_parts_detail)
public class SparePartsDetailActivity extends BaseActivity implements CommonTabStatePagerAdapter.TabPagerListener {

    /**
     * Event key that other screens post to; a "FINISH" payload under it runs refreshData, and
     * onDestroy unregisters it.
     */
    public static final String REFRESH = "Spare_Parts_Quoted_Price_Refresh_First";

    @BindView(R.id.m_appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.civ_logo)
    CircleImageView civLogo;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.is_tax)
    TextView isTax;
    @BindView(R.id.tv_max_money)
    TextView tvMaxMoney;
    @BindView(R.id.tv_states)
    TextView tvStates;
    @BindView(R.id.tv_company_count)
    TextView tvCompanyCount;
    @BindView(R.id.tv_lastTime)
    TextView tvLastTime;
    @BindView(R.id.tabLayout)
    public XTabLayout tabLayout;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.m_load_view)
    public LoadView mLoadView;
    @BindView(R.id.m_refresh)
    SpringView mRefresh;
    @BindView(R.id.tv_states2)
    TextView tvStates2;

    @BindView(R.id.rl_bottom)
    LinearLayout rlBottom;
    @BindView(R.id.rl_bottom_confirm)
    LinearLayout rlBottomConfirm;

    SparePartsDetailInfoFragment infoFragment;//备件采购信息详情
    SparePartsQuotedPriceFragment priceFragment;//甲方添加报价信息
    MyQuotedPriceFragment myQuotedPriceFragment;//我的报价
    SparePartsQuotedPriceListFragment listFragment;//报价列表/合作列表
    BlankFragment blankFragment;//占位页面

    private CommonTabStatePagerAdapter tabAdapter;
    /**
     * Stays 0 until the first updateUi call, so the jump to the tab named by the status response
     * happens only once, not on every refresh.
     */
    public int isFirst;
    public FaultStatusTextBean faultStatusTextBean;

    @BindView(R.id.tv_states3)
    TextView tvStates3;

    public int demandBaseId;//id
    public int bidRuId;//招标流程id
    public int bid_user_id;//招标人id
    public int orderType;
    public int wid;//大于0时为已报价
    public int from;//1为从等待报价进入

    /**
     * Besides its label, this value picks the list reload in refreshData: 1 calls bidPartList, 2
     * calls partnerList, and the initial 0 reloads no list.
     */
    public int isPartner = 0;// 1 非合作 2 合作

    public SparePartInfoBean sparePartInfoBean;
    /**
     * Set only in setData; 1 makes getFragment return the placeholder page for orderType 1.
     */
    public int banQuoted;//是否能报价

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("备件采购详情");
        tvRight.setText("取消采购");
        tvRight.setTextColor(Color.parseColor("#999999"));

        // Each extra falls back to -1 when absent, so a missing wid counts as "not quoted" in
        // setData and getFragment, and a missing orderType takes every non-1 branch.
        orderType = getIntent().getIntExtra("orderType", -1);
        demandBaseId = getIntent().getIntExtra("demandBaseId", -1);
        bidRuId = getIntent().getIntExtra("bidRuId", -1);
        bid_user_id = getIntent().getIntExtra("bid_user_id", -1);
        wid = getIntent().getIntExtra("wid", -1);
        from = getIntent().getIntExtra("from", -1);
        initAppBar();

        // With only two tabs, a limit of 2 keeps both pages inside the ViewPager's offscreen
        // window, so it does not destroy either page while the user switches tabs.
        viewpager.setOffscreenPageLimit(2);
        // Starts the load chain; the adapter is built later, in updateUi, because getFragment
        // needs faultStatusTextBean.
        firstPartyHeaderDetail();
    }

    /**
     * Every branch ends in updateUi, so the header is redrawn whichever status code arrives; only
     * banQuoted and isPartner differ between branches.
     */
    void setData() {
        //是否能报价
        if (from == 1 && !"10050002".equals(sparePartInfoBean.demandStatusCode) && wid == -1) {//不能报价
            // Example: from 1, status "10050001" and wid -1 give banQuoted 1, and isPartner keeps
            // its previous value because this branch never sets it.
            banQuoted = 1;
            updateUi();
        } else {
            banQuoted = 0;
            // For this code, quoting is blocked even when the screen was not opened with from 1,
            // and isPartner still becomes 1 so refreshData reloads the bid list.
            if ("10050001".equals(sparePartInfoBean.demandStatusCode)) {
                isPartner = 1;
                banQuoted = 1;
                updateUi();
            } else if ("10050004".equals(sparePartInfoBean.demandStatusCode) ||
                    "10050008".equals(sparePartInfoBean.demandStatusCode)) {
                // Greys out the status badge border and text for these two codes before the header
                // is filled in.
                tvStates.setBackgroundResource(R.drawable.shape_line_c9c9c9_corner_4);
                tvStates.setTextColor(Color.parseColor("#c9c9c9"));
                isPartner = 1;
                updateUi();
            } else if ("10050002".equals(sparePartInfoBean.demandStatusCode)) {
                isPartner = 1;//报价期间
                updateUi();
            } else if ("10050005".equals(sparePartInfoBean.demandStatusCode)
                    || "10050006".equals(sparePartInfoBean.demandStatusCode)
                    || "10050007".equals(sparePartInfoBean.demandStatusCode)
                    || "10050008".equals(sparePartInfoBean.demandStatusCode)
            ) {
                // Codes in this group switch refreshData to the partner list.
                isPartner = 2;
                updateUi();
            } else {
                updateUi();
            }
        }
    }

    void initAppBar() {
        // Pull-to-refresh is enabled only while the app bar offset is 0, meaning fully expanded,
        // so a downward drag on a collapsed header does not start a reload.
        mAppbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, i) -> {
            if (i == 0) {
                mRefresh.setEnable(true);
            } else {
                mRefresh.setEnable(false);
            }
        });

    }

    @OnClick(R.id.iv_left)
    void ivLeft() {
        finish();
    }

    @Override
    public Fragment getFragment(int position) {
        if (position == 0) {
            infoFragment = new SparePartsDetailInfoFragment();
            return infoFragment;
        } else {
            if (orderType == 1) {
                //报价页面
                if ((wid == -1 && "已截止".equals(faultStatusTextBean.getData().getStatus())) || banQuoted == 1) {
                    blankFragment = new BlankFragment();
                    return blankFragment;
                } else if (wid > 0) {//已报价
                    myQuotedPriceFragment = new MyQuotedPriceFragment();
                    return myQuotedPriceFragment;
                } else {
                    priceFragment = new SparePartsQuotedPriceFragment();
                    return priceFragment;
                }
            } else {
                if (banQuoted == 1) {
                    listFragment = new SparePartsQuotedPriceListFragment();
                    return listFragment;
                } else {
                    listFragment = new SparePartsQuotedPriceListFragment();
                    return listFragment;
                }
            }
        }
    }

    @OnClick(R.id.tv_right)
    void tv_right() {
        MobclickAgent.onEvent(mActivity, "SparePartsDetailActivity_Cancel_Order");
        // Only the right button (确定) sends the cancel request; the left button closes without
        // action.
        new DialogUtils(mActivity, "提示", "确定取消服务吗？", "取消", "确定") {
            @Override
            public void doClickLeft() {

            }

            @Override
            public void doClickRight() {
                cancelService();
            }
        };
    }

    /**
     * Shows the loading view and posts demandBaseId. On code "1" it parses data into
     * sparePartInfoBean and continues to getStatus. On any other code, or on error, it restores
     * the content view. The refresh spinner is stopped in every outcome.
     */
    private void firstPartyHeaderDetail() {
        mLoadView.showLoadingView();
        HttpParamsUtils params = new HttpParamsUtils("firstPartyHeaderDetail").put("demandBaseId", demandBaseId + "");
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean baseBean, String msg) {
                mRefresh.stop();
                if ("1".equals(baseBean.getCode())) {
                    // The data field is turned back into a JSON string so that Gson can map it
                    // onto SparePartInfoBean.
                    sparePartInfoBean = GsonUtils.getJsonToObj(baseBean.getData().toString(), new TypeToken<SparePartInfoBean>() {
                    });
                    getStatus();
                } else {
                    mLoadView.showContentView();
                    toast(baseBean.getMsg());
                }
            }

            @Override
            public void error(String e) {
                mRefresh.stop();
                mLoadView.showContentView();
            }
        }).post("https://mall.example/single/service/firstPartyHeaderDetail", TAG, params);
    }

    /**
     * Sends type "2" for orderType 1 and "1" for any other value. On success, setCount runs before
     * setData, and both rely on sparePartInfoBean from the previous request. On a non-"1" code
     * only a toast appears, and the pager is not built.
     */
    private void getStatus() {
        mLoadView.showContentView();
        HttpParamsUtils params = new HttpParamsUtils("跳转状态信息").put("demandBaseId", demandBaseId + "").put("type", orderType == 1 ? "2" : "1");
        new HttpPost<>(mActivity, FaultStatusTextBean.class, new HttpPost.IPostCallBack<FaultStatusTextBean>() {

            @Override
            public void success(FaultStatusTextBean bean, String msg) {
                if ("1".equals(bean.getCode())) {
                    // Stored before setData because getFragment and updateUi read it when the
                    // adapter is created.
                    faultStatusTextBean = bean;
                    setCount();
                    setData();
                } else {
                    toast(bean.getMsg());
                }
            }

            @Override
            public void error(String e) {

            }
        }).post("https://mall.example/single/service/hrefView", TAG, params);
    }

    /**
     * A successful cancel closes the screen; a failure leaves it open with the server message as a
     * toast.
     */
    private void cancelService() {
        mLoadView.showLoadingView();
        HttpParamsUtils params = new HttpParamsUtils("cancelService").put("demandBaseId", demandBaseId + "");
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean baseBean, String msg) {
                mLoadView.showContentView();
                if ("1".equals(baseBean.getCode())) {
                    toast("取消服务成功！");
                    mActivity.finish();
                } else {
                    toast(baseBean.getMsg());
                }
            }

            @Override
            public void error(String e) {
                mLoadView.showContentView();
            }
        }).post("https://mall.example/single/service/cancelService", TAG, params);
    }

    /**
     * Redraws the header from sparePartInfoBean. The adapter, tab titles and tab mode are set up
     * only on the first call; the tab-selected listener is replaced on every call.
     */
    void updateUi() {
        if (tabAdapter == null) {
            tabAdapter = new CommonTabStatePagerAdapter(getSupportFragmentManager(), 2, Arrays.asList("需求信息", "报价信息"));
            tabAdapter.setListener(this);
            viewpager.setAdapter(tabAdapter);
            tabLayout.setupWithViewPager(viewpager);
            tabLayout.setTabMode(XTabLayout.MODE_FIXED);
        }

        // When the logo cannot be loaded, Glide shows the default company image instead.
        Glide.with(mActivity).load(sparePartInfoBean.shopLogo).error(R.mipmap.company_default).into(civLogo);
        tvCompanyName.setText(sparePartInfoBean.companyName);
        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                viewpager.setCurrentItem(tab.getPosition());
                if (tab.getPosition() == 0) {
                    MobclickAgent.onEvent(mActivity, "SparePartsDetailActivity_Issue_Order_Info");
                } else {
                    MobclickAgent.onEvent(mActivity, "SparePartsDetailActivity_Issue_Order_Quoted");
                }
                // Each tab change recomputes the bottom bars, because both depend on the current
                // page.
                showBottomButton();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });


        // A price range is shown for orderType 2 or when overt is 1. Example: budgetMin 100 and
        // budgetMax 500 render as the CNY string followed by "100~￥500"; any other case shows
        // "议价".
        if (orderType == 2 || sparePartInfoBean.overt == 1) {
            tvMaxMoney.setText(getString(R.string.CNY) + sparePartInfoBean.budgetMin + "~￥" + sparePartInfoBean.budgetMax);
        } else {
            tvMaxMoney.setText("议价");
        }


        //(含税/未税)
        isTax.setText("(" + sparePartInfoBean.includeTaxStr + ")");
        tvStates.setText(sparePartInfoBean.demandStatusCodeStr);
        tvCompanyCount.setText(sparePartInfoBean.haveQuotedPriceNum + "个公司报价");
        tvLastTime.setText(sparePartInfoBean.deadline + getString(R.string.dead_line));
        // The cancel button's visibility is only set for orderType 2 and follows the status code;
        // for other order types this block does not touch it.
        if (orderType == 2) {
            tvRight.setVisibility(("10050001".equals(sparePartInfoBean.demandStatusCode)
                    || "10050002".equals(sparePartInfoBean.demandStatusCode)
                    || "10050006".equals(sparePartInfoBean.demandStatusCode)) ? View.VISIBLE : View.GONE);
        }

        if (isFirst == 0) {
            isFirst++;
            if (faultStatusTextBean != null) {//1跳转到1，2跳转到2
                // href 2 opens the quote tab; any other value leaves the pager on the info tab.
                int i = faultStatusTextBean.getData().getHref();
                if (i == 2) {
                    viewpager.setCurrentItem(1);
                }
            }
        }
    }

    /**
     * The lower bar shows only on tab 0 for orderType 1. The confirm bar needs tab 1, orderType 1
     * and a loaded quote whose buts list contains "13". The null checks cover a quote page that
     * was never created or has not loaded its bean yet.
     */
    public void showBottomButton() {
        rlBottom.setVisibility(viewpager.getCurrentItem() == 0 && orderType == 1 ? View.VISIBLE : View.GONE);
        rlBottomConfirm.setVisibility(viewpager.getCurrentItem() == 1 && orderType == 1 && myQuotedPriceFragment != null
                && myQuotedPriceFragment.partQuotedBean != null && myQuotedPriceFragment.partQuotedBean.buts != null && myQuotedPriceFragment.partQuotedBean.buts.contains("13") ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.tv_confirm)
    void tvConfirm() {
        new DialogUtils(mActivity, "提示", "请您确认是否已收到款项", "取消", "确定") {
            @Override
            public void doClickLeft() {
            }

            @Override
            public void doClickRight() {
                receivables();
            }
        };
    }

    private void receivables() {
        mLoadView.showLoadingView();
        // payId comes from the quote page's bean, which is non-null whenever the confirm bar was
        // made visible by showBottomButton.
        HttpParamsUtils params = new HttpParamsUtils("receivables").put("payId", myQuotedPriceFragment.partQuotedBean.payId);
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean baseBean, String msg) {
                mLoadView.showContentView();
                if ("1".equals(baseBean.getCode())) {
                    toast("确认收款成功！");
                    // After the receipt is confirmed, refreshData reloads the header and every
                    // page already created, so the button set in buts can change.
                    refreshData();
                } else {
                    toast(baseBean.getMsg());
                }
            }

            @Override
            public void error(String e) {
                mLoadView.showContentView();
            }
        }).post("https://mall.example/single/service/receivables", TAG, params);
    }

    /**
     * Picks where the status text goes. Empty or "0" hides tvStates2. For demand code "10050001"
     * the text goes to tvStates3. Any other code puts it in tvStates2 and hides tvStates3.
     */
    public void setCount() {
        if (TextUtils.isEmpty(faultStatusTextBean.getData().getStatus())) {
            tvStates2.setVisibility(View.GONE);
        } else {
            if ("0".equals(faultStatusTextBean.getData().getStatus())) {
                tvStates2.setVisibility(View.GONE);
            } else if ("10050001".equals(sparePartInfoBean.demandStatusCode)) {
                tvStates3.setVisibility(View.VISIBLE);
                tvStates2.setVisibility(View.GONE);
                tvStates3.setText(faultStatusTextBean.getData().getStatus());
            } else {
                tvStates3.setVisibility(View.GONE);
                tvStates2.setVisibility(View.VISIBLE);
                tvStates2.setText(faultStatusTextBean.getData().getStatus());
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // The two boolean arguments enable refresh and not load-more, which is why onLoadmore is
        // empty.
        mRefresh.setOnListener(true, false, new com.liaoinstan.springview.widget.SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadmore() {

            }
        });

        // A "FINISH" event on this screen's TAG relabels the second tab as "合作公司", sets isPartner
        // to 2 and reruns the header chain.
        ZhyEvent.newInstance().register(TAG, data -> {
            if ("FINISH".equals(data)) {
                //刷新数据
                tabLayout.getTabAt(1).setText("合作公司");
                isPartner = 2;
                firstPartyHeaderDetail();
            }
        });

        ZhyEvent.newInstance().register(REFRESH, data -> {
            if ("FINISH".equals(data)) {
                refreshData();
            }
        });
    }

    /**
     * Starts the asynchronous header reload first, then reloads each page that exists. The list
     * call therefore uses the isPartner value from before the new status arrives.
     */
    void refreshData() {
        firstPartyHeaderDetail();
        if (infoFragment != null)
            infoFragment.otherDetailIsPart();
        if (listFragment != null) {
            if (isPartner == 1) {
                listFragment.bidPartList();
            } else if (isPartner == 2) {
                listFragment.partnerList();
            }
        }
        if (myQuotedPriceFragment != null)
            myQuotedPriceFragment.otherDetailIsPart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the REFRESH key is removed here.
        ZhyEvent.newInstance().remove(REFRESH);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen directly; the event is still passed to the superclass afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.tv_call)
    void tvCall() {
        // For these two status codes a notice dialog is shown and the method returns before any
        // call request is made.
        if ("10050004".equals(sparePartInfoBean.demandStatusCode)
                || "10050008".equals(sparePartInfoBean.demandStatusCode)) {
            new DialogUtils(mActivity, "", "当前服务已经结束，无法使用隐号通话", "", "确定") {
                @Override
                public void doClickLeft() {

                }

                @Override
                public void doClickRight() {

                }
            };
            return;
        }
        UserInfoBean userBean = UserInfoUtils.getInstans(mActivity).getUserBean();
        // Requests the call using type "2", the demand id and the user's app key; the callback
        // restores the content view and shows the returned message.
        CallPhoneUtils.getPhone(mActivity, "2", ((SparePartsDetailActivity) mActivity).demandBaseId + "", userBean.getAppKey(), s -> {
            ((SparePartsDetailActivity) mActivity).mLoadView.showContentView();
            toast(s);
        });
    }

    @OnClick({R.id.tv_online})
    void tvOnline() {
    }

}
