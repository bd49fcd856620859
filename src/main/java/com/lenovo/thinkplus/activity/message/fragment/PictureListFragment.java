/*
 * Picture picker made of a grid with a full-size pager over it. initSubViews finds both views and
 * calls mPresenter.init, and the two setAdapter overloads attach one adapter to each view. Paging
 * through the large view refreshes the host's pick mark and lets the presenter decide on the
 * original button. Hiding the pager calls changeData, so picks made in the large view show in the
 * grid. Counts, limits and top-bar state go to the host when it is a PictureBrowsingActivity;
 * otherwise the fallbacks are 0 picked and 9 allowed.
 */
package com.lenovo.thinkplus.activity.message.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.activity.message.PictureBrowsingActivity;
import com.lenovo.thinkplus.adapter.PictureDetailAdapter;
import com.lenovo.thinkplus.base.BaseFragment;
import com.lenovo.thinkplus.interfaces.IResCallBack;
import com.lenovo.thinkplus.presenter.PictureListPresenter;
import com.lenovo.thinkplus.view.IPictureListView;

/**
 * The picture picker: a grid of the phone's pictures and videos, and over it a pager that shows
 * one of them large. Picks are reported to the host (IResCallBack); the host is a
 * PictureBrowsingActivity, whose top bar shows whether the large picture is picked.
 */
public class PictureListFragment extends BaseFragment<IPictureListView, PictureListPresenter> implements IPictureListView {
    private RecyclerView lv;
    private ViewPager vp_detail;

    /**
     * The position is kept in the arguments, so it is still there when the system recreates the
     * fragment.
     */
    public static PictureListFragment instantiation(int position) {
        PictureListFragment fragment = new PictureListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected PictureListPresenter initPresenter() {
        return new PictureListPresenter(mContext);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.tp_fragment_picture_list;
    }

    @Override
    public void initSubViews() {
        lv = mView.findViewById(R.id.tp_rv_list);
        vp_detail = mView.findViewById(R.id.tp_vp_detail);
        mPresenter.init();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        // On each page change, the pick mark is recomputed for the new picture, and the presenter
        // decides whether the original button shows for it.
        vp_detail.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setTopBariRightStatusVisible();
                mPresenter.setOriginalVisible(position);
            }
        });
    }

    private PictureBrowsingActivity getBrowsingActivity() {
        // Null under any other host; each method that uses the result checks it first.
        return getActivity() instanceof PictureBrowsingActivity ? (PictureBrowsingActivity) getActivity() : null;
    }

    @Override
    public void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager manager) {
        lv.setLayoutManager(manager);
        lv.setAdapter(adapter);
    }

    @Override
    public void setAdapter(PictureDetailAdapter adapter) {
        vp_detail.setAdapter(adapter);
    }

    @Override
    public void setChangeNofity() {
        mPresenter.changeData();
    }

    @Override
    public int getSelectResCount() {
        // Without a browsing host, nothing counts as picked.
        return getBrowsingActivity() != null ? getBrowsingActivity().getSelectResCount() : 0;
    }

    @Override
    public void setTopBarRightVisible(boolean show) {
        if (getBrowsingActivity() != null) {
            getBrowsingActivity().setTopBarRightVisible(show);
        }
    }

    @Override
    public void setViewpagerVisible(boolean b) {
        vp_detail.setVisibility(b ? View.VISIBLE : View.GONE);
        // Hiding the pager refreshes the data, so the grid shows picks made in the large view.
        if (!b) {
            mPresenter.changeData();
        }
    }

    @Override
    public int getSelectCount() {
        // Whatever the host reports through getUnSelectedCount, or 9 when there is no browsing
        // host.
        return getBrowsingActivity() != null ? getBrowsingActivity().getUnSelectedCount() : 9;
    }

    @Override
    public void setCurrentPosition(int posion) {
        // false jumps to the page without the slide animation.
        vp_detail.setCurrentItem(posion, false);
    }

    @Override
    public int getCurrentPosition() {
        return vp_detail.getCurrentItem();
    }

    @Override
    public void setOriginalButtonVisible(boolean b) {
        if (getBrowsingActivity() != null) {
            getBrowsingActivity().setOriginal(b);
        }
    }

    @Override
    public boolean isDetailVisible() {
        // Null-safe, so it is false before initSubViews.
        return vp_detail != null && vp_detail.getVisibility() == View.VISIBLE;
    }

    /**
     * "Original" was ticked: the large picture is picked (never unpicked).
     */
    @Override
    public void setSelectedStatus() {
        // Ignored while only the grid shows, since there is then no large picture to pick.
        if (isDetailVisible()) {
            mPresenter.addYetItems(getCurrentPosition());
        }
    }

    /**
     * The top bar's pick button: the large picture is picked or unpicked.
     */
    @Override
    public void setSelectStatus() {
        // Same rule as setSelectedStatus: it acts only while the pager is visible.
        if (isDetailVisible()) {
            mPresenter.addItems(getCurrentPosition());
        }
    }

    @Override
    public IResCallBack getCallBack() {
        // Cast without a check: the host must implement IResCallBack, or a ClassCastException is
        // thrown here.
        return (IResCallBack) getActivity();
    }

    @Override
    public void setTopBariRightStatusVisible() {
        if (getBrowsingActivity() != null) {
            // The mark shows whether the presenter counts the current large picture as picked.
            getBrowsingActivity().setTopBarRightStatus(mPresenter.isSelect());
        }
    }
}
