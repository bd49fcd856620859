/*
 * Gathers a fault-handling service request from a form and posts it to a server. initView sets
 * defaults, and initListener wires the single-choice grids, text counters, touch-to-open lists and
 * an event callback; onViewClicked handles buttons, pickers and submission. Screens opened from
 * here get TAG as their "tag" extra, and the ZhyEvent callback registered under that same TAG
 * loads returned cities, personnel skills or a supplementary description into the fields. Choices
 * are kept as String ids in the tags of the click views and in select flags on list beans. issue()
 * reads those tags, lists and text fields to build the request parameters.
 */
package com.lenovo.SmartOffice.demand.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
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
import com.lenovo.SmartOffice.bean.CitySelectAddBean;
import com.lenovo.SmartOffice.bean.DescribeBean;
import com.lenovo.SmartOffice.bean.FileBean;
import com.lenovo.SmartOffice.bean.SingleSelectBean;
import com.lenovo.SmartOffice.bean.SkillSelectBean;
import com.lenovo.SmartOffice.spare.parts.procurement.activity.MoreInfoActivity;
import com.lenovo.SmartOffice.spare.parts.procurement.activity.PriceRangeActivity;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.Constant;
import com.lenovo.SmartOffice.utils.GsonUtils;
import com.lenovo.SmartOffice.utils.NewCashierInputFilter;
import com.lenovo.SmartOffice.utils.SingleSelectAdapterUtils;
import com.lenovo.SmartOffice.utils.SingleSelectUtils;
import com.lenovo.SmartOffice.utils.VoiceDialogUtils;

import mivalio.com.zhyutil.dialog.BaseDialogUtils;
import mivalio.com.zhyutil.tools.DateUtils;
import mivalio.com.zhyutil.tools.MathUtils;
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
import java.util.Date;
import java.util.List;

@ZhyView(R.layout.activity_fault_manage)
public class FaultManageActivity extends BaseActivity {
    private static final String TAG = "FaultManageActivity";
    @BindView(R.id.m_title_return)
    ImageView mTitleReturn;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_biaoti_text)
    EditText mBiaotiText;
    @BindView(R.id.m_biaoti_num)
    TextView mBiaotiNum;
    @BindView(R.id.m_biaoti_yuyin)
    ImageView mBiaotiYuyin;
    @BindView(R.id.m_miaoshu_text)
    EditText mMiaoshuText;
    @BindView(R.id.m_miaoshu_num)
    TextView mMiaoshuNum;
    @BindView(R.id.m_miaoshu_yuyin)
    ImageView mMiaoshuYuyin;
    @BindView(R.id.m_leixing_click)
    LinearLayout mLeixingClick;
    @BindView(R.id.m_list_leixing)
    ZhyRecycleView mListLeixing;
    @BindView(R.id.m_moshi_click)
    LinearLayout mMoshiClick;
    @BindView(R.id.m_list_fuwu)
    ZhyRecycleView mListFuwu;
    @BindView(R.id.m_city_click)
    LinearLayout mCityClick;
    @BindView(R.id.m_list_city)
    ZhyRecycleView mListCity;
    @BindView(R.id.m_phone)
    EditText mPhone;
    @BindView(R.id.m_jiezhi_click)
    LinearLayout mJiezhiClick;
    @BindView(R.id.m_jiezhi_text)
    TextView mJiezhiText;
    @BindView(R.id.m_info_more)
    LinearLayout mInfoMore;
    @BindView(R.id.m_info_text)
    TextView mInfoText;
    @BindView(R.id.m_info_image)
    ImageView mInfoImage;
    @BindView(R.id.m_more_parent)
    LinearLayout mMoreParent;
    @BindView(R.id.m_no_open_image)
    ImageView mNoOpenImage;
    @BindView(R.id.m_no_open_click)
    LinearLayout mNoOpenClick;
    @BindView(R.id.m_tax_click)
    LinearLayout mTaxClick;
    @BindView(R.id.m_tax_image)
    ImageView mTaxImage;
    @BindView(R.id.m_tax_no_click)
    LinearLayout mTaxOnClick;
    @BindView(R.id.m_tax_no_image)
    ImageView mTaxNoImage;
    @BindView(R.id.m_price_min)
    EditText mPriceMin;
    @BindView(R.id.m_price_max)
    EditText mPriceMax;
    @BindView(R.id.m_issue)
    SuperTextView mIssue;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.m_chanpinleixing_click)
    LinearLayout mChanpinleixingClick;
    @BindView(R.id.m_chanpinleixing)
    TextView mChanpinleixing;
    @BindView(R.id.m_pingpai_text)
    EditText mPingpaiText;
    @BindView(R.id.m_pxinghao_text)
    EditText mPxinghaoText;
    @BindView(R.id.m_time_click)
    LinearLayout mTimeClick;
    @BindView(R.id.m_time_text)
    TextView mTimeText;
    @BindView(R.id.m_jijia_click)
    LinearLayout mJijiaClick;
    @BindView(R.id.m_list_jijia)
    ZhyRecycleView mListJijia;
    @BindView(R.id.m_renyuan_click)
    LinearLayout mRenyuanClick;
    @BindView(R.id.m_renyuan_text)
    TextView mRenyuanText;
    @BindView(R.id.m_list_personnel)
    ZhyRecycleView mListPersonnel;
    @BindView(R.id.m_wendang_click)
    LinearLayout mWendangClick;
    @BindView(R.id.m_list_wendang)
    ZhyRecycleView mListWendang;
    @BindView(R.id.m_city_hint)
    LinearLayout mCityHint;
    @BindView(R.id.m_buchong_click)
    LinearLayout mBuchongClick;
    @BindView(R.id.m_buchong_text)
    TextView mBuchongText;
    @BindView(R.id.m_list_buchong)
    ZhyRecycleView mListBuchong;
    @BindView(R.id.m_buchong_right)
    ImageView mBuchongRight;

    /**
     * Created once by showCity over mDataCityList. Later updates only notify it, so the list must
     * be changed in place and never replaced.
     */
    private RecyclerBaseAdapter1<CitySelectAddBean> mCityAdapter;
    private List<CitySelectAddBean> mDataCityList = new ArrayList<>();
    private RecyclerBaseAdapter1<SkillSelectBean> mSkillAdapter;
    private List<SkillSelectBean> mSkillList = new ArrayList<>();
    private DescribeBean mDescribeBean;
    private RecyclerBaseAdapter1<Image> mImageAdapter;
    /**
     * Document options from Constant.getDocumentList. Their select flags are flipped in
     * showWenDang and read in issue to build the acceptanceDoc ids.
     */
    List<SingleSelectBean> mWenDangList;
    private RecyclerBaseAdapter<SingleSelectBean> mWendangAdapter;
    /**
     * Holds the budget bounds, the tax code and the overt code. The two codes change through
     * toggle clicks, and the prices are copied in only when submit is pressed.
     */
    PriceRangeActivity.PriceRangeBean mPriceRangeBean;
    /**
     * Touch-down coordinates shared by the list touch listeners. Each ACTION_DOWN overwrites them,
     * and ACTION_UP compares against them to tell a tap from a scroll.
     */
    float mMoveX = 0.0F;
    float mMoveY = 0.0F;

    @Override
    public void initView(Bundle savedInstanceState) {
        // ADJUST_PAN pans the window instead of resizing it, so the focused field stays visible
        // above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mTitle.setText("故障处理");
        mDescribeBean = new DescribeBean();
        mPriceRangeBean = new PriceRangeActivity.PriceRangeBean("", "", "", "");
        mMoreParent.setVisibility(View.GONE);
        // The tax choice starts as included ("1"). The tax toggles in onViewClicked treat "1", "0"
        // and "" (no choice) as its three states.
        mPriceRangeBean.setTax_code("1");
        InputFilter[] filters = {new NewCashierInputFilter()};
        mPriceMin.setFilters(filters);
        mPriceMax.setFilters(filters);
    }

    @Override
    public void initListener() {
        super.initListener();
        initSingleGird();
        // Each object received under TAG is routed by its type. Lists are copied into the existing
        // list objects with clear and addAll so the adapters bound to those lists keep working.
        ZhyEvent.newInstance().register(TAG, o -> {
            if (o instanceof List) {
                // A list is identified by the class of its first element, CitySelectAddBean or
                // SkillSelectBean. A list of any other element type is ignored.
                if (((List) o).get(0) instanceof CitySelectAddBean) {
                    mDataCityList.clear();
                    mDataCityList.addAll((List<CitySelectAddBean>) o);
                    showCity();
                } else if (((List) o).get(0) instanceof SkillSelectBean) {
                    mSkillList.clear();
                    mSkillList.addAll((List<SkillSelectBean>) o);
                    showSkill();
                }
            } else if (o instanceof DescribeBean) {
                mDescribeBean = ((DescribeBean) o);
                mBuchongText.setText(mDescribeBean.getContent());
                // The text is hidden only when the content is empty and images exist. The arrow
                // shows only when there is neither content nor an image. Example: empty text with
                // two images shows just the image list; empty text with no images shows just the
                // arrow.
                mBuchongText.setVisibility(TextUtils.isEmpty(mDescribeBean.getContent()) && mDescribeBean.getmImageList().size() > 0 ? View.GONE : View.VISIBLE);
                mListBuchong.setVisibility(mDescribeBean.getmImageList().size() == 0 ? View.GONE : View.VISIBLE);
                mBuchongRight.setVisibility(TextUtils.isEmpty(mDescribeBean.getContent()) && !(mDescribeBean.getmImageList().size() > 0) ? View.VISIBLE : View.GONE);
                showBuchongImage();
            }
        });
        // Treats a short touch as a tap and opens city selection with the current list. Example:
        // down at (100,50) and up at (105,58) moves less than 10 on both axes, so it opens; up at
        // (120,50) moves 20 on x and counts as a scroll.
        mListCity.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mMoveX = event.getX();
                        mMoveY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        if (Math.abs(mMoveX - event.getX()) < 10 && Math.abs(mMoveY - event.getY()) < 10) {
                            Intent intent = new Intent(mActivity, CitySelectActivity.class);
                            intent.putExtra("tag", TAG);
                            intent.putExtra("list", (Serializable) mDataCityList);
                            startActivity(intent);
                        }
                        break;
                }
                // Returning false leaves the event unconsumed, so the list still scrolls and
                // handles its own touches.
                return false;
            }
        });
        mBiaotiText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the title's current length in UTF-16 chars, updated after every edit,
                // including voice appends.
                mBiaotiNum.setText(s.toString().length() + "");
            }
        });
        mMiaoshuText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mMiaoshuNum.setText(s.toString().length() + "");
            }
        });
        // Same tap test as the city list. It opens the supplementary screen with the current
        // images and text so they can be edited there.
        mListBuchong.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mMoveX = event.getX();
                        mMoveY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        if (Math.abs(mMoveX - event.getX()) < 10 && Math.abs(mMoveY - event.getY()) < 10) {
                            Intent intent = new Intent(mActivity, MoreInfoActivity.class);
                            intent.putExtra("tag", TAG);
                            intent.putExtra("mImageList", (Serializable) mDescribeBean.getmImageList());
                            intent.putExtra("content", mDescribeBean.getContent());
                            startActivity(intent);
                        }
                        break;
                }
                return false;
            }
        });
        mListCity.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mMoveX = event.getX();
                        mMoveY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        if (Math.abs(mMoveX - event.getX()) < 10 && Math.abs(mMoveY - event.getY()) < 10) {
                            Intent intent = new Intent(mActivity, CitySelectActivity.class);
                            intent.putExtra("tag", TAG);
                            intent.putExtra("list", (Serializable) mDataCityList);
                            startActivity(intent);
                        }
                        break;
                }
                return false;
            }
        });
        mListPersonnel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mMoveX = event.getX();
                        mMoveY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        if (Math.abs(mMoveX - event.getX()) < 10 && Math.abs(mMoveY - event.getY()) < 10) {
                            // The personnel screen is given the valuation mode id as "type", so it
                            // cannot open before a mode is chosen.
                            if (mJijiaClick.getTag() == null) {
                                toast("请先选择计价模式");
                                return false;
                            }
                            Intent intent = new Intent(mActivity, ServerPersonnelActivity.class);
                            intent.putExtra("tag", TAG);
                            intent.putExtra("list", (Serializable) mSkillList);
                            intent.putExtra("type", mJijiaClick.getTag().toString());
                            startActivity(intent);
                        }
                        break;
                }
                return false;
            }
        });
    }

    private void initSingleGird() {
        // Each grid reports the selected bean, or null when nothing is selected. The chosen id is
        // stored as a String tag on its click view, and issue reads it back.
        SingleSelectAdapterUtils.show(mActivity, mListLeixing, Constant.getFaultTypeList(), new SingleSelectAdapterUtils.SingleSelectAdapterInterface() {
            @Override
            public void setTag(SingleSelectBean bean) {
                mLeixingClick.setTag(bean == null ? null : bean.getId() + "");
            }
        });
        SingleSelectAdapterUtils.show(mActivity, mListFuwu, Constant.getServerModeList(), new SingleSelectAdapterUtils.SingleSelectAdapterInterface() {
            @Override
            public void setTag(SingleSelectBean bean) {
                mMoshiClick.setTag(bean == null ? null : bean.getId() + "");
            }
        });
        SingleSelectAdapterUtils.show(mActivity, mListJijia, Constant.getValuationModeList(), new SingleSelectAdapterUtils.SingleSelectAdapterInterface() {
            @Override
            public void setTag(SingleSelectBean bean) {
                // Changing the valuation mode drops the chosen personnel, because those were
                // picked under the previous mode's "type". showSkill then shows the empty-state
                // text.
                mSkillList.clear();
                mJijiaClick.setTag(bean == null ? null : bean.getId() + "");
                showSkill();
            }
        });
        // The document list is kept in a field so that issue can read the select flags set in its
        // grid.
        mWenDangList = Constant.getDocumentList();
        showWenDang();
    }

    @OnClick({R.id.m_title_return, R.id.m_biaoti_yuyin, R.id.m_chanpinleixing_click,
            R.id.m_miaoshu_yuyin, R.id.m_info_more, R.id.m_time_click, R.id.m_city_click, R.id.m_jiezhi_click,
            R.id.m_no_open_click, R.id.m_tax_click, R.id.m_tax_no_click, R.id.m_issue, R.id.m_renyuan_click, R.id.m_buchong_click})
    public void onViewClicked(View view) {
        // Views not listed in the @OnClick annotation never reach this switch.
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_biaoti_yuyin:
                new VoiceDialogUtils(mActivity).show("请填写需求标题（必填）", new VoiceDialogUtils.CallBack() {
                    @Override
                    public void onCallBack(String data) {
                        // Recognized speech is appended after any typed text, not put in its
                        // place.
                        mBiaotiText.append(data);
                    }
                });
                break;
            case R.id.m_chanpinleixing_click:
                SingleSelectUtils.show(mActivity, "产品类型", Constant.getProductTypeList(), new SingleSelectUtils.SingleSelectInterface() {
                    @Override
                    public void setTag(SingleSelectBean bean) {
                        // The name is shown, and the id goes to the tag that issue sends as
                        // productType.
                        mChanpinleixing.setText(bean.getName());
                        mChanpinleixing.setTag(bean.getId() + "");
                    }
                });
                break;
            case R.id.m_miaoshu_yuyin:
                new VoiceDialogUtils(mActivity).show("请填写需求描述（必填）", new VoiceDialogUtils.CallBack() {
                    @Override
                    public void onCallBack(String data) {
                        mMiaoshuText.append(data);
                    }
                });
                break;
            case R.id.m_city_click:
                Intent intent = new Intent(mActivity, CitySelectActivity.class);
                intent.putExtra("tag", TAG);
                intent.putExtra("list", (Serializable) mDataCityList);
                startActivity(intent);
                break;
            case R.id.m_info_more:
                // Label and icon are chosen from the visibility after the toggle. A hidden panel
                // becomes visible with the "collapse" text and the top icon.
                mMoreParent.setVisibility(mMoreParent.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                mInfoText.setText(mMoreParent.getVisibility() == View.GONE ? "展开更多信息" : "收起更多信息");
                mInfoImage.setImageResource(mMoreParent.getVisibility() == View.GONE ? R.mipmap.buttom : R.mipmap.top);
                break;
            case R.id.m_time_click:
                // The last chosen Date lives in the TextView tag and seeds the picker. It is null
                // before the first pick.
                TimeSelectUtils.show(mActivity, (Date) mTimeText.getTag(), new TimeSelectUtils.OnTimeResultListener() {
                    @Override
                    public void onTimeResult(Date date) {
                        // A time earlier than the current moment is rejected, and the previous
                        // value is kept.
                        if (new Date().getTime() > date.getTime()) {
                            toast("服务时间不能小于当前时间");
                            return;
                        }
                        mTimeText.setText(DateUtils.getDateStr(date, "yyyy-MM-dd HH:mm:ss"));
                        mTimeText.setTag(date);
                    }
                });
                break;
            case R.id.m_jiezhi_click:
                TimeSelectUtils.showDelayed(mActivity, (Date) mJiezhiText.getTag(), new TimeSelectUtils.OnTimeResultListener() {
                    @Override
                    public void onTimeResult(Date date) {
                        // The deadline must be at least 3,600,000 ms (one hour) after now.
                        // Example: at 10:00, choosing 10:30 is rejected, while 11:00 exactly
                        // passes because the test is strictly greater.
                        if (new Date().getTime() + 60 * 60 * 1000L > date.getTime()) {
                            toast("报价截止时间不能早于当前时间一小时");
                            return;
                        }
                        mJiezhiText.setText(DateUtils.getDateStr(date, "yyyy-MM-dd HH:mm:ss"));
                        mJiezhiText.setTag(date);
                    }
                });
                break;
            case R.id.m_no_open_click:
                // Any code other than "2", including the initial value, becomes "2", and "2"
                // becomes "1". The icon shows the selected image only for "2".
                mPriceRangeBean.setOvert_code("2".equals(mPriceRangeBean.getOvert_code()) ? "1" : "2");
                mNoOpenImage.setImageResource("2".equals(mPriceRangeBean.getOvert_code()) ? R.mipmap.demand_open_sel : R.mipmap.zhy_bus_deal_un);
                break;
            case R.id.m_tax_click:
                // Tapping "included" when it is selected clears the choice to "". Otherwise it
                // selects "1", which also deselects "0". Both icons are redrawn, so at most one
                // shows as selected.
                mPriceRangeBean.setTax_code("1".equals(mPriceRangeBean.getTax_code()) ? "" : "1");
                mTaxImage.setImageResource("1".equals(mPriceRangeBean.getTax_code()) ? R.mipmap.demand_select_sel : R.mipmap.demand_select_un);
                mTaxNoImage.setImageResource("0".equals(mPriceRangeBean.getTax_code()) ? R.mipmap.demand_select_sel : R.mipmap.demand_select_un);
                break;
            case R.id.m_tax_no_click:
                // Mirror of the included toggle. Example: with code "1", tapping here sets "0",
                // and the icons switch to not-included selected.
                mPriceRangeBean.setTax_code("0".equals(mPriceRangeBean.getTax_code()) ? "" : "0");
                mTaxImage.setImageResource("1".equals(mPriceRangeBean.getTax_code()) ? R.mipmap.demand_select_sel : R.mipmap.demand_select_un);
                mTaxNoImage.setImageResource("0".equals(mPriceRangeBean.getTax_code()) ? R.mipmap.demand_select_sel : R.mipmap.demand_select_un);
                break;
            case R.id.m_renyuan_click:
                if (mJijiaClick.getTag() == null) {
                    toast("请先选择计价模式");
                    return;
                }
                Intent intent2 = new Intent(mActivity, ServerPersonnelActivity.class);
                intent2.putExtra("tag", TAG);
                intent2.putExtra("list", (Serializable) mSkillList);
                intent2.putExtra("type", mJijiaClick.getTag().toString());
                startActivity(intent2);
                break;
            case R.id.m_issue:
                // The trimmed prices go into the bean before any check, so the bean holds them
                // even when a check fails.
                mPriceRangeBean.setPrice1(mPriceMin.getText().toString().trim());
                mPriceRangeBean.setPrice2(mPriceMax.getText().toString().trim());
                // The checks run in order and stop at the first failure, which shows its own
                // message: title, description, at least one city, then phone.
                if (mTextUtils.isEmpty(mBiaotiText, "请填写需求标题")) return;
                if (mTextUtils.isEmpty(mMiaoshuText, "请填写需求描述")) return;
                if (mTextUtils.isRight(mDataCityList.size() == 0, "请选择所在城市")) return;
                if (mTextUtils.isEmpty(mPhone, "请填写电话")) return;
                // A minimum without a maximum is rejected. A maximum without a minimum passes this
                // check.
                if (mPriceMin.getText().toString().trim().length() > 0 && mPriceMax.getText().toString().trim().length() == 0) {
                    toast("请输入正确项目预算！");
                    return;
                }
                // The minimum must be strictly below the maximum. The next check rejects equal
                // values when a maximum is entered.
                if (MathUtils.getDouble(mPriceMin.getText().toString().trim()) > MathUtils.getDouble(mPriceMax.getText().toString().trim())) {
                    toast("最大值不得小于最小值，请重新填写");
                    return;
                }
                if (mPriceMax.getText().toString().trim().length() > 0 && MathUtils.getDouble(mPriceMin.getText().toString().trim()) == MathUtils.getDouble(mPriceMax.getText().toString().trim())) {
                    toast("最小值与最大值不能相等，请输入正确项目预算");
                    return;
                }
                issue();
                break;
            case R.id.m_buchong_click:
                Intent intent3 = new Intent(mActivity, MoreInfoActivity.class);
                intent3.putExtra("tag", TAG);
                intent3.putExtra("mImageList", (Serializable) mDescribeBean.getmImageList());
                intent3.putExtra("content", mDescribeBean.getContent());
                startActivity(intent3);
                break;
        }
    }

    /**
     * Builds the request from the current form state and posts it. cityName and cityCode are
     * comma-joined in list order, attachments and personnel are turned into JSON, and the selected
     * document ids are joined into the acceptanceDoc value.
     */
    private void issue() {
        String cityName = "";
        String cityCode = "";
        for (int i = 0; i < mDataCityList.size(); i++) {
            // Only the part after the first "-" of each city string is sent as its name. Example:
            // "A-B" and "C-D" give cityName "B,D", and their codes give cityCode "c1,c2".
            cityName += mDataCityList.get(i).getCity().split("-")[1] + (i == mDataCityList.size() - 1 ? "" : ",");
            cityCode += mDataCityList.get(i).getCode() + (i == mDataCityList.size() - 1 ? "" : ",");
        }
        List<FileBean> mList = new ArrayList<>();
        // A null image list sends an empty attachment array.
        if (mDescribeBean.getmImageList() != null)
            for (Image image : mDescribeBean.getmImageList()) {
                // Each image becomes a FileBean with type 1. fileSize is whatever getFileSize has
                // filled in by now.
                mList.add(new FileBean(image.name, image.url, 1, image.fileSize));
            }
        List personnelBeans = new ArrayList<>();
        for (int i = 0; i < mSkillList.size(); i++) {
            personnelBeans.add(mSkillList.get(i).getPersonnelBeaan());
        }
        String wendang = "";
        // Ids of selected documents are joined with commas. Example: ids 1, 2, 3 with the first
        // and last selected give "1,3".
        for (int i = 0; i < mWenDangList.size(); i++) {
            if (mWenDangList.get(i).isSelect()) {
                wendang += i == mWenDangList.size() - 1 ? mWenDangList.get(i).getId() : mWenDangList.get(i).getId() + ",";
            }
        }
        // The joined ids are kept in the tag of the documents click view, and the acceptanceDoc
        // parameter reads them back from there.
        mWendangClick.setTag(wendang);
        mLoadView.showLoadingView();
        // Tags joined with "" turn into the text "null" when nothing was chosen. The deadline and
        // service time are sent as the displayed text, which is empty when not picked.
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean o, String json) {
                mLoadView.showContentView();
                // Code "1" shows the success dialog. Any other code shows the server's message and
                // keeps the form open.
                if ("1".equals(o.getCode()))
                    new BaseDialogUtils(mActivity, R.layout.dialog_success, 0.9f) {
                        @Override
                        protected boolean convert(Holder holder) {
                            holder.setText(R.id.m_text, "恭喜您，发布成功!");
                            holder.setText(R.id.tv_hint, "客服将在10分钟内与您联系");
                            holder.getView(R.id.m_btn).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dismiss();
                                }
                            });
                            return false;
                        }
                    }.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            finish();
                        }
                    });
                else toast(o.getMsg());
            }

            @Override
            public void error(String error) {
                // On failure the loading view is hidden and the form stays as filled in.
                mLoadView.showContentView();
            }
        }).post("https://shop.example/single/service/addFaultService", TAG,
                new HttpParamsUtils("故障处理发布")
                        .put("demandName", mBiaotiText.getText().toString())
                        .put("demandDesc", mMiaoshuText.getText().toString())
                        .put("cityCode", cityCode)
                        .put("cityName", cityName)
                        .put("linkMobile", mPhone.getText().toString())
                        .put("deadline", mJiezhiText.getText().toString())
                        .put("budgetMin", mPriceRangeBean.getPrice1())
                        .put("budgetMax", mPriceRangeBean.getPrice2())
                        .put("includeTax", mPriceRangeBean.getTax_code())
                        .put("overt", mPriceRangeBean.getOvert_code())
                        .put("attachmentsJson", GsonUtils.getObjToJson(mList))
                        .put("faultType", mLeixingClick.getTag() + "")
                        .put("productType", mChanpinleixing.getTag() + "")
                        .put("vendorName", mPingpaiText.getText().toString() + "")
                        .put("productName", mPxinghaoText.getText().toString())
                        .put("serviceDate", mTimeText.getText().toString())
                        .put("serviceModel", mMoshiClick.getTag() + "")
                        .put("chargingModel", mJijiaClick.getTag() + "")
                        .put("acceptanceDoc", mWendangClick.getTag() + "")
                        .put("postscript", mBuchongText.getText().toString())
                        .put("demandSource", "10100002")
                        .put("demandManJson", GsonUtils.getObjToJson(personnelBeans))
        );
    }

    private void showWenDang() {
        // Binds the document options as toggle chips. A selected chip uses the red text and stroke
        // on white, and an unselected chip the main text color on a light fill.
        mWendangAdapter = new RecyclerBaseAdapter<SingleSelectBean>(mActivity, mListWendang, mWenDangList, R.layout.item_wendang) {
            @Override
            public void convert(final RecycleHolder holder, final SingleSelectBean o, int i) {
                SuperTextView sGood = (SuperTextView) holder.setText(R.id.m_content, o.getName());
                sGood.setTextColor(o.isSelect() ? color(R.color.color_ED424B) : color(R.color.color_main));
                sGood.setSolid(o.isSelect() ? color(R.color.white) : color(R.color.color_f7f7f7));
                sGood.setStrokeColor(o.isSelect() ? color(R.color.color_ED424B) : color(R.color.color_f7f7f7));

                sGood.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The selection is stored on the bean itself. Redrawing the whole list
                        // applies the new colors.
                        o.setSelect(!o.isSelect());
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, SingleSelectBean o, int position) {

            }
        };
        mListWendang.setAdapter(mWendangAdapter);
    }

    private void showCity() {
        // With no cities the hint row shows in place of the list.
        mListCity.setVisibility(mDataCityList.size() == 0 ? View.GONE : View.VISIBLE);
        mCityHint.setVisibility(mDataCityList.size() == 0 ? View.VISIBLE : View.GONE);
        // The adapter already holds mDataCityList, so a refresh is enough after the first call.
        if (mCityAdapter != null) {
            mCityAdapter.notifyDataSetChanged();
            return;
        }
        mCityAdapter = new RecyclerBaseAdapter1<CitySelectAddBean>(mActivity, mListCity, mDataCityList, R.layout.item_fault_city) {
            @Override
            public void convert(final RecycleHolder holder, CitySelectAddBean o, int i) {
                // The full city string is shown, while issue sends only the part after "-".
                holder.setText(R.id.m_city, o.getCity());
            }
        };
        mListCity.setAdapter(mCityAdapter);
    }

    private void showSkill() {
        // With no personnel the placeholder text shows in place of the list.
        mListPersonnel.setVisibility(mSkillList.size() == 0 ? View.GONE : View.VISIBLE);
        mRenyuanText.setVisibility(mSkillList.size() == 0 ? View.VISIBLE : View.GONE);
        if (mSkillAdapter != null) {
            mSkillAdapter.notifyDataSetChanged();
            return;
        }
        mSkillAdapter = new RecyclerBaseAdapter1<SkillSelectBean>(mActivity, mListPersonnel, mSkillList, R.layout.item_skill_list) {
            @Override
            public void convert(final RecycleHolder holder, SkillSelectBean o, int i) {
                // The day count is appended only when set. Example: skill "X" with num "3" shows
                // "X>3人天", and with an empty num just "X".
                holder.setText(R.id.m_content, o.getSkill() + (TextUtils.isEmpty(o.getNum()) ? "" : ">" + o.getNum() + "人天"));
            }
        };
        mListPersonnel.setAdapter(mSkillAdapter);
    }

    private void showBuchongImage() {
        // A new adapter is built on each call, because every DescribeBean event replaces
        // mDescribeBean and its image list.
        mImageAdapter = new RecyclerBaseAdapter1<Image>(mActivity, mListBuchong, mDescribeBean.getmImageList(), R.layout.item_image_file) {
            @Override
            public void convert(final RecycleHolder holder, Image image, int i) {
                holder.setText(R.id.m_file, image.name);
                // Each bind of a row starts a size lookup for that image, so scrolling or a
                // refresh can start it again.
                getFileSize(i, image.url);
            }
        };
        mListBuchong.setAdapter(mImageAdapter);
    }

    /**
     * 通过网络请求获取文件大小，需在子线程中进行
     */
    void getFileSize(int i, String path) {
        final Image image = mDescribeBean.getmImageList().get(i);
        // The network access runs off the main thread, because Android refuses network I/O on the
        // UI thread. The Image at position i is taken before it starts. getContentLength returns -1
        // when the server sends no length, and that becomes "-1".
        new Thread(() -> {
            URL url = null;
            try {
                // A malformed URL leaves fileSize as it was.
                url = new URL(path);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return;
            }
            try {
                // getContentLength opens the connection and reads the response headers, which is
                // why this runs on the worker thread.
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                image.fileSize = String.valueOf(urlConnection.getContentLength());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
    }

    @Override
    public boolean hideSoftInput() {
        return true;
    }
}
