/*
 * Shows one paged, filterable customer list for the type given at creation, loading pages from the
 * server into a recycler list with pull-to-refresh and load-more. getData is the single loader:
 * refresh, load-more, filter events, the refreshData methods and a successful call record all
 * reset or advance mPage and then call it, and its callback replaces or appends to mDataList,
 * which the adapter built once in showData displays. The event key TAG + mType is handed to the
 * filter and details screens, which post a ScreenBean or ClientRefreshPositionBean back to the
 * listener registered here. Dialling runs a permission step, a confirmation dialog and a SIM
 * check, then sends a call-record request and starts the call intent.
 */
package com.lenovo.SmartOffice.client.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.MyApp;
import com.lenovo.SmartOffice.axianniu.fragment.BaseFragment;
import com.lenovo.SmartOffice.bean.ClientChildBean;
import com.lenovo.SmartOffice.bean.ClientRefreshPositionBean;
import com.lenovo.SmartOffice.bean.ScreenBean;
import com.lenovo.SmartOffice.client.activity.ClientDetails2Activity;
import com.lenovo.SmartOffice.client.activity.ClientSearchActivity;
import com.lenovo.SmartOffice.client.activity.ScreenActivity;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.SpringView;
import com.umeng.analytics.MobclickAgent;

import mivalio.com.zhyutil.dialog.DialogUtils;
import mivalio.com.zhyutil.dialog.VcTost;
import mivalio.com.zhyutil.tools.DateUtils;
import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.ZhyPermissionsUtils;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.loadview.LoadViewHolder;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.List;

@ZhyView(R.layout.fragment_client_child)
public class ClientChildFragment extends BaseFragment {
    /**
     * Also the prefix of the per-type event key, so each type's fragment listens on its own
     * channel.
     */
    public static final String TAG = "ClientRLChildFragment";

    @BindView(R.id.m_list)
    ZhyRecycleView mList;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.m_refresh)
    SpringView mRefresh;
    @BindView(R.id.m_top_parent)
    LinearLayout mTopParent;

    /**
     * Created on the first successful load and reused after that; it wraps mDataList itself, so
     * edits to the list appear after notifyDataSetChanged.
     */
    private RecyclerBaseAdapter<ClientChildBean.DataBean.ListBean> mAdapter;
    private String mType;
    /**
     * Current filter criteria, empty after initView; every request sends its fields.
     */
    private ScreenBean mBean;
    /**
     * 1-based number of the page last requested; stepped back when a load-more request fails so
     * the next pull asks for the same page.
     */
    private int mPage = 1;
    private List<ClientChildBean.DataBean.ListBean> mDataList = new ArrayList<>();
    /**
     * Row last opened in the details screen; the update event writes the edited name and phone
     * back into this row.
     */
    private int mSelectPosition = -1;

    /**
     * Stores the list type in the arguments, where initView reads it back, so instances must come
     * from here for getArguments to be non-null.
     */
    public static ClientChildFragment newInstance(String type) {
        ClientChildFragment fragment = new ClientChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        // Hides the search and filter bar when the user's role id is "6".
        mTopParent.setVisibility("6".equals(mUserInfo.getUserBean().getRuId()) ? View.GONE : View.VISIBLE);
        mBean = new ScreenBean();
        // mType and mBean must be set before getData, because the request sends both.
        mType = getArguments().getString("type");
        getData();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Pull-down refresh and pull-up load-more are both enabled; refresh restarts at page 1 and
        // load-more requests the next page.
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
        // The same key goes to the filter and details screens, so their results come back only to
        // this tab.
        ZhyEvent.newInstance().register(TAG + mType, object -> {
            if (object instanceof ClientRefreshPositionBean) {
                // Relies on an item click having set mSelectPosition before the details screen
                // posts its update.
                ClientChildBean.DataBean.ListBean mBean = mDataList.get(mSelectPosition);
                ClientRefreshPositionBean mClickPositionBean = (ClientRefreshPositionBean) object;
                mBean.setUser_name(mClickPositionBean.getName());
                mDataList.get(mSelectPosition).setMobile(mClickPositionBean.getPhone());
                mAdapter.notifyDataSetChanged();
            } else if (object instanceof ScreenBean) {
                //筛选
                mBean = (ScreenBean) object;
                // A new filter restarts at page 1 so the callback clears the old rows before
                // adding the filtered ones.
                mPage = 1;
                getData();
            }
        });
    }

    @OnClick({R.id.m_search, R.id.m_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_search:
                MobclickAgent.onEvent(mActivity, "MainActivity_ClientFragment_User_Search");
                startActivity(new Intent(mActivity, ClientSearchActivity.class));
                break;
            case R.id.m_screen:
                MobclickAgent.onEvent(mActivity, "MainActivity_ClientFragment_User_Screen");
                Intent intent = new Intent(mActivity, ScreenActivity.class);
                // Passes the event key and the current criteria so the filter screen can prefill
                // them and post the new ScreenBean back to this listener.
                intent.putExtra("tag", TAG + mType);
                intent.putExtra("bean", mBean);
                startActivity(intent);
                break;
        }
    }

    /**
     * Reloads from page 1 and keeps the current filter.
     */
    public void refreshData() {
        mPage = 1;
        getData();
    }

    /**
     * Replaces the filter, then reloads from page 1.
     */
    public void refreshData(ScreenBean bean) {
        mBean = bean;
        mPage = 1;
        getData();
    }

    /**
     * 接口
     */
    private void getData() {
        // Every path below replaces this loading view with the empty or content view.
        mLoadView.showLoadingView();
        //判断是否认证
        if (mUserInfo.getInt("IS_CHECK") != 1) {
            // When the account's IS_CHECK flag is not 1, no request is made: the refresh indicator
            // stops and the empty view is shown.
            mRefresh.stop();
            ((LoadViewHolder) mLoadView.getHolder()).setmEmptyImageContent(R.mipmap.load_client_zwkh, "暂时没有客户");
            mLoadView.showEmptyView();
            return;
        }
        new HttpPost<ClientChildBean>(mActivity, ClientChildBean.class, new HttpPost.IPostCallBack<ClientChildBean>() {
            @Override
            public void success(ClientChildBean bean, String desc) {
                // Skips UI work when the response arrives after the fragment was destroyed, since
                // its views may be gone.
                if (mIsDestroy) {
                    return;
                }
                mLoadView.showContentView();
                mRefresh.stop();
                if ("1".equals(bean.getCode())) {
                    // Page 1 replaces the list and later pages append to it.
                    if (mPage == 1) {
                        mDataList.clear();
                    }
                    mDataList.addAll(bean.getData().getList());
                    // Load-more stays on only while the list holds exactly full pages: with a page
                    // size of 10, page 2 giving 20 rows keeps it on, while 15 rows turns it off.
                    mRefresh.setMoreData(MyApp.mPageNum * mPage == mDataList.size());
                    // An empty result overrides the content view shown above with the empty view.
                    if (mDataList.size() == 0) {
                        ((LoadViewHolder) mLoadView.getHolder()).setmEmptyImageContent(R.mipmap.load_client_zwkh, "暂时没有客户");
                        mLoadView.showEmptyView();
                    }
                    showData();
                } else {
                    // A failed load-more steps the page back so a retry asks for the same page;
                    // page 1 stays at 1.
                    if (mPage > 1) {
                        mPage--;
                    }
                    // No toast is shown for this one message.
                    if ("没有登录！".equals(bean.getMsg())) {
                        return;
                    }
                    toast(bean.getMsg());
                }
            }

            @Override
            public void error(String error) {
                if (mIsDestroy) {
                    return;
                }
                // A network error clears the loading view and stops the refresh indicator, and the
                // rows already loaded stay.
                mLoadView.showContentView();
                mRefresh.stop();
                if (mPage > 1) {
                    mPage--;
                }
            }
        }).post("https://api.example/merchantEnter/browsingList", "客户列表", new HttpParamsUtils("客户列表")
                .put("type", mType)
                .put("pageNum", "" + mPage)
                .put("pageSize", "" + MyApp.mPageNum)
                .put("startTime", DateUtils.getDateToString(mBean.getTime1()))
                .put("endTime", DateUtils.getDateToString(mBean.getTime2()))
                .put("startVisitCount", mBean.getFangwen1())
                .put("endVisitCount", mBean.getFangwen2())
                .put("startReturnVisitCount", mBean.getHuifang1())
                .put("endReturnVisitCount", mBean.getHuifang2()));

    }

    /**
     * Builds the adapter on the first call and only notifies it afterwards, so the list and its
     * click handlers are set up once.
     */
    private void showData() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            return;
        }
        mAdapter = new RecyclerBaseAdapter<ClientChildBean.DataBean.ListBean>(mActivity, mList,
                mDataList, R.layout.item_client_child_list) {
            @Override
            public void convert(RecycleHolder holder, ClientChildBean.DataBean.ListBean itemBean, int position) {
                // The top spacer shows only above the first row.
                holder.getView(R.id.m_top_view).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                holder.setText(R.id.m_name, itemBean.getUser_name());
                // Eleven-digit numbers are shown in 3-4-4 groups, e.g. 12345678901 becomes
                // 123-4567-8901; any other length shows the text null.
                if (itemBean.getMobile().length() == 11) {
                    holder.setText(R.id.m_phone, itemBean.getMobile().substring(0, 3) + "-" +
                            itemBean.getMobile().substring(3, 7) + "-" + itemBean.getMobile().substring(7));
                } else {
                    holder.setText(R.id.m_phone, "null");
                }
                holder.setText(R.id.m_fangwen, "访问 " + itemBean.getVisit_count());
                holder.setText(R.id.m_huifang, "回访 " + itemBean.getReturn_visit_count());
                holder.setText(R.id.m_time, "访问时间  " + itemBean.getLately_date());

                holder.getView(R.id.m_phone_click).setOnClickListener(v -> {
                    MobclickAgent.onEvent(ClientChildFragment.this.mActivity, "MainActivity_ClientFragment_User_Item_Call");
                    // Dials the raw number, not the formatted text.
                    call(ClientChildFragment.this.mActivity, itemBean.getMobile());
                });
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, ClientChildBean.DataBean.ListBean dataBean, int position) {
                // Remembers the row so the details screen's update event can patch it.
                mSelectPosition = position;
                MobclickAgent.onEvent(ClientChildFragment.this.mActivity, "MainActivity_ClientFragment_User_Item");
                Intent intent = new Intent(ClientChildFragment.this.mActivity, ClientDetails2Activity.class);
                intent.putExtra("bean", dataBean);
                intent.putExtra("tag", TAG + mType);
                startActivity(intent);
            }

        };
        mList.setAdapter(mAdapter);
    }

    /**
     * Runs the dialling flow through ZhyPermissionsUtils for CALL_PHONE; the lambda it is given
     * opens a confirmation dialog showing the number.
     */
    public void call(Activity activity, final String mobile) {
        ZhyPermissionsUtils.start(activity, "拨打电话权限暂未开启，请在设置中开启", () -> {
            new DialogUtils(activity, "确定要拨打电话吗?",
                    mobile, "取消", "确定") {
                @Override
                public void doClickLeft() {

                }

                @Override
                public void doClickRight() {
                    TelephonyManager mTelephonyMgr = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE); // 取得相关系统服务
                    // Without a ready SIM only a toast is shown and nothing is dialled.
                    int state = mTelephonyMgr.getSimState();
                    if (state != TelephonyManager.SIM_STATE_READY) {
                        VcTost.newInstance(activity).toast("请确认sim卡是否插入或者sim卡暂时不可用");
                    } else {
                        // Records the call on the server before dialling; that request's success
                        // reloads the list from page 1, so the new return-visit count appears.
                        ClientChildFragment.this.call(mobile);
                        Intent mIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
                        // ACTION_CALL needs this permission, so it is checked right before
                        // dialling; if it is missing nothing is dialled, though the record request
                        // has already been sent.
                        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        activity.startActivity(mIntent);
                    }
                }
            };
        }, Manifest.permission.CALL_PHONE);

    }

    /**
     * 回访接口，用来记录的
     */
    final void call(String mobile) {
        // Posts the number to the return-visit counter; network errors are ignored.
        new HttpPost<ClientChildBean>(mActivity, ClientChildBean.class, new HttpPost.IPostCallBack<ClientChildBean>() {
            @Override
            public void success(ClientChildBean mBean, String desc) {
                if (mIsDestroy) {
                    return;
                }
                if ("1".equals(mBean.getCode())) {
                    mPage = 1;
                    getData();
                } else {
                    toast(mBean.getMsg());
                }
            }

            @Override
            public void error(String error) {

            }
        }).post("https://api.example/merchantEnter/returnVisitCount", "", new HttpParamsUtils("客户拨打记录").put("mobile", mobile));
    }
}
