/*
 * Lets the user pick one company from a list passed in the intent, then logs in according to that
 * entry's check status. initView copies the "list" extra into mDataList and builds an adapter
 * whose rows draw a selected or unselected mark from mSelectPosition; tapping a row moves the
 * selection and redraws the list. Confirm passes the chosen entry's isCheck to goActivity, which
 * stores login state through mUserInfo, registers the push ID with the server, posts FINISH events
 * and starts MainActivity.
 */
package com.lenovo.SmartOffice.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.MainActivity;
import com.lenovo.SmartOffice.axianniu.MyApp;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.bean.RoleListBean;
import com.lenovo.SmartOffice.bean.UserInfoBean;
import com.lenovo.SmartOffice.url.HttpPost;
import com.umeng.analytics.MobclickAgent;

import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.List;

@ZhyView(R.layout.activity_bus_list)
public class BusListActivity extends BaseActivity {

    @BindView(R.id.m_title_return)
    ImageView mTitleReturn;
    @BindView(R.id.m_list)
    ZhyRecycleView mList;

    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    private String mPhoneStr;
    /**
     * -1 means nothing is chosen yet; confirm refuses to proceed until a row tap sets a real
     * index.
     */
    private int mSelectPosition = -1;
    private List<UserInfoBean> mDataList = new ArrayList<>();
    private RecyclerBaseAdapter<UserInfoBean> mAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        mPhoneStr = getIntent().getStringExtra("phone");
        // The extra must be a List of UserInfoBean; if it is missing, addAll receives null and
        // throws NullPointerException.
        mDataList.addAll((List<UserInfoBean>) getIntent().getSerializableExtra("list"));
        showData();
    }

    @OnClick({R.id.m_title_return, R.id.m_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_btn:
                //确定
                MobclickAgent.onEvent(mActivity, "BusListActivity_bottom_confirm");
                if (mSelectPosition == -1) {
                    toast("请选择公司");
                    return;
                }
                // mSelectPosition indexes mDataList directly, because the adapter shares that same
                // list.
                goActivity(mDataList.get(mSelectPosition).getIsCheck());
                break;
        }
    }

    /**
     * 是否认证
     */
    private void goActivity(int isCheck) {
        // IS_CHECK is stored before branching, so every value is persisted; values other than 0, 1
        // or 2 match no case and nothing navigates.
        mUserInfo.setData("IS_CHECK", isCheck);//存储是否认证
        switch (isCheck) {
            case 0:
            case 2:
                // For 0 and 2, the stored user bean holds only the phone, not the selected shop's
                // data.
                UserInfoBean userInfoBean = new UserInfoBean();
                userInfoBean.setPhone(mPhoneStr);
                mUserInfo.setUserBean(userInfoBean);//存储个人信息
                mUserInfo.setData("IS_LOGIN", true);//是否登录
                bindPush();
                // FINISH is posted under the MainActivity tag so that screen can close before a
                // fresh MainActivity is started below.
                ZhyEvent.newInstance().post("MainActivity", "FINISH");
                MyApp.mIsCutShop = true;
                startActivity(new Intent(mActivity, MainActivity.class));
                finish();
                break;
            case 1:
                MainActivity.mIsIMLogin = false;
                mUserInfo.setData("IS_LOGIN", true);//是否登录
                // The phone from the intent is copied onto the chosen entry before it is saved as
                // the user bean.
                mDataList.get(mSelectPosition).setPhone(mPhoneStr);
                mUserInfo.setUserBean(mDataList.get(mSelectPosition));//存储个人信息
                // appGuestMode, called below, replaces these roles with its fixed list.
                mUserInfo.setRole(mDataList.get(mSelectPosition).getAppRoleList());
                toast("登录成功");
                bindPush();
                appGuestMode();//登陆app的游客模式
                break;
        }
    }

    private void appGuestMode() {
        // Fixed role-list JSON; only its data array is kept, after Gson parses it into
        // RoleListBean.
        String str = "{\"code\":\"1\",\"data\":[\"101\",\"103\",\"105\",\"106\",\"101002\",\"101002001\",\"103003\",\"103003001\",\"105001\",\"105004\",\"106001\",\"106002\",\"106003\",\"103002\"],\"msg\":\"成功\"}";
        RoleListBean roleListBean = new Gson().fromJson(str, RoleListBean.class);
        mUserInfo.setRole(roleListBean.getData());
        // Asks the login, settings and main screens to close, so MainActivity starts on a fresh
        // stack.
        ZhyEvent.newInstance().post("Login2Activity", "FINISH");
        ZhyEvent.newInstance().post("SettingActivity", "FINISH");
        ZhyEvent.newInstance().post("MainActivity", "FINISH");
        MyApp.mIsCutShop = true;
        startActivity(new Intent(mActivity, MainActivity.class));
        finish();
    }

    private void showData() {
        mAdapter = new RecyclerBaseAdapter<UserInfoBean>(mActivity, mList, mDataList,
                R.layout.item_bus_list) {
            @Override
            public void convert(RecycleHolder holder, UserInfoBean itemDate, int position) {
                holder.setText(R.id.m_name, itemDate.getShopName());
                ImageView imageView = (ImageView) holder.getView(R.id.m_select);//选择框
                imageView.setImageResource(
                        mSelectPosition == position ? R.mipmap.select_sel : R.mipmap.select_un);
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, UserInfoBean userInfoBean, int position) {
                mSelectPosition = position;
                // A full redraw is needed so the previously selected row clears its mark.
                notifyDataSetChanged();
            }
        };
        mList.setAdapter(mAdapter);
    }

    private void bindPush() {
        // Push is resumed before the registration ID is read and sent.
        JPushInterface.resumePush(mActivity);
        // Posts the push registration ID to the bindPush endpoint; a reply code other than "1"
        // shows the server message, and network errors are ignored.
        new HttpPost<BaseBean>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean baseBean, String paramsName) {
                if (!"1".equals(baseBean.getCode()) ) {
                    toast(baseBean.getMsg());
                }
            }

            @Override
            public void error(String error) {

            }
        }).post("https://mall.example/merchantEnter/bindPush", TAG,
                new HttpParamsUtils("bindPush")
                        .put("registrationID", JPushInterface.getRegistrationID(mActivity)));

    }

}
