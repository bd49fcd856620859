/*
 * Runs the first step of an aptitude application. It loads the enterprise-type list from the
 * server into a grid of toggle chips and prefills the city, address and selected types from a bean
 * passed in the intent, if there is one. City and address come from a region picker or from a
 * location screen that posts back through ZhyEvent under TAG. On "next", the selected types are
 * joined into a comma-separated string and forwarded with the region, address and bean to
 * AptitudeApprove2Activity. The load callback, the adapter and the next-click handler all share
 * mDataList, and each bean's select flag records the user's choice.
 */
package com.lenovo.SmartOffice.home.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.lenovo.SmartOffice.bean.AptitudeInfoBean;
import com.lenovo.SmartOffice.bean.BusCompayTypeBean;
import com.lenovo.SmartOffice.bean.EventAddLocationBean;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.CityAddressSelectUtils;

import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.ZhyPermissionsUtils;
import mivalio.com.zhyutil.tools.ZhyTextUtils;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.List;

@ZhyView(R.layout.activity_aptitude_approve)
public class AptitudeApprove1Activity extends BaseActivity {

    public static final String TAG = "AptitudeApprove1Activity";
    @BindView(R.id.m_title_return)
    ImageView mTitleReturn;
    @BindView(R.id.m_title)
    TextView mTitle;

    @BindView(R.id.m_grid_business)
    ZhyRecycleView mGridBusiness;
    @BindView(R.id.m_city)
    TextView mCity;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.m_gps)
    LinearLayout mGps;
    @BindView(R.id.m_address)
    EditText mAddress;
    @BindView(R.id.m_next)
    SuperTextView mNext;

    /**
     * Backs the grid adapter and is filled only by a successful getData response. Each bean's
     * select flag is the only record of which types were picked.
     */
    private List<BusCompayTypeBean.DataBean> mDataList = new ArrayList<>();
    private RecyclerBaseAdapter<BusCompayTypeBean.DataBean> mAdapter;

    /**
     * Cleared and rebuilt on every next click, so selections from an earlier click never pile up.
     */
    private String mBusinessIds = "";

    /**
     * Null when the caller passes no bean. In that case nothing is prefilled, and null is
     * forwarded to the next step.
     */
    private AptitudeInfoBean.DataBeanX.DataBean mInfoBean;//上一页传递过来的



    /**
     * 城市地区选择工具类
     */
    private CityAddressSelectUtils mCitySelectUtils;
    /**
     * Comma-separated region string from the picker, the location event or the bean's regions.
     * Commas are removed only for display, so "A,B" shows as "AB" but is forwarded as "A,B" under
     * "regions".
     */
    private String mCityStr;

    @Override
    public void initView(Bundle savedInstanceState) {
        mCitySelectUtils = new CityAddressSelectUtils(mActivity,mLoadView);

        mInfoBean = (AptitudeInfoBean.DataBeanX.DataBean) getIntent()
                .getSerializableExtra("bean");

        // Called after mInfoBean is read, because the success callback uses it to prefill and
        // preselect.
        getData();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Keyed by TAG, the same string this screen passes as the "tag" extra when it opens
        // AddressLocationActivity. A "FINISH" string closes the screen, and a location bean fills
        // both address and city.
        ZhyEvent.newInstance().register(TAG,object -> {
            if ("FINISH".equals(object)){
                finish();
            }else if (object instanceof EventAddLocationBean){
                mAddress.setText(((EventAddLocationBean) object).getAddress());
                mCityStr = ((EventAddLocationBean) object).getCity();
                mCity.setText(mCityStr.replace(",",""));
            }
        });
    }

    @OnClick({R.id.m_city,R.id.m_gps,R.id.m_next, R.id.m_title_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_city://点击选择地区
                // The picker result replaces any region set earlier by the bean or by location.
                mCitySelectUtils.start(city -> {
                     mCityStr = city;
                     mCity.setText(mCityStr.replace(",",""));
                });
                break;
            case R.id.m_gps://点击定位
                // Opens the location screen only once coarse location permission is available,
                // passing the helper a prompt to enable it in settings.
                ZhyPermissionsUtils.start(mActivity,"定位权限暂未开启，请在设置中开启",()->{
                    Intent intent = new Intent(mActivity,AddressLocationActivity.class);
                    intent.putExtra("tag",TAG);
                    startActivity(intent);
                },Manifest.permission.ACCESS_COARSE_LOCATION);
                break;
            case R.id.m_next://点击下一步按钮
                // Example: if types "A" and "B" are selected, the loop builds "A,B," and the trim
                // below yields "A,B". With nothing selected the string stays "", so the check
                // below stops.
                mBusinessIds = "";
                for (int i =0;i<mDataList.size();i++){
                    if (mDataList.get(i).isSelect()){
                        mBusinessIds += mDataList.get(i).getType()+",";
                    }
                }
                if (mBusinessIds.length()>1){
                    mBusinessIds = mBusinessIds.substring(0,mBusinessIds.length()-1);
                }


                // The helper returns true for an empty string and shows the given message, which
                // ends the click here.
                if (new ZhyTextUtils(mActivity).isEmpty(mBusinessIds,"至少选择一项主营业务")){
                    return;
                }


                // Both a region and a non-blank trimmed address are required before moving on.
                if (TextUtils.isEmpty(mCityStr)||TextUtils.isEmpty(mAddress.getText().toString().trim())){
                    toast("请选择城市地区和详细地址");
                }else {
                    Intent intent = new Intent(mActivity, AptitudeApprove2Activity.class);
                    intent.putExtra("companyAddress",mAddress.getText().toString().trim());
                    intent.putExtra("regions",mCityStr);
                    intent.putExtra("businessIds",mBusinessIds);
                    intent.putExtra("bean", mInfoBean);
                    // Passes along the "tag" extra this screen received, unchanged.
                    intent.putExtra("tag",getIntent().getStringExtra("tag"));
                    startActivity(intent);
                }

                break;
        }
    }

    private void getData(){
        // The loading view stays up until either callback swaps it for the content view.
        mLoadView.isFirstPost().showLoadingView();
        new HttpPost<>(mActivity,BusCompayTypeBean.class,new HttpPost.IPostCallBack<BusCompayTypeBean>(){

            @Override
            public void success(BusCompayTypeBean login, String msg) {
                mLoadView.showContentView();
                // Only code "1" counts as success. Other codes toast the server message, and the
                // error callback just reveals the content, leaving the grid without an adapter.
                if ("1".equals(login.getCode())){
                    mDataList.addAll(login.getData());

                    if (mInfoBean!=null){
                        // Shows the two city names joined by "-". When companyLocated is
                        // non-empty, this is overwritten below by the stored regions.
                        mCity.setText(mInfoBean.getCityName2()+"-"+mInfoBean.getCityName());

                        if (!TextUtils.isEmpty(mInfoBean.getCompanyLocated())){
                            mCityStr = mInfoBean.getRegions();
                            mCity.setText(mCityStr.replace(",",""));
                            mAddress.setText(mInfoBean.getCompanyAddress());
                        }


                       // A type is preselected when its text occurs anywhere in the enterpriseType
                       // string, because String.contains matches substrings.
                       for (int i=0;i<mDataList.size();i++){
                           if (mInfoBean.getEnterpriseType()
                                   .contains(mDataList.get(i).getType())){
                               mDataList.get(i).setSelect(true);
                           }
                       }

                    }

                    // The adapter is built only after data arrives, so it sees the preselected
                    // flags.
                    showData();
                }else {
                    toast(login.getMsg());
                }
            }

            @Override
            public void error(String error) {
                mLoadView.showContentView();
            }
        }).post("https://shop.example/merchantEnter/enterpriseTypeList",
                TAG,new HttpParamsUtils("企业类型"));
    }

    private void showData() {
        // The adapter wraps mDataList itself, so flag changes in the list show after
        // notifyDataSetChanged.
        mAdapter = new RecyclerBaseAdapter<BusCompayTypeBean.DataBean>(mActivity,
                mGridBusiness, mDataList, R.layout.item_bus_commpay_type) {


            @Override
            protected void OnItemClick(RecycleHolder mHolder, BusCompayTypeBean.DataBean mBean, int pos) {

            }

            @Override
            public void convert(RecycleHolder holder, BusCompayTypeBean.DataBean mBean, int pos) {
                SuperTextView mMText = (SuperTextView)holder.getView(R.id.m_text);
                mMText.setText(mBean.getType());

                // Fill, text and stroke colours each switch on the same select flag, so a chip's
                // look always matches its state.
                mMText.setSolid(mBean.isSelect() ?
                        color(R.color.white):color(R.color.main_bg));
                mMText.setTextColor(mBean.isSelect() ?
                        color(R.color.color_ED424B) :color(R.color.color_main));
                mMText.setStrokeColor(mBean.isSelect() ?
                        color(R.color.color_F2767D ):color(R.color.main_bg ));
                // Taps are handled on the chip, not through OnItemClick. Each tap flips the flag
                // and redraws the whole grid.
                mMText.setOnClickListener(v -> {

                    if (mBean.isSelect()){
                        mBean.setSelect(false);
                    }else {
                        mBean.setSelect(true);
                    }

                    notifyDataSetChanged();

                });
            }
        };

        mGridBusiness.setAdapter(mAdapter);
    }

}
