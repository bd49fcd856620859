/*
 * Hosts a bottom bar of six tabs (home, client, demand, workbench, my and messages) and shows the
 * fragment for the chosen tab in m_fragment while hiding the others. initView builds icon and
 * label arrays that share index order with the fragment array, creates the fragments, registers a
 * refresh broadcast receiver and connects the RongIM client. The receiver and the "REFRESH" event
 * both go through refresh, which reloads the role map and asks each added fragment to reload. A
 * new intent with a nonzero "tag" rebuilds every tab. Network posts control the client tab's red
 * dot and start the create or join micro-station flow picked in MicroStationSelectDialog.
 */
package com.lenovo.SmartOffice.axianniu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.axianniu.fragment.ClientFragment;
import com.lenovo.SmartOffice.axianniu.fragment.DemandFragment;
import com.lenovo.SmartOffice.axianniu.fragment.MyFragment;
import com.lenovo.SmartOffice.axianniu.fragment.NewHomePage2Fragment;
import com.lenovo.SmartOffice.axianniu.fragment.WorkbenchFragment;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.login.activity.BusinessesEnter1Activity;
import com.lenovo.SmartOffice.setting.JoinWebsiteActivity;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.LoginUtils;
import com.lenovo.thinkplus.activity.home.MessageFragment;
import com.lenovo.thinkplus.utils.Constants;

import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import io.rong.imlib.RongIMClient;

/**
 * 首页：首页、客户、需求、工作台、我的 五个tab加消息tab，点击tab显示对应fragment、隐藏其它
 */
@ZhyView(R.layout.activity_main)
public class MainActivity extends BaseActivity {
    /** 融云是否已连接 */
    public static boolean mIsIMLogin = false;

    /**
     * The numbered image, text and click views belong to tabs 0 to 4 in order, and the IM trio
     * belongs to tab 5.
     */
    FrameLayout mFragment;
    ImageView mHomeHome;
    ImageView mMainImage1;
    TextView mMainText1;
    LinearLayout mMainClick1;
    ImageView mMainImage2;
    TextView mMainText2;
    RelativeLayout mMainClick2;
    ImageView mMainImage3;
    TextView mMainText3;
    LinearLayout mMainClick3;
    ImageView mMainImage4;
    TextView mMainText4;
    RelativeLayout mMainClick4;
    LoadView mLoadView;
    ImageView mMainImage5;
    TextView mMainText5;
    LinearLayout mMainClick5;
    SuperTextView mClientDoc;
    ImageView mMainImageIM;
    TextView mMainTextIM;
    LinearLayout mMainClickIM;
    SuperTextView mClientDotWork;

    /**
     * These three arrays are parallel: index i in each is the same tab, and showFragment walks all
     * of them with one index, so they must keep the same length and order.
     */
    private Fragment[] mFragments;
    private ImageView[] mImages;
    private TextView[] mTexts;
    /**
     * Index of the visible tab; initFragment does not reset it, so a rebuild re-shows the tab the
     * user was on.
     */
    private int mPosition = 0;

    /**
     * Fires for the "refresh_main_activity" action registered in initView and reloads every added
     * tab.
     */
    BroadcastReceiver mRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refresh();
        }
    };

    @Override
    public void initView(Bundle savedInstanceState) {
        // Order must match mFragments in initFragment and the indexes in onViewClicked: home,
        // client, demand, workbench, my, then messages.
        mImages = new ImageView[]{mMainImage1, mMainImage2, mMainImage3, mMainImage4, mMainImage5, mMainImageIM};
        mTexts = new TextView[]{mMainText1, mMainText2, mMainText3, mMainText4, mMainText5, mMainTextIM};
        // Must run after the arrays exist, because showFragment styles mImages and mTexts.
        initFragment();
        // The three-argument registerReceiver with flags is only called from API 26, where it
        // marks the receiver as not exported; older devices use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(mRefreshReceiver, new IntentFilter("refresh_main_activity"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mRefreshReceiver, new IntentFilter("refresh_main_activity"));
        }
        // Does nothing for a guest or a missing token, so it is safe to call before login.
        connectIM();
    }

    @Override
    public void initData() {
        super.initData();
        redDotCustomXqOrder();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Events are registered under TAG; "FINISH" closes the screen, "REFRESH" reloads the tabs,
        // and any other string is ignored.
        ZhyEvent.newInstance().register(TAG, data -> {
            if ("FINISH".equals(data)) {
                finish();
            } else if ("REFRESH".equals(data)) {
                refresh();
            }
        });
    }

    /**
     * 权限变化或切换微站后带tag重新打开，重建各tab
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the extras of this one.
        setIntent(intent);
        // A missing tag reads as 0 and changes nothing; any nonzero tag reloads the role map and
        // recreates all six fragments.
        if (intent.getIntExtra("tag", 0) != 0) {
            mRoleMap = mUserInfo.getRole();
            initFragment();
        }
    }

    private void initFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // On a rebuild the old fragments are removed; on the first call, fragments the manager
        // already holds in m_fragment, for example after the activity is recreated, are removed so
        // they do not stack under the new ones.
        if (mFragments != null) {
            for (Fragment fragment : mFragments) {
                if (fragment.isAdded()) {
                    transaction.remove(fragment);
                }
            }
        } else {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment.getId() == R.id.m_fragment) {
                    transaction.remove(fragment);
                }
            }
        }
        // Runs the removals immediately so they finish before showFragment adds the new fragments;
        // allowing state loss avoids an exception if this runs after the state is saved.
        transaction.commitNowAllowingStateLoss();
        // Six fragments in tab order; none is added until showFragment first shows it.
        mFragments = new Fragment[]{new NewHomePage2Fragment(), new ClientFragment(), new DemandFragment(),
                new WorkbenchFragment(), new MyFragment(), MessageFragment.instantiation(0)};
        showFragment(mPosition);
    }

    /**
     * Adds the target fragment the first time it is shown and hides every other added one, so tabs
     * never opened stay unadded and refresh skips them.
     */
    private void showFragment(int position) {
        mPosition = position;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            if (i == position) {
                if (!mFragments[i].isAdded()) {
                    transaction.add(R.id.m_fragment, mFragments[i]);
                }
                transaction.show(mFragments[i]);
            } else if (mFragments[i].isAdded()) {
                transaction.hide(mFragments[i]);
            }
            // Only the chosen index gets a selected icon and color_ED424B text; for example
            // position 2 highlights the demand tab and sets color_main on the other five.
            mImages[i].setSelected(i == position);
            mTexts[i].setTextColor(color(i == position ? R.color.color_ED424B : R.color.color_main));
        }
        // This commit is asynchronous, so isAdded can still be false for the new fragment right
        // after this returns.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Maps each tab's click view id to its index; ids not listed leave the current tab unchanged.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_main_click1:
                showFragment(0);
                break;
            case R.id.m_main_click2:
                showFragment(1);
                break;
            case R.id.m_main_click3:
                showFragment(2);
                break;
            case R.id.m_main_click4:
                showFragment(3);
                break;
            case R.id.m_main_click5:
                showFragment(4);
                break;
            case R.id.m_main_click_im:
                // The message tab needs a login; when goLogin returns false the current tab stays
                // visible.
                if (!LoginUtils.goLogin(mActivity)) {
                    return;
                }
                // Tries the IM connection again each time, since an earlier call may have been
                // skipped or may have failed.
                connectIM();
                showFragment(5);
                break;
        }
    }

    /**
     * 登录后连接融云，连接成功记下mIsIMLogin
     */
    private void connectIM() {
        // Skips when already connected, logged out or holding an empty token.
        if (mIsIMLogin || !LoginUtils.isLogin(mActivity) || TextUtils.isEmpty(Constants.getRyToken(mActivity))) {
            return;
        }
        RongIMClient.connect(Constants.getRyToken(mActivity), new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
            }

            @Override
            public void onSuccess(String userId) {
                // Only success sets the flag; token and other errors leave it false, so the next
                // connectIM call tries again.
                mIsIMLogin = true;
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    private void refresh() {
        // Role map is reloaded from user info before the fragment refreshes run.
        mRoleMap = mUserInfo.getRole();
        for (Fragment fragment : mFragments) {
            // Fragments not yet added are skipped.
            if (!fragment.isAdded()) {
                continue;
            }
            // DemandFragment and MessageFragment have no case here, so this pass does not reload
            // them.
            if (fragment instanceof NewHomePage2Fragment) {
                ((NewHomePage2Fragment) fragment).refresh();
            } else if (fragment instanceof ClientFragment) {
                ((ClientFragment) fragment).regrensh();
            } else if (fragment instanceof WorkbenchFragment) {
                ((WorkbenchFragment) fragment).regrensh();
            } else if (fragment instanceof MyFragment) {
                ((MyFragment) fragment).refreshData();
            }
        }
        // The client red dot is queried again after the tabs reload.
        redDotCustomXqOrder();
    }

    /**
     * 客户tab红点
     */
    private void redDotCustomXqOrder() {
        // Logged-out users, or an IS_CHECK value other than 1, hide the dot without sending a
        // request.
        if (!LoginUtils.isLogin(mActivity) || mUserInfo.getInt("IS_CHECK") != 1) {
            mClientDoc.setVisibility(View.GONE);
            return;
        }
        new HttpPost<BaseBean<Integer>>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean<Integer>>() {
            @Override
            public void success(BaseBean<Integer> bean, String msg) {
                // The response can arrive after the activity is destroyed, when its views must not
                // be touched.
                if (mIsDestroy) {
                    return;
                }
                // Code "1" sets the dot: data equal to 1 shows it, and null or any other number
                // hides it; other codes and network errors leave the dot as it was.
                if ("1".equals(bean.getCode())) {
                    mClientDoc.setVisibility(bean.getData() != null && bean.getData() == 1 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void error(String error) {
            }
        }).post("https://shop.example/merchantEnter/redDotCustomXqOrder", TAG, new HttpParamsUtils("客户红点"));
    }

    /**
     * 工作台红点，由WorkbenchFragment查询后设置
     */
    public void showWorkDot(int visibility) {
        // Takes a View visibility constant such as View.VISIBLE or View.GONE.
        mClientDotWork.setVisibility(visibility);
    }

    /**
     * 创建微站
     */
    public void createMicroStation() {
        // Sends the user's phone; code "1" opens BusinessesEnter1Activity with the same phone in
        // the "phone" extra, other codes toast the server message, and network errors do nothing.
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean bean, String msg) {
                if ("1".equals(bean.getCode())) {
                    startActivity(new Intent(mActivity, BusinessesEnter1Activity.class)
                            .putExtra("phone", mUserInfo.getUserBean().getPhone()));
                } else {
                    toast(bean.getMsg());
                }
            }

            @Override
            public void error(String error) {
            }
        }).post("https://shop.example/merchantEnter/clickCreateShop", TAG, new HttpParamsUtils("申请创建店铺")
                .put("mobile", mUserInfo.getUserBean().getPhone()));
    }

    /**
     * 加入微站
     */
    public void clickJoinShop() {
        // Same pattern as createMicroStation: code "1" opens JoinWebsiteActivity, other codes
        // toast the server message.
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean bean, String msg) {
                if ("1".equals(bean.getCode())) {
                    startActivity(new Intent(mActivity, JoinWebsiteActivity.class));
                } else {
                    toast(bean.getMsg());
                }
            }

            @Override
            public void error(String error) {
            }
        }).post("https://shop.example/merchantEnter/clickJoinShop", TAG, new HttpParamsUtils("加入店铺")
                .put("mobile", mUserInfo.getUserBean().getPhone()));
    }

    /**
     * 未入驻微站时选择创建或加入
     */
    public void showDialog() {
        // The dialog calls back createMicroStation or clickJoinShop on this activity once the user
        // confirms.
        new MicroStationSelectDialog(this);
    }

    @Override
    public void initDestroy() {
        super.initDestroy();
        // Pairs with the registration in initView.
        unregisterReceiver(mRefreshReceiver);
    }
}
