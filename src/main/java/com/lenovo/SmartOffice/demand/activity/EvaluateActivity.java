/*
 * Shows a list of rating items for a service demand, editable in type 1 and read-only in type 2,
 * and in type 1 submits the scores. initView builds mDataList either from the comma-separated
 * items and scores of the bean extra or from five default items at 20. showData then binds each
 * item to a rating bar whose changes write back into the item. submit joins the items and scores
 * into two parallel comma lists and posts them with the demand id. On a "1" response it posts
 * "REFRESH" under the tag extra before closing.
 */
package com.lenovo.SmartOffice.demand.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.EvaluateBean;
import com.lenovo.SmartOffice.bean.FaultInfoBean;
import com.lenovo.SmartOffice.bean.OffoerDetailsBean;
import com.lenovo.SmartOffice.url.HttpPost;
import com.willy.ratingbar.ScaleRatingBar;

import mivalio.com.zhyutil.tools.MathUtils;
import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.List;

@ZhyView(R.layout.activity_evaluate)
public class EvaluateActivity extends BaseActivity {
    @BindView(R.id.m_title_return)
    ImageView mTitleReturn;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_list)
    ZhyRecycleView mList;
    @BindView(R.id.m_hint)
    TextView mHint;
    @BindView(R.id.m_btn)
    SuperTextView mBtn;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.m_btn_parent)
    LinearLayout mBtnParent;
    int mType = 1;// 类型：1可评价，2不可评价
    private List<EvaluateBean> mDataList = new ArrayList<>();// 数据源
    private String mDemandBaseId;
    private RecyclerBaseAdapter<EvaluateBean> mAdapter;
    private OffoerDetailsBean.DataBean.BemandEvaluateBean mBean;

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitle.setText("评价");
        mDemandBaseId = getIntent().getStringExtra("id");
        mBean = (OffoerDetailsBean.DataBean.BemandEvaluateBean) getIntent().getSerializableExtra("bean");
        mType = getIntent().getIntExtra("type", 1);
        mHint.setText(mType == 1 ? "请对本次服务进行评价" : "服务评价");
        mBtnParent.setVisibility(mType == 1 ? View.VISIBLE : View.GONE);
        // Type 2 needs the bean extra and a scores list with at least as many entries as the
        // names: items "A,B" with scores "16,20" yield two rows scored 16 and 20.
        if (mType == 2) {
            String[] name = mBean.getEvaluateItems().split(",");
            String[] score = mBean.getScores().split(",");
            for (int i = 0; i < name.length; i++) {
                mDataList.add(new EvaluateBean(name[i], MathUtils.getInt(score[i])));
            }
        } else {
            // Each default of 20 shows as five stars in convert, since the bar displays score / 4.
            mDataList.add(new EvaluateBean("服务态度", 20));
            mDataList.add(new EvaluateBean("专业能力", 20));
            mDataList.add(new EvaluateBean("诚信服务", 20));
            mDataList.add(new EvaluateBean("响应速度", 20));
            mDataList.add(new EvaluateBean("服务价格", 20));
        }
        showData();
    }

    @OnClick({R.id.m_title_return, R.id.m_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_btn:
                submit();
                break;
        }
    }


    private void submit() {
        String s1 = "";
        String s2 = "";
        for (int i = 0; i < mDataList.size(); i++) {
            // The separator is skipped after the last entry, so the five defaults give
            // "服务态度,专业能力,诚信服务,响应速度,服务价格" and "20,20,20,20,20", with names and scores at matching
            // indexes.
            s1 += (mDataList.get(i).getName() + (i == mDataList.size() - 1 ? "" : ","));
            s2 += (mDataList.get(i).getScore() + (i == mDataList.size() - 1 ? "" : ","));
        }
        // Both callbacks clear the loading state, so the screen returns to its content whether the
        // request succeeds or fails.
        mLoadView.showLoadingView();
        HttpPost<FaultInfoBean> httpPost = new HttpPost<>(mActivity, FaultInfoBean.class, new HttpPost.IPostCallBack<FaultInfoBean>() {
            @Override
            public void success(FaultInfoBean data, String msg) {
                mLoadView.showContentView();
                if ("1".equals(data.getCode())) {
                    // Only a "1" code notifies the caller, which must listen under the tag extra,
                    // and closes the screen; other codes keep the screen open and toast the server
                    // message.
                    ZhyEvent.newInstance().post(getIntent().getStringExtra("tag"), "REFRESH");
                    finish();
                } else {
                    toast(data.getMsg());
                }
            }

            @Override
            public void error(String error) {
                mLoadView.showContentView();
            }
        });
        httpPost.post("https://shop.example/single/service/evaluate", TAG, new HttpParamsUtils("评价")
                .put("evaluateItems", s1)
                .put("scores", s2)
                .put("demandBaseId", mDemandBaseId));
    }

    /**
     * 展示数据
     *
     */
    private void showData() {

        // A new adapter is built on each call; initView makes that call once.
        mAdapter = new RecyclerBaseAdapter<EvaluateBean>(mActivity, mList, mDataList, R.layout.item_evaluate) {
            @Override
            public void convert(RecycleHolder holder, EvaluateBean bean, int position) {
                holder.setText(R.id.m_name, bean.getName());
                ScaleRatingBar srb = (ScaleRatingBar) holder.getView(R.id.m_srb);
                // In read-only mode the numeric label is hidden and only the stars are shown.
                holder.setText(R.id.m_score, bean.getScore() + "分").setVisibility(mType == 2 ? View.GONE : View.VISIBLE);
                srb.setIsIndicator(mType == 2);
                // Stars are score / 4, so 20 shows 5 stars and 12 shows 3.
                srb.setRating(bean.getScore() / 4);
                // The listener is attached after setRating, so this row's new listener does not
                // run for the initial value.
                srb.setOnRatingChangeListener((ratingBar, rating, fromUser) -> {
                    // The cast drops the fraction before scaling: 3.5 stars stores 3 * 4 = 12, and
                    // the label is then updated from the stored score.
                    bean.setScore((int) rating * 4);
                    holder.setText(R.id.m_score, bean.getScore() + "分");
                });
            }

            @Override
            protected void OnItemClick(RecycleHolder viewHolder, EvaluateBean itemData, int position) {

            }
        };
        mList.setAdapter(mAdapter);
    }
}
