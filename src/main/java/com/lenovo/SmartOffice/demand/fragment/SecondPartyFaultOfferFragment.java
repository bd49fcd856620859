/*
 * Shows and submits a second-party quote for a fault-repair demand. The arguments from newInstance
 * seed the form with the demand's existing values. Each single-select grid stores its chosen id as
 * a string in the tag of its click row, and offer reads those tags back. Other screens send staff
 * selections and the quote description back through ZhyEvent under TAG, which updates mSkillList
 * and mDescribeBean. The offer button checks the fields in order, asks for confirmation, then
 * posts the form and finishes the host activity once the success dialog is dismissed.
 */
package com.lenovo.SmartOffice.demand.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.fragment.BaseFragment;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.bean.DescribeBean;
import com.lenovo.SmartOffice.bean.FaultInfoBean;
import com.lenovo.SmartOffice.bean.FileBean;
import com.lenovo.SmartOffice.bean.SingleSelectBean;
import com.lenovo.SmartOffice.bean.SkillSelectBean;
import com.lenovo.SmartOffice.demand.activity.FaultDetailsActivity;
import com.lenovo.SmartOffice.demand.activity.ServerPersonnelActivity;
import com.lenovo.SmartOffice.spare.parts.procurement.activity.MoreInfoActivity;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.CashierInputFilter;
import com.lenovo.SmartOffice.utils.Constant;
import com.lenovo.SmartOffice.utils.GsonUtils;
import com.lenovo.SmartOffice.utils.SingleSelectAdapterUtils;
import com.lenovo.SmartOffice.utils.view.LoadEmptyViewHolder;

import mivalio.com.zhyutil.dialog.BaseDialogUtils;
import mivalio.com.zhyutil.dialog.ZhyDialogUtils;
import mivalio.com.zhyutil.tools.DateUtils;
import mivalio.com.zhyutil.tools.MathUtils;
import mivalio.com.zhyutil.tools.TimeSelectUtils;
import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.tools.selectimage.bean.Image;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.loadview.ViewHolder;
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
import java.util.Date;
import java.util.List;

/**
 * ZhyView names the layout. The BindView fields below are bound by Butter Knife from views in that
 * layout.
 */
@ZhyView(R.layout.second_party_fragment_fault_offer)
public class SecondPartyFaultOfferFragment extends BaseFragment {
    /**
     * Serves as the ZhyEvent registration key and as the "tag" extra sent to MoreInfoActivity and
     * ServerPersonnelActivity, so those screens can post their results back to this fragment.
     */
    private static final String TAG = "SecondPartyFaultOfferFragment";
    @BindView(R.id.m_scroll)
    NestedScrollView mScroll;
    @BindView(R.id.m_fangan_right)
    ImageView mFanganRight;
    @BindView(R.id.m_list_fangan)
    ZhyRecycleView mListFangan;
    @BindView(R.id.m_renyan_right)
    ImageView mRenyanRight;
    @BindView(R.id.m_renyuan_text)
    TextView mRenyuanText;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.m_leixing_click)
    LinearLayout mLeixingClick;
    @BindView(R.id.m_list_leixing)
    ZhyRecycleView mListLeixing;
    @BindView(R.id.m_pxinghao_text)
    EditText mPxinghaoText;
    @BindView(R.id.m_time_click)
    LinearLayout mTimeClick;
    @BindView(R.id.m_time_text)
    TextView mTimeText;
    @BindView(R.id.m_moshi_click)
    LinearLayout mMoshiClick;
    @BindView(R.id.m_list_fuwu)
    ZhyRecycleView mListFuwu;
    @BindView(R.id.m_jijia_click)
    LinearLayout mJijiaClick;
    @BindView(R.id.m_list_jijia)
    ZhyRecycleView mListJijia;
    @BindView(R.id.m_renyuan_click)
    LinearLayout mRenyuanClick;
    @BindView(R.id.m_list_personnel)
    ZhyRecycleView mListPersonnel;
    @BindView(R.id.m_wendang_click)
    LinearLayout mWendangClick;
    @BindView(R.id.m_list_wendang)
    ZhyRecycleView mListWendang;
    @BindView(R.id.m_suggest_price)
    TextView mSuggestPrice;
    @BindView(R.id.m_price)
    EditText mPrice;
    @BindView(R.id.m_tax_click)
    LinearLayout mTaxClick;
    @BindView(R.id.m_tax_image)
    ImageView mTaxImage;
    @BindView(R.id.m_tax_no_click)
    LinearLayout mTaxNoClick;
    @BindView(R.id.m_tax_no_image)
    ImageView mTaxNoImage;
    @BindView(R.id.m_more_parent)
    LinearLayout mMoreParent;
    @BindView(R.id.m_baojiafangan_click)
    LinearLayout mBaojiafanganClick;
    @BindView(R.id.m_offer)
    SuperTextView mOffer;
    @BindView(R.id.m_baojiafangan_text)
    TextView mBaojiafanganText;
    /**
     * Holds the quote-plan text and images. The whole object is replaced when a DescribeBean event
     * arrives, so code must not keep a reference to an old instance.
     */
    private DescribeBean mDescribeBean;
    private String mStatusStr;
    private LoadEmptyViewHolder mLoadEmptyViewHolder;
    /**
     * The skill adapter is built over this exact list instance. It is always cleared and refilled
     * in place, never reassigned, so notifyDataSetChanged is enough to redraw it.
     */
    private List<SkillSelectBean> mSkillList = new ArrayList<>();
    private String mDemandBaseId;
    private RecyclerBaseAdapter<SingleSelectBean> mWendangAdapter;
    private List<SingleSelectBean> mWenDangList;
    /**
     * initView and initSingleGird dereference this without a null check, so the "bean" argument
     * must be non-null.
     */
    private FaultInfoBean.DataBean mDataBean;
    private RecyclerBaseAdapter1<SkillSelectBean> mSkillAdapter;
    @BindView(R.id.m_offer_parent)
    LinearLayout mOfferParent;
    /**
     * Sent as includeTax "1" when true and "0" when false. The two tax indicators always show
     * opposite states of this flag.
     */
    private boolean mTax = true;

    /**
     * The "tag" argument is the event key that offer posts "REFRESH_POSITION" to on success. The
     * position is stored under "ruid".
     */
    public static SecondPartyFaultOfferFragment newInstance(String id, int position, String tag, String status, FaultInfoBean.DataBean dataBean) {
        SecondPartyFaultOfferFragment mFragment = new SecondPartyFaultOfferFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("tag", tag);
        bundle.putInt("ruid", position);
        bundle.putString("status", status);
        bundle.putSerializable("bean", dataBean);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public void initView() {
        mDemandBaseId = getArguments().getString("id");
        mDataBean = (FaultInfoBean.DataBean) getArguments().getSerializable("bean");
        // mStatusStr is assigned only in initLoadView. If that has not run yet, it is null,
        // neither comparison matches, and the form stays visible.
        if ("未中标".equals(mStatusStr) || "已截止".equals(mStatusStr)) {
            mOfferParent.setVisibility(View.GONE);
            mLoadView.showEmptyView();
        }
        mDescribeBean = new DescribeBean();
        initSingleGird();
        // The tax flag is true only when includeTax equals 1. Any other value, including 0,
        // selects the no-tax option.
        mTax = mDataBean.getIncludeTax() == 1;
        mTaxImage.setImageResource(mTax ? R.mipmap.demand_select_sel : R.mipmap.demand_select_un);
        mTaxNoImage.setImageResource(mTax ? R.mipmap.demand_select_un : R.mipmap.demand_select_sel);
        // The placeholder "无" becomes an empty field, so the non-empty checks in onViewClicked
        // make the user enter a real value.
        mPxinghaoText.setText("无".equals(mDataBean.getProductName()) ? "" : mDataBean.getProductName());
        mTimeText.setText("无".equals(mDataBean.getServiceDate()) ? "" : mDataBean.getServiceDate());
        InputFilter[] filters = {new CashierInputFilter()};
        mPrice.setFilters(filters);
    }

    /**
     * Each grid's tag is pre-set to the demand's id, and its callback replaces the tag with the
     * new id, or with null when the selection is cleared. Example: fault type 3 gives the tag "3".
     */
    private void initSingleGird() {
        Log.e("haha", "mDataBean.getFaultType()::" + mDataBean.getFaultType());
        mLeixingClick.setTag("" + mDataBean.getFaultType());
        Log.e("haha", "mLeixingClick::" + mLeixingClick.getTag());
        SingleSelectAdapterUtils.show(mActivity, mListLeixing, Constant.getFaultTypeList(), mDataBean.getFaultTypeStr(), (bean1) -> {
            mLeixingClick.setTag(bean1 == null ? null : "" + bean1.getId());
        });
        mMoshiClick.setTag("" + mDataBean.getServiceModel());
        SingleSelectAdapterUtils.show(mActivity, mListFuwu, Constant.getServerModeList(), mDataBean.getServiceModelStr(), (bean1) -> {
            mMoshiClick.setTag(bean1 == null ? null : "" + bean1.getId());
        });
        mJijiaClick.setTag("" + mDataBean.getChargingModel());
        SingleSelectAdapterUtils.show(mActivity, mListJijia, Constant.getValuationModeList(), mDataBean.getChargingModelStr(), (bean1) -> {
            // Changing the charging model discards the chosen staff and the suggested price,
            // because both are tied to the previous mode.
            mSuggestPrice.setText("");
            mSkillList.clear();
            mJijiaClick.setTag(bean1 == null ? null : "" + bean1.getId());
            showSkill();
        });

        // Pre-selects each acceptance document whose id the demand's getAcceptanceDoc() contains.
        // The same list objects are later read by hasSelectedWenDang and offer.
        mWenDangList = Constant.getDocumentList();
        for (int i = 0; i < mWenDangList.size(); i++) {
            mWenDangList.get(i).setSelect(mDataBean.getAcceptanceDoc().contains(mWenDangList.get(i).getId()));
        }
        showWenDang();
    }

    @Override
    public void initLoadView() {
        super.initLoadView();
        // Read here so the empty-view holder below can choose its icon and text.
        mStatusStr = getArguments().getString("status");
        mLoadEmptyViewHolder = new LoadEmptyViewHolder(mActivity, R.layout.load_yet_offer) {
            @Override
            public void convert(ViewHolder holder) {
                // Only the "已截止" and "未成单" statuses set the image and message. Any other status
                // keeps the layout's defaults, but the background still turns white.
                mScroll.setBackgroundColor(color(R.color.white));
                if ("已截止".equals(mStatusStr)) {
                    ((ImageView) holder.getView(R.id.m_image)).setImageResource(R.mipmap.load_yjz);
                    holder.setText(R.id.m_content, "当前报价已截止");
                } else if ("未成单".equals(mStatusStr)) {
                    ((ImageView) holder.getView(R.id.m_image)).setImageResource(R.mipmap.load_wzb);
                    holder.setText(R.id.m_content, "当前需求未成单");
                }
            }
        };
        mLoadView.setHolder(mLoadEmptyViewHolder);
    }


    @Override
    public void initListener() {
        super.initListener();
        // One handler serves two kinds of payload. A list of SkillSelectBean replaces the staff,
        // and a DescribeBean replaces the quote plan.
        ZhyEvent.newInstance().register(TAG, (data) -> {
            // The type of the first element tells a staff list apart from other list payloads.
            // This reads index 0, so the posted list must not be empty.
            if (data instanceof List && ((List) data).get(0) instanceof SkillSelectBean) {
                mSkillList.clear();
                mSkillList.addAll((List) data);
                double price = 0;
                // A suggested price is summed only when the charging-model tag is "2". Example:
                // prices "150" and "200.5" give 350.5 and the text "建议报价金额：350.5元". A total of 0
                // or less clears the text.
                if ("2".equals(mJijiaClick.getTag())) {
                    for (int i = 0; i < mSkillList.size(); i++) {
                        price = MathUtils.add(price, MathUtils.getDouble(mSkillList.get(i).getPrice()));
                    }
                }
                mSuggestPrice.setText(price > 0 ? "建议报价金额：" + price + "元" : "");
                showSkill();
            }

            if (data instanceof DescribeBean) {
                mDescribeBean = (DescribeBean) data;
                mBaojiafanganText.setText(mDescribeBean.getContent());
                // The text stays visible unless the content is empty and there is at least one
                // image. With nothing at all, the empty text still shows along with the arrow.
                mBaojiafanganText.setVisibility(TextUtils.isEmpty(mDescribeBean.getContent()) && mDescribeBean.getmImageList().size() > 0 ? View.GONE : View.VISIBLE);
                mListFangan.setVisibility(mDescribeBean.getmImageList().size() == 0 ? View.GONE : View.VISIBLE);
                // The arrow hint appears only when there is neither content nor any image.
                mFanganRight.setVisibility((!TextUtils.isEmpty(mDescribeBean.getContent()) || mDescribeBean.getmImageList().size() > 0) ? View.GONE : View.VISIBLE);

                // Rebuilds the image adapter because mDescribeBean now points to a new image list.
                showBuchongImage();
            }
        });

        // The RecyclerView's children would otherwise swallow the taps. The press point is
        // recorded on ACTION_DOWN and compared on ACTION_UP.
        mListFangan.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mMoveX = event.getX();
                    mMoveY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    // A press and release within 10 pixels on both axes counts as a tap and opens
                    // the editor. Larger moves are treated as scrolls.
                    if (Math.abs(mMoveX - event.getX()) < 10 && Math.abs(mMoveY - event.getY()) < 10) {
                        Intent intent = new Intent(mActivity, MoreInfoActivity.class);
                        intent.putExtra("tag", TAG);
                        intent.putExtra("mImageList", (Serializable) mDescribeBean.getmImageList());
                        intent.putExtra("content", mDescribeBean.getContent());
                        startActivity(intent);
                    }
                    break;
            }
            // Returning false leaves the event unconsumed, so the list still scrolls and its items
            // still get their touches.
            return false;
        });
        mListPersonnel.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mMoveX = event.getX();
                    mMoveY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    if (Math.abs(mMoveX - event.getX()) < 10 && Math.abs(mMoveY - event.getY()) < 10) {
                        // The staff screen needs the charging mode as its "type" extra, so it is
                        // not opened until a mode is chosen.
                        if (mJijiaClick.getTag() == null) {
                            toast("请先选择计价模式");
                            return false;
                        }
                        Intent intent = new Intent(mActivity, ServerPersonnelActivity.class);
                        intent.putExtra("second", true);
                        intent.putExtra("tag", TAG);
                        intent.putExtra("list", (Serializable) mSkillList);
                        intent.putExtra("type", mJijiaClick.getTag().toString());
                        startActivity(intent);
                    }
                    break;
            }
            return false;
        });
    }

    /**
     * Handles the quote-plan row, the staff row, the time picker, the two tax options and the
     * offer button.
     */
    @OnClick({R.id.m_baojiafangan_click, R.id.m_renyuan_click, R.id.m_time_click, R.id.m_tax_click, R.id.m_tax_no_click, R.id.m_offer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_tax_click: {
                // Both tax rows flip the flag instead of setting a fixed value, and both
                // indicators are redrawn from the result.
                mTax = !mTax;
                mTaxImage.setImageResource(mTax ? R.mipmap.demand_select_sel : R.mipmap.demand_select_un);
                mTaxNoImage.setImageResource(mTax ? R.mipmap.demand_select_un : R.mipmap.demand_select_sel);
            }
            break;
            case R.id.m_tax_no_click: {
                mTax = !mTax;
                mTaxImage.setImageResource(mTax ? R.mipmap.demand_select_sel : R.mipmap.demand_select_un);
                mTaxNoImage.setImageResource(mTax ? R.mipmap.demand_select_un : R.mipmap.demand_select_sel);
            }
            break;
            case R.id.m_baojiafangan_click:
                // Opens the editor with the current text and images. Edits come back as a
                // DescribeBean event under TAG, not as an activity result.
                Intent intent = new Intent(mActivity, MoreInfoActivity.class);
                intent.putExtra("tag", TAG);
                intent.putExtra("title", "报价方案");
                intent.putExtra("mImageList", (Serializable) mDescribeBean.getmImageList());
                intent.putExtra("content", mDescribeBean.getContent());
                startActivity(intent);
                break;
            case R.id.m_renyuan_click: {
                if (mJijiaClick.getTag() == null) {
                    toast("请先选择计价模式");
                    return;
                }
                intent = new Intent(mActivity, ServerPersonnelActivity.class);
                intent.putExtra("second", true);
                intent.putExtra("tag", TAG);
                intent.putExtra("list", (Serializable) mSkillList);
                intent.putExtra("type", mJijiaClick.getTag().toString());
                startActivity(intent);
            }
            break;
            case R.id.m_time_click:
                // The picker opens at the Date stored in the tag. That tag is null until the user
                // first picks, even when the text was pre-filled from the demand.
                TimeSelectUtils.show(mActivity, (Date) mTimeText.getTag(), (date) -> {
                    // Any time earlier than the current time is rejected with a toast, and the
                    // previous value is kept. Otherwise the text and the tag are both updated.
                    if (new Date().getTime() > date.getTime()) {
                        toast("服务时间不能小于当前时间");
                    } else {
                        mTimeText.setText(DateUtils.getDateStr(date, "yyyy-MM-dd HH:mm:ss"));
                        mTimeText.setTag(date);
                    }
                });
                break;
            case R.id.m_offer: {
                // Checks run in form order and stop at the first failing one, so only that field's
                // message is shown. A null tag counts as empty.
                if (mTextUtils.isEmpty(mLeixingClick.getTag() == null ? "" : "" + mLeixingClick.getTag(), "请选择故障类型")
                        || mTextUtils.isEmpty(mPxinghaoText, "请输入产品型号")
                        || mTextUtils.isEmpty(mTimeText, "请选择服务时间")
                        || mTextUtils.isEmpty(mMoshiClick.getTag() == null ? "" : "" + mMoshiClick.getTag(), "请选择服务模式")
                        || mTextUtils.isEmpty(mJijiaClick.getTag() == null ? "" : "" + mJijiaClick.getTag(), "请选择计价模式")
                        || mTextUtils.isRight(mSkillList.size() == 0, "请完善服务人员信息")
                        || mTextUtils.isEmpty(mPrice, "请输入报价金额")
                        || mTextUtils.isRight(!hasSelectedWenDang(), "请选择验收文档")
                        || mTextUtils.isEmpty(mDescribeBean.getContent(), "请填写报价方案")) {
                    return;
                }
                // Only the right-hand button submits. The left one just closes the dialog.
                dialog("请确认此报价方案?", new ZhyDialogUtils.OnDialogClick() {
                    @Override
                    public void doClickLeft() {
                    }

                    @Override
                    public void doClickRight() {
                        offer();
                    }
                });
            }
            break;
        }
    }

    /**
     * Gathers attachments, staff and documents from the current state, shows the host's loading
     * view, then posts everything in a single request.
     */
    private void offer() {
        List<FileBean> attachments = new ArrayList<>();
        if (mDescribeBean.getmImageList() != null) {
            for (Image img : mDescribeBean.getmImageList()) {
                // fileSize holds whatever getFileSize has written so far. It may still be unset,
                // or "-1" when the server gave no length.
                attachments.add(new FileBean(img.name, img.url, 1, img.fileSize));
            }
        }
        List<Object> demandManList = new ArrayList<>();
        for (int i = 0; i < mSkillList.size(); i++) {
            demandManList.add(mSkillList.get(i).getPersonnelBeaan());
        }
        String wenDangStr = "";
        // Joins the ids of the selected documents with commas and cuts the trailing comma.
        // Example: selected ids 1 and 3 build "1,3," and then "1,3". With none selected, the
        // string stays empty.
        for (int i = 0; i < mWenDangList.size(); i++) {
            if (mWenDangList.get(i).isSelect()) {
                wenDangStr += mWenDangList.get(i).getId() + ",";
            }
        }
        if (wenDangStr.length() > 0) {
            wenDangStr = wenDangStr.substring(0, wenDangStr.length() - 1);
        }
        // Stored on the row's tag so that the acceptanceDoc parameter below can read it.
        mWendangClick.setTag(wenDangStr);

        ((FaultDetailsActivity) mActivity).mLoadView.showLoadingView();
        // Parameters come from the grid tags, the stored document tag, the text view mirroring the
        // plan content, the trimmed price and the tax flag.
        new HttpPost<BaseBean>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean data, String json) {
                ((FaultDetailsActivity) mActivity).mLoadView.showContentView();
                // Only code "1" counts as success. Any other code shows the server's message and
                // leaves the form open for another try.
                if ("1".equals(data.getCode())) {
                    // Tells the list that created this fragment to refresh, using the "tag"
                    // argument from newInstance as the event key.
                    ZhyEvent.newInstance().post(getArguments().getString("tag"), "REFRESH_POSITION");
                    new BaseDialogUtils(mActivity, R.layout.dialog_success, 0.9f) {
                        @Override
                        protected boolean convert(Holder holder) {
                            holder.setText(R.id.m_text, "恭喜您，报价成功!");
                            holder.setText(R.id.tv_hint, "稍后客户将会与您联系");
                            holder.getView(R.id.m_btn).setOnClickListener((View v) -> {
                                dismiss();
                            });
                            return false;
                        }
                    }.setOnDismissListener((dialogInterface) -> {
                        mActivity.finish();
                    });
                } else {
                    toast(data.getMsg());
                }
            }

            // A failure only restores the content view. The form keeps its values and no message
            // is shown here.
            @Override
            public void error(String error) {
                ((FaultDetailsActivity) mActivity).mLoadView.showContentView();
            }
        }).post("https://mall.example/single/service/addBiFault", TAG, new HttpParamsUtils("报价")
                .put("demandBaseId", mDemandBaseId)
                .put("attachmentsJson", GsonUtils.getObjToJson(attachments))
                .put("faultType", "" + mLeixingClick.getTag())
                .put("productName", mPxinghaoText.getText().toString())
                .put("serviceDate", mTimeText.getText().toString())
                .put("serviceModel", mMoshiClick.getTag() + "")
                .put("chargingModel", mJijiaClick.getTag() + "")
                .put("acceptanceDoc", mWendangClick.getTag() + "")
                .put("explain", mBaojiafanganText.getText().toString())
                .put("money", mPrice.getText().toString().trim())
                .put("includeTax", mTax ? "1" : "0")
                .put("demandSource", "10100002")
                .put("demandManJson", GsonUtils.getObjToJson(demandManList)));
    }

    /**
     * A linear scan that returns true at the first selected document. It returns false for an
     * empty list.
     */
    private boolean hasSelectedWenDang() {
        for (int i = 0; i < mWenDangList.size(); i++) {
            if (mWenDangList.get(i).isSelect()) {
                return true;
            }
        }
        return false;
    }

    private void showWenDang() {
        // Multi-select: each tap toggles its own item, and the whole list is redrawn to recolor
        // it.
        mWendangAdapter = new RecyclerBaseAdapter<SingleSelectBean>(mActivity, mListWendang, mWenDangList, R.layout.item_wendang) {
            @Override
            public void convert(RecycleHolder holder, SingleSelectBean bean, int position) {
                SuperTextView bt = (SuperTextView) holder.setText(R.id.m_content, bean.getName());
                bt.setTextColor(bean.isSelect() ? color(R.color.color_ED424B) : color(R.color.color_main));
                bt.setSolid(bean.isSelect() ? color(R.color.white) : color(R.color.main_bg));
                bt.setStrokeColor(bean.isSelect() ? color(R.color.color_ED424B) : color(R.color.main_bg));
                bt.setOnClickListener((View view) -> {
                    bean.setSelect(!bean.isSelect());
                    notifyDataSetChanged();
                });
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, SingleSelectBean bean, int position) {
            }
        };
        mListWendang.setAdapter(mWendangAdapter);
    }

    /**
     * The list and the empty hint swap visibility by skill count. The adapter is created once and
     * then only notified.
     */
    private void showSkill() {
        mListPersonnel.setVisibility(mSkillList.size() == 0 ? View.GONE : View.VISIBLE);
        mRenyuanText.setVisibility(mSkillList.size() == 0 ? View.VISIBLE : View.GONE);
        if (mSkillAdapter != null) {
            mSkillAdapter.notifyDataSetChanged();
            return;
        }
        mSkillAdapter = new RecyclerBaseAdapter1<SkillSelectBean>(mActivity, mListPersonnel, mSkillList, R.layout.item_skill_list) {
            @Override
            public void convert(RecycleHolder holder, SkillSelectBean item, int position) {
                // Shows the skill, then ">" with the person-day count when it has one. Example:
                // skill "A" with num "3" shows "A>3人天".
                holder.setText(R.id.m_content, item.getSkill() + (TextUtils.isEmpty(item.getNum()) ? "" : ">" + item.getNum() + "人天"));
            }
        };
        mListPersonnel.setAdapter(mSkillAdapter);
    }

    /**
     * Shared by both touch listeners to hold the last ACTION_DOWN position.
     */
    float mMoveX = 0;
    float mMoveY = 0;
    private RecyclerBaseAdapter1<Image> mImageAdapter;

    private void showBuchongImage() {
        // A new adapter is built on every call over the bean's current image list, which replaces
        // any earlier adapter.
        mImageAdapter = new RecyclerBaseAdapter1<Image>(mActivity, mListFangan, mDescribeBean.getmImageList(), R.layout.item_image_file) {
            @Override
            public void convert(RecycleHolder holder, Image item, int position) {
                holder.setText(R.id.m_file, item.name);
                // Starts a size lookup each time a row is bound, so scrolling or redrawing fetches
                // the size again.
                getFileSize(position, item.url);
            }
        };
        mListFangan.setAdapter(mImageAdapter);
    }

    // Reads the remote file size from the Content-Length header on a background thread
    void getFileSize(int position, String urls) {
        // The Image is looked up on the calling thread, so the background thread writes into this
        // object even if the list is replaced later.
        final Image image = mDescribeBean.getmImageList().get(position);
        new Thread(() -> {
            URL url = null;
            try {
                // A malformed URL ends the lookup and leaves fileSize unchanged.
                url = new URL(urls);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return;
            }
            try {
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                // getContentLength returns -1 when the length is unknown, which is then stored as
                // the string "-1". The field is written off the main thread, and nothing here
                // refreshes the list.
                int length = conn.getContentLength();
                image.fileSize = String.valueOf(length);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
    }
}
