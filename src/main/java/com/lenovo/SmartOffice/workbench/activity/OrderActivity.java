/*
 * Shows one of two list fragments in a single container and switches between them from two header
 * labels. initView passes the intent's "tag" to both fragments and adds both to the container in
 * one transaction. It then reads "index" to choose the fragment shown first. Clicks on a label
 * update mIndex and rerun setFragment, which restyles the labels and shows the chosen fragment
 * while hiding the other; the return view finishes the screen.
 */
package com.lenovo.SmartOffice.workbench.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.workbench.fragment.AcceptFragment;
import com.lenovo.SmartOffice.workbench.fragment.IssueFragment;

import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.List;

@ZhyView(R.layout.activity_order)
public class OrderActivity extends BaseActivity {


    @BindView(R.id.m_title_return)
    ImageView mTitleReturn;
    @BindView(R.id.m_accept)
    TextView mAccept;
    @BindView(R.id.m_issue)
    TextView mIssue;
    @BindView(R.id.m_fragment)
    FrameLayout mFragment;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;

    private FragmentTransaction mFt;

    @Override
    public void initView(Bundle savedInstanceState) {
        tag =getIntent().getIntExtra("tag", 0);
        // List position is the page index used everywhere: 0 is the accept fragment and 1 is the
        // issue fragment.
        mFragmentList.add(AcceptFragment.newInstance(tag));
        mFragmentList.add(IssueFragment.newInstance(tag));
        // Both fragments are attached up front, so switching later only toggles visibility instead
        // of creating fragments.
        mFt = getSupportFragmentManager().beginTransaction();
        mFt.add(R.id.m_fragment, mFragmentList.get(0));
        mFt.add(R.id.m_fragment, mFragmentList.get(1));
        mFt.commit();
        // Defaults to 0; any value other than 0 or 1 matches no list position, so setFragment
        // hides both fragments.
        mIndex = getIntent().getIntExtra("index", 0);
        setFragment();
    }

    /**
     * Because super is not called, the activity's fragment state is not written either, so a
     * recreated activity builds fresh fragments in initView.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Instance state is not saved.
    }

    private int tag;

    @OnClick({R.id.m_title_return, R.id.m_accept, R.id.m_issue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_accept:
                // Tapping the tab already selected returns early and runs no transactions.
                if (mIndex == 0) return;
                mIndex = 0;
                setFragment();
                break;
            case R.id.m_issue:
                if (mIndex == 1) return;
                mIndex = 1;
                setFragment();
                break;
        }
    }

    private int mIndex = 0;
    private List<Fragment> mFragmentList = new ArrayList<>();

    /**
     * For example, with mIndex = 1 the issue label gets the darker 0xFF333333 colour and fragment
     * 1 is shown, while the accept label gets 0xFF999999 and fragment 0 is hidden.
     */
    public void setFragment() {
        mAccept.setTextColor(mIndex == 0 ? 0xFF333333 : 0xFF999999);
        mAccept.setVisibility(mIndex == 0 ? View.VISIBLE : View.GONE);
        mIssue.setTextColor(mIndex == 1 ? 0xFF333333 : 0xFF999999);
        mIssue.setVisibility(mIndex == 1 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < mFragmentList.size(); i++) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            if (mIndex == i) {
                ft.show(mFragmentList.get(i));
            } else {
                ft.hide(mFragmentList.get(i));
            }
            // Each fragment gets its own transaction, committed even if state has already been
            // saved.
            ft.commitAllowingStateLoss();
        }
    }
}
