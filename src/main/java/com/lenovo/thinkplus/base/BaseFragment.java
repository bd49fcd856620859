/*
 * Fragment counterpart of BaseActivity: attachPresenter attaches the presenter from initPresenter
 * to this view, dettachPresenter releases and clears it, permission requests and results go
 * through the PermisssionUtils singleton, and failure messages become toasts. Unlike the activity
 * version, showFailing runs on the calling thread and requestPermisssion leaves
 * MyApplication.takeTodo untouched.
 */
package com.lenovo.thinkplus.base;

import android.text.TextUtils;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.interfaces.IPermissionListener;
import com.lenovo.thinkplus.presenter.BasePresenterImpl;
import com.lenovo.thinkplus.utils.PermisssionUtils;
import com.lenovo.thinkplus.view.IBaseView;

/**
 * des：Base封装后的fragment
 */
public abstract class BaseFragment<V,T extends BasePresenterImpl> extends SuperFragment implements IBaseView{
    /**
     * Null until attachPresenter runs, after dettachPresenter, or whenever initPresenter returns
     * null.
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
        // The request is made through the host activity from getActivity(); results arriving at
        // this fragment are still forwarded to PermisssionUtils below.
        PermisssionUtils.getInstance().requestPermisssion(getActivity(),permissionListener,strings);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        // Forwarded after super so PermisssionUtils can match the result to the stored listener.
        PermisssionUtils.getInstance().onRequestPermissionsResult(requestCode,permissions,grantResults);
    }


    @Override
    public void showFailing(String msg) {
        // Same code-to-resource mapping as BaseActivity, checked in the same order: the first
        // matching code wins, anything else is shown unchanged, and null or empty input shows
        // nothing.
        if(!TextUtils.isEmpty(msg)){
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
            }else if(msg.contains("30016")){
                showToast(getString(R.string.net_error_zibig));
            }else if (msg.contains("30017")){
                showToast(getString(R.string.net_error_cache));
            }else {
                showToast(msg);
            }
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


}
