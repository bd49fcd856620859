/*
 * Shows a star-rating form for one spare-parts demand and either submits the scores or displays
 * them read-only, depending on the intent's "type" extra. initView reads the intent, fills
 * mDataList with items and scores, and then builds the adapter. The adapter's rating listener
 * writes each star change back into the shared EvaluateBean objects. submit later serialises those
 * same objects into comma-joined request parameters. A successful post broadcasts a refresh event
 * and closes the screen.
 */
package com.lenovo.SmartOffice.spare.parts.procurement.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.bean.DemandEvaluateBean;
import com.lenovo.SmartOffice.bean.EvaluateBean;
import com.lenovo.SmartOffice.url.HttpPost;
import com.willy.ratingbar.BaseRatingBar;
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
public class SpareEvaluateActivity extends BaseActivity {
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_hint)
    TextView mHint;
    @BindView(R.id.m_list)
    ZhyRecycleView mList;
    @BindView(R.id.m_btn_parent)
    LinearLayout mBtnParent;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    private RecyclerBaseAdapter<EvaluateBean> mAdapter;
    /**
     * Shared by the adapter and submit(), so scores edited through the rating bars are the ones
     * sent.
     */
    private List<EvaluateBean> mDataList = new ArrayList<>();
    private String mDemandBaseId;

    private DemandEvaluateBean mBean;
    /**
     * 1 means an editable form with a submit button; 2 means a read-only view of a previous
     * evaluation; any value other than 2 builds the five default items.
     */
    int mType = 1;

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitle.setText("评价");
        mDemandBaseId = getIntent().getStringExtra("id");
        // Only read when mType is 2, where its comma-separated evaluateItems and scores fill the
        // list.
        mBean = (DemandEvaluateBean) getIntent().getSerializableExtra("bean");
        mType = getIntent().getIntExtra("type", 1);
        mHint.setText(mType == 1 ? "请对本次服务进行评价" : "服务评价");
        mBtnParent.setVisibility(mType == 1 ? View.VISIBLE : View.GONE);
        if (mType == 2) {
            String[] items = mBean.evaluateItems.split(",");
            String[] scores = mBean.scores.split(",");
            // The i-th item is paired with the i-th score, for example items "a,b" and scores
            // "12,20" give a with 12 and b with 20.
            for(int i=0;i<items.length; i++) {
                mDataList.add(new EvaluateBean(items[i], MathUtils.getInt(scores[i])));
            }
        } else {
            // Each default starts at 20, which the rating bar shows as 20 / 4 = 5 stars.
            mDataList.add(new EvaluateBean("备件价格", 20));
            mDataList.add(new EvaluateBean("备件成色", 20));
            mDataList.add(new EvaluateBean("送达时效", 20));
            mDataList.add(new EvaluateBean("服务态度", 20));
            mDataList.add(new EvaluateBean("诚信服务", 20));
        }
        // Must run after mDataList is filled, because the adapter is built around that list.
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
        // Builds the two parallel comma lists without a trailing comma; five defaults at 20 give
        // scores "20,20,20,20,20", and an empty list sends two empty strings.
        String names = "";
        String scores = "";
        for (int i = 0; i < mDataList.size(); i++) {
            names += mDataList.get(i).getName() + (i == mDataList.size() - 1 ? "" : ",");
            scores += mDataList.get(i).getScore() + (i == mDataList.size() - 1 ? "" : ",");
        }
        // The loading view stays up until success or error swaps the content back in.
        mLoadView.showLoadingView();
        new HttpPost<BaseBean>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean base, String result) {
                mLoadView.showContentView();
                // Only code "1" counts as success; it notifies listeners of the refresh key and
                // closes the screen, and any other code keeps the form open and toasts the server
                // message.
                if("1".equals(base.getCode())) {
                    ZhyEvent.newInstance().post("Spare_Parts_Quoted_Price_Refresh", "REFRESH");
                    finish();
                } else {
                    SpareEvaluateActivity.this.toast(base.getMsg());
                }
            }

            @Override
            public void error(String error) {
                // Failures only hide the loading view, leaving the form as it was so the user can
                // resubmit.
                mLoadView.showContentView();
            }
        }).post("https://shop.example/single/service/evaluate", TAG,
                new HttpParamsUtils("评价").put("evaluateItems", names).put("scores", scores)
                        .put("demandBaseId", mDemandBaseId));
    }

    private void showData() {
        mAdapter = new RecyclerBaseAdapter<EvaluateBean>(mActivity, mList, mDataList, R.layout.item_evaluate) {
            @Override
            public void convert(RecycleHolder holder, EvaluateBean itemDate, int position) {
                holder.setText(R.id.m_name, itemDate.getName());
                ScaleRatingBar mSrb = (ScaleRatingBar) holder.getView(R.id.m_srb);
                // The numeric label is hidden in read-only mode, where only the stars show.
                holder.setText(R.id.m_score, itemDate.getScore() + "分").setVisibility(mType == 2 ? View.GONE : View.VISIBLE);
                // Read-only mode turns the bar into an indicator, so the change listener below
                // only applies to editable forms.
                mSrb.setIsIndicator(mType == 2);
                // Each star is worth 4 points of the score
                mSrb.setRating(itemDate.getScore() / 4);
                mSrb.setOnRatingChangeListener((BaseRatingBar ratingBar, float rating, boolean changed) -> {
                    // Fractional ratings are truncated before scaling, so 3.5 stars stores 3 × 4 =
                    // 12 and the label updates to match.
                    itemDate.setScore(((int) rating) * 4);
                    holder.setText(R.id.m_score, itemDate.getScore() + "分");
                });
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, EvaluateBean itemDate, int position) {

            }
        };
        mList.setAdapter(mAdapter);
    }
}
