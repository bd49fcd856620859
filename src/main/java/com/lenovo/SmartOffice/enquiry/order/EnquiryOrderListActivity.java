/*
 * Shows seven order lists as swipeable pages under a tab strip, each page an
 * EnquiryOrderListFragment built for one status code, with mTitles giving the tab label for the
 * page at the same index. initView wires pages, adapter and custom tab views, and initListener
 * restyles tabs on selection and registers an event handler. That handler switches page and
 * refreshes fragments by tag. Each onResume calls wbListRedHot, which fetches per-status counts,
 * rewrites the label entries in place and asks the adapter to redraw every tab.
 */
package com.lenovo.SmartOffice.enquiry.order;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.bean.EnquiryOrderCountBean;
import com.lenovo.SmartOffice.bean.EnquiryOrderCountTotalBean;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.GsonUtils;

import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.List;

@ZhyView(R.layout.activity_enquiry_order_list)
public class EnquiryOrderListActivity extends BaseActivity{
    /**
     * Status codes are passed to the fragments, matched against event tags and compared with
     * orderStatus in the count response. QBU and ZFEI_REFRESH share the value "6".
     */
    public static final String DSXIAO = "0", DGJIN = "1", DQYUE = "2",
            WBZHONG = "3", YDQI = "4", ZFEI = "5", ZFEI_REFRESH = "6",QBU = "6";

    private TabFragmentAdapter mTabFragmentAdapter;
    private List<Fragment> mFragList = new ArrayList<>();
    /**
     * Entry i labels tab i, so this list must stay in the same order as mFragList. The adapter is
     * built with this same list, so wbListRedHot can edit entries and then call setTabView to show
     * the change.
     */
    private ArrayList<EnquiryOrderCountTotalBean> mTitles = new ArrayList<>();

    @BindView(R.id.m_viewpage)
    ViewPager mViewPage;
    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Fragments are created with the activity so the event handler and updateDot can reach each
     * one directly. Pages run fragment6 first and then fragment0 to fragment5, so codes "0" to "5"
     * map to page index code + 1; for example, "3" maps to page 4.
     */
    EnquiryOrderListFragment fragment6 = EnquiryOrderListFragment.newInstance(QBU);
    EnquiryOrderListFragment fragment0 = EnquiryOrderListFragment.newInstance(DSXIAO);
    EnquiryOrderListFragment fragment1 = EnquiryOrderListFragment.newInstance(DGJIN);
    EnquiryOrderListFragment fragment2 = EnquiryOrderListFragment.newInstance(DQYUE);
    EnquiryOrderListFragment fragment3 = EnquiryOrderListFragment.newInstance(WBZHONG);
    EnquiryOrderListFragment fragment4 = EnquiryOrderListFragment.newInstance(YDQI);
    EnquiryOrderListFragment fragment5 = EnquiryOrderListFragment.newInstance(ZFEI);

    @OnClick(R.id.iv_left)
    void ivLeft(){
        finish();
    }

    @OnClick(R.id.iv_right)
    void ivRight(){
        startActivity(new Intent(mActivity,EnquiryOrderSearchActivity.class));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("维保询价订单");
        mTitles.add(new EnquiryOrderCountTotalBean(0,"全部(0)"));
        mTitles.add(new EnquiryOrderCountTotalBean(0,"待生效(0)"));
        mTitles.add(new EnquiryOrderCountTotalBean(0,"待跟进(0)"));
        mTitles.add(new EnquiryOrderCountTotalBean(0,"待签约(0)"));
        mTitles.add(new EnquiryOrderCountTotalBean(0,"维保中(0)"));
        mTitles.add(new EnquiryOrderCountTotalBean(0,"已到期(0)"));
        mTitles.add(new EnquiryOrderCountTotalBean(0,"作废(0)"));

        mFragList.add(fragment6);
        mFragList.add(fragment0);
        mFragList.add(fragment1);
        mFragList.add(fragment2);
        mFragList.add(fragment3);
        mFragList.add(fragment4);
        mFragList.add(fragment5);
        // A limit of 7 covers all seven pages, so none is destroyed while off screen and
        // upDateData calls from the event handler reach live fragments.
        mViewPage.setOffscreenPageLimit(7);
        mTabFragmentAdapter = new TabFragmentAdapter(mFragList,mTitles,getSupportFragmentManager(),mContext);
        mViewPage.setAdapter(mTabFragmentAdapter);
        mViewPage.setCurrentItem(0);
        mTabLayout.setupWithViewPager(mViewPage);
        // Custom tab views can only be set after setupWithViewPager has created the tabs. The
        // listeners later cast getCustomView and look up tv_header in it, so every tab needs one.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = mTabLayout.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(mTabFragmentAdapter.getTabView(i));
            }
        }

        // The selection listener reacts only to later changes, so the first tab, which starts
        // selected, gets the bold 15sp style here.
        TextView textView = (TextView) mTabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_header);
        textView.setTextColor(color(R.color.color_tab));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts are fetched on every return to the screen, so the labels follow changes made in
        // other screens.
        wbListRedHot();
    }

    @Override
    public void initListener() {
        super.initListener();

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selected tabs get bold 15sp text, and unselected ones return to normal 14sp
                // text. Together these keep exactly one tab highlighted.
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv_header);
                textView.setTextColor(getResources().getColor(R.color.color_main_style));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv_header);
                textView.setTextColor(getResources().getColor(R.color.color_hint));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The handler first refreshes whichever page is showing, then handles the tag, and always
        // ends by refreshing fragment6. For tag "2" it moves to page 3, refreshes fragment2, then
        // fragment6. A tag of "6" matches the ZFEI_REFRESH branch and refreshes fragment5 without
        // changing page. Any unmatched tag moves to page 0.
        ZhyEvent.newInstance().register(TAG, tag -> {
            //当前fragment刷新
            ((EnquiryOrderListFragment) mFragList.get(mViewPage.getCurrentItem())).upDateData();
            if (DSXIAO.equals(tag)) {
                mViewPage.setCurrentItem(1, false);
                fragment0.upDateData();
            }else if(DGJIN.equals(tag)) {
                mViewPage.setCurrentItem(2, false);
                fragment1.upDateData();
            } else if(DQYUE.equals(tag)) {
                 mViewPage.setCurrentItem(3, false);
                fragment2.upDateData();
            }else if(WBZHONG.equals(tag)) {
                mViewPage.setCurrentItem(4, false);
                fragment3.upDateData();
            }else if(YDQI.equals(tag)) {
                mViewPage.setCurrentItem(5, false);
                fragment4.upDateData();
            }else if(ZFEI.equals(tag)) {
                mViewPage.setCurrentItem(6, false);
                fragment5.upDateData();
            }else if(ZFEI_REFRESH.equals(tag)) {
                fragment5.upDateData();
            } else {
                mViewPage.setCurrentItem(0, false);
            }
            fragment6.upDateData();
        });
    }

    /**
     * Passes the same position to all seven fragments, whichever page is showing.
     */
    public  void updateDot(int position) {
        fragment6.updateDot(position);
        fragment0.updateDot(position);
        fragment1.updateDot(position);
        fragment2.updateDot(position);
        fragment3.updateDot(position);
        fragment4.updateDot(position);
        fragment5.updateDot(position);
    }

    /**
     * Requests per-status order counts and rebuilds every tab label from the response.
     */
    public void wbListRedHot(){
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean baseBean, String msg) {
                // The reply can arrive after the activity is destroyed, and touching its views
                // then is skipped.
                if(mIsDestroy){return;}
                // Only code "1" counts as success; any other code shows the server message as a
                // toast.
                if ("1".equals(baseBean.getCode())) {
                    EnquiryOrderCountBean  bean = GsonUtils.getJsonToObj(baseBean.getData().toString(),
                            new TypeToken<EnquiryOrderCountBean>() {});
                    // The all, dsx and dgj values are stored in the total fields only. The labels
                    // below are built from wbStatus instead.
                    mTitles.get(0).total = bean.all;
                    mTitles.get(1).total = bean.dsx;//待生效
                    mTitles.get(2).total = bean.dgj;//待跟进
                    int total = 0;
                    // Every wbStatus entry adds to the running sum, even one whose orderStatus
                    // matches no tab. Counts above 99 show as "99+"; for example, 150 shows as
                    // "待签约(99+)". A status missing from the list keeps its previous label.
                    for(EnquiryOrderCountTotalBean totalBean : bean.wbStatus) {
                        total += totalBean.total;
                        if(DSXIAO.equals(totalBean.orderStatus)) {
                            mTitles.get(1).orderStatusName = "待生效(" + (totalBean.total > 99 ? "99+" : totalBean.total) + ")";
                        }else if(DGJIN.equals(totalBean.orderStatus)) {
                            mTitles.get(2).orderStatusName = "待跟进(" + (totalBean.total > 99 ? "99+" : totalBean.total) + ")";
                        }else if(DQYUE.equals(totalBean.orderStatus)) {
                            mTitles.get(3).orderStatusName = "待签约(" + (totalBean.total > 99 ? "99+" : totalBean.total) + ")";
                        }else if(WBZHONG.equals(totalBean.orderStatus)) {
                            mTitles.get(4).orderStatusName = "维保中(" + (totalBean.total > 99 ? "99+" : totalBean.total) + ")";
                        }else if(YDQI.equals(totalBean.orderStatus)) {
                            mTitles.get(5).orderStatusName = "已到期(" + (totalBean.total > 99 ? "99+" : totalBean.total) + ")";
                        }else if(ZFEI.equals(totalBean.orderStatus)) {
                            mTitles.get(6).orderStatusName = "作废(" + (totalBean.total > 99 ? "99+" : totalBean.total) + ")";
                        }
                    }

                    // The first tab shows the sum of wbStatus totals, not bean.all. For example,
                    // 40 + 70 gives 110, shown as "全部(99+)".
                    mTitles.get(0).orderStatusName = "全部(" + (total > 99 ? "99+" : total) + ")";
                    // Redraws each tab from its updated mTitles entry.
                    for(int i = 0 ; i < mTitles.size() ; i++) {
                        mTabFragmentAdapter.setTabView(i, mTabLayout);
                    }

                }else{
                    toast(baseBean.getMsg());
                }
            }
            @Override
            public void error(String str) {
            }
        }).post("https://shop.example/appWb/wbListRedHot", TAG, new HttpParamsUtils("wbListRedHot"));
    }

}
