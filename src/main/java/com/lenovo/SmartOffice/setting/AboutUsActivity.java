/*
 * Shows the About screen: the title bar's back control finishes the activity, and the version
 * label is built from the app's version name.
 */
package com.lenovo.SmartOffice.setting;

import android.os.Bundle;
import android.widget.TextView;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.utils.AppUtils;

import mivalio.com.zhyutil.view.zhview.ZhyView;

/**
 * 关于我们：应用名称与版本号
 */
@ZhyView(R.layout.activity_about_us)
public class AboutUsActivity extends BaseActivity {

    /**
     * If AppUtils returns an empty version name, the label ends right after the V prefix.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.m_title)).setText("关于我们");
        findViewById(R.id.m_title_return).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.m_version)).setText("当前版本 V" + AppUtils.getVersionName(mActivity));
    }
}
