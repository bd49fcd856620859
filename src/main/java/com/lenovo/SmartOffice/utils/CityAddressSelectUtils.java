/*
 * Lets the user pick a three-level region (top level, child, grandchild) in a dialog, with one
 * ViewPager page per level and a MagicIndicator tab strip showing the names picked so far. The
 * region tree is fetched once over HTTP and then reused. Either start overload stores a callback
 * and seeds mPositionList with three -1 slots. It then opens the dialog at once if the tree is
 * cached, or after a successful fetch. The dialog's convert calls initFragment, which rebuilds
 * titles, pages and tabs from mPositionList; a row tap in a page built by setDataList writes its
 * index back and calls initFragment again, until a third-level pick fires the callback.
 */
package com.lenovo.SmartOffice.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.bean.CityAddressBean;
import com.lenovo.SmartOffice.bean.CityAddresscChildBean;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.widget.ColorTransitionPagerTitleView;

import mivalio.com.zhyutil.dialog.BaseDialogUtils;
import mivalio.com.zhyutil.dialog.VcTost;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.viewpageadapter.ViewPageHolder;
import mivalio.com.zhyutil.view.viewpageadapter.ViewPagerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 省市三级联动
 */
public class CityAddressSelectUtils {

    private Activity mActivity;

    /**
     * Cached top-level region tree, where each entry's getChildren gives the next level; it stays
     * filled after the first successful fetch, so later start calls skip the request.
     */
    private List<CityAddresscChildBean> mDataList = new ArrayList<>();
    //页标题
    private ArrayList<String> mTitleList = new ArrayList<>();
    //位置管理器
    private List<Integer> mPositionList = new ArrayList<>();
    //Dialog
    private BaseDialogUtils mBaseDialogUtils;
    //城市选择
    private MagicIndicator mTab;

    private ViewPagerViewAdapter mAdapter;

    private ViewPager mViewPage;
    //接口回调
    private Onlistener mOnlistener;
    //接口回调
    private OnlistenerIds mOnlistenerIds;

    /**
     * Loading overlay, shown while the request runs and switched back to content on success or
     * error.
     */
    private LoadView mLoadView;

    public CityAddressSelectUtils(Activity activity, LoadView loadView) {
        mActivity = activity;
        mLoadView = loadView;
    }


    /**
     * 获取数据并展示city
     */
    public void start(Onlistener mOnlistener) {

        // Only this overload's callback field is set; the other callback field keeps whatever an
        // earlier call to the other overload stored, so both can fire on a final pick.
        this.mOnlistener = mOnlistener;

        // One slot per level, with -1 meaning nothing is picked; this is seeded only on the first
        // call, so a reopened dialog starts from the previous selection.
        if (mPositionList.size() == 0) {
            mPositionList.add(-1);
            mPositionList.add(-1);
            mPositionList.add(-1);
        }

        //有数据不再请求
        if (mDataList.size() != 0) {
            showDialog();
            return;
        }

        mLoadView.showLoadingView();

        HttpPost<CityAddressBean> httpPost = new HttpPost<>(mActivity, CityAddressBean.class, new HttpPost.IPostCallBack<CityAddressBean>() {
            @Override
            public void success(CityAddressBean addressBean, String s) {
                // The response can arrive after the activity is destroyed; the views and the
                // dialog are then left alone.
                if (mActivity.isDestroyed()){
                    return;
                }

                mLoadView.showContentView();
                // Code "1" marks success: the data is appended to the cache and the dialog opens.
                // Any other code shows the server message as a toast and leaves the cache empty,
                // so the next start requests again.
                if ("1".equals(addressBean.getCode())) {
                    mDataList.addAll(addressBean.getData());

                    for (int i = 0; i < mDataList.size(); i++) {
                        Log.e("haha", "mDatalist::" + mDataList.get(i).getRegion_name());
                    }

                    showDialog();

                } else {
                    VcTost.newInstance(mActivity).toast(addressBean.getMsg());
                }
            }

            @Override
            public void error(String error) {
                // On failure only the loading overlay is cleared; no dialog appears and the cache
                // stays empty.
                if (mActivity.isDestroyed()){
                    return;
                }
                mLoadView.showContentView();
            }
        });

        // The post returns before the response; the dialog opens from the success callback above.
        httpPost.post("https://shop.example/merchantEnter/provinceCityCountyList", "省市三级联动", new HttpParamsUtils("省市三级联动"));
    }

    /**
     * 获取数据并展示city
     */
    public void start(OnlistenerIds mOnlistenerIds) {

        // Same flow as the address-only overload, but the final pick also reports the region id of
        // each of the three levels.
        this.mOnlistenerIds = mOnlistenerIds;

        if (mPositionList.size() == 0) {
            mPositionList.add(-1);
            mPositionList.add(-1);
            mPositionList.add(-1);
        }

        //有数据不再请求
        if (mDataList.size() != 0) {
            showDialog();
            return;
        }

        mLoadView.showLoadingView();


        HttpPost<CityAddressBean> httpPost = new HttpPost<>(mActivity, CityAddressBean.class, new HttpPost.IPostCallBack<CityAddressBean>() {
            @Override
            public void success(CityAddressBean addressBean, String s) {
                if (mActivity.isDestroyed()){
                    return;
                }
                mLoadView.showContentView();
                if ("1".equals(addressBean.getCode())) {
                    mDataList.addAll(addressBean.getData());

                    for (int i = 0; i < mDataList.size(); i++) {
                        Log.e("haha", "mDatalist::" + mDataList.get(i).getRegion_name());
                    }

                    showDialog();

                } else {
                    VcTost.newInstance(mActivity).toast(addressBean.getMsg());
                }
            }

            @Override
            public void error(String error) {
                if (mActivity.isDestroyed()){
                    return;
                }
                mLoadView.showContentView();
            }
        });

        httpPost.post("https://shop.example/merchantEnter/provinceCityCountyList", "省市三级联动", new HttpParamsUtils("省市三级联动"));
    }


    /**
     * dialog生成
     */
    private void showDialog() {

        // The dialog is kept in mBaseDialogUtils so that a final pick in setDataList can dismiss
        // it; convert receives the inflated layout and captures the tab strip and pager that
        // initFragment needs.
        mBaseDialogUtils = new BaseDialogUtils(mActivity, R.layout.dialog_city_address) {
            @Override
            protected boolean convert(Holder holder) {
                mTab = holder.getView(R.id.m_tab);
                mViewPage = holder.getView(R.id.m_viewpage);

                //点击屏幕和关闭
                holder.getView(R.id.m_click).setOnClickListener(view -> {
                });
                // Closing leaves mPositionList as it is, so partial picks survive to the next
                // start.
                holder.getView(R.id.m_close).setOnClickListener(view -> dismiss());

                //初始化pagerView和Vp
                initFragment();

                return true;
            }
        };
    }



    /**
     * 更新标题
     */
    private void initFragment() {

        // Titles are rebuilt from scratch on every selection change.
        mTitleList.clear();

        // Walks the levels in order: each picked level adds its region name, and the first
        // unpicked level adds a placeholder and ends the loop. For example, positions [3, 5, -1]
        // give two names plus the placeholder, so three pages, while [3, -1, -1] gives one name
        // plus the placeholder.
        for (int i = 0; i < mPositionList.size(); i++) {
            if (mPositionList.get(i) != -1) {
                if (i == 0) {
                    mTitleList.add(mDataList.get(mPositionList.get(0)).getRegion_name());
                }
                if (i == 1) {
                    mTitleList.add(mDataList.get(mPositionList.get(0)).getChildren().get(mPositionList.get(1)).getRegion_name());
                }
                if (i == 2) {
                    mTitleList.add(mDataList.get(mPositionList.get(0)).getChildren().get(mPositionList.get(1)).getChildren().get(mPositionList.get(2)).getRegion_name());
                }
            } else {
                if (i == 0) {
                    mTitleList.add("请选择");
                }
                if (i == 1) {
                    mTitleList.add("请选择");
                }
                if (i == 2) {
                    mTitleList.add("请选择");
                }
                break;
            }
        }


        // One pager page per title; the page at index i lists the choices for level i and is
        // filled by setDataList.
        mAdapter = new ViewPagerViewAdapter<String>(mActivity, mTitleList, mViewPage, R.layout.item_city_address_viewpage) {
            @Override
            public void convert(ViewPageHolder holder, String s, int position) {
                ZhyRecycleView mRecycleview = holder.getView(R.id.m_list);
                setDataList(mRecycleview, position);
            }
        };

        mViewPage.setAdapter(mAdapter);

        //刷新标题
        CommonNavigator mTrabNavigator = new CommonNavigator(mActivity);
        mTrabNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleList == null ? 0 : mTitleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {

                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // Normal and selected colors and sizes are equal, so the tabs differ only through
                // the indicator line.
                colorTransitionPagerTitleView.setNormalColor(0xff333333);
                colorTransitionPagerTitleView.setSelectedColor(0xff333333);
                colorTransitionPagerTitleView.setText(mTitleList.get(index));
                colorTransitionPagerTitleView.setNormalSize(14);
                colorTransitionPagerTitleView.setSelectSize(14);
                // Tapping a tab goes back to that level's page so an earlier pick can be changed.
                colorTransitionPagerTitleView.setOnClickListener(v -> mViewPage.setCurrentItem(index));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(DpUtils.dp2px(mActivity, 3));
                indicator.setLineWidth(DpUtils.dp2px(mActivity, 26));
                // Corner radius is half of the 3dp line height, which rounds the line's ends.
                indicator.setRoundRadius(DpUtils.dp2px(mActivity, 3) / 2);
                //线的颜色
                indicator.setColors(Color.parseColor("#ED424B"));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;

            }
        });

        //当前位置
        mViewPage.setCurrentItem(mTitleList.size() - 1);
        // After the pager is set to its last page (the first unpicked level, or level 2 when all
        // are set), the navigator is bound and onPageScrolled moves the indicator to that same
        // index.
        mTab.setNavigator(mTrabNavigator);
        ViewPagerHelper.bind(mTab, mViewPage);
        mTab.onPageScrolled(mTitleList.size() - 1, 0, 0);

    }

    /**
     * 数据添加
     */
    private void setDataList(ZhyRecycleView recycleview, int indexPosition) {
        List<CityAddresscChildBean> mList = new ArrayList<>();

        // The page's level picks its list: the whole tree for level 0, the children of the level-0
        // pick for level 1, and the children of the level-1 pick for level 2. A page for level i
        // exists only once level i-1 has a pick, so the indexes read here are not -1.
        if (indexPosition == 0) {

            mList.addAll(mDataList);

        } else if (indexPosition == 1) {

            mList.addAll(mDataList.get(mPositionList.get(0)).getChildren());

        } else if (indexPosition == 2) {

            mList.addAll(mDataList.get(mPositionList.get(0)).getChildren().get(mPositionList.get(1)).getChildren());

        }

        RecyclerBaseAdapter adapter = new RecyclerBaseAdapter<CityAddresscChildBean>(mActivity, recycleview, mList, R.layout.item_city_address_list) {
            @Override
            public void convert(RecycleHolder holder, CityAddresscChildBean cityAddresscChildBean, int position) {

                holder.setText(R.id.m_name, cityAddresscChildBean.getRegion_name());

                // The check mark shows only on the row whose index equals the stored pick for this
                // level; -1 matches no row.
                holder.getView(R.id.m_select).setVisibility(position == mPositionList.get(indexPosition) ? View.VISIBLE : View.GONE);
                // A tap stores the row index for this level. For levels 0 and 1 it then redraws
                // the check marks and rebuilds titles and pages, so the next level's page appears
                // and becomes current.
                holder.getView(R.id.m_click).setOnClickListener(v -> {

                    //更新选项
                    mPositionList.set(indexPosition, position);

                    //后面的清空
                    if (indexPosition == 0) {
                        // A new pick clears every deeper level, because the old child indexes
                        // belong to another parent's list; picking row 2 on level 0 turns [4, 1,
                        // 7] into [2, -1, -1].
                        mPositionList.set(1, -1);
                        mPositionList.set(2, -1);
                    } else if (indexPosition == 1) {
                        mPositionList.set(2, -1);
                    } else if (indexPosition == 2) {

                        // A level-2 pick completes the path: the three names are joined with
                        // commas, each set callback receives them, and the dialog closes; the
                        // return skips the page rebuild.
                        String address = mDataList.get(mPositionList.get(0)).getRegion_name() + ","
                                + mDataList.get(mPositionList.get(0)).getChildren().get(mPositionList.get(1)).getRegion_name() + ","
                                + mDataList.get(mPositionList.get(0)).getChildren().get(mPositionList.get(1)).getChildren().get(mPositionList.get(2)).getRegion_name();

                        if (mOnlistener != null) {
                            mOnlistener.onlistener(address);
                            mBaseDialogUtils.dismiss();
                        }
                        if (mOnlistenerIds != null) {
                            // Region ids are turned into strings by concatenating them with an
                            // empty string.
                            mOnlistenerIds.onlistener(address,
                                    mDataList.get(mPositionList.get(0)).getRegion_id() + "",
                                    mDataList.get(mPositionList.get(0)).getChildren().get(mPositionList.get(1)).getRegion_id() + "",
                                    mDataList.get(mPositionList.get(0)).getChildren().get(mPositionList.get(1)).getChildren().get(mPositionList.get(2)).getRegion_id() + ""
                            );
                            mBaseDialogUtils.dismiss();
                        }
                        return;
                    }

                    //刷新数据
                    notifyDataSetChanged();
                    //更新标题
                    initFragment();

                });

            }

            @Override
            protected void OnItemClick(RecycleHolder recycleHolder, CityAddresscChildBean cityAddresscChildBean, int i) {

            }
        };
        recycleview.setAdapter(adapter);
    }

    /**
     * 回调
     */
    public interface Onlistener {
        /**
         * Receives the comma-joined names of the three picks, top level first.
         */
        void onlistener(String address);
    }
    /**
     * 回调
     */
    public interface OnlistenerIds {
        /**
         * Receives the same joined names plus the region id of each level, top level first.
         */
        void onlistener(String address,String firstRegionId,String seccondRegionId,String thirRegionId);
    }
}
