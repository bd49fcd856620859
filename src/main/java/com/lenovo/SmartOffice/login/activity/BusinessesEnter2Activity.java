/*
 * Runs the second step of business registration. initView copies the first step's extras into
 * fields and requests the business-type list, which is shown as toggleable chips whose selection
 * is stored on each DataBean. Submitting requires the agreement toggle to be on, at least one
 * selected type and a shop name, and then posts all the collected data. On success it posts
 * "FINISH" to the first step's ZhyEvent key, opens BusAuditActivity with audit set to true and
 * finishes, so both steps close together.
 */
package com.lenovo.SmartOffice.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.BusCompayTypeBean;
import com.lenovo.SmartOffice.url.HttpPost;

import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.ZhyTextUtils;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.List;

@ZhyView(R.layout.activity_businesses_enter2)
public class BusinessesEnter2Activity extends BaseActivity {

    @BindView(R.id.m_title_return)
    ImageView mTitleReturn;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_grid_bus)
    ZhyRecycleView mGridBus;
    @BindView(R.id.m_shop_name)
    EditText mShopName;
    @BindView(R.id.m_shop_code)
    EditText mShopCode;
    @BindView(R.id.m_shop_phone)
    TextView mShopPhone;
    @BindView(R.id.m_deal_image)
    ImageView mDealImage;
    @BindView(R.id.m_deal)
    TextView mDeal;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    /**
     * Starts as true, so the agreement counts as accepted until the user taps the image to turn it
     * off.
     */
    private boolean mIsAgreedeal = true;
    @BindView(R.id.m_btn1)
    SuperTextView mBtn1;
    /**
     * Filled once by getData and shared with the adapter; each item's isSelect flag is the only
     * record of the user's choice.
     */
    private List<BusCompayTypeBean.DataBean> mDataList = new ArrayList<>();
    private RecyclerBaseAdapter<BusCompayTypeBean.DataBean> mAdapter;
    @BindView(R.id.m_yyzz_parent)
    LinearLayout mYyzzParent;
    /**
     * Copied once from the first step's extras in initView and sent unchanged in submit.
     */
    private String mYyzzImage, mCompany, mCompanyCode, mLinkman, mLinkmanPhone, mLinkmanMail;

    @Override
    public void initView(Bundle savedInstanceState) {
        mShopPhone.setText(getIntent().getStringExtra("phone"));

        mYyzzImage = getIntent().getStringExtra("mYyzzImage");
        mCompany = getIntent().getStringExtra("mCompany");
        mCompanyCode = getIntent().getStringExtra("mCompanyCode");
        mLinkman = getIntent().getStringExtra("mLinkman");
        mLinkmanPhone = getIntent().getStringExtra("mLinkmanPhone");
        mLinkmanMail = getIntent().getStringExtra("mLinkmanMail");


        getData();
    }


    @OnClick({R.id.m_title_return, R.id.m_deal_image, R.id.m_deal, R.id.m_btn1})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_deal_image:
                mIsAgreedeal = !mIsAgreedeal;
                // The image swaps between the selected and unselected icon so it always reflects
                // mIsAgreedeal.
                mDealImage.setImageResource(mIsAgreedeal ? R.mipmap.zhy_bus_deal_sel : R.mipmap.zhy_bus_deal_un);
                break;

            case R.id.m_btn1:

                if (!mIsAgreedeal) {
                    toast("请同意《贤牛商家入驻协议》");
                    return;
                }

                // Builds a comma-joined list of selected type names: if A and C are selected the
                // loop yields "A,C," and the trim below gives "A,C". With nothing selected, type
                // stays "" and the isEmpty check stops the submit.
                String type = "";
                for (int i = 0; i < mDataList.size(); i++) {
                    if (mDataList.get(i).isSelect()) {
                        type += mDataList.get(i).getType() + ",";
                    }
                }
                if (type.length() > 1) {
                    type = type.substring(0, type.length() - 1);
                }

                ZhyTextUtils zhyTextUtils = new ZhyTextUtils(mActivity);
                if(zhyTextUtils.isEmpty(type,"至少选择一项主营业务")){
                    return;
                }
                if(zhyTextUtils.isEmpty(mShopName,"请输入店铺名称")){
                    return;
                }

                // This runs only after validation passes, so rapid repeat taps on a valid form do
                // not send a second request.
                if (isFastDoubleClick()) return;

                submit(type);

                break;
        }
    }

    private void submit(final String type) {
        mLoadView.showLoadingView();
        // Only the response's code and message are read here; the loading view is hidden in both
        // callbacks.
        new HttpPost<>(mActivity, BusCompayTypeBean.class, new HttpPost.IPostCallBack<BusCompayTypeBean>() {
            @Override
            public void success(BusCompayTypeBean bean, String TAG) {
                mLoadView.showContentView();
                if ("1".equals(bean.getCode())) {
                    // This literal must equal BusinessesEnter1Activity.TAG, or the first step
                    // stays open.
                    ZhyEvent.newInstance().post("BusinessesEnter1Activity", "FINISH");
                    Intent intent1 = new Intent(mActivity, BusAuditActivity.class);
                    intent1.putExtra("audit", true);
                    startActivity(intent1);
                    // Finishing after the launch keeps this screen out of the back stack behind
                    // the audit screen.
                    finish();
                } else {
                    toast(bean.getMsg());
                }
            }

            @Override
            public void error(String TAG) {
                mLoadView.showContentView();
            }
        }).post("https://api.example/merchantEnter/enter", TAG, new HttpParamsUtils("商家入驻")
                .put("contactName", mLinkman)
                .put("contactPhone", mLinkmanPhone)
                .put("contactEmail", mLinkmanMail)
                .put("companyName", mCompany)
                .put("businessLicenseId", mCompanyCode)
                .put("licenseFileImg", mYyzzImage)
                .put("enterpriseType", type)
                .put("rzShopName", mShopName.getText().toString())
                .put("preVendorId", mShopCode.getText().toString())
                .put("companyPhone", mShopPhone.getText().toString())
        );
    }

    private void getData() {
        // getData runs only from initView, so addAll below fills the list once per activity
        // instance.
        mLoadView.isFirstPost().showLoadingView();
        new HttpPost<>(mActivity, BusCompayTypeBean.class, new HttpPost.IPostCallBack<BusCompayTypeBean>() {
            @Override
            public void success(BusCompayTypeBean bean, String TAG) {
                mLoadView.showContentView();
                // On a code other than "1" the list stays empty and no adapter is created, so the
                // grid shows nothing and submit always stops at the type check.
                if ("1".equals(bean.getCode())) {

                    mDataList.addAll(bean.getData());
                    showData();

                } else {
                    toast(bean.getMsg());
                }
            }

            @Override
            public void error(String TAG) {
                mLoadView.showContentView();
            }
        }).post("https://api.example/merchantEnter/enterpriseTypeList", TAG, new HttpParamsUtils("企业类型"));
    }

    private void showData() {
        // The adapter is built only after the list arrives and binds every row from mDataList.
        mAdapter = new RecyclerBaseAdapter<BusCompayTypeBean.DataBean>
                (mActivity, mGridBus, mDataList, R.layout.item_bus_commpay_type) {
            @Override
            public void convert(RecycleHolder holder, final BusCompayTypeBean.DataBean item, int position) {
                SuperTextView text = (SuperTextView) holder.getView(R.id.m_text);
                text.setText(item.getType());
                // Selected chips get a white fill with blue text and border; unselected ones get a
                // grey fill with a matching grey border, so the border does not show.
                text.setSolid(item.isSelect() ? 0xffffffff : 0xfff7f7f7);
                text.setTextColor(item.isSelect() ? 0xff2a70f2 : 0xff333333);
                text.setStrokeColor(item.isSelect() ? 0xff2a70f2 : 0xfff7f7f7);

                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the item's own flag and then redraws the whole list; the submit
                        // click reads these flags directly.
                        if (item.isSelect()) {
                            item.setSelect(false);
                        } else {
                            item.setSelect(true);
                        }
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, BusCompayTypeBean.DataBean item, int position) {

            }
        };
        mGridBus.setAdapter(mAdapter);
    }


    @Override
    public boolean continuousClick() {
        return true;
    }
}
