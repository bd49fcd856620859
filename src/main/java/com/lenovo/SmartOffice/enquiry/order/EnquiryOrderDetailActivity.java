/*
 * Shows one enquiry order's details, identified by the int extra "id", and lets the user act on
 * it. initView shows the loader and calls selectOrderInfo. On success that request parses the
 * detail into enquiryOrderDetailBean, fills the views through updateUi, and then calls
 * howShowButs. howShowButs sets enquiryButtonBean and drives showButton. showButton stores a tag
 * on llBottomRight, and tv_confirm, continueButton and zuoFei read that shared state to choose the
 * dialog text, the endpoint and the follow-up events. Results go back to the caller through
 * ZhyEvent under the caller's "tag" extra, and a "REFRESH" event posted under this activity's TAG
 * reloads the page.
 */
package com.lenovo.SmartOffice.enquiry.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.bean.EnquiryButtonBean;
import com.lenovo.SmartOffice.bean.EnquiryOrderDetailBean;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.GsonUtils;
import com.lenovo.SmartOffice.utils.StatusBarUtil;

import mivalio.com.zhyutil.dialog.DialogUtils;
import mivalio.com.zhyutil.tools.Call;
import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.zhview.ZhyView;

@ZhyView(R.layout.activity_enquiry_order_detail)
public class EnquiryOrderDetailActivity extends BaseActivity {
    /**
     * Scroll offset at which the title bar switches from transparent to opaque. getScrollHigh sets
     * it, and it stays 0 until the window first gains focus. Because scrollY is never below 0, any
     * scroll before then uses the opaque style.
     */
    private int height;


    @BindView(R.id.m_status_bar)
    View mStatusBar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.iv_bottom_right)
    ImageView ivBottomRight;
    @BindView(R.id.tv_bottom_right)
    TextView tvBottomRight;
    @BindView(R.id.ll_bottom_right)
    LinearLayout llBottomRight;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.iv_header_icon)
    ImageView iv_header_icon;
    @BindView(R.id.tv_header_time)
    TextView tv_header_time;
    @BindView(R.id.tv_header_hint)
    TextView tv_header_hint;




    @BindView(R.id.tv_tip)
    TextView tvTip;

    @BindView(R.id.tv_item_one_1)
    TextView tv_item_one_1;
    @BindView(R.id.tv_item_one_2)
    TextView tv_item_one_2;
    @BindView(R.id.tv_item_one_3)
    TextView tv_item_one_3;
    @BindView(R.id.tv_item_one_4)
    TextView tv_item_one_4;

    @BindView(R.id.tv_item_two_1)
    TextView tv_item_two_1;  // 序列号
    @BindView(R.id.tv_item_two_2)
    TextView tv_item_two_2;
    @BindView(R.id.tv_item_two_3)
    TextView tv_item_two_3;

    @BindView(R.id.tv_item_three_1)
    TextView tv_item_three_1;
    @BindView(R.id.tv_item_three_2)
    TextView tv_item_three_2;
    @BindView(R.id.tv_item_three_3)
    TextView tv_item_three_3;
    @BindView(R.id.tv_item_three_4)
    TextView tv_item_three_4;
    @BindView(R.id.tv_item_three_5)
    TextView tv_item_three_5;
    @BindView(R.id.tv_item_four_1)
    TextView tv_item_four_1;
    @BindView(R.id.tv_item_four_2)
    TextView tv_item_four_2;
    @BindView(R.id.tv_item_four_3)
    TextView tv_item_four_3;
    @BindView(R.id.tv_item_four_4)
    TextView tv_item_four_4;
    @BindView(R.id.tv_item_four_5)
    TextView tv_item_four_5;
    @BindView(R.id.tv_item_five_1)
    TextView tv_item_five_1;
    @BindView(R.id.tv_item_five_2)
    TextView tv_item_five_2;
    @BindView(R.id.tv_item_five_3)
    TextView tv_item_five_3;

    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;

    @BindView(R.id.ll_hint)
    LinearLayout ll_hint;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.ll_nullify)
    LinearLayout ll_nullify;
    /**
     * Last parsed order detail. It is null until selectOrderInfo first succeeds, and it is passed
     * unchanged to the edit screen.
     */
    EnquiryOrderDetailBean enquiryOrderDetailBean;
    /**
     * Button-visibility result from howShowButs; showButton does nothing while it is null.
     */
    EnquiryButtonBean enquiryButtonBean;

    /**
     * The back arrow in the title bar closes the screen.
     */
    @OnClick(R.id.iv_left)
    void ivLeft(){
        finish();
    }

    //编辑订单信息
    @OnClick(R.id.iv_right)
    void iv_right() {
        // enquiryOrderDetailBean may still be null if the detail request has not succeeded yet.
        // This screen's TAG goes as "tag", the same key initListener registers for "REFRESH", and
        // the caller's own tag is forwarded as "tag2".
        Intent intent = new Intent(mActivity, EnquiryOrderDetailEditActivity.class);
        intent.putExtra("enquiryOrderDetailBean", enquiryOrderDetailBean);
        intent.putExtra("tag", TAG);
        intent.putExtra("tag2", getIntent().getStringExtra("tag"));
        startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Below Lollipop the layout is left as is. From Lollipop on, content is drawn under a
        // transparent status bar, and mStatusBar is sized through StatusBarUtil to fill that
        // strip.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            StatusBarUtil.setStatusBarColor(EnquiryOrderDetailActivity.this, false);
            StatusBarUtil.setTitleBarHeight(mActivity, mStatusBar);
        }
        // The loader stays up until the second request, howShowButs, finishes, or until either
        // request fails.
        mLoadView.showLoadingView();
        selectOrderInfo();
    }

    /**
     * View heights are only known after layout, so the threshold is recomputed on each focus
     * change rather than in initView.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        getScrollHigh();
    }

    /**
     * 计算滚动距离
     */
    void getScrollHigh() {
        // Example: a 600 px head, a 60 px status strip and a 120 px title bar give height 420. The
        // bar turns opaque once the header has scrolled up under the title bar.
        int headHigh = rlHead.getHeight();
        int titleHigh = mStatusBar.getHeight() + rlTitleBar.getHeight();
        height = headHigh - titleHigh;
    }


    @Override
    public void initListener() {
        super.initListener();
        // Below the threshold the bar is transparent, with white icons and text over the header
        // image. At or past it the bar turns white, with dark icons and text and a light divider.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY < height) {
                changeHeaderColor(0, R.mipmap.left_white, 0xffffffff, 0x00000000, 0x00000000, false, R.mipmap.enquiry_edit_white);
            } else {
                changeHeaderColor(0xffffffff, R.mipmap.arrow_title_back_businesses, 0xff333333, 0xfff7f7f7, 0xffffffff, true, R.mipmap.enquiry_edit_black);
            }
        });

        // Reloads the whole page when "REFRESH" is posted under this activity's TAG; any other
        // payload is ignored.
        ZhyEvent zhyEvent = ZhyEvent.newInstance();
        zhyEvent.register(TAG, o -> {
            if ("REFRESH".equals(o)) {
                mLoadView.showLoadingView();
                selectOrderInfo();
            }
        });
    }

    @OnClick(R.id.ll_call_phone)
    void ll_call_phone() {
        // Dials whatever updateUi wrote into tv_item_one_2 from linkMobile, trimmed. Before the
        // detail loads, that is the layout's own text.
        Call.call(mActivity, tv_item_one_2.getText().toString().trim());
    }


    /***
     *   修改Header View 颜色
     * */
    void changeHeaderColor(int cTitle, int resLeft, int cTextTitle, int cLine, int cStatusBar, boolean b, int resRight) {
        // Colors are ARGB ints, so 0 means fully transparent; b is handed unchanged to
        // StatusBarUtil.
        rlTitleBar.setBackgroundColor(cTitle);
        ivLeft.setImageResource(resLeft);
        tvTitle.setTextColor(cTextTitle);
        line.setBackgroundColor(cLine);
        mStatusBar.setBackgroundColor(cStatusBar);
        StatusBarUtil.setStatusBarColor(EnquiryOrderDetailActivity.this, b);
        ivRight.setImageResource(resRight);
    }


    /**
     * 订单详情接口
     */
    public void selectOrderInfo() {
        // A code of "1" counts as success. Any other code shows the server message and hides the
        // loader, leaving the previous content in place.
        HttpPost httpPost = new HttpPost(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean response, String s) {
                if ("1".equals(response.getCode())) {
                    // getData is turned back into a string and reparsed into the detail type.
                    enquiryOrderDetailBean = GsonUtils.getJsonToObj(response.getData().toString(), new TypeToken<EnquiryOrderDetailBean>() {
                    });
                    updateUi();
                    // Chaining the button request here means buttons are only evaluated after a
                    // successful detail load. This second request is also the one that hides the
                    // loader.
                    howShowButs();
                } else {
                    toast(response.getMsg());
                    mLoadView.showContentView();
                }
            }

            @Override
            public void error(String s) {
                toast("请求服务器失败");
                mLoadView.showContentView();
            }
        });
        HttpParamsUtils httpParamsUtils = new HttpParamsUtils("selectOrderInfo");
        // A missing "id" extra defaults to 0, so the request is sent with orderId "0".
        httpParamsUtils.put("orderId", "" + getIntent().getIntExtra("id", 0));
        httpPost.post("https://mall.example/appWb/selectOrderInfo", TAG, httpParamsUtils);
    }

    /**
     * Maps code strings in bottomButs and topButs onto the bottom bar. Codes "1", "2", "3" and "8"
     * are checked in that order, and each overwrites the single right button's label, icon and
     * tag, so the last one present wins. With both "1" and "3", the button ends with the label,
     * icon and tag for "3".
     */
    void showButton() {
        if (enquiryButtonBean == null) return;
        if (enquiryButtonBean.bottomButs != null && enquiryButtonBean.bottomButs.contains("1")) {
            rl_bottom.setVisibility(View.VISIBLE);
            llBottomRight.setVisibility(View.VISIBLE);
            tvBottomRight.setText("跟进");
            ivBottomRight.setImageResource(R.mipmap.enquiry_genjin);
            llBottomRight.setTag("1");
        }
        if (enquiryButtonBean.bottomButs != null && enquiryButtonBean.bottomButs.contains("2")) {
            rl_bottom.setVisibility(View.VISIBLE);
            llBottomRight.setVisibility(View.VISIBLE);
            tvBottomRight.setText("续签");
            ivBottomRight.setImageResource(R.mipmap.enquiry_xuqian);
            llBottomRight.setTag("2");
        }
        if (enquiryButtonBean.bottomButs != null && enquiryButtonBean.bottomButs.contains("3")) {
            rl_bottom.setVisibility(View.VISIBLE);
            llBottomRight.setVisibility(View.VISIBLE);
            tvBottomRight.setText("签约");
            ivBottomRight.setImageResource(R.mipmap.enquiry_qianyue);
            llBottomRight.setTag("3");
        }
        if (enquiryButtonBean.bottomButs != null && enquiryButtonBean.bottomButs.contains("8")) {
            rl_bottom.setVisibility(View.VISIBLE);
            llBottomRight.setVisibility(View.VISIBLE);
            tvBottomRight.setText("删除");
            ivBottomRight.setImageResource(R.mipmap.enquiry_sanchu);
            llBottomRight.setTag("8");
        }
        // Code "4" shows the nullify entry independently of the right button.
        if (enquiryButtonBean.bottomButs != null && enquiryButtonBean.bottomButs.contains("4")) {
            rl_bottom.setVisibility(View.VISIBLE);
            ll_nullify.setVisibility(View.VISIBLE);
        } else {
            ll_nullify.setVisibility(View.GONE);
        }
        // This overrides the bar visibility set above. Any non-empty bottomButs shows the bar,
        // even if it holds no code that fills a button, and a null or empty list hides it.
        rl_bottom.setVisibility((enquiryButtonBean.bottomButs == null || enquiryButtonBean.bottomButs.size() == 0) ? View.GONE : View.VISIBLE);
        // The edit icon appears only when topButs contains "5".
        ivRight.setVisibility((enquiryButtonBean.topButs == null || !enquiryButtonBean.topButs.contains("5")) ? View.GONE : View.VISIBLE);

        // Codes "6" and "7" take precedence over everything above: they hide the whole bottom bar
        // and show a hint line instead. "6" is checked first when both appear.
        if (enquiryButtonBean.bottomButs != null && enquiryButtonBean.bottomButs.contains("6")) {
            rl_bottom.setVisibility(View.GONE);
            ll_hint.setVisibility(View.VISIBLE);
            tv_hint.setText("提示：该设备序列号已被跟进");
        } else if (enquiryButtonBean.bottomButs != null && enquiryButtonBean.bottomButs.contains("7")) {
            rl_bottom.setVisibility(View.GONE);
            ll_hint.setVisibility(View.VISIBLE);
            tv_hint.setText("提示：该设备序列号处在维保中");
        } else {
            ll_hint.setVisibility(View.GONE);
        }
    }

    /**
     * Statuses 5 and 6 share the alternate header background and one icon. Statuses 1 through 4
     * each get their own icon, and any other value, including 0 or a negative, falls back to the
     * status-0 icon.
     */
    void updateUi() {
        if (enquiryOrderDetailBean == null) return;
        if (enquiryOrderDetailBean.orderStatus == 5 || enquiryOrderDetailBean.orderStatus == 6) {
            rlHead.setBackgroundResource(R.mipmap.enquiry_bg2);
            iv_header_icon.setImageResource(R.mipmap.enquiry_statues_5);
        } else {
            rlHead.setBackgroundResource(R.mipmap.enquiry_bg);
            if (enquiryOrderDetailBean.orderStatus == 4) {
                iv_header_icon.setImageResource(R.mipmap.enquiry_statues_4);
            } else if (enquiryOrderDetailBean.orderStatus == 3) {
                iv_header_icon.setImageResource(R.mipmap.enquiry_statues_3);
            } else if (enquiryOrderDetailBean.orderStatus == 2) {
                iv_header_icon.setImageResource(R.mipmap.enquiry_statues_2);
            } else if (enquiryOrderDetailBean.orderStatus == 1) {
                iv_header_icon.setImageResource(R.mipmap.enquiry_statues_1);
            } else {
                iv_header_icon.setImageResource(R.mipmap.enquiry_statues_0);
            }
        }

        tv_header_time.setText(enquiryOrderDetailBean.headerDate);
        tv_header_hint.setText(enquiryOrderDetailBean.orderStatusStr);

        tv_item_one_1.setText(enquiryOrderDetailBean.linkName);
        tv_item_one_2.setText(enquiryOrderDetailBean.linkMobile);
        tv_item_one_3.setText(enquiryOrderDetailBean.linkCompany);
        tv_item_one_4.setText(enquiryOrderDetailBean.orderSource); // 订单来源

        tv_item_two_1.setText(enquiryOrderDetailBean.sn); // 序列号
        tv_item_two_2.setText("￥" + enquiryOrderDetailBean.money); // 预计合同金额
        tv_item_two_3.setText("￥" + enquiryOrderDetailBean.xianNiuMoney);

        tv_item_three_1.setText(enquiryOrderDetailBean.vendorName); // 服务商
        tv_item_three_2.setText(enquiryOrderDetailBean.productName);
        tv_item_three_3.setText(enquiryOrderDetailBean.serviceLLevelNow); // 服务层级
        tv_item_three_4.setText(enquiryOrderDetailBean.endDate); // 合同结束时间
        tv_item_three_5.setText(enquiryOrderDetailBean.customerName); //客户经理

        // Dashes inside each date become dots, and the two dates are joined by a single dash. For
        // example, YYYY-MM-DD and YYYY-MM-DD become YYYY.MM.DD-YYYY.MM.DD.
        tv_item_four_1.setText(enquiryOrderDetailBean.wbStartDate.replace("-", ".") + "-" + enquiryOrderDetailBean.wbEndDate.replace("-", ".")); // 维保起止
        tv_item_four_2.setText(enquiryOrderDetailBean.serviceLevelFlagStr); // 服务水平
        tv_item_four_3.setText(enquiryOrderDetailBean.inspectionFlagStr); // 巡检服务
        tv_item_four_4.setText(enquiryOrderDetailBean.refundFlagStr); // 不含坏盘回收（选填）除权不回收

        tvTip.setText(enquiryOrderDetailBean.remark); // 备注说明
        // An empty or null mandayFlag leaves tv_item_four_5 with its previous text, so a reload
        // keeps the old value.
        if (!TextUtils.isEmpty(enquiryOrderDetailBean.mandayFlag)) {
            String mandayFlag;
            // Strips a zero fraction by keeping only the part before the first dot: "4.0" and
            // "4.00" both become "4". "4.5" and "4.50" match neither ending and stay unchanged.
            if (enquiryOrderDetailBean.mandayFlag.endsWith(".0") || enquiryOrderDetailBean.mandayFlag.endsWith(".00")) {
                mandayFlag = enquiryOrderDetailBean.mandayFlag.split("\\.")[0];
            } else {
                mandayFlag = enquiryOrderDetailBean.mandayFlag;
            }
            tv_item_four_5.setText(mandayFlag); // 工时记录（选填）
        }

        tv_item_five_1.setText(enquiryOrderDetailBean.department);
        tv_item_five_2.setText(enquiryOrderDetailBean.userName);
        tv_item_five_3.setText(enquiryOrderDetailBean.mobilePhone);
    }

    /**
     * The dialog text follows the tag showButton last stored; with no recognised tag, nothing
     * happens.
     */
    @OnClick(R.id.tv_confirm)
    void tv_confirm() {
        String str = "";
        if (llBottomRight.getTag() != null && "1".equals(llBottomRight.getTag().toString())) {
            str = "是否确认跟进此订单";
        } else if (llBottomRight.getTag() != null && "2".equals(llBottomRight.getTag().toString())) {
            str = "是否续签当前设备";
        } else if (llBottomRight.getTag() != null && "3".equals(llBottomRight.getTag().toString())) {
            str = "是否确认签约";
        } else if (llBottomRight.getTag() != null && "8".equals(llBottomRight.getTag().toString())) {
            str = "是否确认删除此订单";
        } else {
            return;
        }


        new DialogUtils(mActivity, "", str, "取消", "确定") {
            @Override
            public void doClickRight() {
                // Confirming shows the loader before posting. continueButton re-reads the same tag
                // to choose the endpoint.
                mLoadView.showLoadingView();
                continueButton();
            }

            @Override
            public void doClickLeft() {
            }
        };
    }


    @OnClick(R.id.ll_nullify)
    void ll_nullify() {
        // The nullify entry always asks for confirmation before calling zuoFei.
        new DialogUtils(mActivity, "", "是否确认废弃", "取消", "确定") {
            @Override
            public void doClickRight() {
                mLoadView.showLoadingView();
                zuoFei();
            }

            @Override
            public void doClickLeft() {
            }
        };
    }


    /**
     * 获取界面底部按钮显示状态
     */
    public void howShowButs() {
        HttpPost httpPost = new HttpPost(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean response, String s) {
                // Hides the loader in every outcome, which ends the load started before
                // selectOrderInfo.
                mLoadView.showContentView();
                if ("1".equals(response.getCode())) {
                    enquiryButtonBean = GsonUtils.getJsonToObj(response.getData().toString(), new TypeToken<EnquiryButtonBean>() {
                    });
                    // On a code other than "1", the previous enquiryButtonBean and button layout
                    // are kept.
                    showButton();
                } else {
                    toast(response.getMsg());
                }
            }

            @Override
            public void error(String s) {
                toast("请求服务器失败");
                mLoadView.showContentView();
            }
        });
        HttpParamsUtils httpParamsUtils = new HttpParamsUtils("howShowButs");
        httpParamsUtils.put("orderId", "" + getIntent().getIntExtra("id", 0));
        httpPost.post("https://mall.example/appWb/howShowButs", TAG, httpParamsUtils);
    }


    /**
     * 执行底部按钮对应的操作（跟进、续签、签约、删除）
     */
    public void continueButton() {
        String url = "";
        // Same tag-to-action mapping as tv_confirm; without a recognised tag, no request is sent.
        if (llBottomRight.getTag() != null && "1".equals(llBottomRight.getTag().toString())) {
            url = "https://mall.example/appWb/genJin";
        } else if (llBottomRight.getTag() != null && "2".equals(llBottomRight.getTag().toString())) {
            url = "https://mall.example/appWb/xuQia";
        } else if (llBottomRight.getTag() != null && "3".equals(llBottomRight.getTag().toString())) {
            url = "https://mall.example/appWb/qiaYue";
        } else if (llBottomRight.getTag() != null && "8".equals(llBottomRight.getTag().toString())) {
            url = "https://mall.example/appWb/delOrder";
        } else {
            return;
        }


        HttpPost httpPost = new HttpPost(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean response, String s) {
                // On success the loader is shown again because the screen either reloads or closes
                // next.
                mLoadView.showContentView();
                if ("1".equals(response.getCode())) {
                    mLoadView.showLoadingView();
                    toast("操作成功");
                    // The caller, identified by its "tag" extra, is always told to refresh and
                    // then sent numbered codes for the action. Tags "1" and "3" reload this page,
                    // while "2" and "8" close it.
                    ZhyEvent.newInstance().post(getIntent().getStringExtra("tag"), "REFRESH");
                    if (llBottomRight.getTag() != null && "1".equals(llBottomRight.getTag().toString())) {
                        // 跟进选项卡
                        ZhyEvent.newInstance().post(getIntent().getStringExtra("tag"), "1");
                        ZhyEvent.newInstance().post(getIntent().getStringExtra("tag"), "2");
                        selectOrderInfo();
                    } else if (llBottomRight.getTag() != null && "2".equals(llBottomRight.getTag().toString())) {
                        // 续签选项卡
                        ZhyEvent.newInstance().post(getIntent().getStringExtra("tag"), "2");
                        mActivity.finish();
                    } else if (llBottomRight.getTag() != null && "3".equals(llBottomRight.getTag().toString())) {
                        // 续签选项卡
                        ZhyEvent.newInstance().post(getIntent().getStringExtra("tag"), "2");
                        ZhyEvent.newInstance().post(getIntent().getStringExtra("tag"), "3");
                        selectOrderInfo();
                    } else if (llBottomRight.getTag() != null && "8".equals(llBottomRight.getTag().toString())) {
                        // 关闭选项卡
                        ZhyEvent.newInstance().post(getIntent().getStringExtra("tag"), "5");
                        finish();
                    }
                } else {
                    toast(response.getMsg());
                }
            }

            @Override
            public void error(String s) {
                toast("请求服务器失败");
                mLoadView.showContentView();
            }
        });
        // The endpoint string is passed where the other requests pass a short method name.
        HttpParamsUtils httpParamsUtils = new HttpParamsUtils(url);
        httpParamsUtils.put("orderId", "" + getIntent().getIntExtra("id", 0));
        httpPost.post(url, TAG, httpParamsUtils);
    }


    /**
     * 作废
     */
    public void zuoFei() {
        // The right button's tag only decides which extra codes the caller receives after a
        // successful nullify; the request itself does not depend on it.
        String url;
        url = "https://mall.example/appWb/zuoFei";
        HttpPost httpPost = new HttpPost(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean response, String s) {
                mLoadView.showContentView();
                if ("1".equals(response.getCode())) {
                    mLoadView.showLoadingView();
                    toast("操作成功");
                    ZhyEvent.newInstance().post(getIntent().getStringExtra("tag"), "REFRESH");
                    if (llBottomRight.getTag() != null && "1".equals(llBottomRight.getTag().toString())) {
                        // 跟进选项卡
                        ZhyEvent.newInstance().post(getIntent().getStringExtra("tag"), "1");
                    } else if (llBottomRight.getTag() != null && "3".equals(llBottomRight.getTag().toString())) {
                        // 续签选项卡
                        ZhyEvent.newInstance().post(getIntent().getStringExtra("tag"), "2");
                    }
                    // 关闭选项卡
                    ZhyEvent.newInstance().post(getIntent().getStringExtra("tag"), "5");
                    // Stays on the screen and reloads, so the updated status and buttons are
                    // fetched again.
                    selectOrderInfo();
                } else {
                    toast(response.getMsg());
                }
            }

            @Override
            public void error(String s) {
                // A failed request only hides the loader and shows no toast.
                mLoadView.showContentView();
            }
        });
        HttpParamsUtils httpParamsUtils = new HttpParamsUtils("zuoFei");
        httpParamsUtils.put("orderId", "" + getIntent().getIntExtra("id", 0));
        httpPost.post(url, TAG, httpParamsUtils);
    }
}
