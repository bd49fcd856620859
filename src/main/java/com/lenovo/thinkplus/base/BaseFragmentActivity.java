/*
 * Same presenter, permission and failure-toast layer as BaseActivity, built on
 * SuperFragmentActivity. attachPresenter attaches the presenter from initPresenter to this view,
 * and dettachPresenter releases and clears it. Permission requests and their results both pass
 * through the PermisssionUtils singleton. It also implements the success and failure dialogs, each
 * of which can finish the activity once the user dismisses it.
 */
package com.lenovo.thinkplus.base;

import android.text.TextUtils;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.application.MyApplication;
import com.lenovo.thinkplus.interfaces.IPermissionListener;
import com.lenovo.thinkplus.presenter.BasePresenterImpl;
import com.lenovo.thinkplus.utils.DeviceUtils;
import com.lenovo.thinkplus.utils.DialogUtils;
import com.lenovo.thinkplus.utils.LogUtils;
import com.lenovo.thinkplus.utils.PermisssionUtils;
import com.lenovo.thinkplus.view.IBaseView;
import com.lenovo.thinkplus.widget.CustomeCenterDialog;

/**
 * des：Base封装后的activity
 */
public abstract class BaseFragmentActivity<V, T extends BasePresenterImpl> extends SuperFragmentActivity implements IBaseView {
    /**
     * Non-null only after attachPresenter and before dettachPresenter, and only when initPresenter
     * returned a presenter.
     */
    protected T mPresenter;


    @Override
    protected void attachPresenter() {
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
        // Sets the shared MyApplication.takeTodo flag to 1 before every request, as BaseActivity
        // does.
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
        // Only non-empty messages are logged; null returns just below, while an empty string
        // passes both checks, matches no code and reaches the final branch, which toasts it
        // unchanged.
        if(!TextUtils.isEmpty(msg)){
                        LogUtils.e("---消息"+msg);
        }
        if(msg == null){
            return;
        }
        // Runs on the caller's thread. The first matching code in this order picks the resource,
        // e.g. a message containing both "30001" and "30016" shows the net_error text because that
        // branch is tested first.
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
        }else if (msg.contains("Failed to connect to microservice.app.example/")){
            showToast(msg);
        } else {
            showToast(msg);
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

    /**
     * 成功弹窗
     */
    @Override
    public void showSuccessDialog(final String successContent, final boolean isFinish) {
        // The dismiss callback finishes the activity only when isFinish is true, so the caller
        // decides whether success closes the screen.
        DialogUtils.showSportGenearDialog(this, successContent, "", new DialogUtils.IDissCallback() {
            @Override
            public void onDismiss() {
                if (isFinish) {
                    finish();
                }
            }
        });
    }

    /**
     * 失败弹窗
     */
    @Override
    public void showFailDialog(String msg, final boolean withFinish) {


        // As with the success dialog, finishing happens when the dialog is dismissed, not when it
        // is shown, and only if withFinish is true.
        CustomeCenterDialog.showPromptDialog(BaseFragmentActivity.this, msg, true, new CustomeCenterDialog.OnDissmissCallBack() {
            @Override
            public void onDissmiss() {
                if (withFinish) {
                    finish();
                }

            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the activity leaves the foreground.
        DeviceUtils.hideKeyboard(this);
    }
}
