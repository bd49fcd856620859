/*
 * Lets a user revise an earlier fault-repair quote. initView fills each field from the bid passed
 * in the intent, showing its label as text and keeping the code sent to the server in the view's
 * tag. Pickers, a multi-select dialog and two child screens change those fields: one screen edits
 * service personnel, the other edits the quote plan and its attachments. The child screens report
 * back through a ZhyEvent channel registered under this activity's name. Submitting checks the
 * fields, asks for confirmation, then offer posts the tags and texts plus JSON-encoded attachments
 * and personnel, tells the caller to refresh and closes after a success dialog.
 */
package com.lenovo.SmartOffice.demand.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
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
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.bean.DescribeBean;
import com.lenovo.SmartOffice.bean.FileBean;
import com.lenovo.SmartOffice.bean.ScondSelectBean;
import com.lenovo.SmartOffice.bean.SingleSelectBean;
import com.lenovo.SmartOffice.bean.SkillSelectBean;
import com.lenovo.SmartOffice.spare.parts.procurement.activity.MoreInfoActivity;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.CashierInputFilter;
import com.lenovo.SmartOffice.utils.Constant;
import com.lenovo.SmartOffice.utils.GsonUtils;
import com.lenovo.SmartOffice.utils.SingleSelectUtils;

import mivalio.com.zhyutil.dialog.BaseDialogUtils;
import mivalio.com.zhyutil.dialog.ZhyDialogUtils;
import mivalio.com.zhyutil.tools.DateUtils;
import mivalio.com.zhyutil.tools.TimeSelectUtils;
import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.tools.selectimage.bean.Image;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter1;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.io.IOException;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@ZhyView(R.layout.activity_fault_details_re_offer)
public class FaultDetailsReOfferActivity extends BaseActivity {
    @BindView(R.id.m_title_return)
    ImageView mTitleReturn;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.m_leixing_click)
    LinearLayout mLeixingClick;
    /**
     * Shows the fault type label; its tag holds the type id as a string, which offer sends as
     * faultType.
     */
    @BindView(R.id.m_leixing_text)
    TextView mLeixingText;
    @BindView(R.id.m_time_click)
    LinearLayout mTimeClick;
    /**
     * Holds the service date text that offer sends as serviceDate; its tag becomes a Date only
     * after the time picker has been used.
     */
    @BindView(R.id.m_time_text)
    TextView mTimeText;
    @BindView(R.id.m_moshi_click)
    LinearLayout mMoshiClick;
    @BindView(R.id.m_moshi_text)
    TextView mMoshiText;
    @BindView(R.id.m_jijia_click)
    LinearLayout mJijiaClick;
    /**
     * Charging model label; its tag is required before personnel can be edited and is handed to
     * the personnel screen as its type.
     */
    @BindView(R.id.m_jijia_text)
    TextView mJijiaText;
    @BindView(R.id.m_wendang_click)
    LinearLayout mWendangClick;
    /**
     * Its tag holds the comma-separated ids of the chosen acceptance documents, which the document
     * dialog reads and rewrites.
     */
    @BindView(R.id.m_wendang_text)
    TextView mWendangText;
    @BindView(R.id.m_renyuan_click)
    LinearLayout mRenyuanClick;
    @BindView(R.id.m_renyan_right)
    ImageView mRenYanRight;
    @BindView(R.id.m_baojiafangan_click)
    LinearLayout mBaojiafanganClick;
    @BindView(R.id.m_fangan_right)
    ImageView mFanganRight;
    @BindView(R.id.m_baojiafangan_text)
    TextView mBaojiafanganText;
    @BindView(R.id.m_tax_click)
    LinearLayout mTaxClick;
    /**
     * The tag keeps the tax code; offer calls toString on it, and initView always sets it.
     */
    @BindView(R.id.m_tax_text)
    TextView mTaxText;
    @BindView(R.id.m_offer)
    SuperTextView mOffer;
    @BindView(R.id.m_more_parent)
    LinearLayout mMoreParent;
    @BindView(R.id.m_baojia_text)
    EditText mBaojiaText;
    @BindView(R.id.m_list_fangan)
    ZhyRecycleView mListFangan;
    @BindView(R.id.m_list_personnel)
    ZhyRecycleView mListPersonnel;
    @BindView(R.id.m_renyuan_text)
    TextView mRenyuanText;
    @BindView(R.id.m_xinghao_text)
    EditText mxinghaoText;
    private static final String TAG = "FaultDetailsReOfferActivity";
    /**
     * Rebuilt on every showBuchongImage call that finds attachments.
     */
    private RecyclerBaseAdapter1<Image> mImageAdapter;
    /**
     * Quote plan text and attachment list; replaced as a whole when the plan screen posts a
     * DescribeBean back.
     */
    private DescribeBean mDescribeBean;
    /**
     * The personnel adapter is built on this same list object and refreshed with
     * notifyDataSetChanged, so the code clears and refills it in place rather than assigning a new
     * list.
     */
    private List<SkillSelectBean> mSkillList = new ArrayList<>();
    private RecyclerBaseAdapter1<SkillSelectBean> mSkillAdapter;
    /**
     * Press position shared by both touch listeners; each ACTION_UP is measured against the most
     * recent ACTION_DOWN on either list.
     */
    float mMoveX = 0;
    float mMoveY = 0;
    /**
     * The earlier bid from the "bean" extra; initView reads every starting value from its fault
     * result.
     */
    private ScondSelectBean.DataBean mDataBean;
    /**
     * Sent unchanged as demandBaseId when the revised quote is posted.
     */
    private String mDemandBaseId;

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitle.setText("重新报价");
        // The caller must pass the serializable "bean" extra; each line below reads from its fault
        // result.
        mDataBean = (ScondSelectBean.DataBean) getIntent().getSerializableExtra("bean");
        mDemandBaseId = getIntent().getStringExtra("id");
        mLeixingText.setText(mDataBean.getBidFaultResult().getFaultTypeStr());
        // The "" + turns numeric codes into strings, so every tag read later by offer or the
        // dialogs is a String.
        mLeixingText.setTag("" + mDataBean.getBidFaultResult().getFaultType());
        mxinghaoText.setText(mDataBean.getBidFaultResult().getProductName());
        mxinghaoText.setSelection(mxinghaoText.getText().toString().length());
        mTimeText.setText(mDataBean.getBidFaultResult().getServiceDate());
        mMoshiText.setText(mDataBean.getBidFaultResult().getServiceModelStr());
        mMoshiText.setTag("" + mDataBean.getBidFaultResult().getServiceModel());
        mJijiaText.setText(mDataBean.getBidFaultResult().getChargingModelStr());
        mJijiaText.setTag("" + mDataBean.getBidFaultResult().getChargingModel());
        mWendangText.setText(mDataBean.getBidFaultResult().getAcceptanceDocStr());
        // A stored value of 3 becomes the tag "1,2", so the document dialog's contains checks mark
        // both id 1 and id 2 as selected; any other value is kept as a single id.
        mWendangText.setTag(mDataBean.getBidFaultResult().getAcceptanceDoc() == 3 ? "1,2" : ("" + mDataBean.getBidFaultResult().getAcceptanceDoc()));
        mBaojiafanganText.setText(mDataBean.getBidFaultResult().getBidExplain());
        mBaojiaText.setText("" + mDataBean.getBidFaultResult().getMoney());
        // Only includeTax 1 maps to the first label, any other value to the second; the tag keeps
        // the raw code either way.
        mTaxText.setText(mDataBean.getBidFaultResult().getIncludeTax() == 1 ? "含税" : "不含税");
        mTaxText.setTag("" + mDataBean.getBidFaultResult().getIncludeTax());

        // A fresh plan seeded with the earlier explanation text; attachments are added below if
        // the bid has any.
        mDescribeBean = new DescribeBean();
        mDescribeBean.setContent(mDataBean.getBidFaultResult().getBidExplain());
        // showBuchongImage returns at once when there is no image list, so it draws nothing until
        // attachments are set.
        showBuchongImage();
        List<ScondSelectBean.DataBean.BidFaultResultBean.BidManListBean> bidManList = mDataBean.getBidFaultResult().getBidManList();
        // When the bid has no personnel list, this block is skipped and showSkill is not called,
        // so the personnel adapter is created later on the first result.
        if (null != bidManList) {
            for (int i = 0; i < mDataBean.getBidFaultResult().getBidManList().size(); i++) {
                ScondSelectBean.DataBean.BidFaultResultBean.BidManListBean bean = mDataBean.getBidFaultResult().getBidManList().get(i);
                // Each earlier bid person becomes a SkillSelectBean holding display labels next to
                // string codes, man-days and unit price.
                mSkillList.add(new SkillSelectBean(bean.getSkillTypeCodeStr(), "" + bean.getSkillTypeCode(), bean.getEngineerLevelStr(), "" + bean.getEngineerLevel(), "" + bean.getManDays(), "" + bean.getUnitPrice()));
            }
            // The arrow hint shows only while no person is selected.
            mRenYanRight.setVisibility(mSkillList.size() > 0 ? View.GONE : View.VISIBLE);
            showSkill();
        }

        // Attachments come as "name@url" entries separated by commas
        if (!TextUtils.isEmpty(mDataBean.getBidFaultResult().getAttachments())) {
            // Example: "a@u1,b@u2" splits into two entries, giving Image("a", "u1") and Image("b",
            // "u2").
            List<String> split = Arrays.asList(mDataBean.getBidFaultResult().getAttachments().split(","));
            List<Image> file = new ArrayList<>();
            for (int s = 0; s < split.size(); s++) {
                file.add(new Image(split.get(s).split("@")[0], split.get(s).split("@")[1]));
            }
            mDescribeBean.setmImageList(file);
            // The plan text is hidden only when it is empty and attachments exist, so the
            // attachment list takes its place.
            mBaojiafanganText.setVisibility(TextUtils.isEmpty(mDescribeBean.getContent()) && mDescribeBean.getmImageList().size() > 0 ? View.GONE : View.VISIBLE);
            mListFangan.setVisibility(mDescribeBean.getmImageList().size() == 0 ? View.GONE : View.VISIBLE);
            // The arrow hint is shown only when the plan has neither text nor attachments.
            mFanganRight.setVisibility(TextUtils.isEmpty(mDescribeBean.getContent()) && mDescribeBean.getmImageList().size() <= 0 ? View.VISIBLE : View.GONE);
            showBuchongImage();
        }

        // Amount edits go through CashierInputFilter.
        InputFilter[] filters = {new CashierInputFilter()};
        mBaojiaText.setFilters(filters);
    }


    @Override
    public void initListener() {
        super.initListener();
        // The channel name matches the "tag" extra given to both child screens, so their results
        // are posted back to this listener.
        ZhyEvent.newInstance().register("FaultDetailsReOfferActivity", o -> {
            // Only a non-empty list whose first element is a SkillSelectBean is taken as the
            // personnel result; its items replace mSkillList's contents in place.
            if (o instanceof List && ((List) o).get(0) instanceof SkillSelectBean) {
                mSkillList.clear();
                mSkillList.addAll((List<SkillSelectBean>) o);
                mRenYanRight.setVisibility(mSkillList.size() > 0 ? View.GONE : View.VISIBLE);
                showSkill();
            }
            // A plan result replaces the current one and re-runs the same visibility rules as
            // initView before redrawing the attachments.
            if (o instanceof DescribeBean) {
                mDescribeBean = (DescribeBean) o;
                mBaojiafanganText.setText(mDescribeBean.getContent());
                mBaojiafanganText.setVisibility(TextUtils.isEmpty(mDescribeBean.getContent()) && mDescribeBean.getmImageList().size() > 0 ? View.GONE : View.VISIBLE);
                mListFangan.setVisibility(mDescribeBean.getmImageList().size() == 0 ? View.GONE : View.VISIBLE);
                mFanganRight.setVisibility(TextUtils.isEmpty(mDescribeBean.getContent()) && mDescribeBean.getmImageList().size() <= 0 ? View.VISIBLE : View.GONE);
                showBuchongImage();
            }
        });
        // Release within 10 pixels of the press on both axes counts as a tap and opens the plan
        // screen, like the row click. For example, down at (100,50) and up at (105,58) is a tap,
        // while up at (100,70) is not. Returning false lets the list still handle the event.
        mListFangan.setOnTouchListener((view, event1) -> {
            switch (event1.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mMoveX = event1.getX();
                    mMoveY = event1.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    float offsetX = Math.abs(mMoveX - event1.getX());
                    float offsetY = Math.abs(mMoveY - event1.getY());
                    if (offsetX < 10 && offsetY < 10) {
                        Intent intent = new Intent(mActivity, MoreInfoActivity.class);
                        intent.putExtra("tag", "FaultDetailsReOfferActivity");
                        intent.putExtra("title", "报价方案");
                        intent.putExtra("mImageList", (Serializable) mDescribeBean.getmImageList());
                        intent.putExtra("doc_show", false);
                        intent.putExtra("content", mDescribeBean.getContent());
                        startActivity(intent);
                    }
                    break;
            }
            return false;
        });
        // The same tap test as the plan list, but it opens the personnel screen with the same
        // guard and extras as the personnel row click.
        mListPersonnel.setOnTouchListener((view, event1) -> {
            switch (event1.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mMoveX = event1.getX();
                    mMoveY = event1.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    float offsetX = Math.abs(mMoveX - event1.getX());
                    float offsetY = Math.abs(mMoveY - event1.getY());
                    if (offsetX < 10 && offsetY < 10) {
                        if (null == mJijiaText.getTag()) {
                            toast("请先选择计价模式");
                            return false;
                        }
                        Intent intent = new Intent(mActivity, ServerPersonnelActivity.class);
                        intent.putExtra("second", true);
                        intent.putExtra("tag", "FaultDetailsReOfferActivity");
                        intent.putExtra("list", (Serializable) mSkillList);
                        // The charging model code tells the personnel screen which kind of entry
                        // to edit.
                        intent.putExtra("type", mJijiaText.getTag().toString());
                        startActivity(intent);
                    }
                    break;
            }
            return false;
        });
    }

    /**
     * One handler for every clickable row; each picker writes its label into the view's text and
     * the chosen id into its tag.
     */
    @OnClick({R.id.m_title_return, R.id.m_leixing_click, R.id.m_time_click, R.id.m_moshi_click, R.id.m_jijia_click, R.id.m_wendang_click, R.id.m_renyuan_click, R.id.m_baojiafangan_click, R.id.m_tax_click, R.id.m_offer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_leixing_click:
                SingleSelectUtils.show(mActivity, "故障类型", Constant.getFaultTypeList(), bean -> {
                            mLeixingText.setText(bean.getName());
                            mLeixingText.setTag("" + bean.getId());
                        }
                );
                break;
            case R.id.m_time_click:
                // initView sets only the text, so the first picker call receives a null tag; after
                // a pick the tag holds the Date and the text shows it with seconds.
                TimeSelectUtils.show(mActivity, (Date) mTimeText.getTag(), date -> {
                    mTimeText.setText(DateUtils.getDateStr(date, "yyyy-MM-dd HH:mm:ss"));
                    mTimeText.setTag(date);
                });
                break;
            case R.id.m_moshi_click:
                SingleSelectUtils.show(mActivity, "服务模式", Constant.getServerModeList(), bean -> {
                            mMoshiText.setText(bean.getName());
                            mMoshiText.setTag("" + bean.getId());
                        }
                );
                break;
            case R.id.m_jijia_click:
                SingleSelectUtils.show(mActivity, "计价模式", Constant.getValuationModeList(), bean -> {
                            mJijiaText.setText(bean.getName());
                            mJijiaText.setTag("" + bean.getId());
                            // Choosing a charging model empties the personnel list, so the submit
                            // checks require personnel to be chosen again under the new model.
                            mSkillList.clear();
                            showSkill();
                        }
                );
                break;
            case R.id.m_wendang_click:
                // The dialog code below calls toString on this tag, so an empty string is put in
                // place of null first.
                if (null == mWendangText.getTag()) {
                    mWendangText.setTag("");
                }
                // Document items toggle ids in the tag directly while the dialog is open; OK then
                // rebuilds the text and tidies the tag.
                new BaseDialogUtils(mActivity, R.layout.dialog_more_select) {
                    @Override
                    protected boolean convert(Holder holder) {
                        List<SingleSelectBean> list = Constant.getDocumentList();
                        holder.getView(R.id.m_cancel).setOnClickListener(v -> dismiss());
                        holder.getView(R.id.m_ok).setOnClickListener(v -> {
                            String contetnt = "";
                            String type = "";
                            // Walks the documents in list order, keeping those whose id appears in
                            // the tag. Names are joined with "+" and ids with ",", then the
                            // trailing separator is dropped. For example, picked ids 1 and 2 give
                            // the tag "1,2".
                            for (int i = 0; i < list.size(); i++) {
                                if (mWendangText.getTag().toString().contains("" + list.get(i).getId())) {
                                    contetnt += list.get(i).getName() + "+";
                                    type += list.get(i).getId() + ",";
                                }
                            }
                            mWendangText.setText(contetnt.length() > 0 ? contetnt.substring(0, contetnt.length() - 1) : contetnt);
                            mWendangText.setTag(type.length() > 0 ? type.substring(0, type.length() - 1) : type);
                            dismiss();
                        });
                        ZhyRecycleView list1 = (ZhyRecycleView) holder.getView(R.id.m_list);
                        showWenDang(list1, list);
                        return false;
                    }
                };
                break;
            case R.id.m_renyuan_click:
                // The personnel screen needs a charging model to decide what to edit.
                if (null == mJijiaText.getTag()) {
                    toast("请先选择计价模式");
                    return;
                }
                Intent intent = new Intent(mActivity, ServerPersonnelActivity.class);
                intent.putExtra("second", true);
                intent.putExtra("tag", "FaultDetailsReOfferActivity");
                // The current selection is passed along so the personnel screen starts from it;
                // its result comes back through the ZhyEvent channel.
                intent.putExtra("list", (Serializable) mSkillList);
                intent.putExtra("type", mJijiaText.getTag().toString());
                startActivity(intent);
                break;
            case R.id.m_tax_click:
                SingleSelectUtils.show(mActivity, "是否含税", Constant.getTaxList(), bean -> {
                            mTaxText.setText(bean.getName());
                            mTaxText.setTag("" + bean.getId());
                        }
                );
                break;
            case R.id.m_baojiafangan_click:
                Intent intent1 = new Intent(mActivity, MoreInfoActivity.class);
                intent1.putExtra("tag", "FaultDetailsReOfferActivity");
                intent1.putExtra("title", "报价方案");
                intent1.putExtra("mImageList", (Serializable) mDescribeBean.getmImageList());
                intent1.putExtra("doc_show", false);
                intent1.putExtra("content", mDescribeBean.getContent());
                startActivity(intent1);
                break;
            case R.id.m_offer:
                // The checks run left to right and stop at the first one that reports a problem,
                // each with its own prompt. An empty personnel list fails the isRight check, and
                // the plan check looks at mDescribeBean's text rather than a view.
                if (!mTextUtils.isEmpty(mLeixingText, "请选择故障类型") && !mTextUtils.isEmpty(mxinghaoText, "请输入产品型号") &&
                        !mTextUtils.isEmpty(mTimeText, "请选择服务时间") && !mTextUtils.isEmpty(mMoshiText, "请选择服务模式") &&
                        !mTextUtils.isEmpty(mJijiaText, "请选择计价模式") && !mTextUtils.isRight(mSkillList.isEmpty(), "请选择服务人员") &&
                        !mTextUtils.isEmpty(mBaojiaText, "请选择报价金额") && !mTextUtils.isEmpty(mTaxText, "请选择是否含税") &&
                        !mTextUtils.isEmpty(mWendangText, "请选择验收文档") && !mTextUtils.isEmpty(mDescribeBean.getContent(), "请填写报价方案")) {
                    // offer runs only from the right-hand button; the left one just closes the
                    // dialog.
                    dialog("请确认是否修改报价方案?", new ZhyDialogUtils.OnDialogClick() {
                        @Override
                        public void doClickRight() {
                            offer();
                        }

                        @Override
                        public void doClickLeft() {

                        }
                    });
                }
                break;
        }
    }


    private void offer() {
        // Each attachment becomes a FileBean of type 1, carrying the fileSize that getFileSize
        // wrote into that Image.
        List<FileBean> files = new ArrayList<>();
        if (null != mDescribeBean.getmImageList()) {
            for (Image image : mDescribeBean.getmImageList()) {
                files.add(new FileBean(image.name, image.url, 1, image.fileSize));
            }
        }
        List<Object> skills = new ArrayList<>();
        for (int i = 0; i < mSkillList.size(); i++) {
            // Each person is converted with getPersonnelBeaan and the whole list is sent as
            // demandManJson.
            skills.add(mSkillList.get(i).getPersonnelBeaan());
        }
        // Both callbacks switch the load view back to content, so the screen leaves the loading
        // state on success or error.
        mLoadView.showLoadingView();
        // Codes are sent from the tags and free text from the views. The amount is trimmed, and
        // the explanation is taken from the plan label's text.
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean baseBean, String s) {
                mLoadView.showContentView();
                // A code of "1" means success: the caller's "tag" channel gets "REFRESH", and
                // closing the success dialog finishes this screen.
                if ("1".equals(baseBean.getCode())) {
                    ZhyEvent.newInstance().post(getIntent().getStringExtra("tag"), "REFRESH");
                    new BaseDialogUtils(mActivity, R.layout.dialog_success, 0.9f) {
                        @Override
                        protected boolean convert(Holder holder) {
                            holder.setText(R.id.m_text, "恭喜您，报价成功!");
                            holder.setText(R.id.tv_hint, "稍后客户将会与您联系");
                            holder.getView(R.id.m_btn).setOnClickListener(v -> dismiss());
                            return false;
                        }
                    }.setOnDismissListener(dialog -> finish());
                } else toast(baseBean.getMsg());
            }

            @Override
            public void error(String error) {
                mLoadView.showContentView();
            }
        }).post("https://shop.example/single/service/addBiFault", "FaultDetailsReOfferActivity", new HttpParamsUtils("报价")
                .put("demandBaseId", mDemandBaseId)
                .put("attachmentsJson", GsonUtils.getObjToJson(files))
                .put("faultType", mLeixingText.getTag() + "")
                .put("productName", mxinghaoText.getText().toString())
                .put("serviceDate", mTimeText.getText().toString())
                .put("serviceModel", mMoshiText.getTag() + "")
                .put("chargingModel", mJijiaText.getTag() + "")
                .put("acceptanceDoc", mWendangText.getTag() + "")
                .put("explain", mBaojiafanganText.getText().toString())
                .put("money", mBaojiaText.getText().toString().trim())
                .put("includeTax", mTaxText.getTag().toString())
                .put("demandSource", "10100002")
                .put("demandManJson", GsonUtils.getObjToJson(skills)));


    }

    /**
     * Draws every acceptance document; an item counts as selected when its id appears as text in
     * the tag, and its colors change to match.
     */
    private void showWenDang(ZhyRecycleView list, List<SingleSelectBean> beans) {
        list.setAdapter(new RecyclerBaseAdapter<SingleSelectBean>(mActivity, list, beans, R.layout.item_wendang) {
            @Override
            public void convert(RecycleHolder holder, SingleSelectBean bean, int position) {
                SuperTextView content = (SuperTextView) holder.setText(R.id.m_content, bean.getName());
                boolean ischeck = mWendangText.getTag().toString().contains("" + bean.getId());
                content.setTextColor(ischeck ? 0xff2a70f2 : 0xff333333);
                content.setSolid(ischeck ? 0xffffffff : 0xfff7f7f7);
                content.setStrokeColor(ischeck ? 0xff2a70f2 : 0xfff7f7f7);
                // A tap removes the id text from the tag, or appends "," plus the id. For example,
                // tag "1" becomes "1,2" when 2 is tapped, then ",2" when 1 is tapped. OK rebuilds
                // the tag in list order.
                content.setOnClickListener(v -> {
                    if (mWendangText.getTag().toString().contains("" + bean.getId())) {
                        mWendangText.setTag(mWendangText.getTag().toString().replace("" + bean.getId(), ""));
                    } else {
                        mWendangText.setTag(mWendangText.getTag() + "," + bean.getId());
                    }
                    // Redraws every item so the selected styling follows the new tag.
                    notifyDataSetChanged();
                });
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, SingleSelectBean bean, int position) {

            }
        });
    }

    /**
     * Switches between the personnel list and its placeholder, creating the adapter on mSkillList
     * once and only notifying it on later calls.
     */
    private void showSkill() {
        mListPersonnel.setVisibility(mSkillList.size() == 0 ? View.GONE : View.VISIBLE);
        mRenyuanText.setVisibility(mSkillList.size() == 0 ? View.VISIBLE : View.GONE);
        if (null != mSkillAdapter) {
            mSkillAdapter.notifyDataSetChanged();
        } else {
            mSkillAdapter = new RecyclerBaseAdapter1<SkillSelectBean>(mActivity, mListPersonnel, mSkillList, R.layout.item_skill_list) {
                @Override
                public void convert(RecycleHolder holder, SkillSelectBean bean, int position) {
                    // Example: skill "X" with num "3" shows as "X>3人天"; with an empty num only "X"
                    // is shown.
                    holder.setText(R.id.m_content, bean.getSkill() + (TextUtils.isEmpty(bean.getNum()) ? "" : ">" + bean.getNum() + "人天"));
                }
            };
            mListPersonnel.setAdapter(mSkillAdapter);
        }
    }

    /**
     * With no attachments it returns early and leaves any earlier adapter in place; callers hide
     * the list through its visibility instead.
     */
    private void showBuchongImage() {
        if (null == mDescribeBean.getmImageList() || 0 == mDescribeBean.getmImageList().size()) {
            return;
        }
        // Each call builds a new adapter on the current image list.
        mImageAdapter = new RecyclerBaseAdapter1<Image>(mActivity, mListFangan, mDescribeBean.getmImageList(), R.layout.item_image_file) {
            @Override
            public void convert(RecycleHolder holder, Image image, int position) {
                holder.setText(R.id.m_file, image.name);
                // Each bind of a row starts its own background size lookup for that attachment.
                getFileSize(position, image.url);
            }
        };
        mListFangan.setAdapter(mImageAdapter);

    }

    // Reads the attachment's content length in the background and stores it as its file size
    void getFileSize(int position, String url) {
        // The Image is looked up on the calling thread before the worker starts, so the position
        // is resolved against the list as it is at bind time.
        final Image image = mDescribeBean.getmImageList().get(position);
        // The network call runs on a separate thread because Android does not allow network access
        // on the main thread.
        new Thread(() -> {
            URL imgUrl = null;
            try {
                imgUrl = new URL(url);
            } catch (MalformedURLException e) {
                // With a malformed URL no request is made and fileSize keeps its previous value.
                e.printStackTrace();
                return;
            }
            HttpURLConnection urlConn = null;
            try {
                urlConn = (HttpURLConnection) imgUrl.openConnection();
                // getContentLength returns -1 when the server gives no length, so the stored size
                // can be "-1". The size is written into the Image taken at that position.
                image.fileSize = String.valueOf(urlConn.getContentLength());
            } catch (IOException e) {
                // If the connection or the length lookup fails, fileSize is left unchanged.
                e.printStackTrace();
            }
        }).start();
    }
}
