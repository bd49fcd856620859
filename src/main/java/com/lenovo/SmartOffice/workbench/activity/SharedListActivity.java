/*
 * Shows two fragment pages in a ViewPager with a tab strip that labels and switches them. initView
 * sets the header title, then initFragment builds the title and fragment lists, gives the
 * fragments to an adapter and binds the tab strip to the pager. The return view finishes the
 * screen.
 */
package com.lenovo.SmartOffice.workbench.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.workbench.fragment.MySharedFragment;
import com.lenovo.SmartOffice.workbench.fragment.SharedMyFragment;

import mivalio.com.zhyutil.tools.adapter.ViewPagerAdapter;
import mivalio.com.zhyutil.view.ZhyTabView;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.List;

@ZhyView(R.layout.activity_shared_ist)
public class SharedListActivity extends BaseActivity {
    @BindView(R.id.m_title_return)
    ImageView mTitleReturn;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_tab)
    ZhyTabView mTab;
    @BindView(R.id.m_viewpage)
    ViewPager mViewpage;

    private List<Fragment> mFragList = new ArrayList<>();
    private ViewPagerAdapter mViewPagerAdapter;
    private ArrayList<String> mTitleList = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitle.setText("分享记录");
        initFragment();
    }

    @OnClick({R.id.m_title_return, R.id.m_title})
    public void onViewClicked(View view) {
        // The title view is also bound to this handler, but only the return id has a case, so
        // title clicks do nothing.
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
        }
    }

    private void initFragment() {
        // Titles pair with fragments by index: title 0 labels MySharedFragment and title 1 labels
        // SharedMyFragment, so both lists must keep the same order and length.
        mTitleList.add("我分享的");
        mTitleList.add("分享给我");

        mFragList.add(new MySharedFragment());
        mFragList.add(new SharedMyFragment());
        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragList);
        mViewpage.setAdapter(mViewPagerAdapter);
        // The adapter is set first so the tab strip has pages to match its titles against.
        mTab.setViewPager(mViewpage, mTitleList);
        mTab.notifyDataSetChanged();
        // The position listener is empty and reacts to no scroll.
        mTab.setCurrentPositionListener((position, positionOffset, positionOffsetPixels) -> {
        });
    }
}
