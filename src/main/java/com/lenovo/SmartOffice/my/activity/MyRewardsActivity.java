/*
 * Shows the user's reward balances and a paged list of reward records, and starts the withdrawal
 * flow. initView loads the balance summary and the first list page together, then measures mView1
 * once layout has run to set mHeight. The scroll listener uses mHeight to fade the title bar from
 * transparent with white text to opaque white with black text. Pull-to-refresh and a "REFRESH"
 * event reload everything, load-more appends one page, and mPage is shared by all three paths and
 * by the list callback. The button chains a bank-card query and an account-info query before the
 * withdraw screen opens with the text of mPrice1.
 */
package com.lenovo.SmartOffice.my.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.jungly.gridpasswordview.Util;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.MyApp;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.bean.BindingBankAccountQueryBean;
import com.lenovo.SmartOffice.bean.MyRewardsListBean;
import com.lenovo.SmartOffice.bean.RewardsBean;
import com.lenovo.SmartOffice.http.HttpPostLX;
import com.lenovo.SmartOffice.url.HttpPostShop;
import com.lenovo.SmartOffice.utils.SpringView;
import com.lenovo.SmartOffice.utils.StatusBarUtil;

import mivalio.com.zhyutil.tools.MathUtils;
import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@ZhyView(R.layout.activity_my_rewards)
public class MyRewardsActivity extends BaseActivity {

    public final static String TAG = MyRewardsActivity.class.getSimpleName();


    @BindView(R.id.m_price1)
    TextView mPrice1;
    @BindView(R.id.m_price2)
    TextView mPrice2;
    @BindView(R.id.m_price3)
    TextView mPrice3;
    @BindView(R.id.m_price4)
    TextView mPrice4;
    @BindView(R.id.m_list)
    ZhyRecycleView mList;
    @BindView(R.id.m_title_return)
    ImageView mTitleReturn;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_title_parent)
    RelativeLayout mTitleParent;
    /**
     * Scroll span in sp units over which the title bar fades in. It starts at 350 and is replaced
     * by the measured screen y of mView1 in initView's posted runnable.
     */
    private int mHeight = 350;
    @BindView(R.id.m_top_view)
    View mTopView;
    @BindView(R.id.m_scroll)
    NestedScrollView mScroll;
    @BindView(R.id.m_view1)
    LinearLayout mView1;
    @BindView(R.id.m_view2)
    LinearLayout mView2;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.m_refresh)
    SpringView mRefresh;
    public RecyclerBaseAdapter<MyRewardsListBean.DataBean> mAdapter;
    /**
     * Holds every page loaded so far; it is cleared only when a page-1 response arrives, and each
     * adapter built by showData is backed by it.
     */
    private List<MyRewardsListBean.DataBean> mDataList = new ArrayList<>();
    /**
     * One-based page number sent as "page". Refresh and the REFRESH event reset it to 1, load-more
     * increments it before requesting, and a failed request steps it back.
     */
    private int mPage = 1;
    @BindView(R.id.m_btn)
    SuperTextView mBtn;
    @BindView(R.id.m_no_data)
    LinearLayout mNoData;

    @Override
    public void initView(Bundle bundle) {
        // On Lollipop and later the content is laid out under a transparent status bar.
        // setTitleBarHeight then sizes mTopView to the bar height so the title is not drawn under
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            //需要设置这个flag contentView才能延伸到状态栏
            StatusBarUtil.setStatusBarColor(this, true);
        }
        setTitleBarHeight();

        // Marks the first load for the load view before getData shows its loading state and fires
        // both requests.
        mLoadView.isFirstPost();
        getData();
        // The runnable runs after the layout pass, so getLocationOnScreen reports the real
        // position instead of zeros. mView2 stays hidden until the first scroll event.
        mView1.post(() -> {
            int[] location = new int[2];
            mView1.getLocationOnScreen(location);
            mHeight = Util.px2sp(mContext, location[1]);
            mView2.setVisibility(View.GONE);

        });

    }

    @Override
    public void initListener() {
        super.initListener();
        // The cast selects the NestedScrollView listener rather than the platform View one, so it
        // works on every supported API level.
        mScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Compares the on-screen tops of the two views: mView2 is hidden while its top is
            // above mView1's and shown otherwise.
            int[] location = new int[2];
            mView1.getLocationOnScreen(location);

            int[] location2 = new int[2];
            mView2.getLocationOnScreen(location2);

            if (location2[1] < location[1]) {
                mView2.setVisibility(View.GONE);
            } else {
                mView2.setVisibility(View.VISIBLE);
            }

            // The back icon switches to the dark variant once the scroll passes half of mHeight,
            // for example past 175 when mHeight is 350.
            if (scrollY - mHeight / 2 <= 0) {
                mTitleReturn.setImageDrawable(getDrawable(R.mipmap.return_img_white));
            } else {
                mTitleReturn.setImageDrawable(getDrawable(R.mipmap.return_img));
            }
            // Within the range, alpha = (scrollY - 100) / mHeight * 255 and the text grey is 255
            // minus that. With mHeight 350 and scrollY 275: 175 / 350 * 255 = 127 alpha and grey
            // 128.
            if ((scrollY - 100) <= mHeight && (scrollY - 100) >= 0) {
                mTitleParent.setBackgroundColor(Color.argb((int) (((float) (scrollY - 100) / (float) mHeight) * 255), 255, 255, 255));
                mTitle.setTextColor(Color.argb(255, 255 - (int) (((float) (scrollY - 100) / (float) mHeight) * 255), 255 - (int) (((float) (scrollY - 100) / (float) mHeight) * 255), 255 - (int) (((float) (scrollY - 100) / (float) mHeight) * 255))); //设置字体颜色
            }
            // Past the fade range, both are clamped to an opaque white bar with black text.
            if ((scrollY - 100) > mHeight) {
                mTitleParent.setBackgroundColor(Color.argb(255, 255, 255, 255));
                mTitle.setTextColor(Color.argb(255, 0, 0, 0)); //设置字体颜色
            }
            // At or below 100 the bar is fully transparent with white text. At exactly 100 this
            // overrides the fade branch with the same values.
            if ((scrollY - 100) <= 0) {
                mTitleParent.setBackgroundColor(Color.argb(0, 255, 255, 255));
                mTitle.setTextColor(Color.argb(255, 255, 255, 255)); //设置字体颜色
            }
        });


        mRefresh.setOnListener(true, true, new com.liaoinstan.springview.widget.SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads both the summary and page 1. Load-more fetches only the next
                // list page.
                mPage = 1;
                getData();
            }

            @Override
            public void onLoadmore() {
                mPage++;
                getListData();
            }
        });

        //需要跟随【我的】的刷新动作，进行刷新
        ZhyEvent.newInstance().register(TAG, o -> {
            // Only the string "REFRESH" on the event bus under TAG triggers a reload from page 1.
            if ("REFRESH".equals(o)) {
                mPage = 1;
                getData();
            }
        });
    }


    @OnClick({R.id.m_title_return, R.id.m_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_btn:
                Intent intents = new Intent(mActivity, AddBankCardActivity.class);
                intents.putExtra("price", "500");

                // Starts the chain: bank-card query, then account-info query, then the withdraw
                // screen.
                bindingBankAccountQuery();
                break;
        }
    }

    /**
     * 查询开户信息
     */
    private void openAccountInfo() {
        HashMap<String, Object> map = new HashMap<>();
        new HttpPostShop<>(mActivity, BaseBean.class, new HttpPostShop.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean baseBean, String msg) {
                if (baseBean != null) {
                    // A data value that prints as "[]" means no account info yet, so the account
                    // form opens instead of the withdraw screen.
                    if (baseBean.getData().toString().equals("[]")) {
                        Intent intents = new Intent(MyRewardsActivity.this, AddOpeningAccountInfoActivity.class);
                        startActivity(intents);
                    } else {

                        // getData writes "0.00" for an empty or "0" cash-out, so both strings mean
                        // a zero balance that blocks withdrawal.
                        if (mPrice1.getText().toString().equals("0") || mPrice1.getText().toString().equals("0.00")) {
                            toast("现在金额为0，不可提现");
                        } else {
                            Intent intent = new Intent(MyRewardsActivity.this, WithdrawActivity.class);
                            intent.putExtra("price", mPrice1.getText().toString());
                            startActivity(intent);
                        }

                    }
                }
            }

            @Override
            public void error(String s) {
                if (mIsDestroy) {
                    return;
                }
            }
        }).get("https://shop.example//api/v5/zj/openAccountInfo", TAG, new HttpParamsUtils("查询开户信息"));
    }

    /**
     * 绑定银行卡查询
     */
    private void bindingBankAccountQuery() {
        new HttpPostShop<>(mActivity, BindingBankAccountQueryBean.class, new HttpPostShop.IPostCallBack<BindingBankAccountQueryBean>() {
            @Override
            public void success(BindingBankAccountQueryBean baseBean, String msg) {
                // A result code of -1 or an empty data array both send the user to add a bank
                // card. Only a non-empty result moves on to openAccountInfo.
                if (baseBean.getResultCode() == -1) {
                    Intent intent = new Intent(MyRewardsActivity.this, AddBankCardActivity.class);
                    startActivity(intent);
                } else {
                    if (baseBean.getData().toString().equals("[]")) {
                        Intent intent = new Intent(MyRewardsActivity.this, AddBankCardActivity.class);
                        startActivity(intent);
                    } else {


                        openAccountInfo();

                    }
                }

            }

            @Override
            public void error(String s) {
                if (mIsDestroy) {
                    return;
                }
            }
        }).post("https://shop.example//api/v5/zj/bindingBankAccountQuery", TAG, new HttpParamsUtils("绑定银行卡查询"));
    }


    /**
     * Shows loading, fires the list request, then the summary request. Both callbacks stop the
     * refresh and show content, in whichever order they return.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        mLoadView.showLoadingView();
        getListData();
        new HttpPostShop<>(mActivity, RewardsBean.class, new HttpPostShop.IPostCallBack<RewardsBean>() {
            @Override
            public void success(RewardsBean bean, String msg) {
                mRefresh.stop();
                if (bean != null) {
                    // TextUtils.isEmpty also covers null, so a null, empty or "0" cash-out is
                    // displayed as "0.00".
                    if (!TextUtils.isEmpty(bean.data.getCash_out()) && !bean.data.getCash_out().equals("0")) {
                        mPrice1.setText(bean.data.getCash_out());
                    } else {
                        mPrice1.setText("0.00");
                    }
                    mPrice2.setText(bean.data.getTotal_amount_drp());
                    mPrice3.setText(bean.data.getTotals());
                    // Concatenating with "" turns the surplus value into a string whatever its
                    // type.
                    mPrice4.setText(bean.data.getSurplus_amount() + "");

                }
                mLoadView.showContentView();

            }

            @Override
            public void error(String s) {
                if (mIsDestroy) {
                    return;
                }
                mLoadView.showContentView();
                mRefresh.stop();
            }
        }).get("https://shop.example//api/v4/drp", TAG, new HttpParamsUtils("团队"));
    }

    private void getListData() {
        mLoadView.showLoadingView(500);
        new HttpPostLX<>(mActivity, MyRewardsListBean.class, new HttpPostLX.IPostCallBack<MyRewardsListBean>() {
            @Override
            public void success(MyRewardsListBean bean, String msg) {
                mLoadView.showContentView();
                mRefresh.stop();
                // A page-1 response replaces the list; later pages are appended to it.
                if (mPage == 1) {
                    mDataList.clear();
                }
                mDataList.addAll(bean.getData());

                mNoData.setVisibility(mDataList.size() == 0 ? View.VISIBLE : View.GONE);

                // More data is assumed only when the list holds exactly mPage full pages. With a
                // page size of 10 at page 2, 20 items means more pages and 17 means no more.
                mRefresh.setMoreData(mPage * MyApp.mPageNum == mDataList.size());

                showData();
            }

            @Override
            public void error(String s) {

                mLoadView.showContentView();
                mRefresh.stop();
                // Stepping back on failure makes the next load-more request the same page again.
                if (mPage > 1) mPage--;
            }
        }).get("https://shop.example//api/v4/drp/drp_log", TAG, new HttpParamsUtils("我的奖励明细").put("page", "" + mPage).put("size", "" + MyApp.mPageNum).put("type", "setDrpOrder").put("status", "2"));
    }

    /**
     * Builds a new adapter over the whole mDataList on every response and sets it on mList.
     */
    private void showData() {
        mAdapter = new RecyclerBaseAdapter<MyRewardsListBean.DataBean>(mActivity, mList, mDataList, R.layout.item_my_rewards) {

            @Override
            public void convert(RecycleHolder holder, MyRewardsListBean.DataBean o, int position) {
                holder.setText(R.id.m_title, o.getDrp_type());
                holder.setText(R.id.m_phone, o.getBuy_user_name());
                // money_format is parsed to a double by MathUtils and prefixed with the yuan sign.
                holder.setText(R.id.m_price, "￥" + MathUtils.strToDouble(o.money_format));
                holder.setText(R.id.m_time, o.getTime_format());
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, MyRewardsListBean.DataBean item, int position) {

            }

        };
        mList.setAdapter(mAdapter);
    }

    /**
     * Sets mTopView's height to the status bar height, making it a spacer that pushes the title
     * below the bar.
     */
    void setTitleBarHeight() {
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity);
        ViewGroup.LayoutParams params = mTopView.getLayoutParams();
        params.height = statusBarHeight;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mTopView.setLayoutParams(params);
    }
}
