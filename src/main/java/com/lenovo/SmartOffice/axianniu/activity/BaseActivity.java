/*
 * Abstract base activity that sets up shared helpers and routes broadcasts about the user's shop
 * into dialogs and shop-list requests. onCreate inflates the injected layout, registers the
 * receiver, binds views, fills the shared fields in initBase and then calls the subclass hooks
 * initLoadView, initView, initData and initListener in that order. The receiver only acts while
 * the activity is in front and no other broadcast is being handled, tracked by mIsShow and count.
 * The request callbacks can rewrite the stored user bean, reopen the current screen and send a
 * refresh broadcast. dispatchTouchEvent drops rapid repeat taps and hides the keyboard on outside
 * taps, and onPause cancels requests tagged with TAG.
 */
package com.lenovo.SmartOffice.axianniu.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.MainActivity;
import com.lenovo.SmartOffice.bean.RoleListBean;
import com.lenovo.SmartOffice.bean.ShopListBean;
import com.lenovo.SmartOffice.bean.UserInfoBean;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.CacheUtils;
import com.lenovo.SmartOffice.utils.UserInfoUtils;
import com.lzy.okgo.OkGo;
import com.umeng.analytics.MobclickAgent;

import mivalio.com.zhyutil.dialog.BaseDialogUtils;
import mivalio.com.zhyutil.dialog.DialogUtils;
import mivalio.com.zhyutil.dialog.VcTost;
import mivalio.com.zhyutil.dialog.ZhyDialogUtils;
import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.ZhyTextUtils;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.zhview.InjectHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set to true in onDestroy, so code still running after destruction can check it.
     */
    public boolean mIsDestroy = false;
    public boolean mIsStop = false;
    public String mTagActivityName;
    public ZhyTextUtils mTextUtils;
    public Context mContext;
    public Activity mActivity;
    public Gson mGson = new Gson();
    public CacheUtils mCacheUtils;
    public UserInfoUtils mUserInfo;
    /**
     * Time in milliseconds of the last accepted ACTION_DOWN; isFastDoubleClick measures against it
     * and only moves it forward when a touch is accepted.
     */
    private long mLastClickTime;
    public String TAG;
    /**
     * Loaded from UserInfoUtils in initBase, reloaded in onRestart and replaced when appGuestMode
     * receives new roles.
     */
    public Map<String, String> mRoleMap = new HashMap<>();
    /**
     * Guard shared by the receiver and the dialog and request callbacks below: while it is
     * nonzero, further broadcasts are dropped, and the callbacks set it back to 0 when they
     * finish.
     */
    int count = 0;
    /**
     * True only between onResume and onPause, so broadcasts that arrive while another screen is in
     * front are ignored.
     */
    private boolean mIsShow = false;
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //这么做的原因是为了防止同时弹出多个弹窗
            if (count > 0 || !mIsShow) {
                return;
            }
            // The guard is claimed before branching, so a second broadcast is also dropped while
            // the code 4 request is still running and no dialog exists yet.
            count++;
            // Code 2 puts the stored user's shop name into the notice, and its confirm button
            // fetches the shop list again through getShopListDelete.
            if (intent.getIntExtra("code", 0) == 2)
                mDialogUtils = new DialogUtils(mActivity, "", "您所在的" + mUserInfo.getUserBean().getShopName() +
                        ",已被管理员移除。", "", "好的") {
                    @Override
                    public void doClickLeft() {
                        count = 0;
                    }

                    @Override
                    public void doClickRight() {
                        //掉接口
                        getShopListDelete();
                    }
                };
            else if (intent.getIntExtra("code", 0) == 3) {
                // Code 3 shows the broadcast's message, and its confirm button reloads roles
                // through appGuestMode.
                mDialogUtils = new DialogUtils(mActivity, "", intent.getStringExtra("message"), "", "好的，知道了") {
                    @Override
                    public void doClickLeft() {
                        count = 0;
                    }

                    @Override
                    public void doClickRight() {
                        appGuestMode();
                    }
                };
                // Back and outside taps are disabled, so the user has to press a button.
                mDialogUtils.getDialog().setCancelable(false);
            } else if (intent.getIntExtra("code", 0) == 4) {
                // Code 4 builds no dialog here; getShopList first counts the user's shops and then
                // shows the message only if exactly one comes back.
                getShopList(intent.getStringExtra("message"));
            } else if (intent.getIntExtra("code", 0) == 5 || intent.getIntExtra("code", 0) == 6) {
                // Codes 5 and 6 share one dialog whose confirm button fetches the shop list again,
                // as code 2 does.
                mDialogUtils = new DialogUtils(mActivity, "", intent.getStringExtra("message"), "", "好的，知道了") {
                    @Override
                    public void doClickLeft() {
                        count = 0;
                    }

                    @Override
                    public void doClickRight() {
                        getShopListDelete();
                    }
                };
            }

            if (mDialogUtils != null) {
                // However the dialog closes, the guard is released and the field is cleared, so
                // the next broadcast can build a fresh dialog.
                mDialogUtils.getDialog().setOnDismissListener(dialog -> {
                    count = 0;
                    mDialogUtils = null;
                });
            }
        }
    };

    /**
     * Dialog built by the receiver; the receiver's branches write it and its dismiss listener
     * clears it.
     */
    private DialogUtils mDialogUtils;

    /**
     * Posts to the role-list endpoint with type "2" when the stored IS_LOGIN is true and IS_CHECK
     * equals 1, and "1" otherwise. On code "1" it stores the returned roles, reloads mRoleMap and
     * opens MainActivity with extra tag 2; any other code shows the server's message.
     */
    private void appGuestMode() {
        new HttpPost<RoleListBean>(mActivity, RoleListBean.class, new HttpPost.IPostCallBack<RoleListBean>() {
            @Override
            public void success(RoleListBean t, String json) {
                // The guard is released first, so it is freed whether or not the server accepts
                // the request.
                count = 0;
                if ("1".equals(t.getCode())) {
                    mUserInfo.setRole(t.getData());
                    mRoleMap = mUserInfo.getRole();
                    Log.e("最新权限", "mRoleMap：：" + new Gson().toJson(mRoleMap));
                    Intent intent = new Intent(mActivity, MainActivity.class);
                    intent.putExtra("tag", 2);
                    startActivity(intent);

                } else {
                    toast(t.getMsg());
                }

            }

            @Override
            public void error(String error) {
                count = 0;
            }
        }).post("https://shop.example/merchantEnter/appRoleList", TAG, new HttpParamsUtils("获取用户权限")
                .put("type", mUserInfo.getBoolean("IS_LOGIN", false) && (mUserInfo.getInt("IS_CHECK") == 1) ? "2" : "1"));
    }

    /**
     * Fetches the shops registered to the stored phone number and branches on how many come back.
     * Exactly one shows the broadcast message in a dialog whose confirm stores that shop, more
     * than one opens showSelectWebsite, and none, a server error or a network error only release
     * the guard.
     */
    private void getShopList(final String message) {
        new HttpPost<>(mActivity, ShopListBean.class, new HttpPost.IPostCallBack<ShopListBean>() {
            @Override
            public void success(ShopListBean t, String json) {
                if ("1".equals(t.getCode())) {
                    if (t.getData().getSeller() != null && t.getData().getSeller().size() == 1) {
                        // The guard is not released here because this dialog is still on screen;
                        // its buttons release it.
                        DialogUtils dialogUtils = new DialogUtils(mActivity, "", message, "", "好的，知道了") {
                            @Override
                            public void doClickLeft() {
                                count = 0;
                            }

                            @Override
                            public void doClickRight() {
                                mUserInfo.setData("IS_LOGIN", true);
                                mUserInfo.setData("IS_CHECK", 1);
                                // The current bean's phone is copied onto the seller before the
                                // seller becomes the stored user, so later requests keyed on
                                // getPhone still find the number.
                                t.getData().getSeller().get(0).setPhone(mUserInfo.getUserBean().getPhone());
                                mUserInfo.setUserBean(t.getData().getSeller().get(0));
                                // Starting this activity's own intent reopens the current screen
                                // with the new user, and the refresh_main_activity broadcast
                                // notifies receivers registered for that action.
                                startActivity(getIntent());
                                sendBroadcast(new Intent("refresh_main_activity"));
                                count = 0;
                            }
                        };
                        // The dialog can close only through its buttons, and both of them release
                        // the guard.
                        dialogUtils.getDialog().setCancelable(false);
                    } else if (t.getData().getSeller() != null && t.getData().getSeller().size() > 1) {
                        count = 0;
                        //说明有多个店铺
                        showSelectWebsite(t.getData().getSeller());
                    } else {
                        count = 0;
                    }
                } else {
                    count = 0;
                    toast(t.getMsg());
                }
            }

            @Override
            public void error(String error) {
                count = 0;
                toast("获取微站列表失败");
            }
        }).post("https://shop.example/merchantEnter/getShopList", TAG, new HttpParamsUtils("getShopList")
                .put("mobile", mUserInfo.getUserBean().getPhone()));
    }

    /**
     * Resolves a color resource without a theme; initBase uses it to color the status bar.
     */
    public int color(int resColor) {
        return getResources().getColor(resColor);
    }

    /**
     * Sends the same shop-list request as getShopList but acts without a message dialog. With one
     * shop it stores that shop at once, with several it opens the picker, and with none it stores
     * a new bean holding only the phone with IS_CHECK 0. Each stored case then reopens the screen
     * and broadcasts a refresh.
     */
    private void getShopListDelete() {
        new HttpPost<>(mActivity, ShopListBean.class, new HttpPost.IPostCallBack<ShopListBean>() {
            @Override
            public void success(ShopListBean t, String json) {
                // The guard is released as soon as any response arrives, before the shop count is
                // checked.
                count = 0;
                if ("1".equals(t.getCode())) {
                    if (t.getData().getSeller() != null && t.getData().getSeller().size() == 1) {
                        mUserInfo.setData("IS_LOGIN", true);
                        mUserInfo.setData("IS_CHECK", 1);
                        t.getData().getSeller().get(0).setPhone(mUserInfo.getUserBean().getPhone());
                        mUserInfo.setUserBean(t.getData().getSeller().get(0));
                        startActivity(getIntent());
                        sendBroadcast(new Intent("refresh_main_activity"));
                    } else if (t.getData().getSeller() != null && t.getData().getSeller().size() > 1) {
                        //说明有多个店铺
                        showSelectWebsite(t.getData().getSeller());
                    } else {
                        mUserInfo.setData("IS_LOGIN", true);
                        mUserInfo.setData("IS_CHECK", 0);
                        UserInfoBean userInfo = new UserInfoBean();
                        userInfo.setPhone(mUserInfo.getUserBean().getPhone());
                        mUserInfo.setUserBean(userInfo);
                        startActivity(getIntent());
                        sendBroadcast(new Intent("refresh_main_activity"));
                    }
                } else {
                    toast(t.getMsg());
                }
            }

            @Override
            public void error(String error) {
                toast("获取微站列表失败");
                count = 0;
            }
        }).post("https://shop.example/merchantEnter/getShopList", TAG, new HttpParamsUtils("getShopList")
                .put("mobile", mUserInfo.getUserBean().getPhone()));
    }

    /**
     * Index of the picked row in the shop picker, or -1 when nothing is picked. It is reset after
     * a confirm so the next picker opens with no row selected.
     */
    int selectWebsitePosition = -1;

    /**
     * Shows the given shops in a list dialog. Tapping a row marks it, and confirm stores that shop
     * as the user with IS_LOGIN true and IS_CHECK 1, then reopens the screen and broadcasts a
     * refresh.
     */
    void showSelectWebsite(List<UserInfoBean> seller) {
        BaseDialogUtils baseDialogUtils1 = new BaseDialogUtils(mActivity, R.layout.dialog_select_website) {
            @Override
            protected boolean convert(Holder holder) {
                TextView tv_confirm = (TextView) holder.getView(R.id.tv_confirm);
                ZhyRecycleView recycleView = (ZhyRecycleView) holder.getView(R.id.recycleView);
                recycleView.setAdapter(new RecyclerBaseAdapter<UserInfoBean>(mActivity, recycleView, seller, R.layout.item_website_select) {
                    @Override
                    public void convert(RecycleHolder holder, UserInfoBean item, int position) {
                        LinearLayout ll_parent = (LinearLayout) holder.getView(R.id.ll_parent);
                        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                        ImageView iv_select = (ImageView) holder.getView(R.id.iv_select);
                        // Each bind compares its position with selectWebsitePosition, so after a
                        // tap the notifyDataSetChanged call moves the red border and check icon to
                        // the tapped row.
                        ll_parent.setBackgroundResource(selectWebsitePosition == position ? R.drawable.shape_red_line_corner_8 : R.drawable.shape_gray_corner_8);
                        iv_select.setVisibility(selectWebsitePosition == position ? View.VISIBLE : View.GONE);
                        tv_name.setText(item.getShopName());
                    }

                    @Override
                    protected void OnItemClick(RecycleHolder holder, UserInfoBean item, int position) {
                        selectWebsitePosition = position;
                        notifyDataSetChanged();
                    }
                });
                tv_confirm.setOnClickListener(v -> {
                    // Example: with two shops and no row tapped, the position is still -1, so
                    // confirm only shows a toast and the dialog stays open.
                    if (selectWebsitePosition == -1) {
                        toast("请选择店铺");
                        return;
                    }
                    mUserInfo.setData("IS_LOGIN", true);
                    mUserInfo.setData("IS_CHECK", 1);
                    // The phone is copied onto the chosen seller for the same reason as in
                    // getShopList, before the seller replaces the stored user.
                    seller.get(selectWebsitePosition).setPhone(mUserInfo.getUserBean().getPhone());
                    mUserInfo.setUserBean(seller.get(selectWebsitePosition));
                    startActivity(getIntent());
                    sendBroadcast(new Intent("refresh_main_activity"));
                    selectWebsitePosition = -1;
                    dismiss();
                });
                return false;
            }
        };
        // Back and outside taps are disabled, so the picker closes when a shop is confirmed.
        baseDialogUtils1.setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A failed layout injection is caught and printed, and setup carries on.
        try {
            setContentView(InjectHelper.injectObject(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("xianniu_join_website_success");
        // Registered as not exported, so only broadcasts sent from inside this app reach the
        // receiver; onDestroy unregisters it.
        registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        ButterKnife.bind(this);
        // initBase runs before the subclass hooks, so those hooks find mActivity, mUserInfo,
        // mRoleMap and TAG already set.
        initBase();
        initLoadView();
        initView(savedInstanceState);
        initData();
        initListener();
        // Both flags are read after the hooks, so each subclass's choice is fixed once per
        // instance for dispatchTouchEvent.
        mIsContinuousClick = continuousClick();
        mHideSoftInput = hideSoftInput();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mActivity = this;
        Log.e("haha", "onRestart");
        // Reloads roles so that a screen coming back to the front sees roles stored while it was
        // stopped, for example by appGuestMode.
        mRoleMap = mUserInfo.getRole();
        mContext = mActivity.getApplicationContext();
    }

    /**
     * 是否允许连续点击
     *
     * @return true 允许，false 过滤快速重复点击（默认）
     */
    public boolean continuousClick() {
        return false;
    }

    /**
     * 点击输入框以外区域时是否不自动隐藏输入法
     *
     * @return true 不隐藏，false 隐藏（默认）
     */
    public boolean hideSoftInput() {
        return false;
    }

    private void initBase() {
        mActivity = this;
        mTextUtils = new ZhyTextUtils(mActivity);
        mContext = mActivity.getApplicationContext();
        mCacheUtils = CacheUtils.getInstans(mActivity);
        mUserInfo = UserInfoUtils.getInstans(mActivity);
        mRoleMap = mUserInfo.getRole();
        mTagActivityName = getAppPackageName();
        TAG = getAppPackageName();

        android.util.Log.e("open", "打开了：：" + mTagActivityName);
        //设置状态栏
        StatusBarCompat.setStatusBarColor(this, color(R.color.white));
    }

    public void toast(String name) {
        VcTost.newInstance(mActivity).toast(name);
    }

    public void logJson(Object obj) {
        Log.e(mTagActivityName, "Json::" + mGson.toJson(obj));
    }

    protected void initLoadView() {
    }

    public abstract void initView(Bundle savedInstanceState);

    public void initListener() {
    }

    public void initData() {
    }

    /**
     * 释放内存
     */
    public void initDestroy() {
    }

    public String getAppPackageName() {
        // Keeps only the last dot-separated segment of the local class name, so "a.b.FooActivity"
        // gives "FooActivity". That value becomes both TAG and mTagActivityName.
        List<String> activityPath = Arrays.asList(mActivity.getLocalClassName().split("\\."));
        return activityPath.get(activityPath.size() - 1);
    }

    public void dialog(String message, ZhyDialogUtils.OnDialogClick onDialogClick) {
        new ZhyDialogUtils(mActivity, "提示", message, "取消", "确定", onDialogClick);
    }

    public void dialogNoTitle(String message, ZhyDialogUtils.OnDialogClick onDialogClick) {
        new ZhyDialogUtils(mActivity, "", message, "取消", "确定", onDialogClick);
    }

    public void dialogNoTitleRight(String message, String onlyRightMessage, ZhyDialogUtils.OnDialogClick onDialogClick) {
        new ZhyDialogUtils(mActivity, "", message, "", onlyRightMessage, onDialogClick);
    }

    /**
     * 判断是否快速点击
     */
    public boolean isFastDoubleClick() {
        // Example: taps at 0, 100 and 200 ms give the following results. The tap at 100 is blocked
        // because temp is 100, and the tap at 200 is accepted because temp is still measured from
        // 0. A non-positive temp, from an unchanged or backward clock, is also accepted.
        long cur = System.currentTimeMillis();
        long temp = cur - mLastClickTime;
        if (0 < temp && temp < 150) {
            return true;
        }
        mLastClickTime = cur;
        return false;
    }

    //获取InputMethodManager，隐藏软键盘
    private void hideSoftInput(IBinder token) {
        // With no focused window token there is no keyboard to hide, so nothing is done.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    //触摸点不在当前焦点控件范围内时返回true
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Compares the touch coordinates with the focused view's window rectangle. It returns true
        // when the touch is on or beyond any edge, and false when no view has focus.
        if (v != null) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left)
                    || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    private boolean mIsContinuousClick = false;
    private boolean mHideSoftInput = false;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A blocked ACTION_DOWN returns true here, so the keyboard check is skipped and neither
        // the window nor any view receives the tap.
        if (!mIsContinuousClick) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                //防止双击
                if (isFastDoubleClick()) {
                    return true;
                }
            }
        }
        if (!mHideSoftInput) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                View v = getCurrentFocus();
                if (isShouldHideInput(v, ev)) {
                    // v is not null here because isShouldHideInput returns false for a null view.
                    hideSoftInput(v.getWindowToken());
                }
            }
        }
        //必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev) || super.dispatchTouchEvent(ev)) {
            return true;
        }
        return false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mIsDestroy = true;
        // Removes the ZhyEvent entry registered under this activity's name before the receiver is
        // unregistered and the subclass frees its resources.
        ZhyEvent.newInstance().remove(mTagActivityName);
        if (broadcastReceiver != null)
            unregisterReceiver(broadcastReceiver);//反注册
        initDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opens the receiver gate and reports the resume to the analytics agent.
        mIsShow = true;
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mIsShow = false;
        MobclickAgent.onPause(this);
        if (!TextUtils.isEmpty(TAG)) {
            // Requests registered with OkGo under TAG, the tag every post in this class passes,
            // are cancelled each time the screen leaves the front.
            OkGo.getInstance().cancelTag(TAG);
        }
    }

}
