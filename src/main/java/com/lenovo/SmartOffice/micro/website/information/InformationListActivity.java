/*
 * Lists article categories as swipeable tabs. initView shows the loading view and requests the
 * category list, and a successful reply builds one InformationListFragment page per category plus
 * a matching tab strip. The title and fragment lists stay in step and are reused across refreshes,
 * so a reply with the same names in the same order leaves the pages untouched. A "REFRESH" event
 * under this class's TAG sends the request again, and the right-hand button opens the manage
 * screen.
 */
package com.lenovo.SmartOffice.micro.website.information;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.MicroWebsiteInformationBean;
import com.lenovo.SmartOffice.micro.website.example.ManageActivity;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.DpUtils;
import com.lenovo.SmartOffice.widget.ColorTransitionPagerTitleView;
import com.umeng.analytics.MobclickAgent;

import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.adapter.ViewPagerAdapter;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;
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

@ZhyView(R.layout.activity_infomation_list)
public class InformationListActivity extends BaseActivity {
    /**
     * Used both as the event key in initListener and as the request tag in getData.
     */
    public static final String TAG = "InformationListActivity";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.m_viewpage)
    ViewPager mViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.m_no_data)
    LinearLayout mNoData;

    @Override
    public void initView(Bundle savedInstanceState) {
        mLoadView.showLoadingView();
        tvTitle.setText("资讯");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("管理");
        getData();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Only the exact string "REFRESH" reloads; any other payload is ignored.
        ZhyEvent.newInstance().register(TAG, o -> {
            if ("REFRESH".equals(o)) {
                getData();
            }
        });
    }

    private void getData() {
        new HttpPost<>(mActivity, MicroWebsiteInformationBean.class, new HttpPost.IPostCallBack<MicroWebsiteInformationBean>() {
            @Override
            public void success(MicroWebsiteInformationBean bean, String json) {
                // The content view is shown before the code check, so the spinner goes away
                // whether or not the reply is a success.
                mLoadView.showContentView();
                if ("1".equals(bean.getCode())) {
                    initFragment(bean.getData());
                } else {
                    toast(bean.getMsg());
                }
            }

            @Override
            public void error(String msg) {
                // A request error only hides the loading view; any tabs already built stay as they
                // were.
                mLoadView.showContentView();
            }
        }).post("https://shop.example/sjCase/selectArticleCatList", TAG, new HttpParamsUtils("资讯分类"));
    }

    /**
     * These are parallel lists: entry i of mTitleList names the page at entry i of mFragList, and
     * mTitleList is also the snapshot compared against the next reply.
     */
    private List<Fragment> mFragList = new ArrayList<>();
    private ArrayList<String> mTitleList = new ArrayList<>();

    private void initFragment(List<MicroWebsiteInformationBean.DataBean> data) {
        // skip rebuilding the pages when the categories are unchanged
        boolean isSame = true;
        // Example: current titles [News, Cases] with reply [News, Cases] keep isSame true, so only
        // mNoData is updated, while a reply of [News] or [Cases, News] rebuilds. An empty reply on
        // the first load also counts as unchanged, since both sizes are 0.
        if (data.size() != mTitleList.size()) {
            isSame = false;
        } else {
            for (int i = 0; i < data.size(); i++) {
                // The loop does not stop at the first mismatch; one mismatch is enough to clear
                // isSame.
                if (!data.get(i).getCatTypeName().equals(mTitleList.get(i))) {
                    isSame = false;
                }
            }
        }
        // Set before the early return so the empty-state view follows every reply, even one that
        // leaves the pages alone.
        mNoData.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
        if (isSame) return;
        mTitleList.clear();
        mFragList.clear();
        for (int i = 0; i < data.size(); i++) {
            mTitleList.add(data.get(i).getCatTypeName());
            // The category id is turned into a string with + "" before it is passed to the
            // fragment.
            mFragList.add(InformationListFragment.newInstance(data.get(i).getCatId() + "", data.get(i).getCatTypeName()));
        }
        magicIndicator.setVisibility(mTitleList.size() == 0 ? View.GONE : View.VISIBLE);
        ViewPagerAdapter adapter = new ViewPagerAdapter(
                getSupportFragmentManager(),
                mFragList);
        // A limit equal to the page count keeps every category fragment alive instead of
        // recreating it on swipe.
        mViewPager.setOffscreenPageLimit(mFragList.size());
        mViewPager.setAdapter(adapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads mTitleList when called rather than copying it, so the navigator sees
                // whatever the list holds at that moment.
                return mTitleList == null ? 0 : mTitleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(0xFF999999);
                colorTransitionPagerTitleView.setSelectedColor(color(R.color.color_ED424B));
                colorTransitionPagerTitleView.setText(mTitleList.get(index));
                colorTransitionPagerTitleView.setNormalSize(14);
                colorTransitionPagerTitleView.setSelectSize(16);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a tab moves the pager; ViewPagerHelper.bind below carries pager
                        // scrolling back to the indicator.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator pagerIndicator = new LinePagerIndicator(context);
                pagerIndicator.setLineHeight(DpUtils.dp2px(mContext, 3f));
                pagerIndicator.setLineWidth(DpUtils.dp2px(mContext, 10f));
                // The radius is half of the 3dp line height, so the line ends are fully rounded.
                pagerIndicator.setRoundRadius(DpUtils.dp2px(mContext, 3f) / 2);
                pagerIndicator.setColors(mActivity.getResources().getColor(R.color.color_ED424B));
                pagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return pagerIndicator;
            }
        });


        // The navigator is attached and bound to the pager only after the pager adapter is set, so
        // both start from the new page set.
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);

    }

    @OnClick(R.id.iv_left)
    void ivLeft() {
        finish();
    }

    @OnClick(R.id.tv_right)
    void tvRight() {
        // Logs an analytics event before opening ManageActivity with type "6".
        MobclickAgent.onEvent(mActivity, "InformationListActivity_Manager");
        Intent intent = new Intent(mActivity, ManageActivity.class);
        intent.putExtra("type", "6");
        startActivity(intent);
    }

}
