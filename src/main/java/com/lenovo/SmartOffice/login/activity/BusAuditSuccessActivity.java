/*
 * Shows an audit-result screen that contains a failure card and two buttons. initView only blanks
 * the title, and onViewClicked dispatches on the clicked view's id, where the back arrow finishes
 * the activity.
 */
package com.lenovo.SmartOffice.login.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;

import mivalio.com.zhyutil.view.zhview.ZhyView;

@ZhyView(R.layout.activity_bus_audit_success)
public class BusAuditSuccessActivity extends BaseActivity {

    @BindView(R.id.m_title_return)
    ImageView mTitleReturn;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_audit_failure)
    CardView mAuditFailure;
    @BindView(R.id.m_btn1)
    SuperTextView mBtn1;
    @BindView(R.id.m_btn2)
    SuperTextView mBtn2;


    @Override
    public void initView(Bundle savedInstanceState) {
        // Replaces the layout's title text with an empty string, so the header shows no caption.
        mTitle.setText("");
    }

    @OnClick({R.id.m_title_return, R.id.m_btn1, R.id.m_btn2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                // finish() removes this screen and returns to whichever activity started it.
                finish();
                break;
            case R.id.m_btn1:
                break;
            case R.id.m_btn2:
                break;
        }
    }
}
