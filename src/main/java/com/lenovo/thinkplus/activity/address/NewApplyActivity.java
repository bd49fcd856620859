/*
 * Activity showing a two-tab header over a ViewPager of application lists. Startup extras choose
 * the initial page and decide which tab red badges are shown. Tab taps only move the pager; the
 * page-change listener then calls setFragment, which restyles the header through setStatus.
 * old_position is the single record of which tab is highlighted, and setStatus and setFragment
 * both read it. Child fragments clear badges through setRedVisibleHide.
 */
package com.lenovo.thinkplus.activity.address;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.FragmentAdapter;
import com.lenovo.thinkplus.base.BaseFragmentActivity;
import com.lenovo.thinkplus.presenter.NewApplyPresenter;
import com.lenovo.thinkplus.view.INewApplyView;
import com.lenovo.thinkplus.widget.TopBarView;

public class NewApplyActivity extends BaseFragmentActivity<INewApplyView,NewApplyPresenter> implements INewApplyView, View.OnClickListener{
    private FragmentAdapter mAdapter;
    private Fragment[] mFragments;
    private ViewPager mViewpager;
    private RecyclerView lv;
    private TopBarView topbar;
    /**
     * -1 means no tab has been highlighted yet, so the first setStatus call has nothing to reset.
     */
    private int old_position=-1;
    private int current_position=0;
    private ImageView[] mIv;
    private ImageView[] mIv_Red;
    private TextView[] mTv;

    /**
     * Sizes the per-tab view arrays; index 0 pairs with the alumni-circle views and index 1 with
     * the attention views bound in initSubViews.
     */
    private int tag_count=2;

    @Override
    protected NewApplyPresenter initPresenter() {
        return new NewApplyPresenter(mContext);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_new_apply;
    }

    @Override
    public void initData() {
        mIv=new ImageView[tag_count];
        mTv=new TextView[tag_count];
        mIv_Red=new ImageView[tag_count];
        // The pager gets a single fragment, built for position 0.
        mFragments=new Fragment[]{AdressNewApplyFragment.instantiation(0)};
        mAdapter=new FragmentAdapter(getSupportFragmentManager(),mFragments);
    }

    @Override
    public void initSubViews() {
        topbar = findViewById(R.id.topbar);
        mIv[0]=findViewById(R.id.iv_alumni_circle);
        mIv[1]=findViewById(R.id.iv_attention);

        mTv[0]=findViewById(R.id.tv_alumni_circle);
        mTv[1]=findViewById(R.id.tv_attention);

        mIv_Red[0]=findViewById(R.id.iv_friends_red);
        mIv_Red[1]=findViewById(R.id.iv_ori_right_red);

        mViewpager=findViewById(R.id.viewpager);
        setViewPagerAdapter(mAdapter);
        // Bundle.getInt returns 0 when the "position" extra is absent, so the first tab is the
        // default.
        current_position=getPosition();
        mViewpager.setCurrentItem(current_position);
        // Highlights the starting tab directly; with old_position still -1, no previous tab is
        // reset.
        setStatus(current_position);

        // A missing "fricount" or "comcount" extra reads as 0, which leaves that red badge in its
        // layout default state.
        if(getFricount()!=0){
            mIv_Red[0].setVisibility(View.VISIBLE);
        }

        if(getComcount()!=0){
            mIv_Red[1].setVisibility(View.VISIBLE);
        }

        mPresenter.init();

    }

    @Override
    public void initListeners() {
        mTv[0].setOnClickListener(this);
        mTv[1].setOnClickListener(this);

        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps current_position in step with swipes, so a later tap on a view with an
                // unknown id reselects the page already shown.
                current_position=position;
                setFragment(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only moves the pager; the header is restyled through onPageSelected when the page
        // actually changes. Views with other ids keep current_position and request the same page
        // again.
        int id=v.getId();
        if (id == R.id.tv_alumni_circle) {
            current_position=0;
        } else if (id == R.id.tv_attention) {
            current_position=1;
        }
        mViewpager.setCurrentItem(current_position);
    }

    @Override
    public void setViewPagerAdapter(PagerAdapter mAdapter) {
        mViewpager.setAdapter(mAdapter);
    }

    /**
     * 设置选项卡默认状态
     */
    private void setStatus(int index) {
        // Example: with tab 0 highlighted, setStatus(1) shows mIv[1], then selects and colours
        // mTv[1]. It then hides mIv[0], greys mTv[0] and leaves old_position at 1. The new tab is
        // styled before the old one is reset, so an index equal to old_position would hide the tab
        // it just showed.
        mIv[index].setVisibility(View.VISIBLE);
        mTv[index].setSelected(true);
        mTv[index].setTextColor(getResources().getColor(R.color.c_4d7cfe));
        if (old_position != -1) {
            mIv[old_position].setVisibility(View.GONE);
            mTv[old_position].setSelected(false);
            mTv[old_position].setTextColor(getResources().getColor(R.color.c_242133));
        }
        old_position = index;
    }

    @Override
    public void setFragment(int position) {
        // This guard keeps setStatus from being called with the already highlighted index, which
        // would show and then hide that same tab.
        if (old_position == position) {
            return;
        } else {
            setStatus(position);
        }
    }

    @Override
    public int getFricount() {
        return getBundle().getInt("fricount");
    }

    public int getPosition(){return getBundle().getInt("position");}

    @Override
    public int getComcount() {
        return getBundle().getInt("comcount");
    }

    public void setRedVisibleHide(int position){
        // Index 0 is iv_friends_red and 1 is iv_ori_right_red; any other value throws
        // ArrayIndexOutOfBoundsException.
        mIv_Red[position].setVisibility(View.GONE);
    }
}
