/*
 * Shows a notice screen for a service that is not available yet. The body text comes from the
 * "content" intent extra, or a fixed default when that extra is null or empty. The optional "url"
 * extra controls whether a URL line and a copy button appear at all.
 */
package com.lenovo.SmartOffice.demand.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;

import mivalio.com.zhyutil.view.zhview.ZhyView;

/**
 * 暂未开通的服务：显示提示文字；带了网址时显示网址，点击复制
 */
@ZhyView(R.layout.activity_no_server)
public class NoServerActivity extends BaseActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.m_title)).setText("提示");
        // The back arrow only finishes this screen; no result is set for the caller.
        findViewById(R.id.m_title_return).setOnClickListener(v -> finish());
        String content = getIntent().getStringExtra("content");
        String url = getIntent().getStringExtra("url");
        ((TextView) findViewById(R.id.m_content)).setText(TextUtils.isEmpty(content) ? "该服务暂未开通，敬请期待" : content);
        TextView urlText = findViewById(R.id.m_url);
        View copy = findViewById(R.id.m_copy);
        // The URL text and copy button share one visibility test, so the button can only be tapped
        // when there is a non-empty URL to copy.
        urlText.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
        copy.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
        urlText.setText(url);
        copy.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // The lambda uses the url read once during setup, so later changes to the intent are
            // not picked up; "url" is only the clip label.
            clipboard.setPrimaryClip(ClipData.newPlainText("url", url));
            toast("已复制");
        });
    }
}
