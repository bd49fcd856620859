/*
 * Base class for fragments whose layout id InjectHelper.injectObject returns for the fragment.
 * onCreateView inflates that layout, binds the views and fills the shared helpers. Then
 * onActivityCreated calls initLoadView, initView, initData and initListener in that order, so
 * subclasses find views and helpers ready. onResume refreshes the activity and context references.
 * onDestroyView marks the fragment destroyed, drops its ZhyEvent registration under the class's
 * simple name and releases the bindings.
 */
package com.lenovo.SmartOffice.axianniu.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lenovo.SmartOffice.utils.CacheUtils;
import com.lenovo.SmartOffice.utils.UserInfoUtils;

import mivalio.com.zhyutil.dialog.VcTost;
import mivalio.com.zhyutil.dialog.ZhyDialogUtils;
import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.ZhyTextUtils;
import mivalio.com.zhyutil.view.zhview.InjectHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 主要封装了BaseFragment
 * 其他操作按情况处理
 */
public abstract class BaseFragment extends Fragment {

    public Activity mActivity;   //获取当前Activity
    public Context mContext;     //获取全局上下文
    /**
     * Assigned only in onActivityCreated, so it is null while the view is first being created.
     */
    protected String TAG;      // 当前类的名字，用于日志和网络请求的TAG值
    public Gson mGson = new Gson();   //Gson解析对象
    private long mLastClickTime; //用于记录屏幕点击的时间，处理快速多次点击
    /**
     * Set in onDestroyView and not reset here when the view is created again.
     */
    public boolean mIsDestroy = false;
    public String mTagFragmentName = "";   // 当前fragment的名字
    private String mLastVisitFragmentName = "";

    public //屏幕适配工具类
    ZhyTextUtils mTextUtils;
    public CacheUtils mCacheUtils;
    // 用户信息管理类
    public UserInfoUtils mUserInfo;

    public Unbinder unbinder;
    /**
     * Replaced in initBase by the role map from the user info; subclasses check it for role codes.
     */
    public Map<String, String> mRoleMap = new HashMap<>();

    /**
     * Root view of the fragment; findViewById searches only below it.
     */
    View v;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent ignores the container's layout params. If inflation throws,
        // the exception is only printed and v keeps its earlier value.
        try { v = inflater.inflate(InjectHelper.injectObject(this), null);
        } catch (Exception e) { e.printStackTrace(); }

        ButterKnife.bind(this, v);
        // This binding is kept so onDestroyView can release it.
        unbinder = ButterKnife.bind(this, v);

        // The key that onDestroyView removes from ZhyEvent; a subclass that registers under
        // another key must remove that key itself.
        mTagFragmentName = getClass().getSimpleName();
        Log.e("open", "打开了：：" + mTagFragmentName);

        initBase();

        return v;
    }

    /*
     * 加载完之后进行的初始化操作
     * */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set before the init hooks run so they can use it in logs and request tags.
        TAG = getClass().getSimpleName();
        initLoadView();   //初始化界面操作
        initView();       //初始化控件操作
        initData();       //初始化数据操作
        initListener();  //初始化事件
    }

    /**
     * 基本操作，必须初始化，一个fragment 只初始化一次就行了
     */
    private void initBase() {
        mActivity = getActivity();
        mTextUtils = new ZhyTextUtils(mActivity);
        // The application context is kept so mContext does not hold on to the activity.
        mContext = getContext().getApplicationContext();
        mCacheUtils = CacheUtils.getInstans(mActivity);
        mUserInfo = UserInfoUtils.getInstans(mActivity);
        // Runs each time the view is created, so role changes saved in the user info apply when
        // the view is rebuilt.
        mRoleMap = mUserInfo.getRole();
    }

    /**
     * 回到Fragment后，必须重新赋值当前Activity，不可省略
     */
    @Override
    public void onResume() {
        super.onResume();
        mContext = getContext().getApplicationContext();
        mActivity = getActivity();
        mTextUtils = new ZhyTextUtils(mActivity);
    }

    /**
     * 加载界面的默认效果
     */
    public void initLoadView() {
    }

    /**
     * 初始化必要的控件，主要是findViewById 和 适配屏幕操作
     */
    public abstract void initView();

    /**
     * 初始化事件
     */
    public void initListener() {
    }

    /**
     * 初始化数据操作，包括发起网络请求
     */
    public void initData() {
    }

    /**
     * 从根布局中查找控件
     */
    public View findViewById(int id) {
        return v.findViewById(id);
    }


    /**
     * 默认的提示，主要用于反馈，快速提示
     */
    public void toast(String text) {
        VcTost.newInstance(mActivity).toast(text);
    }


    /**
     * 默认的提示框操作
     * 当前设置左边按钮为取消，右边按钮为确认
     */
    public void dialog(String text, ZhyDialogUtils.OnDialogClick onDialogClick) {
        new ZhyDialogUtils(mActivity, "温馨提示！", text, "取消", "确定", onDialogClick);
    }

    /**
     * 默认的提示框操作
     * 对话框无标题显示
     */
    public void dialogNoTitle(String text, ZhyDialogUtils.OnDialogClick onDialogClick) {
        new ZhyDialogUtils(mActivity, "", text, "取消", "确定", onDialogClick);
    }

    /**
     * 默认的提示框操作
     * 对话框无标题和取消按钮显示
     */
    public void dialogNoTitleRight(String text,String right, ZhyDialogUtils.OnDialogClick onDialogClick) {
        new ZhyDialogUtils(mActivity, "", text, "", right, onDialogClick);
    }

    /**
     * 获取颜色值
     */
    public int color(int resoureId) {
        return getResources().getColor(resoureId);
    }


    /**
     * 判断点击事件是否为快速多次点击
     * 两次点击间隔小于1000 ms 返回true
     */
    public boolean isFastDoubleClick() {
        // With the last accepted click at 10,000 ms, a click at 10,600 gives 600 and returns true
        // without updating the time, while a click at 11,200 gives 1,200, returns false and
        // records 11,200. A difference of zero or less counts as not fast.
        long time = System.currentTimeMillis();
        long timeD = time - mLastClickTime;
        if (0 < timeD && timeD < 1000) {
            return true;
        }
        mLastClickTime = time;
        return false;
    }


    /**
     * 隐藏键盘
     */
    public void hideInputWindow() {
        View inputWindow = mActivity.getWindow().peekDecorView();
        // peekDecorView does not create the decor view, so this is a no-op before the window has
        // one or while it has no token.
        if (inputWindow != null && inputWindow.getWindowToken() != null)
            ((InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(inputWindow.getWindowToken(), 0);
    }

    @Override
    public void onDestroyView() {
        mIsDestroy = true;
        ZhyEvent.newInstance().remove(mTagFragmentName);
        // Throws if the bindings were already released.
        unbinder.unbind();
        super.onDestroyView();
    }
}
