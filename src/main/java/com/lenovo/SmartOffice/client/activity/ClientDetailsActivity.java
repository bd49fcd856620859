/*
 * Shows one client's header from the "bean" intent extra and a list of that client's remark
 * records fetched from the server. initView fills the header and calls getData. getData shows a
 * loading view, posts the bean id, and on success refills mDataList and calls showData, which
 * creates the adapter once and later only notifies it. initListener toggles mText from the scroll
 * position and subscribes under TAG. The "REFRESH" payload reloads the list, and
 * ClientRefreshPositionBean updates the bean and header. Dialing confirms, posts a dial record and
 * calls directly, and the remark button opens AddRemarkActivity.
 */
package com.lenovo.SmartOffice.client.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.ClientChildBean;
import com.lenovo.SmartOffice.bean.ClientDetailsBean;
import com.lenovo.SmartOffice.bean.ClientRefreshPositionBean;
import com.lenovo.SmartOffice.url.HttpPost;

import mivalio.com.zhyutil.dialog.DialogUtils;
import mivalio.com.zhyutil.dialog.VcTost;
import mivalio.com.zhyutil.tools.DateUtils;
import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.ZhyPermissionsUtils;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.JellyScrollView;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.List;

@ZhyView(R.layout.activity_client_details)
public class ClientDetailsActivity extends BaseActivity {

    /**
     * Serves as the ZhyEvent key, so posting "REFRESH" to it reloads the list; it is also passed
     * as the tag of the remark-list request.
     */
    public static final String TAG = "ClientDetailsActivity";
    @BindView(R.id.m_title_return)
    ImageView mTitleReturn;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_img_name)
    SuperTextView mImgName;
    @BindView(R.id.m_name)
    TextView mName;
    @BindView(R.id.m_phone)
    TextView mPhone;
    @BindView(R.id.m_phone_click)
    SuperTextView mPhoneClick;
    @BindView(R.id.m_remark_click)
    SuperTextView mRemarkClick;
    @BindView(R.id.m_scroll)
    JellyScrollView mScroll;
    @BindView(R.id.m_list)
    ZhyRecycleView mList;
    @BindView(R.id.m_text)
    TextView mText;
    @BindView(R.id.m_text1)
    TextView mText1;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    /**
     * Client record shared by the header, the request, dialing and add-remark; refresh events
     * change it in place.
     */
    private ClientChildBean.DataBean.ListBean mBean;

    private RecyclerBaseAdapter<ClientDetailsBean.DataBean> mAdapter;
    /**
     * The adapter is built over this same list object, so getData must refill it in place with
     * clear and addAll; assigning a new list would leave the adapter showing old rows.
     */
    private List<ClientDetailsBean.DataBean> mDataList = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitle.setText("");
        mBean = (ClientChildBean.DataBean.ListBean) getIntent().getSerializableExtra("bean");
        mName.setText(mBean.getUser_name());
        // Uses the first char of the name, or "--" when the name is null or empty.
        mImgName.setText(TextUtils.isEmpty(mBean.getUser_name()) ? "--" : mBean.getUser_name().substring(0, 1));
        mPhone.setText("联系方式：" + mBean.getMobile());

        getData();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Compares screen y coordinates. mText shows once mText1's top has reached or passed the
        // scroll view's top. For example, with the scroll top at y=200, mText1 at y=150 shows
        // mText and mText1 at y=260 hides it.
        mScroll.setScrollViewListener((scrollView, x, y, oldx, oldy) -> {
            //判断textView是否还在显示
            int[] textLocation = new int[2];
            // 获取TextView的坐标到屏幕左边和顶边的距离
            mText1.getLocationOnScreen(textLocation);

            int[] scrollLocation = new int[2];
            mScroll.getLocationOnScreen(scrollLocation);

            mText.setVisibility(scrollLocation[1] >= textLocation[1] ? View.VISIBLE : View.GONE);

        });
        //事件订阅
        ZhyEvent.newInstance().register(TAG, data -> {
            // The two checks are independent: a String payload can only match this one, and a bean
            // payload only the next.
            if ("REFRESH".equals(data)) {
                getData();
            }
            if (data instanceof ClientRefreshPositionBean) {
                mBean.setUser_name(((ClientRefreshPositionBean) data).getName());
                mBean.setMobile(((ClientRefreshPositionBean) data).getPhone());
                mName.setText(((ClientRefreshPositionBean) data).getName());
                // Here the phone text becomes the bare number, without the label prefix that
                // initView adds.
                mPhone.setText(((ClientRefreshPositionBean) data).getPhone());
            }
        });
    }

    @OnClick({R.id.m_title_return, R.id.m_phone_click, R.id.m_remark_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_phone_click:
                call(mActivity, mBean.getMobile());
                break;
            case R.id.m_remark_click:
                Intent mIntent = new Intent(mActivity, AddRemarkActivity.class);
                mIntent.putExtra("id", "" + mBean.getId());
                mIntent.putExtra("name", mBean.getUser_name());
                mIntent.putExtra("tag", getIntent().getStringExtra("tag"));
                mIntent.putExtra("phone", mBean.getMobile());
                startActivity(mIntent);
                break;
        }
    }

    private void getData() {
        // Both the success and the error callback switch back to the content view, so the loading
        // view never stays up after a reply.
        mLoadView.isFirstPost().showLoadingView();
        HttpPost<ClientDetailsBean> httpPost = new HttpPost<>(mActivity, ClientDetailsBean.class, new HttpPost.IPostCallBack<ClientDetailsBean>() {
            @Override
            public void success(ClientDetailsBean data, String info) {
                mLoadView.showContentView();
                // A null code falls to the else branch, because "1" is the receiver of equals.
                if ("1".equals(data.getCode())) {
                    mDataList.clear();
                    mDataList.addAll(data.getData());
                    // mText1 is hidden when the client has no records.
                    mText1.setVisibility(mDataList.size() == 0 ? View.GONE : View.VISIBLE);

                    showData();
                } else {
                    toast(data.getMsg());
                }
            }

            @Override
            public void error(String err) {
                mLoadView.showContentView();
                toast(err);
            }
        });
        // Sends the bean id as a string under "browsingId", with TAG as the request tag.
        httpPost.post("https://mall.example/sjCase/showRemarkList", TAG, new HttpParamsUtils("备注记录列表").put("browsingId", "" + mBean.getId()));
    }

    private void showData() {
        // Once the adapter exists, it already reads mDataList, so a notify is enough to show the
        // refilled rows.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            return;
        }

        mAdapter = new RecyclerBaseAdapter<ClientDetailsBean.DataBean>(mActivity, mList, mDataList, R.layout.item_client_details) {

            // Item clicks do nothing.
            @Override
            protected void OnItemClick(RecycleHolder holder, ClientDetailsBean.DataBean dataBean, int position) {

            }

            @Override
            public void convert(RecycleHolder holder, ClientDetailsBean.DataBean dataListBean, int position) {
                // The record number counts down from the list size. With 3 records, position 0 is
                // labeled 3 and position 2 is labeled 1.
                holder.setText(R.id.m_position, "第" + (mDataList.size() - position) + "次记录");
                // create_date is divided by 1000 with integer division and passed as a string to
                // DateUtils.timesOne; for example, 5999 becomes "5".
                holder.setText(R.id.m_time, DateUtils.timesOne(dataListBean.getCreate_date() / 1000L + "", "yyyy.MM.dd HH:mm:ss"));
                holder.setText(R.id.m_name, dataListBean.getName());
                holder.setText(R.id.m_remark, dataListBean.getRemark());
            }

        };
        mList.setAdapter(mAdapter);
    }


    /**
     * 拨打电话（直接拨打）
     *
     * @param activity
     * @param phoneNum 电话号码
     */
    public void call(Activity activity, final String phoneNum) {
        // The confirm dialog opens only after CALL_PHONE is granted, and the left button does
        // nothing.
        ZhyPermissionsUtils.start(activity, "拨打电话权限暂未开启，请在设置中开启", () -> {
            new DialogUtils(activity, "确定要拨打电话吗?", phoneNum, "取消", "确定") {
                @Override
                public void doClickLeft() {
                }

                // The dial record is posted before the SIM and permission checks, so it is sent
                // even when no call follows.
                @Override
                public void doClickRight() {
                    //请求接口记录
                    call(phoneNum);
                    //调用拨打电话功能
                    TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
                    // When the SIM is not ready, a toast is shown and nothing is dialed.
                    if (telephonyManager.getSimState() != TelephonyManager.SIM_STATE_READY) {
                        VcTost.newInstance(activity).toast("请确认sim卡是否插入或者sim卡暂时不可用");
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    Uri data = Uri.parse("tel:" + phoneNum);
                    intent.setData(data);
                    // The permission is checked again just before dialing; if it is missing, the
                    // method returns without any message.
                    if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) !=
                            PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    activity.startActivity(intent);
                }
            };
        }, Manifest.permission.CALL_PHONE);
    }


    /**
     * Posts the mobile to the visit-count endpoint. Code "1" sends "REFRESH" to the
     * "ClientRLFragment" key, other codes show the server message, and network errors are ignored.
     */
    final void call(String phoneNum) {
        HttpPost<ClientChildBean> httpPost = new HttpPost<>(mActivity, ClientChildBean.class, new HttpPost.IPostCallBack<ClientChildBean>() {
            @Override
            public void success(ClientChildBean data, String info) {
                if ("1".equals(data.getCode())) {
                    ZhyEvent.newInstance().post("ClientRLFragment", "REFRESH");
                } else {
                    toast(data.getMsg());
                }
            }

            @Override
            public void error(String err) {
            }
        });
        httpPost.post("https://mall.example/merchantEnter/returnVisitCount", "", new HttpParamsUtils("客户拨打记录").put("mobile", phoneNum));
    }
}
