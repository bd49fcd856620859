/*
 * Shows the current user's merchant entry record, fetched by phone number. The user can view the
 * image full-screen or, when the record allows it, open the entry flow with the record attached.
 * queryMerchantEnter stores the record in mBean, shows or hides the review banner and resubmit bar
 * by the result code, and fills the text views. It also splits the enterprise type string into
 * mDataList, which showData renders in a grid. A "REFRESH" posted under this screen's TAG reloads
 * everything; this is how the entry flow, started with this TAG as its "tag" extra, reports a
 * change.
 */
package com.lenovo.SmartOffice.home.activity;

import android.content.Intent;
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
import com.lenovo.SmartOffice.bean.AptitudeInfoBean;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.UserInfoUtils;

import mivalio.com.zhyutil.activity.ImageShowUrlActivity;
import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.tools.imageload.ImageLoad;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@ZhyView(R.layout.activity_aptitude_details)
public class AptitudeDetailsActivity extends BaseActivity {

    /**
     * Also sent as the "tag" extra so the entry screens can post "REFRESH" back here.
     */
    public static final String TAG = "AptitudeDetailsActivity";
    @BindView(R.id.m_grid_business)
    ZhyRecycleView mGridBusiness;
    @BindView(R.id.m_submit)
    SuperTextView mSubmit;
    @BindView(R.id.m_submit_parent)
    LinearLayout mSubmitParent;
    @BindView(R.id.m_title_return)
    ImageView mTitleReturn;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.m_shz_hint)
    TextView mShzHint;
    @BindView(R.id.m_shz_parent)
    LinearLayout mShzParent;
    @BindView(R.id.m_yyzz)
    ImageView mYyzz;
    @BindView(R.id.m_company_name)
    TextView mCompanyName;
    @BindView(R.id.m_company_code)
    TextView mCompanyCode;
    @BindView(R.id.m_name)
    TextView mName;
    @BindView(R.id.m_phone)
    TextView mPhone;
    @BindView(R.id.m_email)
    TextView mEmail;
    @BindView(R.id.m_address)
    TextView mAddress;

    /**
     * Created on the first showData and reused after that. It holds mDataList itself, so later
     * loads only need to notify it.
     */
    private RecyclerBaseAdapter<String> mAdapter;
    private List<String> mDataList = new ArrayList<>();
    /**
     * Null until the first successful load; taps on the image do nothing until then.
     */
    private AptitudeInfoBean.DataBeanX.DataBean mBean;

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitle.setText("资质信息");
        queryMerchantEnter();
    }

    @Override
    public void initListener() {
        super.initListener();
        // A reload updates the views and the grid list in place.
        ZhyEvent.newInstance().register("AptitudeDetailsActivity", o->{
            if ("REFRESH".equals(o)) {
                queryMerchantEnter();
            }
        });
    }

    @OnClick({R.id.m_submit, R.id.m_title_return, R.id.m_yyzz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_yyzz:
                if (mBean == null) {
                    break;
                }
                Intent intent = new Intent(mActivity, ImageShowUrlActivity.class);
                // The image field may hold several comma-separated URLs. For example,
                // "a.jpg,b.jpg" opens the viewer with two images, and a single URL gives a
                // one-item list.
                intent.putExtra("images", (Serializable) Arrays.asList(mBean.getLicenseFileImg().split(",")));
                startActivity(intent);
                break;
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_submit:
                // If tapped before a successful load, the "bean" extra is null.
                intent = new Intent(mActivity, AptitudeApprove1Activity.class);
                intent.putExtra("bean", mBean);
                intent.putExtra("tag", TAG);
                startActivity(intent);
                break;
        }
    }

    private void queryMerchantEnter() {
        mLoadView.isFirstPost().showLoadingView();
        new HttpPost<AptitudeInfoBean>(mActivity, AptitudeInfoBean.class, new HttpPost.IPostCallBack<AptitudeInfoBean>() {
            @Override
            public void success(AptitudeInfoBean bean, String hint) {
                mLoadView.showContentView();
                // Success is the string code "1". Any other code shows the server message and
                // leaves the earlier content as it was.
                if (!"1".equals(bean.getCode())) {
                    toast(bean.getMsg());
                    return;
                }

                mBean = bean.getData().getData();
                // Result 0 shows the review banner and result 2 shows the resubmit bar. Any other
                // value, such as 1, hides both.
                mShzParent.setVisibility(bean.getData().getResult() == 0 ? View.VISIBLE : View.GONE);
                mSubmitParent.setVisibility(bean.getData().getResult() == 2 ? View.VISIBLE : View.GONE);
                ImageLoad.loadImgDefault(mActivity, mYyzz, mBean.getLicenseFileImg());
                mCompanyName.setText(mBean.getCompanyName());
                mCompanyCode.setText(mBean.getBusinessLicenseId());
                mName.setText(mBean.getContactName());
                mPhone.setText(mBean.getContactPhone());
                mEmail.setText(mBean.getContactEmail());
                // Regions arrive comma-separated and are joined with no separator before the
                // address. For example, regions "A,B,C" with address "D" shows "ABCD".
                mAddress.setText(mBean.getRegions().replace(",", "") + mBean.getCompanyAddress());
                // Clearing and refilling keeps the same list instance that the adapter already
                // holds.
                mDataList.clear();
                // Each comma-separated type becomes one grid cell. An empty string still gives one
                // empty cell, because split returns [""].
                mDataList.addAll(Arrays.asList(mBean.getEnterpriseType().split(",")));
                showData();
            }

            @Override
            public void error(String error) {
                mLoadView.showContentView();
            }
        }).post("https://shop.example/merchantEnter/queryMerchantEnter", TAG, new HttpParamsUtils("资质信息")
                .put("mobile", UserInfoUtils.getInstans(mContext).getUserBean().getPhone()));
    }

    private void showData() {
        // Later loads take this branch and only refresh the rows already bound to mDataList.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            return;
        }
        mAdapter = new RecyclerBaseAdapter<String>(mActivity, mGridBusiness, mDataList, R.layout.item_apt_commpay_type) {
            @Override
            public void convert(RecycleHolder holder, String bean, int position) {
                SuperTextView superTextView = holder.getView(R.id.m_text);
                superTextView.setText(bean);
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, String bean, int position) {

            }
        };
        mGridBusiness.setAdapter(mAdapter);
    }
}
