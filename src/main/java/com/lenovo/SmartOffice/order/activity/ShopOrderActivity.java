/*
 * Lists the user's orders in four tabs, All, Awaiting payment, Awaiting delivery and Completed,
 * each page a MyOrderFragment built with the full title list and an index string from "0" to "3".
 * initView links the tab view to the ViewPager and moves both to the position from the POSITION
 * extra, which start supplies.
 */
package com.lenovo.SmartOffice.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.order.fragment.MyOrderFragment;

import mivalio.com.zhyutil.tools.adapter.ViewPagerAdapter;
import mivalio.com.zhyutil.view.ZhyTabView;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;

@ZhyView(R.layout.activity_my_order)
public class ShopOrderActivity extends BaseActivity {
    /**
     * Extra key shared by start and initView, so the tab index written by one is the one read by
     * the other.
     */
    private static final String KEY_POSITION = "POSITION";


    @BindView(R.id.iv_left)
    ImageView mIv_left;
    @BindView(R.id.tv_title)
    TextView mTv_title;
    @BindView(R.id.m_tab)
    ZhyTabView mTab;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;


    @Override
    public void initView(Bundle savedInstanceState) {
        mTv_title.setText("我的订单");

        // The cast needs the pager's parent to be a LinearLayout, or a ClassCastException is
        // thrown; the params are set back unchanged.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mViewPager.getLayoutParams();

        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> Title = new ArrayList<>();
        Title.add("全部");
        Title.add("待付款");
        Title.add("待收货");
        Title.add("已完成");


        fragments.clear();

            // Fragment order must match Title order, since tab i shows page i.
            fragments.add(MyOrderFragment.newInstance(Title, "0"));
            fragments.add(MyOrderFragment.newInstance(Title, "1"));
            fragments.add(MyOrderFragment.newInstance(Title, "2"));
            fragments.add(MyOrderFragment.newInstance(Title, "3"));

        mViewPager.setLayoutParams(layoutParams);
        // A limit of four, equal to the page count, keeps every page alive, so switching tabs
        // doesn't rebuild fragments.
        mViewPager.setOffscreenPageLimit(Title.size());
        mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
        mTab.setViewPager(mViewPager, Title);
        mViewPager.setOffscreenPageLimit(4);
        mTab.setTabShowCount(4);
        // Without the extra the first tab opens; callers are expected to pass 0 to 3 to match the
        // four pages.
        int position = getIntent().getIntExtra(KEY_POSITION, 0);
        mTab.setCurrentTab(position);
        mViewPager.setCurrentItem(position);

        mTab.notifyDataSetChanged();

    }

    @OnClick(R.id.iv_left)
    void iv_left() {
        finish();
    }

    /**
     * Opens the order list at the given tab index, from 0 for All to 3 for Completed.
     */
    public static void start(Context context,int position){
        Intent intent = new Intent(context,ShopOrderActivity.class);
        intent.putExtra(KEY_POSITION,position);
        context.startActivity(intent);
    }

}
