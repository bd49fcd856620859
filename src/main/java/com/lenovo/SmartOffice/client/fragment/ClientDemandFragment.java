/*
 * Shows a paged, pull-to-refresh list of client demand orders, with row actions to open details,
 * run a chat check or place a phone call. initView loads page 1, and the refresh listener and
 * refreshData reset or advance mPage before calling getData. getData's success callback merges the
 * page into mDataList and hands it to showData, which builds the adapter once and afterwards only
 * notifies it. The phone action goes from getPhone to call, which runs follow and starts the
 * dialer once permission and SIM checks pass; a successful follow reloads from page 1. Each
 * network callback returns early once mIsDestroy is set.
 */
package com.lenovo.SmartOffice.client.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.MyApp;
import com.lenovo.SmartOffice.axianniu.fragment.BaseFragment;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.bean.ClientChildBean;
import com.lenovo.SmartOffice.bean.ClientDemandBean;
import com.lenovo.SmartOffice.bean.ImVerifyBean;
import com.lenovo.SmartOffice.bean.ScreenBean;
import com.lenovo.SmartOffice.client.activity.ClientDemandDetailsActivity;
import com.lenovo.SmartOffice.client.activity.ClientDemandMaintenanceDetailsActivity;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.SpringView;
import com.umeng.analytics.MobclickAgent;

import mivalio.com.zhyutil.dialog.VcTost;
import mivalio.com.zhyutil.tools.MathUtils;
import mivalio.com.zhyutil.tools.ZhyPermissionsUtils;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.loadview.LoadViewHolder;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.singletagview.SingleTagView;
import mivalio.com.zhyutil.view.singletagview.Tag;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@ZhyView(R.layout.fragment_client_demand)
public class ClientDemandFragment extends BaseFragment {

    public static final String TAG = "ClientDemandFragment";
    @BindView(R.id.m_list)
    ZhyRecycleView mList;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.m_refresh)
    SpringView mRefresh;
    private String mType;
    /**
     * Current page number, starting at 1; page 1 replaces the contents of mDataList and later
     * pages append to it.
     */
    private int mPage = 1;
    /**
     * The adapter is built with this list instance and later refreshes only call
     * notifyDataSetChanged, so the list is cleared and appended in place rather than replaced.
     */
    private List<ClientDemandBean.DataBean.ListBean> mDataList = new ArrayList<>();
    private RecyclerBaseAdapter<ClientDemandBean.DataBean.ListBean> mAdapter;
    private int mSelectPosition = -1;
    private ScreenBean mBean;

    public ClientDemandFragment() {
    }

    /**
     * The Bundle is empty, so initView's getString("type") returns null unless a caller adds that
     * key before the fragment is attached.
     */
    public static ClientDemandFragment newInstance() {
        Bundle args = new Bundle();
        ClientDemandFragment fragment = new ClientDemandFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        mBean = new ScreenBean();
        // getArguments() must not be null here; fragments created through newInstance always have
        // a Bundle.
        mType = getArguments().getString("type");
        getData();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Both pull-down refresh and load-more are enabled: refresh restarts at page 1, while
        // load-more asks for the next page.
        mRefresh.setOnListener(true, true, new com.liaoinstan.springview.widget.SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                getData();
            }

            @Override
            public void onLoadmore() {
                // mPage is advanced before the request and is stepped back when the request fails.
                mPage++;
                getData();
            }
        });
    }

    public void refreshData() {
        mPage = 1;
        getData();
    }

    private void getData() {
        // Only users whose IS_CHECK flag equals 1 may load demands; anyone else gets the empty
        // view and no request is sent. The spinner is stopped first because this path is also
        // reached from a pull gesture.
        if(mUserInfo.getInt("IS_CHECK")!=1){
            mRefresh.stop();
            ((LoadViewHolder) mLoadView.getHolder())
                    .setmEmptyImageContent(R.mipmap.load_client_zwkh, "暂无客户需求");
            mLoadView.showEmptyView();
            return;
        }
        new HttpPost<ClientDemandBean>(mActivity, ClientDemandBean.class,
                new HttpPost.IPostCallBack<ClientDemandBean>() {
                    @Override
                    public void success(ClientDemandBean bean, String json) {
                        // The request may finish after the fragment is gone, when its views can no
                        // longer be used, so the callback does nothing then.
                        if (mIsDestroy) {
                            return;
                        }

                        mLoadView.showContentView();
                        mRefresh.stop();
                        // Any code other than "1" is a failure: the not-logged-in message is
                        // dropped silently and every other message is shown as a toast.
                        if (!"1".equals(bean.getCode())) {
                            if ("没有登录！".equals(bean.getMsg())) {
                                return;
                            }
                            toast(bean.getMsg());
                            return;
                        }
                        // Page 1 clears the old rows so a refresh does not duplicate them.
                        if (mPage == 1) {
                            mDataList.clear();
                        }
                        mDataList.addAll(bean.getData().getList());
                        // Load-more stays on only while every page so far came back full. If
                        // MyApp.mPageNum were 10 and mPage 3, 30 rows keep it on, while a short
                        // last page giving 27 rows turns it off.
                        mRefresh.setMoreData(MyApp.mPageNum * mPage == mDataList.size());
                        // An empty list after merging shows the empty view instead of building the
                        // adapter.
                        if (mDataList.size() == 0) {
                            ((LoadViewHolder) mLoadView.getHolder())
                                    .setmEmptyImageContent(R.mipmap.load_client_zwkh, "暂无客户需求");
                            mLoadView.showEmptyView();
                        } else {
                            showData();
                        }
                    }

                    @Override
                    public void error(String msg) {
                        if (mIsDestroy) {
                            return;
                        }
                        mLoadView.showContentView();
                        mRefresh.stop();
                        // This steps back the increment made by onLoadmore, so the next load-more
                        // asks for the same page again; page 1 is never lowered.
                        if (mPage > 1) {
                            mPage--;
                        }
                    }
                })
                .post("https://shop.example/merchantEnter/selectCustomXqOrder", "客户需求列表",
                        new HttpParamsUtils("客户需求列表")
                                .put("pageNum", mPage + "")
                                .put("pageSize", MyApp.mPageNum + ""));
    }

    /**
     * The adapter is created on the first non-empty result; on later calls it already reads
     * mDataList, so notifying it is enough.
     */
    private void showData() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            return;
        }
        mAdapter = new RecyclerBaseAdapter<ClientDemandBean.DataBean.ListBean>(
                mActivity, mList, mDataList, R.layout.item_client_demand_list) {
            @Override
            public void convert(RecycleHolder holder, ClientDemandBean.DataBean.ListBean bean, int pos) {

                // Only the first row shows the top spacer view.
                holder.getView(R.id.m_top_view).setVisibility(pos == 0 ? View.VISIBLE : View.GONE);
                String serverName = "";
                int iconId = R.mipmap.client_demand_wbxj;

                // serviceType picks the label and icon: 1 and 2 each have their own icon, 3 keeps
                // the default icon, and any other value shows an empty label with the default
                // icon.
                if (bean.getServiceType() == 1) {
                    serverName = "人工服务";
                    iconId = R.mipmap.client_demand_rgfw;
                } else if (bean.getServiceType() == 2) {
                    serverName = "商品采购";
                    iconId = R.mipmap.client_demand_cpcg;
                } else if (bean.getServiceType() == 3) {
                    serverName = "维保询价";
                }
                holder.setText(R.id.m_server_name, serverName);

                ((ImageView) holder.getView(R.id.m_icon)).setImageResource(iconId);

                holder.setText(R.id.m_info, bean.getDsc());
                // Type 3 rows hide the description and show the device count, tag list and
                // quotation button instead; other types do the reverse.
                holder.getView(R.id.m_info_parent).setVisibility(bean.getServiceType() == 3 ? View.GONE : View.VISIBLE);

                holder.setText(R.id.m_num, bean.getDeviceNum() + "台");
                holder.getView(R.id.m_num_parent).setVisibility(bean.getServiceType() == 3 ? View.VISIBLE : View.GONE);

                // When bargaining is 1 the negotiable label replaces the price and the tax label
                // below is hidden; otherwise the budget range is built from the min and max
                // strings through MathUtils.strToDouble.
                final String price = (bean.getBargaining() == 1 ? "议价" : "￥" + MathUtils.strToDouble(bean.getBudgetMin()) + "-" + MathUtils.strToDouble(bean.getBudgetMax()));
                holder.setText(R.id.m_price, price);

                holder.setText(R.id.m_tax, bean.getIncludeTax() == 1 ? "(含税)" : "(不含税)")
                        .setVisibility(bean.getBargaining() == 1 ? View.GONE : View.VISIBLE);

                holder.setText(R.id.m_time, bean.getCreateDate());
                // Status text uses the demand highlight color for the two pending states and grey
                // for every other state.
                holder.setText(R.id.m_status, bean.getOrderStatusStr())
                        .setTextColor("待报价".equals(bean.getOrderStatusStr())
                                || "待跟进".equals(bean.getOrderStatusStr())
                                ? color(R.color.color_demand_status) : Color.parseColor("#999999"));

                // The quotation button appears only for type 3 rows still waiting for a quote.
                holder.getView(R.id.m_quotation).setVisibility(bean.getServiceType() == 3 && "待报价".equals(bean.getOrderStatusStr()) ? View.VISIBLE : View.GONE);

                // deviceType is split on commas and each piece becomes one tag, so "A,B" gives two
                // tags.
                if (!TextUtils.isEmpty(bean.getDeviceType())) {
                    setSpec((SingleTagView) holder.getView(R.id.m_tab), Arrays.asList(bean.getDeviceType().split(",")), bean.getId() + "");
                }
                holder.getView(R.id.m_tab_parent).setVisibility(bean.getServiceType() == 3 ? View.VISIBLE : View.GONE);

                // Each row action logs an analytics event; the chat button runs imVerify with the
                // client mobile.
                holder.getView(R.id.m_online).setOnClickListener(view -> {
                    MobclickAgent.onEvent(mActivity, "MainActivity_ClientFragment_Demand_Item_IM");
                    imVerify(bean.getKhMobile(), bean.getAccId(), bean.getId() + "", bean.getServiceType());
                });

                holder.getView(R.id.m_phone).setOnClickListener(view -> {
                    // The phone number to dial is not known here: getPhone asks the server for it,
                    // starting from the order's orderBy value.
                    getPhone(bean.getOrderBy() + "", bean.getId() + "", bean.getServiceType());
                    MobclickAgent.onEvent(mActivity, "MainActivity_ClientFragment_Demand_Item_Call");
                });
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, ClientDemandBean.DataBean.ListBean bean, int position) {
                MobclickAgent.onEvent(mActivity, "MainActivity_ClientFragment_Demand_Item");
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
        mList.setAdapter(mAdapter);
    }

    /**
     * Posts the client mobile for the chat check; only a failed request is reported to the user.
     */
    private void imVerify(String khMobile, String accId, String id, int serviceType) {
        new HttpPost<ImVerifyBean>(mActivity, ImVerifyBean.class,
                new HttpPost.IPostCallBack<ImVerifyBean>() {
                    @Override
                    public void success(ImVerifyBean bean, String json) {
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
                }).post("https://shop.example/appYunXin/registerYunXin", "",
                new HttpParamsUtils("IM验证")
                        .put("khMobile", khMobile));
    }

    /**
     * Shows the loading view while the server returns the number to dial for the given mobile. On
     * code "1" the response data must be a String, or the cast below throws.
     */
    private void getPhone(String mobile, String simpleOrderId, int type) {
        mLoadView.showLoadingView();
        new HttpPost<BaseBean>(mActivity, BaseBean.class,
                new HttpPost.IPostCallBack<BaseBean>() {
                    @Override
                    public void success(BaseBean bean, String json) {
                        if (mIsDestroy) {
                            return;
                        }
                        mLoadView.showContentView();
                        mRefresh.stop();
                        if (!"1".equals(bean.getCode())) {
                            if ("没有登录！".equals(bean.getMsg())) {
                                return;
                            }
                            toast(bean.getMsg());
                            return;
                        }
                        call(mActivity, (String) bean.getData(), simpleOrderId, type);
                    }

                    @Override
                    public void error(String msg) {
                        if (mIsDestroy) {
                            return;
                        }
                        mLoadView.showContentView();
                    }
                }).post("https://shop.example/merchantEnter/callAtCustomList", "",
                new HttpParamsUtils("客户需求引号通话")
                        .put("khMobile", mobile));
    }

    /**
     * The dial runs only inside the permission callback, after CALL_PHONE has been requested, and
     * only once the SIM check passes; follow is sent before the dial intent is built.
     */
    public void call(Activity mActivity, String phone, String simpleOrderId, int type) {
        /*调用系统方法拨打电话*/
        ZhyPermissionsUtils.start(mActivity, "拨打电话权限暂未开启，请在设置中开启", () -> {

            TelephonyManager mTelephonyManager = (TelephonyManager) mActivity.getSystemService(Context.TELEPHONY_SERVICE);
            // Any SIM state other than READY, such as absent or locked, stops here with a toast,
            // and no follow-up is sent.
            int simState = mTelephonyManager.getSimState();
            if(simState != TelephonyManager.SIM_STATE_READY){
                VcTost.newInstance(mActivity).toast("请确认sim卡是否插入或者sim卡暂时不可用");
                return;
            }

            follow(simpleOrderId, type);
            Intent call = new Intent(Intent.ACTION_CALL);
            call.setData(Uri.parse("tel:" + phone));
            // ACTION_CALL needs CALL_PHONE; this check keeps startActivity from running without
            // it.
            if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            mActivity.startActivity(call);
        }, Manifest.permission.CALL_PHONE);
    }

    /**
     * Posts the order id to mark the demand as followed up; a failed request is ignored without
     * telling the user.
     */
    private void follow(String simpleOrderId, int type) {
        // Type 3 requests are not followed up. For the other types a successful follow-up reloads
        // the list from page 1.
        if (type == 3) {
            return;
        }
        new HttpPost<ClientChildBean>(mActivity, ClientChildBean.class,
                new HttpPost.IPostCallBack<ClientChildBean>() {
                    @Override
                    public void success(ClientChildBean bean, String json) {
                        if (mIsDestroy) {
                            return;
                        }

                        if (!"1".equals(bean.getCode())) {
                            toast(bean.getMsg());
                            return;
                        }
                        // Reloads from page 1 so the list shows the server's state after the
                        // follow-up.
                        refreshData();
                    }

                    @Override
                    public void error(String msg) {
                    }
                }).post("https://shop.example/merchantEnter/genJinXqOrder", "",
                new HttpParamsUtils("客户需求跟进")
                        .put("simpleOrderId", simpleOrderId));
    }

    /**
     * Turns each string into an unchecked tag whose id is its position in the list. All tags share
     * one style and the view is set to single selection. Tapping any tag opens the maintenance
     * details for the given order id, the same screen a type 3 row opens.
     */
    private void setSpec(SingleTagView spec, List<String> allSpec, String id) {
        List<Tag> tagList = new ArrayList<>();
        spec.setIsSingle(true);
        for (int i = 0; i < allSpec.size(); i++) {
            Tag tag = new Tag();
            tag.setId(i);
            tag.setTitle(allSpec.get(i));

            tag.setBackgroundResId(R.drawable.spec_normal_new);
            tag.setTextColor(color(R.color.color_demand_list_text));
            tag.setChecked(false);
            tagList.add(tag);
        }
        spec.setTags(tagList, R.drawable.spec_normal_new, color(R.color.color_demand_list_text), R.layout.item_series_new);
        spec.setOnTagClickListener((view, tag, position) -> {
            Intent intent = new Intent(mActivity, ClientDemandMaintenanceDetailsActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
        });
    }

    float mMoveX = 0, mMoveY = 0;

}
