/*
 * Shows a tabbed pager with one page per title from the "titleList" extra, and every page is a
 * HomeFirstTypeListFragment built with the same item layout. initView reads the extras and picks
 * that layout from "position". It then fills the fragment list, sets the adapter, builds a
 * MagicIndicator navigator whose tabs come from mTitleList, and binds the indicator to the pager.
 * The fragment list and mTitleList must have the same length and order, because tapping tab i
 * selects page i.
 */
package com.lenovo.SmartOffice.home.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.home.fragment.HomeFirstTypeListFragment;
import com.lenovo.SmartOffice.utils.DpUtils;
import com.lenovo.SmartOffice.widget.ColorTransitionPagerTitleView;

import mivalio.com.zhyutil.tools.adapter.ViewPagerAdapter;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * One page per title; the "position" extra selects the item layout of the pages.
 */
@ZhyView(R.layout.activity_home_first_type_list)
public class HomeFirstTypeListActivity extends BaseActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator indicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * Filled once in initView, in the same order as mTitleList.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    ArrayList<String> mTitleList = new ArrayList<>();

    @Override
    public void initView(Bundle b) {
        // Replaces the empty default list; the extra must have been stored as an ArrayList of
        // strings or the cast fails.
        mTitleList = (ArrayList<String>) getIntent().getSerializableExtra("titleList");

        int itemViewResId = R.layout.item_home_page_viewpage;
        // Defaults to 1 when the extra is absent. For example, position 3 selects
        // item_home_page_viewpage1, while -1, 1 and any unlisted value such as 7 fall to
        // item_home_page_viewpage.
        int intExtra = getIntent().getIntExtra("position", 1);
        switch (intExtra) {
            case -1:
            case 1:
            default:
                itemViewResId = R.layout.item_home_page_viewpage;
                break;
            case 2:
            case 3:
                itemViewResId = R.layout.item_home_page_viewpage1;
                break;
            case 4:
                itemViewResId = R.layout.item_home_page_viewpage2;
                break;
            case 5:
                itemViewResId = R.layout.item_home_page_viewpage3;
                break;
        }

        // One fragment per title, all sharing the chosen layout; three titles give three pages.
        for (String s : mTitleList) {
            fragments.add(HomeFirstTypeListFragment.newInstance(itemViewResId));
        }
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        // Keeps every page alive off-screen, so switching tabs does not recreate fragments; with n
        // titles the limit is n.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(viewPagerAdapter);
        //tab
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null check keeps the tab count at zero when no title list is set.
                return mTitleList == null ? 0 : mTitleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(0xff999999);
                colorTransitionPagerTitleView.setSelectedColor(color(R.color.color_ED424B));
                colorTransitionPagerTitleView.setText(mTitleList.get(index));
                // Unselected titles use size 14 and the selected one 16, with color_ED424B as the
                // selected colour.
                colorTransitionPagerTitleView.setNormalSize(14);
                colorTransitionPagerTitleView.setSelectSize(16);
                // The index is captured per tab, so tapping tab i moves the pager to page i.
                colorTransitionPagerTitleView.setOnClickListener(v -> {
                    mViewPager.setCurrentItem(index);
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setLineHeight(DpUtils.dp2px(mContext, 3f));
                linePagerIndicator.setLineWidth(DpUtils.dp2px(mContext, 10f));
                // The radius is half the line height, so the 10dp-wide, 3dp-high bar gets fully
                // rounded ends.
                linePagerIndicator.setRoundRadius(DpUtils.dp2px(mContext, 3f) / 2);
                linePagerIndicator.setColors(mActivity.getResources().getColor(R.color.color_ED424B));
                // MODE_EXACTLY draws the line at the fixed width set above instead of sizing it to
                // the title text.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return linePagerIndicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the highlighted
        // tab follows swipes.
        ViewPagerHelper.bind(indicator, mViewPager);
    }
}
