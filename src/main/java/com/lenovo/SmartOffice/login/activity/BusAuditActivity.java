/*
 * Shows one of two review-status panels, chosen by an intent flag, and closes when either of its
 * two buttons is tapped. initView reads the "audit" boolean extra, which defaults to true when the
 * extra is absent, and sets visibility so that the pending panels and the failure card are never
 * shown together.
 */
package com.lenovo.SmartOffice.login.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;

import mivalio.com.zhyutil.view.zhview.ZhyView;

@ZhyView(R.layout.activity_bus_audit)
public class BusAuditActivity extends BaseActivity {

    @BindView(R.id.m_title_return)
    ImageView mTitleReturn;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_submit_success)
    LinearLayout mSubmitSuccess;
    @BindView(R.id.m_go_home)
    TextView mGoHome;
    @BindView(R.id.m_audit)
    CardView mAudit;
    @BindView(R.id.m_audit_failure)
    CardView mAuditFailure;
    @BindView(R.id.m_server_phone)
    TextView mServerPhone;

    /**
     * Only initView writes this field: true selects the pending layout and false selects the
     * failure card.
     */
    private boolean mIsAudit = true;//默认为审核中

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitle.setText("");
        mIsAudit = getIntent().getBooleanExtra("audit", true);
        // The success banner and the pending card follow the same flag, so with audit=false both
        // are hidden and only the failure card with the service contact line stays visible.
        mSubmitSuccess.setVisibility(mIsAudit ? View.VISIBLE : View.GONE);
        mAudit.setVisibility(mIsAudit ? View.VISIBLE : View.GONE);
        mAuditFailure.setVisibility(mIsAudit ? View.GONE : View.VISIBLE);
        mServerPhone.setText("请联系客服：400-555-0100");
    }

    @OnClick({R.id.m_title_return, R.id.m_go_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
            // Both ids fall through to the same finish(), so the back arrow and go-home behave
            // alike.
            case R.id.m_go_home:
                //返回首页
                finish();
                break;
        }
    }
}
