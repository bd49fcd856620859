/*
 * Shows the details of a second-round fault-handling quote for one demand and lets the service
 * side act on it. getData posts the demand id to the detail endpoint, stores the reply in
 * mDataBean, fills the text fields, and rebuilds the personnel, attachment, append-payment,
 * acceptance-status and document-picker lists. The one or two button codes in the reply are stored
 * in mBtnCode1 and mBtnCode2. Those codes choose what the button handlers do: raise the price,
 * re-offer, upload documents then apply for acceptance, or confirm a payment. Most steps cast
 * mActivity to FaultDetailsActivity to drive its loading view, so the fragment must be hosted by
 * that activity. An event posted under TAG with message "REFRESH", or a call to refresh(), reloads
 * everything.
 */
package com.lenovo.SmartOffice.demand.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.adapter.SelectCertificationImageRecyclerAdapter;
import com.lenovo.SmartOffice.axianniu.fragment.BaseFragment;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.bean.FileBean;
import com.lenovo.SmartOffice.bean.ScondSelectBean;
import com.lenovo.SmartOffice.demand.activity.AddToPriceActivity;
import com.lenovo.SmartOffice.demand.activity.FaultDetailsActivity;
import com.lenovo.SmartOffice.demand.activity.FaultDetailsReOfferActivity;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.ALiYunUtils;
import com.lenovo.SmartOffice.utils.CommonUtils;
import com.lenovo.SmartOffice.utils.Constant;
import com.lenovo.SmartOffice.utils.GsonUtils;
import com.umeng.analytics.MobclickAgent;

import mivalio.com.zhyutil.dialog.DialogUtils;
import mivalio.com.zhyutil.dialog.ZhyDialogUtils;
import mivalio.com.zhyutil.tools.MathUtils;
import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.tools.selectimage.bean.Image;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The layout comes from the ZhyView annotation and views are bound by ButterKnife, so each field
 * below matches a view id in that layout.
 */
@ZhyView(R.layout.fragment_second_select_offo_info)
public class SecondSelectOffoInfoFragment extends BaseFragment {
    /**
     * Serves as the event-bus key, the analytics event prefix, the request tag, and the "tag"
     * extra passed to the activities this fragment starts.
     */
    public final static String TAG = "SecondSelectOffoInfoFragment";
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.m_chanpin_text)
    TextView mChanpinText;
    @BindView(R.id.m_leixing_text)
    TextView mLeixingText;
    @BindView(R.id.m_server_time)
    TextView mServerTime;
    @BindView(R.id.m_fuwumoshi_text)
    TextView mFuwumoshiText;
    @BindView(R.id.m_jijia_text)
    TextView mJijiaText;
    @BindView(R.id.m_wendang_text)
    TextView mWendangText;
    @BindView(R.id.m_explain_text)
    TextView mExplainText;
    @BindView(R.id.m_list_personnel)
    ZhyRecycleView mListPersonnel;
    @BindView(R.id.m_grid_explain)
    ZhyRecycleView mGridExplain;
    @BindView(R.id.m_baojia_text)
    TextView mBaojiaText;
    @BindView(R.id.m_zuijia_parent)
    LinearLayout mZuijiaParent;
    @BindView(R.id.m_zuijia_text)
    TextView mZuijiaText;
    @BindView(R.id.m_list_personnel_zuijia)
    ZhyRecycleView mListPersonnelZuijia;
    @BindView(R.id.m_info_parent)
    LinearLayout mInfoParent;
    @BindView(R.id.m_info_text)
    TextView mInfoText;
    @BindView(R.id.m_info_image)
    ImageView mInfoImage;
    @BindView(R.id.m_info_more)
    LinearLayout mInfoMore;
    @BindView(R.id.m_btn1)
    LinearLayout mBtn1;
    @BindView(R.id.m_btn2)
    LinearLayout mBtn2;
    @BindView(R.id.m_btn3)
    SuperTextView mBtn3;
    @BindView(R.id.m_line_btn_view)
    View mLineBtnView;
    @BindView(R.id.m_parent)
    NestedScrollView mParent;
    @BindView(R.id.m_content_parent)
    LinearLayout mContentParent;
    @BindView(R.id.m_btn_parent)
    LinearLayout mBtnParent;
    @BindView(R.id.m_doc_parent)
    LinearLayout mDocParent;
    @BindView(R.id.m_list_doc)
    ZhyRecycleView mListDoc;
    @BindView(R.id.m_btn_double_parent)
    LinearLayout mBtnDoubleParent;
    @BindView(R.id.m_doc_echo_status)
    SuperTextView mDocEchoStatus;
    @BindView(R.id.m_list_doc_echo)
    ZhyRecycleView mListDocEcho;
    @BindView(R.id.m_doc_echo_text)
    TextView mDocEchoText;
    @BindView(R.id.m_doc_echo_text_parent)
    LinearLayout mDocEchoTextParent;
    @BindView(R.id.m_doc_echo_parent)
    LinearLayout mDocEchoParent;
    /**
     * Stays null until the first successful getData; the click handlers and list adapters
     * dereference it.
     */
    private ScondSelectBean.DataBean mDataBean;
    private RecyclerBaseAdapter<ScondSelectBean.DataBean.BidFaultResultBean.BidManListBean> mPersonnelAdapter;
    private RecyclerBaseAdapter<String> mImageAdapter;
    private String mDemandBaseId;
    /**
     * Sent to AddToPriceActivity as a Serializable extra; the cast works because the list is an
     * ArrayList.
     */
    private List<ScondSelectBean.DataBean.BidFaultResultBean.BidManListBean> mPersonnelList = new ArrayList<>();
    /**
     * Each entry has the form "name@url", taken from the comma-separated attachments string.
     */
    private List<String> mImageList = new ArrayList<>();
    /**
     * When true, the whole button bar is hidden whatever codes the server returns.
     */
    private boolean mIsDemand = false;
    /**
     * A value of -1 means no button. With two server codes this holds the first; with one code it
     * stays -1.
     */
    private int mBtnCode1 = -1;
    /**
     * Holds the only code when the server sends one, or the second of two. onViewClicked branches
     * on 10, 11 and 13.
     */
    private int mBtnCode2 = -1;
    private RecyclerBaseAdapter<ScondSelectBean.DataBean.AppendPayInfoBean> mAppendPayAdapter;
    private List<ScondSelectBean.DataBean.AppendPayInfoBean> mAppendPayList = new ArrayList<>();
    private SelectCertificationImageRecyclerAdapter mSelectImageAdapter;
    /**
     * Acceptance documents picked by the user. getData does not clear them, so they survive
     * reloads; only a successful applyCheck empties them.
     */
    private List<Image> mSelectImageList = new ArrayList<>();
    private RecyclerBaseAdapter<ScondSelectBean.DataBean.ShowApplyCheckBean.FileNamesBean> mImageDocAdapter;
    private List<ScondSelectBean.DataBean.ShowApplyCheckBean.FileNamesBean> mImageDocList = new ArrayList<>();

    /**
     * The "id" and "demand" keys must match what initView reads back.
     */
    public static SecondSelectOffoInfoFragment newInstance(String demandBaseId, boolean isDemand) {
        SecondSelectOffoInfoFragment fragment = new SecondSelectOffoInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", demandBaseId);
        bundle.putBoolean("demand", isDemand);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        // Requires arguments set by newInstance; without them getArguments returns null and this
        // line throws.
        mDemandBaseId = getArguments().getString("id");
        mIsDemand = getArguments().getBoolean("demand");
        getData();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Any "REFRESH" message sent to TAG re-runs the full detail load; other messages are
        // ignored.
        ZhyEvent.newInstance().register(TAG, message -> {
            if ("REFRESH".equals(message)) {
                getData();
            }
        });
    }

    @OnClick({R.id.m_info_more, R.id.m_btn1, R.id.m_btn2, R.id.m_btn3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_btn1:
                MobclickAgent.onEvent(mActivity, TAG + "_Add_Money");
                Intent intent = new Intent(mActivity, AddToPriceActivity.class);
                // Hands the current bid personnel to the raise-price screen; it reflects the
                // latest successful load.
                intent.putExtra("list", (Serializable) mPersonnelList);
                // The id is prefixed with "" so the extra is stored as a String rather than a
                // number.
                intent.putExtra("id", "" + mDataBean.getBidFaultResult().getId());
                intent.putExtra("tag", TAG);
                startActivity(intent);
                break;
            case R.id.m_btn2:
                MobclickAgent.onEvent(mActivity, TAG + "_End");
                // At least one document is needed, because the upload and the attachmentsJson
                // built from this list would otherwise be empty.
                if (mSelectImageList.size() == 0) {
                    toast("请添加验收文档");
                    return;
                }
                // Only the right-hand (confirm) choice starts the upload; the left choice does
                // nothing.
                dialog("请确认是否申请验收?", new ZhyDialogUtils.OnDialogClick() {
                    @Override
                    public void doClickRight() {
                        ((FaultDetailsActivity) mActivity).mLoadView.showLoadingView();
                        // applyCheck runs only from the upload's success callback, so the check
                        // request is sent after the files have gone to storage.
                        new ALiYunUtils(mActivity).uploadImageList(mSelectImageList, new ALiYunUtils.UploadListener() {
                            @Override
                            public void success(String url) {
                                ((FaultDetailsActivity) mActivity).mLoadView.showContentView();
                                //申请验收
                                applyCheck();
                            }

                            @Override
                            public void error() {
                                ((FaultDetailsActivity) mActivity).mLoadView.showContentView();
                            }
                        });
                    }

                    @Override
                    public void doClickLeft() {

                    }
                });
                break;
            case R.id.m_btn3:
                // Codes come from getData: 10 opens the re-offer screen with the whole loaded
                // bean, 11 repeats the acceptance flow of mBtn2, and 13 asks to confirm receipt of
                // payment.
                if (mBtnCode2 == 10) {
                    MobclickAgent.onEvent(mActivity, TAG + "_Update");
                    Intent intent1 = new Intent(mActivity, FaultDetailsReOfferActivity.class);
                    intent1.putExtra("id", mDemandBaseId);
                    intent1.putExtra("bean", mDataBean);
                    intent1.putExtra("tag", TAG);
                    startActivity(intent1);
                } else if (mBtnCode2 == 11) {
                    MobclickAgent.onEvent(mActivity, TAG + "_End");
                    if (mSelectImageList.size() == 0) {
                        toast("请添加验收文档");
                        return;
                    }
                    dialog("请确认是否申请验收?", new ZhyDialogUtils.OnDialogClick() {
                        @Override
                        public void doClickRight() {
                            ((FaultDetailsActivity) mActivity).mLoadView.showLoadingView();
                            new ALiYunUtils(mActivity).uploadImageList(mSelectImageList, new ALiYunUtils.UploadListener() {
                                @Override
                                public void success(String url) {
                                    ((FaultDetailsActivity) mActivity).mLoadView.showContentView();
                                    //申请验收
                                    applyCheck();
                                }

                                @Override
                                public void error() {
                                    ((FaultDetailsActivity) mActivity).mLoadView.showContentView();
                                }
                            });
                        }

                        @Override
                        public void doClickLeft() {

                        }
                    });
                } else if (mBtnCode2 == 13) {
                    // The right-hand button calls receivables; cancel does nothing.
                    new DialogUtils(mActivity, "提示", "请您确认是否已收到款项", "取消",
                            "确定") {
                        @Override
                        public void doClickRight() {
                            receivables();
                        }

                        @Override
                        public void doClickLeft() {

                        }
                    };
                }
                break;
            case R.id.m_info_more:
                // Toggles the payment-info block first. The next two lines read the new
                // visibility, so the label and arrow always match the state now shown.
                mInfoParent.setVisibility(mInfoParent.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                mInfoText.setText(mInfoParent.getVisibility() == View.GONE ? "展开付款信息" : "收起付款信息");
                mInfoImage.setImageResource(mInfoParent.getVisibility() == View.GONE ? R.mipmap.buttom : R.mipmap.top);
                break;
        }
    }

    /**
     * 确认收款
     */
    private void receivables() {
        // Uses the fragment's own loading view, not the host activity's one used by the other
        // requests.
        mLoadView.showLoadingView();
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean object, String msg) {
                mLoadView.showContentView();
                // The server signals success with code "1"; any other code shows the server's
                // message and stops.
                if (!"1".equals(object.getCode())) {
                    toast(object.getMsg());
                    return;
                }
                toast("确认收款成功！");
                // Reloads so the button codes and status reflect the confirmed payment.
                getData();
            }

            @Override
            public void error(String msg) {
                mLoadView.showContentView();
            }
        }).post("https://service.example/single/service/receivables", TAG, new HttpParamsUtils("receivables")
                .put("payId", mDataBean.getPayId()));
    }

    /**
     * 申请验收
     */
    private void applyCheck() {
        // Converts each picked image into a FileBean with type 1 and its size; the list is sent as
        // JSON in attachmentsJson.
        List<FileBean> listFile = new ArrayList<>();
        for (Image image : mSelectImageList) {
            FileBean fileBean = new FileBean(image.name, image.url, 1, image.fileSize);
            listFile.add(fileBean);
        }
        ((FaultDetailsActivity) mActivity).mLoadView.showLoadingView();
        //申请验收
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean object, String msg) {
                if (!"1".equals(object.getCode())) {
                    ((FaultDetailsActivity) mActivity).mLoadView.showContentView();
                    toast(object.getMsg());
                    return;
                }
                // On success, refreshing is left to the host activity through the
                // "FaultDetailsActivity" event rather than calling getData here.
                ZhyEvent.newInstance().post("FaultDetailsActivity", "REFRESH");
                // Clears the picked documents so the next application starts with an empty picker;
                // the adapter is notified to redraw.
                mSelectImageList.clear();
                mSelectImageAdapter.notifyDataSetChanged();
            }

            @Override
            public void error(String msg) {
                ((FaultDetailsActivity) mActivity).mLoadView.showContentView();
            }
        }).post("https://service.example/single/service/applyCheck", TAG, new HttpParamsUtils("申请验收")
                .put("demandCheckId", "" + mDataBean.getShowApplyCheck().getCheckId())
                .put("demandBaseId", mDemandBaseId)
                .put("attachmentsJson", GsonUtils.getObjToJson(listFile)));
    }

    /**
     * Public entry point for the host to force a reload.
     */
    public void refresh() {
        getData();
    }

    /**
     * Loads the detail for mDemandBaseId and rebuilds all views from the reply. It also re-derives
     * the button codes, so it is safe to call again after any action.
     */
    private void getData() {
        ((FaultDetailsActivity) mActivity).mLoadView.showLoadingView();
        new HttpPost<>(mActivity, ScondSelectBean.class, new HttpPost.IPostCallBack<ScondSelectBean>() {
            @Override
            public void success(ScondSelectBean object, String msg) {
                ((FaultDetailsActivity) mActivity).mLoadView.showContentView();
                if (!"1".equals(object.getCode())) {
                    toast(object.getMsg());
                    return;
                }
                mDataBean = object.getData();
                mLeixingText.setText(mDataBean.getBidFaultResult().getFaultTypeStr());
                mChanpinText.setText(mDataBean.getBidFaultResult().getProductName());
                mServerTime.setText(mDataBean.getBidFaultResult().getServiceDate());
                mFuwumoshiText.setText(mDataBean.getBidFaultResult().getServiceModelStr());
                mJijiaText.setText(mDataBean.getBidFaultResult().getChargingModelStr());
                mWendangText.setText(mDataBean.getBidFaultResult().getAcceptanceDocStr());
                mExplainText.setText(mDataBean.getBidFaultResult().getBidExplain());
                // The tax flag picks the suffix, e.g. money "100" with includeTax 1 displays
                // "100(含税)", any other value "100(不含税)".
                mBaojiaText.setText(mDataBean.getBidFaultResult().getMoney() + "(" + (mDataBean.getBidFaultResult().getIncludeTax() == 1 ? "含税)" : "不含税)"));
                // A null list leaves the previous personnel and adapter untouched instead of
                // clearing them.
                if (mDataBean.getBidFaultResult().getBidManList() != null) {
                    mPersonnelList.clear();
                    mPersonnelList.addAll(mDataBean.getBidFaultResult().getBidManList());
                    showPersonnel();
                }
                // An empty attachments string also keeps the previous list. Otherwise "a@u1,b@u2"
                // becomes two entries, each later split on "@".
                if (!TextUtils.isEmpty(mDataBean.getBidFaultResult().getAttachments())) {
                    mImageList.clear();
                    mImageList.addAll(Arrays.asList(mDataBean.getBidFaultResult().getAttachments().split(",")));
                    showImage();
                }
                // Codes are reset before reading buts so a reload with fewer buttons hides the
                // stale ones.
                mBtnCode1 = -1;
                mBtnCode2 = -1;
                // One code goes to mBtnCode2 and is shown on mBtn3. Two codes fill mBtnCode1 and
                // mBtnCode2 for the double row. Any other count leaves both at -1. E.g. buts [11]
                // gives mBtnCode2 = 11, mBtn3 visible with the label for 11, and the document
                // picker shown.
                if (mDataBean.getButs().size() == 1) {
                    mBtnCode2 = mDataBean.getButs().get(0);
                } else if (mDataBean.getButs().size() == 2) {
                    mBtnCode1 = mDataBean.getButs().get(0);
                    mBtnCode2 = mDataBean.getButs().get(1);
                }
                mBtn1.setVisibility(mBtnCode1 == -1 ? View.GONE : View.VISIBLE);
                mBtn2.setVisibility(mBtnCode2 == -1 ? View.GONE : View.VISIBLE);
                mLineBtnView.setVisibility(mBtnCode1 == -1 ? View.GONE : View.VISIBLE);
                // The bar is hidden when there are no codes or the screen was opened on the demand
                // side.
                mBtnParent.setVisibility(((mBtnCode1 == -1 && mBtnCode2 == -1) || mIsDemand) ? View.GONE : View.VISIBLE);
                mBtn3.setVisibility(mDataBean.getButs().size() == 1 ? View.VISIBLE : View.GONE);
                mBtn3.setText(Constant.getOrderBtn(mBtnCode2));
                mBtnDoubleParent.setVisibility(mDataBean.getButs().size() == 2 ? View.VISIBLE : View.GONE);
                // The payment-info toggle is shown only when there is at least one button and the
                // last code is not 10.
                mInfoMore.setVisibility((mBtnCode2 != 10 && mDataBean.getButs().size() != 0) ? View.VISIBLE : View.GONE);
                // The append block is hidden when there are no append payments, but the list and
                // total are still rebuilt below.
                mZuijiaParent.setVisibility(mDataBean.getAppendPayInfo().size() == 0 ? View.GONE : View.VISIBLE);
                mAppendPayList.clear();
                mAppendPayList.addAll(mDataBean.getAppendPayInfo());
                showAppend();
                // An empty check status means no acceptance application yet, so the whole echo
                // block is hidden.
                mDocEchoParent.setVisibility(TextUtils.isEmpty(mDataBean.getShowApplyCheck().getCheckStatusStr()) ? View.GONE : View.VISIBLE);
                if (!TextUtils.isEmpty(mDataBean.getShowApplyCheck().getCheckStatusStr())) {
                    mDocEchoStatus.setText(mDataBean.getShowApplyCheck().getCheckStatusStr());
                    // The status text picks one of three colours; any status other than the three
                    // known strings falls back to the same colour as "待验收".
                    int color = "待验收".equals(mDataBean.getShowApplyCheck().getCheckStatusStr()) ? 0xffff821e :
                            "已通过".equals(mDataBean.getShowApplyCheck().getCheckStatusStr()) ? 0xff30be71 : "驳回".equals(mDataBean.getShowApplyCheck().getCheckStatusStr()) ? 0xfff94e4e : 0xffff821e;
                    mDocEchoStatus.setTextColor(color);
                    mDocEchoStatus.setStrokeColor(color);
                    mImageDocList.clear();
                    mImageDocList.addAll(mDataBean.getShowApplyCheck().getFileNames());
                    mDocEchoText.setText(mDataBean.getShowApplyCheck().getReason());
                    // The reason row appears only when the server gives a reason, such as for a
                    // rejection.
                    mDocEchoTextParent.setVisibility(TextUtils.isEmpty(mDataBean.getShowApplyCheck().getReason()) ? View.GONE : View.VISIBLE);
                    showImageDoc();
                }
                // The document picker appears only for code 11, the state whose button starts the
                // acceptance upload.
                mDocParent.setVisibility(mBtnCode2 == 11 ? View.VISIBLE : View.GONE);
                showDocImage();
            }

            @Override
            public void error(String msg) {
                ((FaultDetailsActivity) mActivity).mLoadView.showContentView();
            }
        }).post("https://service.example/single/service/secondConformityDetail", TAG, new HttpParamsUtils("故障处理报价详情")
                .put("demandBaseId", mDemandBaseId));

    }

    private void showDocImage() {
        // A new adapter is built on each load over the same mSelectImageList, so picked documents
        // stay visible after a reload.
        mSelectImageAdapter = new SelectCertificationImageRecyclerAdapter(mActivity, mSelectImageList,3);
        mListDoc.setAdapter(mSelectImageAdapter);
    }

    private void showAppend() {
        // Sums every append entry's man-day fee with MathUtils.add. E.g. fees 100 and 50.5 give
        // "￥150.5" plus the tax suffix; an empty list gives "￥0.0".
        double money = 0;
        for (int i = 0; i < mAppendPayList.size(); i++) {
            money = MathUtils.add(money, mAppendPayList.get(i).getManDayFee());
        }
        mZuijiaText.setText("￥" + money + "(" + (mDataBean.getBidFaultResult().getIncludeTax() == 1 ? "含税)" : "不含税)"));
        // The adapter is built once over mAppendPayList; later loads refill that same list and
        // only notify it.
        if (mAppendPayAdapter != null) {
            mAppendPayAdapter.notifyDataSetChanged();
            return;
        }
        mAppendPayAdapter = new RecyclerBaseAdapter<ScondSelectBean.DataBean.AppendPayInfoBean>(mActivity, mListPersonnelZuijia, mAppendPayList, R.layout.item_add_personnel_list) {
            @Override
            protected void OnItemClick(RecycleHolder holder, ScondSelectBean.DataBean.AppendPayInfoBean item, int position) {

            }

            @Override
            public void convert(RecycleHolder holder, ScondSelectBean.DataBean.AppendPayInfoBean item, int position) {
                // The divider above each row is hidden for the first row only.
                holder.getView(R.id.m_top_view).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                // The skill string is split on commas: "A,B" shows A and B, while "A" shows A and
                // an empty second field.
                holder.setText(R.id.m_text1, item.getSkillTypeCodeStr().split(",")[0]);
                holder.setText(R.id.m_text2, item.getSkillTypeCodeStr().split(",").length > 1 ? item.getSkillTypeCodeStr().split(",")[1] : "");
                // Combines level and day count into one line, e.g. "高级；3人天".
                holder.setText(R.id.m_text3, item.getEngineerLevelStr() + "；" + item.getManDays() + "人天");
                holder.setText(R.id.m_text4, item.getUnitPrice() + "/人天");
            }
        };
        mListPersonnelZuijia.setAdapter(mAppendPayAdapter);
    }

    private void showPersonnel() {
        // Unlike the append adapter, this one is recreated on every load that has a personnel
        // list.
        mPersonnelAdapter = new RecyclerBaseAdapter<ScondSelectBean.DataBean.BidFaultResultBean.BidManListBean>(mActivity, mListPersonnel, mPersonnelList, R.layout.item_personnel_list) {
            @Override
            protected void OnItemClick(RecycleHolder holder, ScondSelectBean.DataBean.BidFaultResultBean.BidManListBean item, int position) {

            }

            @Override
            public void convert(RecycleHolder holder, ScondSelectBean.DataBean.BidFaultResultBean.BidManListBean item, int position) {
                holder.getView(R.id.m_top_view).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                holder.setText(R.id.m_text1, item.getSkillTypeCodeStr().split(",")[0]);
                holder.setText(R.id.m_text2, item.getSkillTypeCodeStr().split(",").length > 1 ? item.getSkillTypeCodeStr().split(",")[1] : "");
                holder.setText(R.id.m_text3, item.getEngineerLevelStr());
                holder.setText(R.id.m_text4, item.getManDays() + "人天");
                // Charging model 1 hides both the man-day and unit-price rows; any other model
                // shows both.
                holder.getView(R.id.m_text4_parent).setVisibility(mDataBean.getBidFaultResult().getChargingModel() == 1 ? View.GONE : View.VISIBLE);
                holder.setText(R.id.m_text5, "￥" + item.getUnitPrice() + "/人天");
                holder.getView(R.id.m_text5_parent).setVisibility(mDataBean.getBidFaultResult().getChargingModel() != 1 ? View.VISIBLE : View.GONE);
            }
        };
        mListPersonnel.setAdapter(mPersonnelAdapter);
    }

    private void showImage() {
        // Each entry must contain "@": the part before it is shown as the file name, and a click
        // opens the part after it in the browser.
        mImageAdapter = new RecyclerBaseAdapter<String>(mActivity, mGridExplain, mImageList, R.layout.item_image_file) {
            @Override
            protected void OnItemClick(RecycleHolder holder, String item, int position) {
                CommonUtils.openBrowser(mActivity, item.split("@")[1]);
            }

            @Override
            public void convert(RecycleHolder holder, String item, int position) {
                holder.setText(R.id.m_file, item.split("@")[0]);
            }
        };
        mGridExplain.setAdapter(mImageAdapter);
    }

    private void showImageDoc() {
        // Lists the documents already submitted for acceptance; a click opens the file's URL in
        // the browser.
        mImageDocAdapter = new RecyclerBaseAdapter<ScondSelectBean.DataBean.ShowApplyCheckBean.FileNamesBean>(mActivity, mListDocEcho, mImageDocList, R.layout.item_image_file) {
            @Override
            protected void OnItemClick(RecycleHolder holder, ScondSelectBean.DataBean.ShowApplyCheckBean.FileNamesBean item, int position) {
                CommonUtils.openBrowser(mActivity, item.getUrl());
            }

            @Override
            public void convert(RecycleHolder holder, ScondSelectBean.DataBean.ShowApplyCheckBean.FileNamesBean item, int position) {
                holder.setText(R.id.m_file, item.getFileName());
            }
        };
        mListDocEcho.setAdapter(mImageDocAdapter);
    }
}
