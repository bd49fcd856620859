/*
 * Screen with a tab bar, a pager, and a bottom bar holding a file-size text and a send action.
 * FileSelectorPresenter is started from initSubViews. It gets the TabLayout, ViewPager and
 * fragment manager through the getters and sets up tabs and pages itself. It also shows or hides
 * the bottom bar through showOrHiderLlFileSelector.
 */
package com.lenovo.thinkplus.activity.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.base.BaseFragmentActivity;
import com.lenovo.thinkplus.presenter.FileSelectorPresenter;
import com.lenovo.thinkplus.view.IFileSelectorView;

public class FileSelectorActivity extends BaseFragmentActivity<IFileSelectorView, FileSelectorPresenter> implements IFileSelectorView, View.OnClickListener {


    private TabLayout mTb;
    private ViewPager mViewpager;
    private TextView mTvSelectorFileSize;
    private TextView mTvSendFile;
    private LinearLayout mLlFileSelector;

    @Override
    protected FileSelectorPresenter initPresenter() {
        return new FileSelectorPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_file_selector;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initSubViews() {
        mTb = findViewById(R.id.tab_layout);
        mViewpager = findViewById(R.id.viewpager);
        mTvSelectorFileSize = findViewById(R.id.tv_selector_file_size);
        mTvSendFile = findViewById(R.id.tv_send_file);
        mLlFileSelector = findViewById(R.id.ll_file_selector);

        // Called only after every view is bound, because the presenter reaches the tab layout and
        // pager through the getters.
        mPresenter.init();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        mTvSendFile.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public TabLayout getTabLayout() {
        return mTb;
    }

    @Override
    public ViewPager getViewPager() {
        return mViewpager;
    }

    @Override
    public void showOrHiderLlFileSelector(boolean isShow) {
        // GONE rather than INVISIBLE, so the bar gives up its space in the layout when hidden.
        mLlFileSelector.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public FragmentManager getFragmentManagers() {
        // Exposes the activity's support FragmentManager to the presenter.
        return getSupportFragmentManager();
    }
}
