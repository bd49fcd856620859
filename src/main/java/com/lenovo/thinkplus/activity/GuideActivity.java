package com.lenovo.thinkplus.activity;

import android.os.Build;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.base.BaseActivity;
import com.lenovo.thinkplus.presenter.GuidePresenter;
import com.lenovo.thinkplus.utils.DeviceUtils;
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.utils.SharedPreferencesUtils;
import com.lenovo.thinkplus.utils.ViewUtils;
import com.lenovo.thinkplus.view.IGuideView;

/**
 * 第一次进入app引导界面
 */

public class GuideActivity extends BaseActivity<IGuideView,GuidePresenter> implements IGuideView {


    private ImageView iv;
    private ViewPager vp;

    @Override
    protected GuidePresenter initPresenter() {
        return new GuidePresenter(mContext);
    }

    @Override
    protected int getContentViewId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        return R.layout.activity_guide;
    }

    @Override
    public void initData() {
    }


    @Override
    public void initSubViews() {
        DeviceUtils.hideKeyboard(this);  //隐藏键盘
        if (Long.valueOf((String) SharedPreferencesUtils.getInstance(mContext).get("ENTER_TIME", "0")) == 0) {
            SharedPreferencesUtils.getInstance(mContext).put("ENTER_TIME", System.currentTimeMillis() + "");
        }
        if (!isTaskRoot()) {
            finish();
            return;
        }
        iv = (ImageView) findViewById(R.id.iv);
        vp = (ViewPager) findViewById(R.id.vp);
        mPresenter.init();
    }

    @Override
    public void setIvBg(int id) {
        iv.setImageResource(id);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        vp.setAdapter(adapter);
        vp.setCurrentItem(0);
    }

    @Override
    public void setIvBgVisible(boolean flag) {
        iv.setVisibility(ViewUtils.getVisible(flag));
        vp.setVisibility(ViewUtils.getVisible(!flag));
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void jumpHome() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        JumpActivityUtils.getInstance(mContext).jumpHomeActivity();
                        finish();
                    }
                }, 800);
            }
        });
    }


}
