/*
 * Runs the launch guide and decides where the app goes next. With the "first_start" flag set, it
 * waits one second and opens login or home depending on the stored user info. Without it, it shows
 * five guide pages, and tapping the last sets the flag and opens login. `connectRongIM` connects
 * the chat client with the stored token. Its callbacks either open home now or defer to the view,
 * based on how long ago the last direct jump happened, and some error codes route to login
 * instead. Every direct jump also finishes the view.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.GuideAdapter;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.utils.LogUtils;
import com.lenovo.thinkplus.utils.SharedPreferencesUtils;
import com.lenovo.thinkplus.view.IGuideView;

import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;

public class GuidePresenter extends BasePresenterImpl<IGuideView> {

    private GuideAdapter mAdapter;
    /**
     * One guide page is built per entry, and the last entry's page carries the click that ends the
     * guide.
     */
    private int[] zh_ids = {R.mipmap.icon_guide1,R.mipmap.icon_guide2,R.mipmap.icon_guide3,R.mipmap.icon_guide4,R.mipmap.icon_guide5};
    /**
     * Time of the last direct jump home from a connect callback. Starting at 0 means the first
     * callback always jumps directly.
     */
    private long time = 0;

    public GuidePresenter(Context context) {
        super(context);
    }

    public  void init(){
        // The flag is stored only by the last guide page's click. Until then every launch shows
        // the guide.
        if ((Boolean) SharedPreferencesUtils.getInstance(getContext()).get("first_start",false)) {
            //已看过引导页
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The view can be gone by the time the delay ends.
                    if(null == getView()){
                        return;
                    }
                    // A missing user record, a missing inner user info, or one whose text is empty
                    // all lead to login.
                    if(Constants.getUserInfo(getContext()) == null){
                        jumpLoginActivity();
                    }else if(Constants.getUserInfo(getContext()).getUserInfo() == null ||
                            TextUtils.isEmpty(Constants.getUserInfo(getContext()).getUserInfo().toString())){
                        jumpLoginActivity();
                    }else{
                        JumpActivityUtils.getInstance(getContext()).jumpHomeActivity();
                        getView().finishActivity();
                    }
                }
            }, 1000);
        } else {
            mAdapter=new GuideAdapter(getListData());
            getView().setAdapter(mAdapter);
        }
        //设置背景
        getView().setIvBgVisible((Boolean) SharedPreferencesUtils.getInstance(getContext()).get("first_start",false));
    }


    private List<View> getListData(){
        List<View> views = new ArrayList<View>();
        for(int i=0;i<zh_ids.length;i++){
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_guide, null);
            ImageView iv_guide = (ImageView) view.findViewById(R.id.iv_guide);
            iv_guide.setImageResource(zh_ids[i]);

            // Only the final page is clickable. Earlier pages must be swiped past.
            if(zh_ids.length - 1 == i){
                iv_guide.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SharedPreferencesUtils.getInstance(getContext()).put("first_start", true);
                        jumpLoginActivity();
                    }
                });
            }
            views.add(view);
        }
        return views;
    }

    public void connectRongIM(){
        // Without a stored token nothing happens and no callback will navigate.
        if(TextUtils.isEmpty(Constants.getRyToken(getContext()))){
            return;
        }
        LogUtils.e("connectToken====guide");
        RongIMClient.connect(Constants.getRyToken(getContext()), new RongIMClient.ConnectCallbackEx() {
            @Override
            public void OnDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                // The database callback uses an 800 ms window and `onSuccess` a 1000 ms one.
                // Inside the window the jump is handed to the view, so a second callback shortly
                // after the first does not start home twice directly.
                if(System.currentTimeMillis() - time > (800)){
                    time = System.currentTimeMillis();
                    JumpActivityUtils.getInstance(getContext()).jumpHomeActivity();
                    getView().finishActivity();
                }else{
                    jumpHomeActivityDelay();
                }
            }

            @Override
            public void onTokenIncorrect() {
                LogUtils.e("connectToken====guide===onTokenIncorrect");
            }

            @Override
            public void onSuccess(String s) {
                LogUtils.e("connectToken====guide===onSuccess");

                if(System.currentTimeMillis() - time > 1000){
                    time = System.currentTimeMillis();
                    JumpActivityUtils.getInstance(getContext()).jumpHomeActivity();
                    getView().finishActivity();
                }else{
                    jumpHomeActivityDelay();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtils.e("connectToken====guide===onError===" + errorCode.getValue());
                // These four error codes send the user to login. Any other error still opens home.
                if(errorCode.getValue() == 31002){
                    jumpLoginActivity();
                }else if(errorCode.getValue() == 31004){
                    jumpLoginActivity();
                }else if(errorCode.getValue() == 31009){
                    jumpLoginActivity();
                }else if(errorCode.getValue() == 31010){
                    jumpLoginActivity();
                }else{
                    // Only this branch checks the context before navigating.
                    if(null != getContext()){
                        JumpActivityUtils.getInstance(getContext()).jumpHomeActivity();
                        getView().finishActivity();
                    }
                }
            }
        });
    }

    //延迟跳转首页
    public void jumpHomeActivityDelay(){
        // The view can be gone by the time a connect callback arrives.
        if(null == getView()){
            return;
        }
        getView().jumpHome();
    }

    /**
     * Both callers rely on this to also finish the current screen.
     */
    private void jumpLoginActivity(){
        JumpActivityUtils.getInstance(getContext()).jumpLoginActivity();
        getView().finishActivity();
    }
}
