/*
 * Shows five star rating bars for a service and mirrors each bar's value into a score label as the
 * user drags it. initView reads the demand id and a display type from the launching intent. It
 * then registers the activity itself as the change listener on all five bars, so every change
 * arrives in onRatingChange and is routed by view id. Type 1 shows the prompt and the commit area;
 * any other type shows a plain heading and hides that area. submit posts the stored demand id and
 * reports a response code other than "1" through a toast.
 */
package com.lenovo.SmartOffice.demand.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.FaultInfoBean;
import com.lenovo.SmartOffice.url.HttpPost;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;

import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.zhview.ZhyView;

/**
 * 评价/服务评价
 */
@ZhyView(R.layout.activity_appraise)
public class AppraiseActivity extends BaseActivity implements BaseRatingBar.OnRatingChangeListener {
    @BindView(R.id.srb1)
    ScaleRatingBar srb1;
    @BindView(R.id.srb2)
    ScaleRatingBar srb2;
    @BindView(R.id.srb3)
    ScaleRatingBar srb3;
    @BindView(R.id.srb4)
    ScaleRatingBar srb4;
    @BindView(R.id.srb5)
    ScaleRatingBar srb5;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_score1)
    TextView tvScore1;
    @BindView(R.id.tv_score2)
    TextView tvScore2;
    @BindView(R.id.tv_score3)
    TextView tvScore3;
    @BindView(R.id.tv_score4)
    TextView tvScore4;
    @BindView(R.id.tv_score5)
    TextView tvScore5;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.m_btn_parent)
    RelativeLayout mBtnParent;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private String mDemandBaseId;
    private String evaluateItems = "服务态度";

    @OnClick({R.id.iv_left})
    void ivLeft() {
        finish();
    }

    int type = 1;

    @Override
    public void initView(Bundle bundle) {
        tvTitle.setText("评价");
        // The id extra is kept for the request built in submit; it stays null if the caller did
        // not pass it.
        mDemandBaseId = getIntent().getStringExtra("id");
        // Defaults to 1 when the extra is absent, which is the mode that shows the commit area.
        type = getIntent().getIntExtra("type", 1);
        tvType.setText(type == 1 ? "请对本次服务进行评价" : "服务评价");
        mBtnParent.setVisibility(type == 1 ? View.VISIBLE : View.GONE);

        srb1.setOnRatingChangeListener(this);
        srb2.setOnRatingChangeListener(this);
        srb3.setOnRatingChangeListener(this);
        srb4.setOnRatingChangeListener(this);
        srb5.setOnRatingChangeListener(this);
    }

    @Override
    public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
        // Each bar is matched to its own label by resource id; an id outside these five falls
        // through and changes nothing.
        switch (ratingBar.getId()) {
            case R.id.srb1:
                // The cast applies to rating before the multiply, so the fraction is dropped
                // first: 3.5 stars becomes 3 * 2 = 6 分, and 5 stars gives 10.
                tvScore1.setText((int) rating * 2 + "分");
                break;
            case R.id.srb2:
                tvScore2.setText((int) rating * 2 + "分");
                break;
            case R.id.srb3:
                tvScore3.setText((int) rating * 2 + "分");
                break;
            case R.id.srb4:
                tvScore4.setText((int) rating * 2 + "分");
                break;
            case R.id.srb5:
                tvScore5.setText((int) rating * 2 + "分");
                break;
        }
    }


    @OnClick({R.id.tv_commit})
    void tvCommit() {
        Log.e("haha", "srb1:::" + srb1.getRating());
    }

    private void submit() {
        // Both callbacks return the load view to its content state; on success only a code other
        // than "1" gives visible feedback, the server message as a toast.
        HttpPost<FaultInfoBean> httpPost = new HttpPost<>(mActivity, FaultInfoBean.class, new HttpPost.IPostCallBack<FaultInfoBean>() {
            @Override
            public void success(FaultInfoBean data, String msg) {
                mLoadView.showContentView();
                if (!"1".equals(data.getCode())) {
                    toast(data.getMsg());
                }
            }

            @Override
            public void error(String error) {
                mLoadView.showContentView();
            }
        });
        httpPost.post("https://shop.example/single/service/evaluate", TAG, new HttpParamsUtils("评价")
                .put("demandBaseId", mDemandBaseId));
    }

}
