/*
 * Shows one quote's details to the demanding side, and lets the user act on it through
 * server-chosen buttons. initView reads the demand, bid and pay identifiers from the launching
 * Intent and calls getData. getData issues two posts: getComparyInfo fills the header from
 * CompanyBean, and the detail post fills the quote, payment, acceptance and button sections from
 * OffoerDetailsBean.DataBean. Click handlers rely on mDataBean, mCompanyBean and the two button
 * codes that those responses set. After a successful action the screen posts REFRESH events and
 * calls getData again to redraw from the server.
 */
package com.lenovo.SmartOffice.demand.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.axianniu.activity.PaymentTypeActivity;
import com.lenovo.SmartOffice.bean.CompanyBean;
import com.lenovo.SmartOffice.bean.OffoerDetailsBean;
import com.lenovo.SmartOffice.bean.OrderPayBean;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.CallPhoneUtils;
import com.lenovo.SmartOffice.utils.CommonUtils;
import com.lenovo.SmartOffice.utils.Constant;
import com.lenovo.SmartOffice.utils.DiallogTextUtils;
import com.umeng.analytics.MobclickAgent;

import mivalio.com.zhyutil.dialog.DialogUtils;
import mivalio.com.zhyutil.dialog.ZhyDialogUtils;
import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.tools.imageload.ImageLoad;
import mivalio.com.zhyutil.view.CircleImageView;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@ZhyView(R.layout.activity_offo_details)
public class OffoDetailsActivity extends BaseActivity  {

    /**
     * Event key this screen listens on; it is passed as "tag" to the payment and evaluation
     * screens it opens.
     */
    public static final String TAG = "OffoDetailsActivity";

    @BindView(R.id.m_title_return)
    ImageView mTitleReturn;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_fuwumoshi_text)
    TextView mFuwumoshiText;
    @BindView(R.id.m_pingpai_text)
    TextView mPingpaiText;
    @BindView(R.id.m_leixing_text)
    TextView mLeixingText;
    @BindView(R.id.m_chanpin_text)
    TextView mChanpinText;
    @BindView(R.id.m_xinghao_text)
    TextView mXingHaoText;
    @BindView(R.id.m_server_time)
    TextView mServerTime;
    @BindView(R.id.m_jijia_text)
    TextView mJijiaText;
    @BindView(R.id.m_wendang_text)
    TextView mWendangText;
    @BindView(R.id.m_explain_text)
    TextView mExplainText;
    @BindView(R.id.m_baojia_text)
    TextView mBaojiaText;
    @BindView(R.id.m_list_personnel)
    ZhyRecycleView mListPersonnel;
    @BindView(R.id.m_grid_explain)
    ZhyRecycleView mGridExplain;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.m_conmpany_name)
    TextView mConmpanyName;
    @BindView(R.id.m_company_price)
    TextView mCompanyPrice;
    @BindView(R.id.m_conmpany_time)
    TextView mConmpanyTime;
    @BindView(R.id.m_online_click)
    LinearLayout mOnlineClick;
    @BindView(R.id.m_phone_click)
    LinearLayout mPhoneClick;
    @BindView(R.id.m_btn1)
    SuperTextView mBtn1;
    @BindView(R.id.m_btn2)
    SuperTextView mBtn2;
    @BindView(R.id.m_btn3)
    SuperTextView mBtn3;
    @BindView(R.id.m_btn4)
    SuperTextView mBtn4;
    @BindView(R.id.m_btn_parent)
    LinearLayout mBtnParent;
    @BindView(R.id.m_btn_parent2)
    LinearLayout mBtnParent2;
    @BindView(R.id.m_payment_image)
    ImageView mPaymentImage;
    @BindView(R.id.m_payment_more)
    LinearLayout mPaymentMore;
    @BindView(R.id.m_company_image)
    CircleImageView mCompanyImage;
    @BindView(R.id.m_payment_price)
    TextView mPaymentPrice;
    @BindView(R.id.m_payment_number)
    TextView mPaymentNumber;
    @BindView(R.id.m_payment_type)
    TextView mPaymentType;
    @BindView(R.id.m_payment_time)
    TextView mPaymentTime;
    @BindView(R.id.m_payment_info_parent)
    LinearLayout mPaymentInfoParent;
    @BindView(R.id.m_payment_parent)
    LinearLayout mPaymentParent;
    @BindView(R.id.m_payment_true_price)
    TextView mPaymentTruePrice;
    @BindView(R.id.m_payment_text)
    TextView mPaymentText;
    @BindView(R.id.m_document_parent)
    LinearLayout mDocumentParent;
    @BindView(R.id.m_list_document)
    ZhyRecycleView mListDocument;
    @BindView(R.id.m_offo_more)
    LinearLayout mOffoMore;
    @BindView(R.id.m_offo_text)
    TextView mOffoText;
    @BindView(R.id.m_offo_image)
    ImageView mOffoImage;
    @BindView(R.id.m_offo_parent)
    LinearLayout mOffoParent;


    /**
     * Backing list for the personnel adapter; it is cleared and refilled in place on each detail
     * load.
     */
    private List<OffoerDetailsBean.DataBean.BidFaultResultBean.BidManListBean> mPersonnelList = new ArrayList<>();
    private RecyclerBaseAdapter<OffoerDetailsBean.DataBean.BidFaultResultBean.BidManListBean> mPersonnelAdapter;

    /**
     * Attachment entries split from a comma-separated string; each entry is read as "name@url".
     */
    private List<String> mImageList = new ArrayList<>();
    private RecyclerBaseAdapter<String> mImageAdapter;

    private String mDemandBaseId;
    private String mBidRuId;
    private String mManFlag;
    private String mPayMoney;
    /**
     * Existing payment record id; when empty, the pay button first creates one through PayInfo,
     * which then stores the new id here.
     */
    private String mPayInfoId;
    private OffoerDetailsBean.DataBean mDataBean;
    private CompanyBean.DataBean mCompanyBean;
    /**
     * Event key of the calling screen, taken from the Intent; REFRESH is forwarded to it whenever
     * this screen's data changes.
     */
    public String mTag;

    /**
     * Action codes for the two bottom buttons, taken from the server's buts list. -1 means the
     * button is hidden. Both codes are reset on every detail load.
     */
    private int mBtnCode1 = -1;
    private int mBtnCode2 = -1;
    private List<OffoerDetailsBean.DataBean.ShowApplyCheckBean.FileNamesBean> mImageDocList = new ArrayList<>();
    private RecyclerBaseAdapter<OffoerDetailsBean.DataBean.ShowApplyCheckBean.FileNamesBean> mImageDocAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitle.setText("报价信息详情");

        // The extras are read once; later reloads reuse these ids, apart from mPayInfoId, which
        // PayInfo may overwrite.
        mPayInfoId = getIntent().getStringExtra("payInfoId");
        mPayMoney = getIntent().getStringExtra("money");
        mDemandBaseId = getIntent().getStringExtra("id");
        mBidRuId = getIntent().getStringExtra("bidRuId");
        mManFlag = getIntent().getStringExtra("manFlag");
        mTag = getIntent().getStringExtra("tag");
        getData();
    }

    @Override
    public void initListener() {
        super.initListener();
        // A REFRESH sent to TAG, for example by a screen opened with TAG as its tag, is forwarded
        // to the caller's tag and then reloads this screen. Any other payload is ignored.
        ZhyEvent.newInstance().register(TAG, o -> {
            if ("REFRESH".equals(o)) {
                ZhyEvent.newInstance().post(mTag, "REFRESH");
                getData();
            }
        });
    }

    @OnClick({R.id.m_title_return, R.id.m_offo_more, R.id.m_payment_more, R.id.m_online_click, R.id.m_phone_click, R.id.m_btn1, R.id.m_btn2, R.id.m_btn3, R.id.m_btn4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_offo_more:
                // Toggles the quote section, then derives the label and arrow from the new
                // visibility. The visibility must be set first, or the text and icon would show
                // the old state.
                mOffoParent.setVisibility(mOffoParent.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                mOffoText.setText(mOffoParent.getVisibility() == View.GONE ? "展开报价信息" : "收起报价信息");
                mOffoImage.setImageResource(mOffoParent.getVisibility() == View.GONE ? R.mipmap.buttom : R.mipmap.top);
                break;
            case R.id.m_btn1:
                // Code 1 asks for a reason in a text dialog and submits it through turn with check
                // status "1".
                if (mBtnCode1 == 1) {
                    MobclickAgent.onEvent(mActivity, "OffoDetailsActivity_Cancel");
                    DiallogTextUtils.show(mActivity, "驳回原因", "请输入驳回原因", s -> {
                        turn(s, "1");
                    });

                }
                // Code 5 confirms, then calls cancel, which closes this screen on success.
                if (mBtnCode1 == 5) {
                    MobclickAgent.onEvent(mActivity, "OffoDetailsActivity_Add");
                    dialog("请确认是否不需要追加服务?", new ZhyDialogUtils.OnDialogClick() {
                        @Override
                        public void doClickLeft() {

                        }

                        @Override
                        public void doClickRight() {
                            cancel();
                        }
                    });

                }
                break;
            case R.id.m_btn2:
                if (mBtnCode2 == 0) {
                    MobclickAgent.onEvent(mActivity, "OffoDetailsActivity_Pay");
                    // A payment record is needed before the payment screen opens. Without one,
                    // PayInfo creates it and then opens the screen itself. With one, the price
                    // comes from the bid's money instead of the server's pay response.
                    if (TextUtils.isEmpty(mPayInfoId)) {
                        PayInfo();
                    } else {
                        Intent intent = new Intent(mActivity, PaymentTypeActivity.class);
                        intent.putExtra("payInfoId", mPayInfoId);
                        intent.putExtra("tag", TAG);
                        intent.putExtra("demandBaseId", mDemandBaseId);
                        intent.putExtra("bidRuId", mBidRuId);
                        intent.putExtra("offlineBankPay", mDataBean.getSupportOfflineTransfer());
                        intent.putExtra("price",mDataBean.getBidFaultResult().getMoney()+"");
                        startActivity(intent);
                    }
                } else if (mBtnCode2 == 3) {
                    MobclickAgent.onEvent(mActivity, "OffoDetailsActivity_Appraise");
                    Intent intent = new Intent(mActivity, EvaluateActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("id", mDemandBaseId);
                    intent.putExtra("tag", TAG);
                    startActivity(intent);
                } else if (mBtnCode2 == 2) {
                    MobclickAgent.onEvent(mActivity, "OffoDetailsActivity_End");
                    dialog("请确认服务是否完成？", new ZhyDialogUtils.OnDialogClick() {
                        @Override
                        public void doClickLeft() {

                        }

                        @Override
                        public void doClickRight() {
                            turn("", "2");
                        }
                    });

                } else if (mBtnCode2 == 4) {
                    MobclickAgent.onEvent(mActivity, "OffoDetailsActivity_View_Appraise");
                    Intent intent = new Intent(mActivity, EvaluateActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("bean", mDataBean.getDemandEvaluate());
                    startActivity(intent);

                }
                break;
            case R.id.m_btn4:
                // Relies on mCompanyBean from getComparyInfo. For these two status codes only a
                // notice dialog is shown. For any other code a call is requested through
                // CallPhoneUtils with the demand id and the bidder's user id.
                if ("10050004".equals(mCompanyBean.getDemandStatusCode()) || "10050008".equals(mCompanyBean.getDemandStatusCode())) {
                    new DialogUtils(mActivity, "", "当前服务已经结束，无法使用隐号通话", "", "确定") {
                        @Override
                        public void doClickLeft() {

                        }

                        @Override
                        public void doClickRight() {

                        }
                    };
                } else {
                    CallPhoneUtils.getPhone(mActivity, "1", mDemandBaseId + "", mCompanyBean.getBid_user_id() + "", s -> {

                    });
                }
                break;
            case R.id.m_online_click:
                MobclickAgent.onEvent(mActivity, "OffoDetailsActivity_Online");
                break;
            case R.id.m_phone_click:
                MobclickAgent.onEvent(mActivity, "OffoDetailsActivity_Phone");
                // Same status check and call request as the m_btn4 branch.
                if ("10050004".equals(mCompanyBean.getDemandStatusCode()) || "10050008".equals(mCompanyBean.getDemandStatusCode())) {
                    new DialogUtils(mActivity, "", "当前服务已经结束，无法使用隐号通话", "", "确定") {
                        @Override
                        public void doClickLeft() {

                        }

                        @Override
                        public void doClickRight() {

                        }
                    };
                } else {
                    CallPhoneUtils.getPhone(mActivity, "1", mDemandBaseId + "", mCompanyBean.getBid_user_id() + "", s -> {

                    });
                }
                break;
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_payment_more:
                // The full payment block and the single paid-amount line switch places. With the
                // details expanded, the amount line is hidden; with them collapsed, only the
                // amount line shows.
                mPaymentInfoParent.setVisibility(mPaymentInfoParent.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                mPaymentTruePrice.setVisibility(mPaymentInfoParent.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                mPaymentText.setText(mPaymentInfoParent.getVisibility() == View.GONE ? "展开付款信息" : "收起付款信息");
                mPaymentImage.setImageResource(mPaymentInfoParent.getVisibility() != View.GONE ? R.mipmap.top : R.mipmap.buttom);
                break;
        }
    }

    /**
     * 提交验收结果（1 驳回，2 确认完成）
     */
    private void turn(String text, String type) {
        // Sends the acceptance result for the check id in mDataBean, so it needs a completed
        // detail load. "1" carries the user's reason and "2" carries an empty one. On success both
        // the caller and the fault detail screen get REFRESH, and this screen reloads. Errors and
        // non-"1" codes only restore the content view; a non-"1" code also shows the server
        // message.
        mLoadView.showLoadingView();
        new HttpPost<>(mActivity, OrderPayBean.class, new HttpPost.IPostCallBack<OrderPayBean>() {
            @Override
            public void success(OrderPayBean orderPayBean, String s) {
                mLoadView.showContentView();
                if (!"1".equals(orderPayBean.getCode())) {
                    toast(orderPayBean.getMsg());
                } else {

                    if ("2".equals(type)) {
                        Intent intent = new Intent(mActivity, EvaluateActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("id", mDemandBaseId);
                        intent.putExtra("tag", TAG);
                        startActivity(intent);
                    }
                    ZhyEvent.newInstance().post(mTag, "REFRESH");
                    ZhyEvent.newInstance().post("FaultDetailsActivity", "REFRESH");
                    getData();
                }
            }

            @Override
            public void error(String s) {
                mLoadView.showContentView();
            }
        }).post("https://service.example/single/service/checkResult", TAG, new HttpParamsUtils("驳回")
                .put("demandBaseId", mDemandBaseId)
                .put("id", mDataBean.getShowApplyCheck().getCheckId() + "")
                .put("checkStatus", type)
                .put("reason", text)
        );

    }
    /**
     * 不追加
     */
    private void cancel() {
        // Tells the server no further service is wanted for this demand. On success only the fault
        // detail screen is refreshed, because this screen finishes instead of reloading.
        mLoadView.showLoadingView();
        new HttpPost<>(mActivity, OrderPayBean.class, new HttpPost.IPostCallBack<OrderPayBean>() {
            @Override
            public void success(OrderPayBean orderPayBean, String s) {
                mLoadView.showContentView();
                if (!"1".equals(orderPayBean.getCode())) {
                    toast(orderPayBean.getMsg());
                } else {

                    // The caller's tag is not notified here, unlike in turn.
                    ZhyEvent.newInstance().post("FaultDetailsActivity", "REFRESH");
                    finish();
                }
            }

            @Override
            public void error(String s) {
                mLoadView.showContentView();
            }
        }).post("https://service.example/single/service/withholdToAppendPay", TAG, new HttpParamsUtils("暂不需要")
                .put("demandBaseId", mDemandBaseId)
        );

    }


    /**
     * 生成付款订单
     */
    private void PayInfo() {
        // Creates the payment record for the current bid. The returned payId is kept in
        // mPayInfoId, so a later tap on the pay button opens the payment screen directly. The
        // price sent on comes from this response's payMoney.
        mLoadView.showLoadingView();
        new HttpPost<>(mActivity, OrderPayBean.class, new HttpPost.IPostCallBack<OrderPayBean>() {
            @Override
            public void success(OrderPayBean orderPayBean, String s) {
                mLoadView.showContentView();
                if (!"1".equals(orderPayBean.getCode())) {
                    toast(orderPayBean.getMsg());
                } else {
                    mPayInfoId = orderPayBean.getData().getPayId() + "";
                    Intent intent = new Intent(mActivity, PaymentTypeActivity.class);
                    intent.putExtra("payInfoId", mPayInfoId);
                    intent.putExtra("tag", TAG);
                    intent.putExtra("demandBaseId", mDemandBaseId);
                    intent.putExtra("bidRuId", mBidRuId);
                    intent.putExtra("offlineBankPay", mDataBean.getSupportOfflineTransfer());
                    intent.putExtra("price",orderPayBean.getData().getPayMoney()+"");
                    startActivity(intent);
                }
            }

            @Override
            public void error(String s) {
                mLoadView.showContentView();
            }
        }).post("https://service.example/single/service/addPayInfo", TAG, new HttpParamsUtils("订单生成支付信息")
                .put("demandBaseId", mDemandBaseId)
                .put("manFlag", mManFlag)
                .put("bidId", mDataBean.getBidFaultResult().getId() + "")
        );

    }

    /**
     * 获取数据
     */
    private void getData() {
        // Two posts start below, the company header and the quote detail, matching the count given
        // to the load view. Each success or error callback calls showContentView.
        mLoadView.isFirstPost().showLoadingView().setLoadNum(2);

        // The header request runs in parallel with the detail request. Click handlers that read
        // mCompanyBean depend on it having succeeded.
        getComparyInfo();

        new HttpPost<>(mActivity, OffoerDetailsBean.class, new HttpPost.IPostCallBack<OffoerDetailsBean>() {
            @Override
            public void success(OffoerDetailsBean orderBean, String s) {
                mLoadView.showContentView();
                if (!"1".equals(orderBean.getCode())) {
                    toast(orderBean.getMsg());
                } else {
                    mDataBean = orderBean.getData();

                    mLeixingText.setText(mDataBean.getBidFaultResult().getFaultTypeStr());
                    mChanpinText.setText(mDataBean.getBidFaultResult().getProductName());
                    mXingHaoText.setText(mDataBean.getBidFaultResult().getProductName());
                    mServerTime.setText(mDataBean.getBidFaultResult().getServiceDate());
                    mFuwumoshiText.setText(mDataBean.getBidFaultResult().getServiceModelStr());
                    mJijiaText.setText(mDataBean.getBidFaultResult().getChargingModelStr());
                    mWendangText.setText(mDataBean.getBidFaultResult().getAcceptanceDocStr());
                    mExplainText.setText(mDataBean.getBidFaultResult().getBidExplain());
                    // The tax suffix depends on includeTax: 1 gives "(含税)" and any other value
                    // gives "(不含税)". For example, money 500 with includeTax 1 shows "500(含税)".
                    mBaojiaText.setText(mDataBean.getBidFaultResult().getMoney() + (mDataBean.getBidFaultResult().getIncludeTax() == 1 ? "(含税)" : "(不含税)"));
                    // A null personnel list or empty attachments string leaves the previous list
                    // and adapter as they were.
                    if (mDataBean.getBidFaultResult().getBidManList() != null) {
                        mPersonnelList.clear();
                        mPersonnelList.addAll(mDataBean.getBidFaultResult().getBidManList());
                        showPersonnel();
                    }
                    if (!TextUtils.isEmpty(mDataBean.getBidFaultResult().getAttachments())) {
                        mImageList.clear();
                        // Attachments arrive as one comma-joined string. For example,
                        // "a.pdf@u1,b.png@u2" becomes two entries, which showImage later splits at
                        // "@".
                        mImageList.addAll(Arrays.asList(mDataBean.getBidFaultResult().getAttachments().split(",")));
                        showImage();
                    }

                    // Payment and acceptance sections show only when their key field, pay date or
                    // check status text, is non-empty.
                    mPaymentParent.setVisibility(TextUtils.isEmpty(mDataBean.getSelectPayInfo().getPayDate())?View.GONE:View.VISIBLE);
                    mDocumentParent.setVisibility(TextUtils.isEmpty(mDataBean.getShowApplyCheck().getCheckStatusStr())?View.GONE:View.VISIBLE);


                    // The quote toggle is hidden when both pay date and check status are empty,
                    // since the quote section is then the only content and stays expanded.
                    mOffoMore.setVisibility(TextUtils.isEmpty(mDataBean.getSelectPayInfo().getPayDate())&&TextUtils.isEmpty(mDataBean.getShowApplyCheck().getCheckStatusStr()) ? View.GONE : View.VISIBLE);

                    // Each reload resets both foldable sections to expanded, whatever the user had
                    // toggled before.
                    mOffoParent.setVisibility(View.VISIBLE);
                    mOffoText.setText(mOffoParent.getVisibility() == View.GONE ? "展开报价信息" : "收起报价信息");
                    mOffoImage.setImageResource(mOffoParent.getVisibility() == View.GONE ? R.mipmap.buttom : R.mipmap.top);

                    mPaymentInfoParent.setVisibility(View.VISIBLE);
                    mPaymentTruePrice.setVisibility(mPaymentInfoParent.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                    mPaymentText.setText(mPaymentInfoParent.getVisibility() == View.GONE ? "展开付款信息" : "收起付款信息");
                    mPaymentImage.setImageResource(mPaymentInfoParent.getVisibility() != View.GONE ? R.mipmap.top : R.mipmap.buttom);

                    if(!TextUtils.isEmpty(mDataBean.getSelectPayInfo().getPayDate())){
                        mPaymentPrice.setText("￥"+mDataBean.getSelectPayInfo().getPayMoney());
                        mPaymentNumber.setText(mDataBean.getSelectPayInfo().getPayOrderCode());
                        mPaymentType.setText(TextUtils.isEmpty(mDataBean.getSelectPayInfo().getPayName())?"未支付":mDataBean.getSelectPayInfo().getPayName());
                        mPaymentTime.setText(TextUtils.isEmpty(mDataBean.getSelectPayInfo().getPayDate())?"无":mDataBean.getSelectPayInfo().getPayDate());
                        mPaymentTruePrice.setText("实支付￥"+mDataBean.getSelectPayInfo().getPayMoney());
                    }

                    // Codes are reset first so a reload that returns fewer buttons does not keep
                    // stale actions. One entry goes to btn2 only. Two entries go to btn1 and btn2
                    // in order; for example [1, 0] gives btn1 the reject action and btn2 the pay
                    // action. Any other count hides both and shows mBtnParent2 instead.
                    mBtnCode1 = -1;
                    mBtnCode2 = -1;
                    if (mDataBean.getButs().size() == 1) {
                        mBtnCode2 = mDataBean.getButs().get(0);
                    } else if (mDataBean.getButs().size() == 2) {
                        mBtnCode1 = mDataBean.getButs().get(0);
                        mBtnCode2 = mDataBean.getButs().get(1);
                    }
                    mBtn1.setVisibility(mBtnCode1 == -1 ? View.GONE : View.VISIBLE);
                    mBtn2.setVisibility(mBtnCode2 == -1 ? View.GONE : View.VISIBLE);
                    mBtnParent.setVisibility((mBtnCode1 == -1 && mBtnCode2 == -1) ? View.GONE : View.VISIBLE);
                    mBtnParent2.setVisibility((mBtnCode1 == -1 && mBtnCode2 == -1) ? View.VISIBLE : View.GONE);
                    // When btn2 stands alone, its left corners are enabled too, so it draws with
                    // rounded corners on both sides.
                    mBtn2.setLeftTopCornerEnable(mDataBean.getButs().size() == 1);
                    mBtn2.setLeftBottomCornerEnable(mDataBean.getButs().size() == 1);
                    mBtn1.setText(Constant.getOrderBtn(mBtnCode1));
                    mBtn2.setText(Constant.getOrderBtn(mBtnCode2));


                    // Acceptance files are loaded only when a check status exists, mirroring the
                    // mDocumentParent visibility above.
                    if (!TextUtils.isEmpty(mDataBean.getShowApplyCheck().getCheckStatusStr())) {
                        mImageDocList.clear();
                        mImageDocList.addAll(mDataBean.getShowApplyCheck().getFileNames());
                        showImageDoc();
                    }
                }

            }

            @Override
            public void error(String s) {
                mLoadView.showContentView();
            }
        }).post("https://service.example/single/service/firstConformityDetail", TAG, new HttpParamsUtils("报价列表详情")
                .put("demandBaseId", mDemandBaseId)
                .put("manFlag", mManFlag)
                .put("bidRuId", mBidRuId)
        );
    }

    /**
     * 已方公司信息
     */
    private void getComparyInfo() {
        new HttpPost<>(mActivity, CompanyBean.class, new HttpPost.IPostCallBack<CompanyBean>() {
            @Override
            public void success(CompanyBean companyBean, String s) {
                // This callback counts toward the load view's two pending loads, whether or not
                // the response code is "1".
                mLoadView.showContentView();
                if (!"1".equals(companyBean.getCode())) {
                    toast(companyBean.getMsg());
                } else {
                    mCompanyBean = companyBean.getData();
                    ImageLoad.loadImgDefault(mActivity, mCompanyImage, mCompanyBean.getShopLogo());
                    mConmpanyName.setText(mCompanyBean.getCompanyName());
                    // Builds text such as "￥800(含税)" from the money and the server's tax label.
                    mCompanyPrice.setText("￥" + mCompanyBean.getMoney() + "(" + mCompanyBean.getIncludeTaxStr() + ")");
                    mConmpanyTime.setText(mCompanyBean.getDeadline() + "截止报名");
                }

            }

            @Override
            public void error(String s) {
                mLoadView.showContentView();
            }
        }).post("https://service.example/single/service/secondPartyHeaderDetail", TAG, new HttpParamsUtils("已方公司信息")
                .put("demandBaseId", mDemandBaseId + "")
                .put("bidRuId", mBidRuId)
                .put("manFlag", mManFlag)
        );
    }

    //人员
    private void showPersonnel() {
        // A new adapter is built over the shared list on each load, replacing the previous one on
        // the view.
        mPersonnelAdapter = new RecyclerBaseAdapter<OffoerDetailsBean.DataBean.BidFaultResultBean.BidManListBean>(mActivity, mListPersonnel, mPersonnelList, R.layout.item_personnel_list) {
            @Override
            public void convert(RecycleHolder holder, OffoerDetailsBean.DataBean.BidFaultResultBean.BidManListBean bidManListBean, int position) {
                // The top spacer is hidden for the first row, so only rows after it have a
                // separator above.
                holder.getView(R.id.m_top_view).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                // The skill string is split at commas and only the first two parts are shown.
                // "A,B,C" gives "A" and "B"; "A" gives "A" and an empty second field.
                holder.setText(R.id.m_text1, bidManListBean.getSkillTypeCodeStr().split(",")[0]);
                holder.setText(R.id.m_text2, bidManListBean.getSkillTypeCodeStr().split(",").length > 1 ? bidManListBean.getSkillTypeCodeStr().split(",")[1] : "");
                holder.setText(R.id.m_text3, bidManListBean.getEngineerLevelStr());
                holder.setText(R.id.m_text4, bidManListBean.getManDays() + "人天");
                // Reads the charging model from mDataBean. When it is 1, the man-days and unit
                // price rows are both hidden; otherwise both show.
                holder.getView(R.id.m_text4_parent).setVisibility(mDataBean.getBidFaultResult().getChargingModel() == 1 ? View.GONE : View.VISIBLE);

                holder.setText(R.id.m_text5, "￥" + bidManListBean.getUnitPrice() + "/人天");
                holder.getView(R.id.m_text5_parent).setVisibility(mDataBean.getBidFaultResult().getChargingModel() != 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, OffoerDetailsBean.DataBean.BidFaultResultBean.BidManListBean bidManListBean, int position) {

            }
        };
        mListPersonnel.setAdapter(mPersonnelAdapter);
    }


    //图片
    private void showImage() {
        mImageAdapter = new RecyclerBaseAdapter<String>(mActivity, mGridExplain, mImageList, R.layout.item_image_file) {
            @Override
            public void convert(RecycleHolder holder, String o, int position) {
                // Shows the part before the first "@" as the file name; tapping an entry opens the
                // part after it in a browser.
                holder.setText(R.id.m_file, o.split("@")[0]);
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, String o, int position) {
                CommonUtils.openBrowser(mActivity, o.split("@")[1]);
            }
        };
        mGridExplain.setAdapter(mImageAdapter);
    }

    //图片证明
    private void showImageDoc() {
        // Acceptance files carry name and URL as separate fields, so no splitting is needed here,
        // unlike in showImage.
        mImageDocAdapter = new RecyclerBaseAdapter<OffoerDetailsBean.DataBean.ShowApplyCheckBean.FileNamesBean>(mActivity, mListDocument, mImageDocList, R.layout.item_image_file) {
            @Override
            public void convert(RecycleHolder holder, OffoerDetailsBean.DataBean.ShowApplyCheckBean.FileNamesBean o, int position) {
                holder.setText(R.id.m_file, o.getFileName());
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, OffoerDetailsBean.DataBean.ShowApplyCheckBean.FileNamesBean o, int position) {
                CommonUtils.openBrowser(mActivity, o.getUrl());
            }
        };
        mListDocument.setAdapter(mImageDocAdapter);
    }
}
