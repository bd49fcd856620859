/*
 * Builds a home screen as a vertical list in which each row shows a tab strip above a pager, plus
 * a login banner when the stored user has no auth value. initView seeds the list with placeholder
 * beans, and the adapter's convert picks tab titles, page layouts and pager height for each row
 * position. Position 0 nests an inner pager inside each page, and positions 4 and 5 start
 * countdowns through setTimer. Every countdown is kept in countDownUtils so onDestroy can stop
 * them all. A pull-down on the refresh view only shows a toast and ends the refresh at once.
 */
package com.lenovo.SmartOffice.axianniu.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.CountDownUtil;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.adapter.HomeDeviceAdapter;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.home.activity.HomeFirstTypeListActivity;
import com.lenovo.SmartOffice.login.activity.LoginActivity;
import com.lenovo.SmartOffice.utils.DpUtils;
import com.lenovo.SmartOffice.utils.SpringView;
import com.lenovo.SmartOffice.widget.ColorTransitionPagerTitleViewNew;
import com.lenovo.thinkplus.widget.ViewPagerAdapter;

import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

@ZhyView(R.layout.fragment_new_home_page)
public class NewHomePageFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    ZhyRecycleView mRecyclerView;

    @BindView(R.id.m_no_login)
    LinearLayout mNoLogin;

    /**
     * One handler serves three views wired by the binder. The close button only hides the banner
     * while this view lives, and both the login button and the banner itself open the login
     * screen.
     */
    @OnClick({R.id.no_login_close, R.id.m_login, R.id.m_no_login})
    void mNoLogin(View view) {
        switch (view.getId()) {
            case R.id.no_login_close:
                mNoLogin.setVisibility(View.GONE);
                break;
            case R.id.m_login:
            case R.id.m_no_login:
                startActivity(new Intent(mActivity, LoginActivity.class));
                break;
        }
    }

    @BindView(R.id.m_refresh)
    SpringView mRefresh;


    @Override
    public void initListener() {
        super.initListener();
        // The refresh callback shows a toast and calls stop() right away, so the refresh header
        // does not stay open. The load-more callback does nothing.
        mRefresh.setOnListener(true, false, new com.liaoinstan.springview.widget.SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                toast("下拉刷新");
                mRefresh.stop();
            }

            @Override
            public void onLoadmore() {

            }
        });
    }

    /**
     * Backing list for the outer adapter. Only its size matters, since convert reads the position
     * and never the bean.
     */
    List<BaseBean> beanList = new ArrayList<>();

    @Override
    public void initView() {
        // The banner shows when the auth string is null or empty. This dereferences
        // mUserInfo.getUserBean() without a check, so both must exist before initView runs.
        mNoLogin.setVisibility(TextUtils.isEmpty(mUserInfo.getUserBean().getAuth()) ? View.VISIBLE : View.GONE);
        // Two empty beans give two rows, positions 0 and 1. The later switch cases, up to 5, are
        // reached only if more beans are added.
        beanList.add(new BaseBean());
        beanList.add(new BaseBean());
        mRecyclerView.setAdapter(new RecyclerBaseAdapter<BaseBean>(mActivity, mRecyclerView, beanList, R.layout.item_home_page_list) {
            @Override
            public void convert(RecycleHolder holder, BaseBean baseBean, int position) {
                List<View> views;
                ArrayList<String> titleList;
                MagicIndicator magic_indicator;
                ViewPager viewPager;
                SuperTextView more_data;

                magic_indicator = holder.getView(R.id.magic_indicator);
                viewPager = holder.getView(R.id.viewPager);
                more_data = holder.getView(R.id.more_data);

                titleList = new ArrayList<>();
                views = new ArrayList<>();
                // The cast assumes the pager's parent is a LinearLayout. Each case sets the height
                // from dp converted to pixels, and a position matching no case keeps the height
                // the recycled row already had.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
                switch (position) {
                    case 0:
                        titleList.add("整机");
                        titleList.add("备件");
                        // Makes one page per title, two here. Each page holds its own inner pager
                        // of eight identical detail pages fed by HomeDeviceAdapter, and the loop
                        // variable itself is not read.
                        for (String string : titleList) {
                            View view = View.inflate(mContext, R.layout.item_home_page_viewpage_content, null);
                            ViewPager viewPager1 = view.findViewById(R.id.viewPager);
                            // The inner limit comes from the outer title count, 2, so up to two
                            // inner pages on each side of the current one stay alive.
                            viewPager1.setOffscreenPageLimit(titleList.size());

                            ArrayList<View> viewList = new ArrayList<>();
                            for (int i = 0; i < 8; i++) {
                                viewList.add(View.inflate(mContext, R.layout.item_home_page_viewpage_content_detail, null));
                            }
                            viewPager1.setAdapter(new HomeDeviceAdapter(viewList, mContext));
                            views.add(view);
                        }
                        layoutParams.height = DpUtils.dp2px(mContext, 200);
                        break;
                    case 1:
                        titleList.add("待接需求");
                        for (String string : titleList) {
                            views.add(View.inflate(mContext, R.layout.item_home_page_viewpage, null));
                        }
                        layoutParams.height = DpUtils.dp2px(mContext, 260);
                        break;
                    case 2:
                    // Positions 2 and 3 share the same three titles and page layout.
                    case 3:
                        titleList.add("企业IT服务");
                        titleList.add("联想服务站");
                        titleList.add("社区维修店");
                        for (String string : titleList) {
                            views.add(View.inflate(mContext, R.layout.item_home_page_viewpage1, null));
                        }
                        layoutParams.height = DpUtils.dp2px(mContext, 250);
                        break;
                    // Each page here wires two countdowns through setTimer. Each countdown is
                    // added to countDownUtils and runs until onDestroy, so rebinding the row adds
                    // new countdowns rather than replacing the old ones.
                    case 4:
                        layoutParams.height = DpUtils.dp2px(mContext, 365);

                        titleList.add("我的工单");
                        for (String string : titleList) {
                            View view = View.inflate(mContext, R.layout.item_home_page_viewpage2, null);
                            // The deadline is 13 hours after bind time, 13*60*60*1000 = 46,800,000
                            // ms; the second timer ends one hour (3,600,000 ms) ahead. Both int
                            // products fit in int range before being added to the long.
                            setTimer(view.findViewById(R.id.m_btn1),
                                    view.findViewById(R.id.m_btn2),
                                    view.findViewById(R.id.m_btn3),
                                    view.findViewById(R.id.iv_out_date_hint1),
                                    view.findViewById(R.id.ll_timer1),
                                    view.findViewById(R.id.m_btn4),
                                    System.currentTimeMillis() + (13 * 60 * 60 * 1000));
                            setTimer(view.findViewById(R.id.m_btn5),
                                    view.findViewById(R.id.m_btn6),
                                    view.findViewById(R.id.m_btn7),
                                    view.findViewById(R.id.iv_out_date_hint2),
                                    view.findViewById(R.id.ll_timer2),
                                    view.findViewById(R.id.m_btn8),
                                    System.currentTimeMillis() + 60 * 60 * 1000);
                            views.add(view);
                        }
                        break;
                    case 5:
                        titleList.add("待接单需求");
                        titleList.add("服务需求");
                        titleList.add("备件需求");
                        for (String string : titleList) {
                            View view = View.inflate(mContext, R.layout.item_home_page_viewpage3, null);
                            // Here the first deadline is 20 hours ahead (72,000,000 ms) and the
                            // second only 60,000 ms, so the second timer reaches its finished
                            // state after one minute.
                            setTimer(view.findViewById(R.id.m_btn1),
                                    view.findViewById(R.id.m_btn2),
                                    view.findViewById(R.id.m_btn3),
                                    view.findViewById(R.id.iv_out_date_hint1),
                                    view.findViewById(R.id.ll_timer1),
                                    view.findViewById(R.id.m_btn4),
                                    System.currentTimeMillis() + (20 * 60 * 60 * 1000));
                            setTimer(view.findViewById(R.id.m_btn5),
                                    view.findViewById(R.id.m_btn6),
                                    view.findViewById(R.id.m_btn7),
                                    view.findViewById(R.id.iv_out_date_hint2),
                                    view.findViewById(R.id.ll_timer2),
                                    view.findViewById(R.id.m_btn8),
                                    System.currentTimeMillis() + 60 * 1000);
                            views.add(view);
                        }
                        layoutParams.height = DpUtils.dp2px(mContext, 340);
                        break;
                }
                // Reapplying the params makes the new height take effect. An offscreen limit equal
                // to the title count, at most three, keeps every page of the row alive.
                viewPager.setLayoutParams(layoutParams);
                viewPager.setOffscreenPageLimit(titleList.size());
                viewPager.setAdapter(new ViewPagerAdapter(views));
                // The navigator reads titleList through its adapter, so the tab count matches the
                // pages handed to ViewPagerAdapter.
                CommonNavigator commonNavigator = new CommonNavigator(mContext);
                commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                    @Override
                    public int getCount() {
                        return titleList.size();
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, int index) {
                        ColorTransitionPagerTitleViewNew simplePagerTitleView = new ColorTransitionPagerTitleViewNew(context, titleList.get(index));
                        // Tapping a tab moves the pager to the same index. ViewPagerHelper.bind
                        // below handles the other direction, moving the indicator as the pager
                        // scrolls.
                        simplePagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                        return simplePagerTitleView;
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        LinePagerIndicator indicator = new LinePagerIndicator(context);
                        indicator.setLineHeight(DpUtils.dp2px(mContext, 3));
                        indicator.setLineWidth(DpUtils.dp2px(mContext, 19));
                        // The radius is half the 3 dp line height, which gives rounded ends.
                        // Integer division rounds down, so 9 px becomes 4.
                        indicator.setRoundRadius(DpUtils.dp2px(mContext, 3) / 2);
                        indicator.setColors(mActivity.getResources().getColor(R.color.color_ED424B));
                        // MODE_EXACTLY makes the underline use the fixed 19 dp width rather than
                        // the title's width.
                        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                        return indicator;
                    }
                });
                magic_indicator.setNavigator(commonNavigator);
                ViewPagerHelper.bind(magic_indicator, viewPager);
                // Row 0's more button does nothing. Other rows open the list screen with this
                // row's titles and position as extras, so it can rebuild the same tab set.
                more_data.setOnClickListener(v -> {
                    if (position == 0) {
                        return;
                    }
                    Intent intent = new Intent(mContext, HomeFirstTypeListActivity.class);
                    intent.putExtra("titleList", titleList);
                    intent.putExtra("position", position);
                    startActivity(intent);
                });
            }

            // Row taps are ignored; navigation happens only through each row's more button.
            @Override
            protected void OnItemClick(RecycleHolder holder, BaseBean baseBean, int position) {

            }
        });
    }


    /**
     * Holds every countdown started by setTimer so onDestroy can stop each one. The list is only
     * ever appended to.
     */
    ArrayList<CountDownUtil> countDownUtils = new ArrayList<>();

    /**
     * Starts a countdown to endTime and, on each tick, writes zero-padded hours, minutes and
     * seconds into the first three text views; for example, 5 h 3 min 9 s shows as 05, 03, 09.
     * When it finishes, the overdue hint appears, the timer row is hidden, and m_btn's press and
     * gradient colours all switch to the single grey 0xFFD1D1D1.
     */
    void setTimer(SuperTextView m_day, SuperTextView m_hour, SuperTextView m_min, View out_hint, View timer, SuperTextView m_btn, long endTime) {
        CountDownUtil countDownUtil = new CountDownUtil();
        countDownUtils.add(countDownUtil);
        countDownUtil.start(endTime, new CountDownUtil.OnCountDownCallBack() {
            @Override
            public void onProcess(int day, int hour, int min, int sec) {
                m_day.setText((hour < 10 ? "0" : "") + hour);
                m_hour.setText((min < 10 ? "0" : "") + min);
                m_min.setText((sec < 10 ? "0" : "") + sec);
            }

            @Override
            public void onFinish() {
                out_hint.setVisibility(View.VISIBLE);
                timer.setVisibility(View.GONE);
                m_btn.setPressBgColor(0xFFD1D1D1);
                m_btn.setShaderStartColor(0xFFD1D1D1);
                m_btn.setShaderEndColor(0xFFD1D1D1);
            }
        });
    }


    /**
     * Stops every stored countdown so none keeps calling back into views after the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        for (CountDownUtil countDownUtil : countDownUtils) {
            countDownUtil.onDestroy();
        }
    }


}
