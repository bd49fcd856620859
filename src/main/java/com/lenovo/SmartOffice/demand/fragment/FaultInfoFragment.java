/*
 * Shows the read-only details of one fault demand. newInstance packs an id, an identity flag, a
 * phone string and the data bean into the arguments, and initView unpacks them, fills the text
 * views and builds two lists. The personnel list and the attachment list are cleared and refilled
 * before each adapter is built, so the adapters show the bean's contents. The call-phone click
 * checks the bean's status code before asking CallPhoneUtils for a call, so initView must have set
 * mDataBean before any click.
 */
package com.lenovo.SmartOffice.demand.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.fragment.BaseFragment;
import com.lenovo.SmartOffice.bean.FaultInfoBean;
import com.lenovo.SmartOffice.utils.CallPhoneUtils;
import com.lenovo.SmartOffice.utils.CommonUtils;
import com.lenovo.SmartOffice.utils.UserInfoUtils;

import mivalio.com.zhyutil.dialog.DialogUtils;
import mivalio.com.zhyutil.tools.MathUtils;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@ZhyView(R.layout.fragment_fault_info)
public class FaultInfoFragment extends BaseFragment {
    @BindView(R.id.m_biaoti_text)
    TextView mBiaotiText;
    @BindView(R.id.m_miaoshu_text)
    TextView mMiaoshuText;
    @BindView(R.id.m_city_text)
    TextView mCityText;
    @BindView(R.id.m_phone)
    TextView mPhone;
    @BindView(R.id.m_leixing_text)
    TextView mLeixingText;
    @BindView(R.id.m_chanpin_text)
    TextView mChanpinText;
    @BindView(R.id.m_server_time)
    TextView mServerTime;
    @BindView(R.id.m_fuwumoshi_text)
    TextView mFuwumoshiText;
    @BindView(R.id.m_list_personnel)
    ZhyRecycleView mListPersonnel;
    @BindView(R.id.m_wendang_text)
    TextView mWendangText;
    @BindView(R.id.m_jiezhi_text)
    TextView mJiezhiText;
    @BindView(R.id.m_explain_text)
    TextView mExplainText;
    @BindView(R.id.m_grid_explain)
    ZhyRecycleView mGridExplain;
    @BindView(R.id.m_order_number)
    TextView mOrderNumber;
    @BindView(R.id.m_issue_time)
    TextView mIssueTime;
    @BindView(R.id.m_jijia_text)
    TextView mJijiaText;
    @BindView(R.id.m_call_phone)
    SuperTextView mCallPhone;
    @BindView(R.id.m_btn_parent)
    LinearLayout mBtnParent;

    private String mDemandBaseId;
    private int mIdentity = 1;
    private String mPhoneStr;
    /**
     * Read from the arguments in initView; every later text, row and click reads this bean.
     */
    private FaultInfoBean.DataBean mDataBean;
    private List<FaultInfoBean.DataBean.ManListBean> mPersonnelList = new ArrayList<>();//人力列表
    private RecyclerBaseAdapter<FaultInfoBean.DataBean.ManListBean> mPersonnelAdapter;
    private RecyclerBaseAdapter<String> mImageAdapter;
    /**
     * Each entry is expected in the form "name@address": the name is shown and the part after @ is
     * opened.
     */
    private List<String> mImageList = new ArrayList<>();//附件


    /**
     * All four values go into the argument bundle so initView can read them back, including when
     * the fragment is recreated from its arguments.
     */
    public static FaultInfoFragment newInstance(String id,int identity, String phone, FaultInfoBean.DataBean dataBeans) {
        FaultInfoFragment taskFragment = new FaultInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("identity", identity);
        bundle.putString("phone", phone);
        bundle.putSerializable("bean", dataBeans);
        taskFragment.setArguments(bundle);
        return taskFragment;
    }

    @Override
    public void initView() {
        mDemandBaseId = getArguments().getString("id");
        mIdentity = getArguments().getInt("identity");
        mPhoneStr = getArguments().getString("phone");
        mDataBean = (FaultInfoBean.DataBean) getArguments().getSerializable("bean");

        // Only identity 2 shows the button row; any other value hides it.
        mBtnParent.setVisibility(mIdentity == 2 ? View.VISIBLE : View.GONE);
        mBiaotiText.setText(mDataBean.getDemandName());
        mMiaoshuText.setText(mDataBean.getDemandDesc());
        mCityText.setText(mDataBean.getRegionNames());
        mPhone.setText(mDataBean.getLinkMobile());
        mLeixingText.setText(mDataBean.getFaultTypeStr());
        mChanpinText.setText(mDataBean.getProductName());
        mServerTime.setText(mDataBean.getServiceDate());
        mFuwumoshiText.setText(mDataBean.getServiceModelStr());
        mJijiaText.setText(mDataBean.getChargingModelStr());
        mWendangText.setText(mDataBean.getAcceptanceDocStr());
        mJiezhiText.setText(mDataBean.getDeadline());
        mExplainText.setText(mDataBean.getPostscript());
        mOrderNumber.setText(mDataBean.getDemandBaseCode());
        mIssueTime.setText(mDataBean.getCreateDate());

        // Cleared first so that a repeated initView does not duplicate rows; when the bean has no
        // man list, the personnel adapter is never built.
        mPersonnelList.clear();
        if (mDataBean.getManList() != null) {
            mPersonnelList.addAll(mDataBean.getManList());
            showPersonnel();
        }
        mImageList.clear();
        // Example: "a.pdf@u1,b.png@u2" becomes two entries, and "a.pdf@u1" with no comma is added
        // whole as one entry; a null or empty string leaves the list empty and skips building the
        // adapter.
        if (!TextUtils.isEmpty(mDataBean.getAttachments())) {
            if(mDataBean.getAttachments().indexOf(",")!=-1){
                mImageList.addAll(Arrays.asList(mDataBean.getAttachments().split(",")));
            }else{
                mImageList.add(mDataBean.getAttachments());
            }

            showImage();
        }
    }

    public void refresh() {

    }

    @OnClick({R.id.m_call_phone,R.id.m_online})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_call_phone:
                // Either of the two listed status codes blocks the call: a dialog whose buttons do
                // nothing is shown, and the method returns before CallPhoneUtils is reached.
                if ("10050004".equals(mDataBean.getDemandStatusCode()) || "10050008".equals(mDataBean.getDemandStatusCode())) {
                    new DialogUtils(mActivity, "", "当前服务已经结束，无法使用隐号通话", "", "确定") {
                        @Override
                        public void doClickLeft() {
                        }

                        @Override
                        public void doClickRight() {
                        }
                    };
                    return;
                }
                // The "" + prefix turns the id into a string, which gives "null" when no id was
                // passed; the result callback does nothing.
                CallPhoneUtils.getPhone(mActivity, "2", "" + mDemandBaseId, UserInfoUtils.getInstans(mActivity).getUserBean().getAppKey(), s ->{
                });
                break;
        }
    }

    private void showPersonnel() {
        mPersonnelAdapter = new RecyclerBaseAdapter<FaultInfoBean.DataBean.ManListBean>(mActivity, mListPersonnel, mPersonnelList,
                R.layout.item_personnel_list) {

            @Override
            public void convert(RecycleHolder holder, FaultInfoBean.DataBean.ManListBean item, int position) {
                // The top spacer is hidden only on the first row, so rows are separated without a
                // gap above the list.
                holder.getView(R.id.m_top_view).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                // Example: the skill string "A,B,C" puts "A" in text1 and "B" in text2 and drops
                // "C"; "A" on its own leaves text2 empty.
                holder.setText(R.id.m_text1, item.getSkillTypeCodeStr().split(",")[0]);
                holder.setText(R.id.m_text2, item.getSkillTypeCodeStr().split(",").length > 1 ?
                        item.getSkillTypeCodeStr().split(",")[1] : "");
                holder.setText(R.id.m_text3, item.getEngineerLevelStr());
                holder.setText(R.id.m_text4, MathUtils.getIntStr(item.getAmount()) + "人天");
                // The amount row is hidden when the bean's charging model equals 1, and the fifth
                // row is hidden for every item.
                holder.getView(R.id.m_text4_parent).setVisibility(mDataBean.getChargingModel()==1?View.GONE:View.VISIBLE);
                holder.getView(R.id.m_text5_parent).setVisibility(View.GONE);

            }

            @Override
            protected void OnItemClick(RecycleHolder holder, FaultInfoBean.DataBean.ManListBean item, int position) {
            }
        };
        mListPersonnel.setAdapter(mPersonnelAdapter);
    }

    /**
     * 附件
     */
    private void showImage() {
        mImageAdapter = new RecyclerBaseAdapter<String>(mActivity, mGridExplain, mImageList, R.layout.item_image_file) {

            @Override
            public void convert(RecycleHolder holder, String item, int position) {
                // Example: the item "a.pdf@u1" shows "a.pdf", and a tap passes "u1" to
                // CommonUtils.openBrowser.
                holder.setText(R.id.m_file,item.split("@")[0]);

            }

            @Override
            protected void OnItemClick(RecycleHolder holder, String item, int position) {
                CommonUtils.openBrowser(mActivity,item.split("@")[1]);
            }
        };
        mGridExplain.setAdapter(mImageAdapter);
    }
}
