/*
 * Adds presenter wiring, runtime permission routing and failure-message toasts on top of
 * SuperActivity. SuperActivity's onCreate calls attachPresenter before initData, so the presenter
 * returned by the subclass's initPresenter is attached to this view before any data loading, and
 * onDestroy calls dettachPresenter to release it. Permission requests and their results both pass
 * through the PermisssionUtils singleton, which lets the listener given to requestPermisssion be
 * reached from onRequestPermissionsResult.
 */
package com.lenovo.thinkplus.base;

import android.text.TextUtils;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.application.MyApplication;
import com.lenovo.thinkplus.interfaces.IPermissionListener;
import com.lenovo.thinkplus.presenter.BasePresenterImpl;
import com.lenovo.thinkplus.utils.DeviceUtils;
import com.lenovo.thinkplus.utils.LogUtils;
import com.lenovo.thinkplus.utils.PermisssionUtils;
import com.lenovo.thinkplus.view.IBaseView;

/**
 * des：Base封装后的activity
 */
public abstract class BaseActivity<V, T extends BasePresenterImpl> extends SuperActivity implements IBaseView {
    /**
     * Non-null only between attachPresenter and dettachPresenter, and only if initPresenter
     * returned a presenter, so subclasses should check it before use.
     */
    protected T mPresenter;



    @Override
    protected void attachPresenter() {
        // A null result is allowed and simply skips attaching.
        mPresenter=initPresenter();
        if(null!=mPresenter){
            mPresenter.attach(this);
        }
    }

    /**
     * init Presenter config
     */
    protected abstract T initPresenter();


    @Override
    protected void dettachPresenter() {
        if(null!=mPresenter){
            mPresenter.dettach();
            // Cleared so later calls through this field see null instead of a detached presenter.
            mPresenter=null;
        }
    }

    /**
     * subclass override method
     */
    @Override
    public void initListeners() {

    }

    /**
     * 运行时权限请求
     */
    public void requestPermisssion(IPermissionListener permissionListener, String... strings){
        // Sets the shared MyApplication.takeTodo flag to 1 before each request.
        MyApplication.takeTodo=1;
        PermisssionUtils.getInstance().requestPermisssion(this,permissionListener,strings);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        // Forwarded after super so PermisssionUtils can match the result to the listener stored by
        // requestPermisssion.
        PermisssionUtils.getInstance().onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    @Override
    public void showFailing(final String msg) {
        // Null or empty messages show nothing.
        if(!TextUtils.isEmpty(msg)){
            // Posted to the UI thread so callers such as background network callbacks can report
            // failures directly.
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(!TextUtils.isEmpty(msg)){
                        LogUtils.e("---消息"+msg);
                    }
                    // The first code found in the message, tested in this order, picks a localized
                    // string resource; several codes share one, e.g. a message containing "25101"
                    // shows the same text as one containing "30012".
                    if(msg.contains("30001") || msg.contains("30002")){
                        showToast(getString(R.string.net_error));
                    }else if(msg.contains("30012")||msg.contains("30013")
                            ||msg.contains("30014")||msg.contains("30015")
                            ||msg.contains("31000")||msg.contains("31003")||msg.contains("31006")||msg.contains("32061")){
                        showToast(getString(R.string.net_error_che));
                    }else if(msg.contains("20604")){
                        showToast(getString(R.string.net_error_pin));
                    }else if(msg.contains("25101")){
                        showToast(getString(R.string.net_error_che));
                    } else if (msg.contains("30016")) {
                        showToast(getString(R.string.net_error_zibig));
                    }else if(msg.contains("30017")){
                        showToast(getString(R.string.net_error_cache));
                    }else if (msg.contains("request failed , reponse's code is :")) {
                        showToast(msg);
                    }else {
                        showToast(msg);
                    }
                }
            });

        }
    }

    @Override
    public void requestRunPermisssion(IPermissionListener permisssionListener, String... strings) {
        requestPermisssion(permisssionListener,strings);
    }


    @Override
    public void showLoading() {
        startLoadingAnim();
    }

    @Override
    public void hideLoading() {
        stopLoadingAnim();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the activity leaves the foreground.
        DeviceUtils.hideKeyboard(this);
    }
}
