/*
 * Shows one client's details in a header and two tab pages that a ViewPager hosts: remark records
 * and visit records. initView reads the client bean from the "bean" intent extra, fills the header
 * and builds both fragments from that bean. initListener subscribes to ZhyEvent so that a refresh
 * payload updates both the bean and the header. onViewClicked handles the clicks. Dialing asks for
 * permission, asks the user to confirm, posts a dial record through call(String) and then places
 * the call. Add-remark opens AddRemarkActivity with the bean's id, name and phone and the incoming
 * "tag" extra.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.ClientChildBean;
import com.lenovo.SmartOffice.bean.ClientRefreshPositionBean;
import com.lenovo.SmartOffice.client.fragment.ClientRemarkFragment;
import com.lenovo.SmartOffice.client.fragment.ClientVisitFragment;
import com.lenovo.SmartOffice.url.HttpPost;

import mivalio.com.zhyutil.dialog.DialogUtils;
import mivalio.com.zhyutil.dialog.VcTost;
import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.ZhyPermissionsUtils;
import mivalio.com.zhyutil.tools.adapter.ViewPagerAdapter;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.ZhyTabView;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.List;

@ZhyView(R.layout.activity_client_details2)
public class ClientDetails2Activity extends BaseActivity {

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
    @BindView(R.id.m_tab)
    ZhyTabView mTab;
    @BindView(R.id.m_message1)
    TextView mMessage1;
    @BindView(R.id.m_message2)
    TextView mMessage2;
    @BindView(R.id.m_appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.m_viewpage)
    ViewPager mViewpage;
    @BindView(R.id.m_load_view)
    public LoadView mLoadView;
    @BindView(R.id.m_add_remark)
    public LinearLayout mAddRemark;
    @BindView(R.id.m_add_remark_parent)
    public LinearLayout mAddRemarkParent;
    /**
     * Client record shared by the header, both fragments, dialing and add-remark; refresh events
     * change it in place, so later dials and remarks use the edited name and phone.
     */
    private ClientChildBean.DataBean.ListBean mBean;

    private List<Fragment> mFragList = new ArrayList<>();
    private ArrayList<String> mTitleList = new ArrayList<>();
    private ViewPagerAdapter mViewPagerAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitle.setText("详情");
        // The cast expects the "bean" extra to be a ListBean, and every later step dereferences
        // mBean.
        mBean = (ClientChildBean.DataBean.ListBean) getIntent().getSerializableExtra("bean");
        mName.setText(mBean.getUser_name());
        // The avatar shows the first UTF-16 char of the name, or "--" when the name is null or
        // empty; for example, a name "Wang" gives "W".
        mImgName.setText(TextUtils.isEmpty(mBean.getUser_name()) ? "--" : mBean.getUser_name().substring(0, 1));
        mPhone.setText("联系方式：" + mBean.getMobile());

        // Must run after mBean is set, because both fragments are created from it.
        initFragment();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Only ClientRefreshPositionBean payloads are handled and any other payload is ignored;
        // writing into mBean as well as the header makes the next dial or remark use the new
        // values.
        ZhyEvent.newInstance().register(TAG, data -> {
            if (data instanceof ClientRefreshPositionBean) {
                mBean.setUser_name(((ClientRefreshPositionBean) data).getName());
                mBean.setMobile(((ClientRefreshPositionBean) data).getPhone());
                mName.setText(((ClientRefreshPositionBean) data).getName());
                mPhone.setText("联系方式：" + ((ClientRefreshPositionBean) data).getPhone());
            }
        });
    }

    @OnClick({R.id.m_title_return, R.id.m_phone_click, R.id.m_add_remark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_phone_click:
                // Uses mBean's current mobile, which a refresh event may have replaced.
                call(mActivity, mBean.getMobile());
                break;
            case R.id.m_add_remark:
                Intent mIntent = new Intent(mActivity, AddRemarkActivity.class);
                // The numeric id is concatenated with "" so it is sent as a String extra.
                mIntent.putExtra("id", "" + mBean.getId());
                mIntent.putExtra("name", mBean.getUser_name());
                // Forwards the "tag" extra this activity was started with, unchanged, or null if
                // there was none.
                mIntent.putExtra("tag", getIntent().getStringExtra("tag"));
                mIntent.putExtra("phone", mBean.getMobile());
                startActivity(mIntent);
                break;
        }
    }

    private void initFragment() {
        // Clearing both lists keeps titles and fragments paired by index if this runs again: 0 is
        // remarks and 1 is visits.
        mFragList.clear();
        mTitleList.clear();
        mTitleList.add("备注记录");
        mTitleList.add("访问记录");
        mFragList.add(ClientRemarkFragment.newInstance(mBean));
        // The remark fragment gets the whole bean, while the visit fragment gets only the mobile
        // as a string.
        mFragList.add(ClientVisitFragment.newInstance("" + mBean.getMobile()));

        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragList);
        mViewpage.setAdapter(mViewPagerAdapter);
        mTab.setViewPager(mViewpage, mTitleList);
        // A limit of 5 is above the two pages, so both fragments stay alive once created instead
        // of being rebuilt when the user switches tabs.
        mViewpage.setOffscreenPageLimit(5);
        mTab.notifyDataSetChanged();
        // The add-remark bar is visible only while page 0 (remarks) is current and gone on page 1.
        mTab.setCurrentPositionListener((position, positionOffset, positionOffsetPixels) -> {
            mAddRemarkParent.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        });
    }


    /**
     * 拨打电话（直接拨打）
     *
     * @param activity
     * @param phoneNum 电话号码
     */
    public void call(Activity activity, final String phoneNum) {
        // The dialog is built only once CALL_PHONE is granted; the left button does nothing.
        ZhyPermissionsUtils.start(activity, "拨打电话权限暂未开启，请在设置中开启", () -> {
            new DialogUtils(activity, "确定要拨打电话吗?", phoneNum, "取消", "确定") {
                @Override
                public void doClickLeft() {
                }

                // The dial record is posted first, so it is sent even when the SIM or permission
                // check below stops the call; ACTION_CALL dials directly, without the dialer
                // screen.
                @Override
                public void doClickRight() {
                    //请求接口记录
                    call(phoneNum);
                    //调用拨打电话功能
                    TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
                    // When the SIM is not ready, a toast is shown and no call is made.
                    if (telephonyManager.getSimState() != TelephonyManager.SIM_STATE_READY) {
                        VcTost.newInstance(activity).toast("请确认sim卡是否插入或者sim卡暂时不可用");
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    Uri data = Uri.parse("tel:" + phoneNum);
                    intent.setData(data);
                    // CALL_PHONE is checked again right before dialing; if it is not granted, the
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
     * Posts the mobile to the visit-count endpoint with an empty request tag. Code "1" posts
     * "REFRESH" to the "ClientRLFragment" subscriber key, any other code shows the server message,
     * and network errors are ignored.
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
