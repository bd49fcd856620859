/*
 * Hosts a MessageFragment under a 消息 title and passes on an optional "shopInfo" extra to it. The
 * screen closes with RESULT_OK whether the user taps the title's return icon or presses back.
 */
package com.lenovo.SmartOffice.home.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.utils.StatusBarUtil;
import com.lenovo.thinkplus.activity.home.MessageFragment;

import mivalio.com.zhyutil.view.zhview.ZhyView;

/**
 * 消息
 */
@ZhyView(R.layout.activity_message)
public class MessageActivity extends BaseActivity {

    @BindView(R.id.m_title_return)
    ImageView mTitleReturn;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.addMessageFragment)
    FrameLayout addMessageFragment;

    @Override
    public void initView(Bundle b) {
        // On API 21 and later the layout is drawn under a transparent status bar, so the page
        // background shows behind it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0 以上 透明 状态栏，实现背景 与 状态栏一致
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            StatusBarUtil.setStatusBarColor(this, false);
        }

        mTitle.setText("消息");
        // The fragment gets an arguments bundle only when shopInfo is non-null and non-empty;
        // otherwise it is added with no arguments.
        String shopInfo = getIntent().getStringExtra("shopInfo");
        MessageFragment messageFragment = new MessageFragment();
        if (!TextUtils.isEmpty(shopInfo)) {
            Bundle data = new Bundle();
            data.putString("shopInfo", shopInfo);
            messageFragment.setArguments(data);
        }
        // commitNowAllowingStateLoss runs the transaction at once, so the fragment is attached
        // before initView returns, and it does not throw if state was already saved.
        getSupportFragmentManager().beginTransaction().add(R.id.addMessageFragment, messageFragment).commitNowAllowingStateLoss();
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @OnClick({R.id.m_title_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of back is handled; returning true skips the default back handling, so
        // the result is set before finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            setResult(RESULT_OK);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
