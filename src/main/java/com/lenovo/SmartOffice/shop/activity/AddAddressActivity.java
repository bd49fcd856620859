/*
 * Edits or creates one shop delivery address and saves it to the server. When the starting intent
 * carries a "bean" extra, the form is prefilled and the save updates that address; without the
 * extra, the save creates a new one. The region comes from one of two places: the region picker,
 * or a location screen whose result arrives as an event under TAG. Both paths store three region
 * parts in mId1, mId2 and mId3, which add() sends as province, city and district. After the server
 * reports "success", the caller's tag gets a "REFRESH" event and the screen closes.
 */
package com.lenovo.SmartOffice.shop.activity;

import android.Manifest;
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
import com.lenovo.SmartOffice.bean.EventAddLocationBean;
import com.lenovo.SmartOffice.bean.ShopAddressBean;
import com.lenovo.SmartOffice.bean.ShopBaseBean;
import com.lenovo.SmartOffice.home.activity.AddressLocationActivity;
import com.lenovo.SmartOffice.http.HttpPostLX;
import com.lenovo.SmartOffice.utils.CityAddressSelectUtils;
import com.lenovo.thinkplus.utils.LogUtils;

import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.ZhyPermissionsUtils;
import mivalio.com.zhyutil.tools.ZhyTextUtils;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.zhview.ZhyView;

@ZhyView(R.layout.activity_add_address1)
public class AddAddressActivity extends BaseActivity {
    public static final String TAG = "AddAddressActivity";


    @BindView(R.id.m_title_return)
    ImageView mTitleReturn;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_name)
    EditText mName;
    @BindView(R.id.m_phone)
    EditText mPhone;
    @BindView(R.id.m_city)
    TextView mCity;
    @BindView(R.id.m_city_click)
    LinearLayout mCityClick;
    @BindView(R.id.m_address)
    EditText mAddress;
    @BindView(R.id.m_btn)
    SuperTextView mBtn;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    private CityAddressSelectUtils mCitySelectUtils;
    /**
     * Raw comma-separated region text, such as "A,B,C", from the picker or the location event.
     */
    private String mCityStr;
    private ShopAddressBean.DataBean mBean;
    /**
     * Region parts sent as province, city and district. When editing they start as the bean's
     * names; otherwise they are filled from the split region text.
     */
    private String mId1, mId2, mId3;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Whether the bean is present decides edit versus create, for both the title and the
        // address_id sent in add().
        mBean = (ShopAddressBean.DataBean) getIntent().getSerializableExtra("bean");
        if (null != mBean) {
            mName.setText(mBean.getName());
            mPhone.setText(mBean.getMobile());
            mId1 = "" + mBean.getProvince_name();
            mId2 = "" + mBean.getCity_name();
            mId3 = "" + mBean.getDistrict_name();
            // The three names are joined with no separator for display.
            mCity.setText(mBean.getProvince_name() + mBean.getCity_name() + mBean.getDistrict_name());
            mAddress.setText(mBean.getAddress());
        }
        mTitle.setText(null == mBean ? "新增收货地址" : "修改收货地址");
        mCitySelectUtils = new CityAddressSelectUtils(mActivity, mLoadView);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Events posted under TAG: "FINISH" closes the screen, and an EventAddLocationBean fills
        // in the address and the region.
        ZhyEvent.newInstance().register(TAG, o -> {
            if ("FINISH".equals(o)) {
                finish();
            } else if (o instanceof EventAddLocationBean) {
                mAddress.setText(((EventAddLocationBean) o).getAddress());
                mCityStr = ((EventAddLocationBean) o).getCity();
                // For region text "A,B,C" the label shows "ABC" and the ids become "A", "B" and
                // "C". With fewer than three parts the label still changes, but the ids keep their
                // earlier values.
                mCity.setText(mCityStr.replace(",", ""));
                if (mCityStr.split(",").length >= 3) {
                    mId1 = mCityStr.split(",")[0];
                    mId2 = mCityStr.split(",")[1];
                    mId3 = mCityStr.split(",")[2];
                }
            }
        });
    }

    @OnClick({R.id.m_title_return, R.id.m_city, R.id.m_city_click, R.id.m_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_btn: {
                // The checks run in order, and the first one that fails stops the save. So add()
                // only runs when all four fields are filled and the phone check passes.
                ZhyTextUtils zhyTextUtils = new ZhyTextUtils(mActivity);
                if (zhyTextUtils.isEmpty(mName, "请输入联系人姓名")) {
                    return;
                }
                if (zhyTextUtils.isPhoneError(mPhone, "请输入正确的手机号", "请输入联系人手机号")) {
                    return;
                }
                if (zhyTextUtils.isEmpty(mCity, "请输入联所在地区")) {
                    return;
                }
                if (zhyTextUtils.isEmpty(mAddress, "请输入请输入详细地址")) {
                    return;
                }
                add();
                break;
            }
            case R.id.m_city:
                // Unlike the location event, the picker result changes the label only when the
                // text splits into at least three parts.
                mCitySelectUtils.start((s, id1, id2, id3) -> {
                    mCityStr = s;
                    LogUtils.e("------" + mCityStr);
                    if (mCityStr.split(",").length >= 3) {
                        mId1 = mCityStr.split(",")[0];
                        mId2 = mCityStr.split(",")[1];
                        mId3 = mCityStr.split(",")[2];
                        mCity.setText(mCityStr.replace(",", ""));
                    }
                });
                break;
            case R.id.m_city_click: {
                // The location screen is opened with this TAG so its result can be posted back to
                // the listener registered in initListener.
                ZhyPermissionsUtils.start(mActivity, "定位权限暂未开启，请在设置中开启", () -> {
                    Intent intent = new Intent(mActivity, AddressLocationActivity.class);
                    intent.putExtra("tag", TAG);
                    startActivity(intent);
                }, Manifest.permission.ACCESS_COARSE_LOCATION);
                break;
            }
        }
    }

    /**
     * Shows the loading view while the request runs, and both callbacks go back to the content
     * view. A status other than "success" leaves the form open so the user can try again.
     */
    private void add() {
        mLoadView.showLoadingView();
        // address_id is "0" for a new address and the bean's id when editing. The other fields are
        // the trimmed inputs plus the region parts, with country fixed at "1".
        new HttpPostLX<>(mActivity, ShopBaseBean.class, new HttpPostLX.IPostCallBack<ShopBaseBean>() {
            @Override
            public void success(ShopBaseBean bean, String msg) {
                // Returns early when mIsDestroy is set, so no view of a closed screen is touched.
                if (mIsDestroy) return;
                mLoadView.showContentView();
                if (!"success".equals(bean.getStatus())) {
                    return;
                }
                // The refresh goes to the tag the caller put in its intent, so the screen that
                // opened this one can reload.
                ZhyEvent.newInstance().post(getIntent().getStringExtra("tag"), "REFRESH");
                finish();
            }

            @Override
            public void error(String errMsg) {
                mLoadView.showContentView();
            }
        }).post("https://shop-admin.example/api/v4/address/storeMap", TAG,
                new HttpParamsUtils("添加地址")
                        .put("address_id", null == mBean ? "0" : ("" + mBean.getId()))
                        .put("consignee", mName.getText().toString().trim())
                        .put("mobile", mPhone.getText().toString().trim())
                        .put("address", mAddress.getText().toString().trim())
                        .put("country", "1")
                        .put("province", "" + mId1)
                        .put("city", "" + mId2)
                        .put("district", "" + mId3));
    }

}
