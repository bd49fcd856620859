/*
 * Shows the workbench screen as a list of groups fetched from the getAll endpoint. Each group
 * renders its entries as a three-per-row grid whose taps are routed by login state, check state,
 * jump type and flag_url. getData refills mDataList in place, and showData either builds the outer
 * adapter once or refreshes it. Every outer row builds a fresh grid adapter through setGrid. An
 * entry flagged "2" stores its dot view in the public view field and calls consoleRedHot, which
 * asks the server whether to show the dot and mirrors the answer to MainActivity.
 */
package com.lenovo.SmartOffice.axianniu.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.MainActivity;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.bean.WorrkbenchBean;
import com.lenovo.SmartOffice.demand.activity.NoServerActivity;
import com.lenovo.SmartOffice.enquiry.order.EnquiryOrderListActivity;
import com.lenovo.SmartOffice.login.activity.LoginActivity;
import com.lenovo.SmartOffice.micro.website.example.ExampleListActivity;
import com.lenovo.SmartOffice.micro.website.home.AptitudeActivity;
import com.lenovo.SmartOffice.micro.website.home.MicroHomeActivity;
import com.lenovo.SmartOffice.micro.website.home.MicroMyActivity;
import com.lenovo.SmartOffice.micro.website.information.InformationListActivity;
import com.lenovo.SmartOffice.micro.website.qrcode.MicroWebsiteQrCodeActivity;
import com.lenovo.SmartOffice.micro.website.service.ServiceListActivity;
import com.lenovo.SmartOffice.micro.website.solution.SolutionListActivity;
import com.lenovo.SmartOffice.my.activity.MyRewardsActivity;
import com.lenovo.SmartOffice.order.activity.ShopOrderActivity;
import com.lenovo.SmartOffice.shop.activity.ShopActivity;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.SpringView;
import com.lenovo.SmartOffice.utils.StatusBarUtil;
import com.lenovo.SmartOffice.workbench.activity.SharedListActivity;
import com.lenovo.SmartOffice.workbench.activity.WorkWebActivity;
import com.umeng.analytics.MobclickAgent;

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
 * 工作台
 */
@ZhyView(R.layout.fragment_workbench)
public class WorkbenchFragment extends BaseFragment {

    @BindView(R.id.m_list)
    ZhyRecycleView mList;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.m_status_bar)
    View mStatusBar;
    @BindView(R.id.m_refresh)
    SpringView mRefresh;

    /**
     * Created by the first showData; later loads only notify it, so it must keep reading the same
     * mDataList instance.
     */
    private RecyclerBaseAdapter<WorrkbenchBean.DataBean> mAdapter;
    /**
     * Backing list shared with mAdapter; getData clears and refills this instance instead of
     * replacing it, which is what lets notifyDataSetChanged show the new rows.
     */
    private List<WorrkbenchBean.DataBean> mDataList = new ArrayList<>();

    @Override
    public void initView() {
        StatusBarUtil.setTitleBarHeight(mActivity, mStatusBar);
        // The first load starts here; later loads come from pull-to-refresh or regrensh.
        getData();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Only the refresh callback does work; getData sends no paging parameters, so each refresh
        // replaces the whole list and onLoadmore is left empty.
        mRefresh.setOnListener(true, false, new com.liaoinstan.springview.widget.SpringView.OnFreshListener() {

            @Override
            public void onRefresh() {
                getData();
            }

            @Override
            public void onLoadmore() {
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible reapplies the status-bar color; being hidden changes nothing.
        if (!hidden) {
            StatusBarUtil.setStatusBarColor(mActivity, false);
        }
    }

    /**
     * Public reload with the same effect as a pull-to-refresh.
     */
    public void regrensh() {
        getData();
    }

    private void getData() {
        // The loading view stays up until success or error switches back to content.
        mLoadView.showLoadingView();
        new HttpPost<WorrkbenchBean>(mActivity, WorrkbenchBean.class, new HttpPost.IPostCallBack<WorrkbenchBean>() {

            @Override
            public void success(WorrkbenchBean bean, String msg) {
                // A response can arrive after the fragment is destroyed; this check keeps it from
                // touching released views.
                if (mIsDestroy) {
                    return;
                }
                mLoadView.showContentView();
                mRefresh.stop();
                // Code "1" replaces the list in place, so an empty data array empties the screen.
                // Any other code toasts the server message, except the not-logged-in message,
                // which is dropped silently and leaves the old list showing.
                if ("1".equals(bean.getCode())) {
                    mDataList.clear();
                    mDataList.addAll(bean.getData());
                    showData();
                } else if (!"没有登录！".equals(bean.getMsg())) {
                    toast(bean.getMsg());
                }
            }

            @Override
            public void error(String error) {
                if (mIsDestroy) {
                    return;
                }
                // On network error the loading view and refresh are dismissed and the existing list stays.
                mLoadView.showContentView();
                mRefresh.stop();
            }
        }).post("https://mall.example/wkcs/getAll", TAG, new HttpParamsUtils("工作台"));
    }

    private void showData() {
        // Later loads reuse the adapter, which already reads from mDataList.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            return;
        }
        // Each group row shows its name and a nested grid; the outer rows themselves ignore taps.
        mAdapter = new RecyclerBaseAdapter<WorrkbenchBean.DataBean>(mActivity, mList, mDataList, R.layout.item_workbench) {

            @Override
            public void convert(RecycleHolder holder, WorrkbenchBean.DataBean dataBean, int position) {
                // Only the first group shows m_top_view.
                holder.getView(R.id.m_top_view).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                holder.setText(R.id.m_title, dataBean.getGroupName());
                // A new grid adapter is built on every bind, so a recycled row picks up the
                // entries of its new group.
                setGrid((ZhyRecycleView) holder.getView(R.id.m_grid), dataBean.getList());
            }

            @Override
            protected void OnItemClick(RecycleHolder recycleHolder, WorrkbenchBean.DataBean dataBean, int i) {

            }
        };
        mList.setAdapter(mAdapter);
    }

    private void setGrid(ZhyRecycleView mGrid, final List<WorrkbenchBean.DataBean.ListBean> listData) {
        RecyclerBaseAdapter<WorrkbenchBean.DataBean.ListBean> gridAdapter = new RecyclerBaseAdapter<WorrkbenchBean.DataBean.ListBean>(mActivity, mGrid, listData, R.layout.item_work_list) {
            @Override
            public void convert(RecycleHolder holder, WorrkbenchBean.DataBean.ListBean dataBean, int position) {
                // Cells run three per row, so position % 3 == 2 is the last column, which hides
                // its right divider: positions 2, 5, 8 and so on.
                holder.getView(R.id.m_right_view).setVisibility(position % 3 == 2 ? View.GONE : View.VISIBLE);
                // The bottom divider is hidden in the last row, whose size is size % 3, or 3 when
                // that is zero. With 7 items the last row holds 1, so only position 6 hides it
                // (7-1-6 = 0 < 1). With 6 items the last row holds 3, so positions 3, 4 and 5 hide
                // it.
                holder.getView(R.id.m_bottom_view).setVisibility(listData.size() - 1 - position < (listData.size() % 3 != 0 ? listData.size() % 3 : 3) ? View.GONE : View.VISIBLE);
                ImageLoad.loadImgDefault(mActivity, (ImageView) holder.getView(R.id.m_image), dataBean.getIcon_url());
                // Only an entry flagged "2" has its dot decided by the server. Its dot view goes
                // into the shared view field, which keeps whichever such view was bound last, and
                // consoleRedHot fetches the state. Every other entry hides its dot.
                if ("2".equals(dataBean.getFlag_url())) {
                    view = holder.getView(R.id.rl_dot);
                    consoleRedHot();
                } else {
                    holder.getView(R.id.rl_dot).setVisibility(View.GONE);
                }
                holder.setText(R.id.m_content, dataBean.getModel_name());
            }

            @Override
            protected void OnItemClick(RecycleHolder recycleHolder, WorrkbenchBean.DataBean.ListBean dataBean, int i) {
                // Rapid repeat taps are dropped before any navigation or analytics event.
                if (isFastDoubleClick()) {
                    return;
                }
                // The checks run in order. A user who is not logged in gets LoginActivity. A
                // logged-in user whose IS_CHECK is not 1 gets MainActivity's dialog, a cast that
                // requires MainActivity as the host. Only users with IS_CHECK equal to 1 reach the
                // jump-type switch.
                if (mUserInfo.getBoolean("IS_LOGIN")) {
                    if (mUserInfo.getInt("IS_CHECK") == 1) {
                        // Jump type 1 reads flag_url as a native screen code and type 2 reads it
                        // as a web address; any other type does nothing.
                        switch (dataBean.getJump_type()) {
                            case 1:
                                // Codes without a case are ignored. Codes 1 to 9, 28 and 29 log an
                                // analytics event before opening their screen. Codes 30 to 33 all
                                // open MyRewardsActivity, and 14 and 22 open the shop order and
                                // shop screens, all without events.
                                switch (dataBean.getFlag_url()) {
                                    case "1":
                                        //平台已共享资源
                                        MobclickAgent.onEvent(mActivity, "MainActivity_WorkbenchFragment_MicroStation_SharedList");
                                        startActivity(new Intent(mActivity, SharedListActivity.class));
                                        break;
                                    case "2":
                                        //维保询价单
                                        MobclickAgent.onEvent(mActivity, "MainActivity_WorkbenchFragment_MicroStation_EnquiryOrder");
                                        startActivity(new Intent(mActivity, EnquiryOrderListActivity.class));
                                        break;
                                    case "3":
                                        //微站信息
                                        MobclickAgent.onEvent(mActivity, "MainActivity_WorkbenchFragment_MicroStation_Home");
                                        Intent home = new Intent(mActivity, MicroHomeActivity.class);
                                        startActivity(home);
                                        break;
                                    case "4":
                                        //服务管理
                                        MobclickAgent.onEvent(mActivity, "MainActivity_WorkbenchFragment_MicroStation_Service");
                                        Intent serviceList = new Intent(mActivity, ServiceListActivity.class);
                                        startActivity(serviceList);
                                        break;
                                    case "5":
                                        //微站案例
                                        MobclickAgent.onEvent(mActivity, "MainActivity_WorkbenchFragment_MicroStation_Example");
                                        Intent example = new Intent(mActivity, ExampleListActivity.class);
                                        startActivity(example);
                                        break;
                                    case "6":
                                        //商品管理
                                        MobclickAgent.onEvent(mActivity, "MainActivity_WorkbenchFragment_MicroStation_Goods");
                                        // Goods management has no in-app screen: NoServerActivity
                                        // gets a web address and a message telling the user to do
                                        // this on the web.
                                        Intent intent = new Intent(mActivity, NoServerActivity.class);
                                        intent.putExtra("url", "https://web.example/seller");
                                        intent.putExtra("content", "商品管理请在web端操作");
                                        startActivity(intent);
                                        break;
                                    case "7":
                                        //微站资讯
                                        MobclickAgent.onEvent(mActivity, "MainActivity_WorkbenchFragment_MicroStation_Information");
                                        Intent information = new Intent(mActivity, InformationListActivity.class);
                                        startActivity(information);

                                        break;
                                    case "8":
                                        //微站资质
                                        MobclickAgent.onEvent(mActivity, "MainActivity_WorkbenchFragment_MicroStation_Aptitude");
                                        Intent aptitude = new Intent(mActivity, AptitudeActivity.class);
                                        startActivity(aptitude);
                                        break;
                                    case "9":
                                        //微站我的
                                        MobclickAgent.onEvent(mActivity, "MainActivity_WorkbenchFragment_MicroStation_Us");
                                        Intent us = new Intent(mActivity, MicroMyActivity.class);
                                        startActivity(us);
                                        break;
                                    case "28":
                                        //微站解决方案
                                        MobclickAgent.onEvent(mActivity, "MainActivity_WorkbenchFragment_MicroStation_solution");
                                        Intent answer = new Intent(mActivity, SolutionListActivity.class);
                                        startActivity(answer);
                                        break;
                                    case "29":
                                        //微站二维码管理
                                        MobclickAgent.onEvent(mActivity, "MainActivity_WorkbenchFragment_MicroStation_qrcode");
                                        Intent qrcode = new Intent(mActivity, MicroWebsiteQrCodeActivity.class);
                                        startActivity(qrcode);
                                        break;
                                    case "30":
                                        startActivity(new Intent(mActivity, MyRewardsActivity.class));
                                        break;
                                    case "31":
                                        startActivity(new Intent(mActivity, MyRewardsActivity.class));
                                        break;
                                    case "32":
                                        startActivity(new Intent(mActivity, MyRewardsActivity.class));
                                        break;
                                    case "33":
                                        startActivity(new Intent(mActivity, MyRewardsActivity.class));
                                        break;
                                    case "14":
                                        startActivity(new Intent(mActivity, ShopOrderActivity.class));
                                        break;
                                    case "22":
                                        startActivity(new Intent(mActivity, ShopActivity.class));
                                        break;
                                }
                                break;
                            case 2:
                                //跳转web
                                if ("维保询价".equals(dataBean.getModel_name())) {
                                    MobclickAgent.onEvent(mActivity, "MainActivity_WorkbenchFragment_MicroStation_Enquiry");
                                } else if ("我的微站".equals(dataBean.getModel_name())) {
                                    MobclickAgent.onEvent(mActivity, "MainActivity_WorkbenchFragment_MicroStation_Mine");
                                }
                                Intent intent = new Intent(mActivity, WorkWebActivity.class);
                                // The logged-in user's appKey, phone and ruId are appended as a
                                // query string, so a flag_url of p becomes
                                // p?isAppClick=1&appKey=K&phone=P&ruId=R.
                                intent.putExtra("url", dataBean.getFlag_url() + "?isAppClick=1&appKey=" + mUserInfo.getUserBean().getAppKey() + "&phone=" + mUserInfo.getUserBean().getPhone() + "&ruId=" + mUserInfo.getUserBean().getRuId());
                                startActivity(intent);
                                break;
                        }
                    } else {
                        ((MainActivity) mActivity).showDialog();
                    }
                } else {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
            }
        };
        mGrid.setAdapter(gridAdapter);
    }

    /**
     * Dot view of the last bound entry flagged "2", read by consoleRedHot when its response
     * arrives; it is null until such an entry has been bound.
     */
    public View view;

    public void consoleRedHot() {
        // There is nothing to update before a flagged entry has been bound.
        if (view == null) {
            return;
        }
        new HttpPost<BaseBean<Integer>>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean<Integer>>() {

            @Override
            public void success(BaseBean<Integer> bean, String msg) {
                if (mIsDestroy) {
                    return;
                }
                if ("1".equals(bean.getCode())) {
                    // Data 1 shows the dot and any other value hides it. The same visibility goes
                    // to MainActivity's showWorkDot, another cast that requires MainActivity as
                    // the host.
                    view.setVisibility(bean.getData() == 1 ? View.VISIBLE : View.GONE);
                    ((MainActivity) mActivity).showWorkDot(bean.getData() == 1 ? View.VISIBLE : View.GONE);
                } else {
                    // A non-"1" code leaves the dot as it was and only toasts the server message.
                    toast(bean.getMsg());
                }
            }

            // A network failure leaves the dot and the host's indicator untouched.
            @Override
            public void error(String error) {
            }
        }).post("https://mall.example/appWb/consoleRedHot", TAG, new HttpParamsUtils("工作台红点"));
    }

}
