/*
 * Shows pictures and videos one per page. setData stores the list, with null becoming empty, and
 * passes it to mPresenter.setAdapter once the pager exists; the resulting adapter arrives in
 * setAdapter. setSelect may be called before the views exist, in which case the position is
 * remembered and applied in initSubViews. Pausing the fragment pauses the presenter's player.
 */
package com.lenovo.thinkplus.activity.message.fragment;

import androidx.viewpager.widget.ViewPager;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.PictureDetailAdapter;
import com.lenovo.thinkplus.base.BaseFragment;
import com.lenovo.thinkplus.bean.PictureBrowsingBean;
import com.lenovo.thinkplus.presenter.PictureDetailPresenter;
import com.lenovo.thinkplus.view.IPictureDetailView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the given pictures and videos one per page.
 */
public class PictureDetailFragment extends BaseFragment<IPictureDetailView, PictureDetailPresenter> implements IPictureDetailView {
    private ViewPager vp_detail;
    /**
     * Never null: it starts empty, and setData turns null into an empty list.
     */
    private List<PictureBrowsingBean> mData = new ArrayList<>();
    /**
     * The page requested by setSelect, remembered until the pager exists.
     */
    private int currentPosition;

    @Override
    protected PictureDetailPresenter initPresenter() {
        return new PictureDetailPresenter(mContext);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.tp_fragment_picture_detail;
    }

    @Override
    public void initSubViews() {
        vp_detail = mView.findViewById(R.id.tp_vp_detail);
        mPresenter.init();
        // Applies a position given to setSelect before vp_detail existed; false jumps there
        // without animation.
        vp_detail.setCurrentItem(currentPosition, false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Both the presenter and its player may be null, for example when the fragment is paused
        // before any video has played.
        if (mPresenter != null && mPresenter.getPlayer() != null) {
            mPresenter.getPlayer().pause();
        }
    }

    @Override
    public void setSelect(int currentPosition) {
        this.currentPosition = currentPosition;
        if (vp_detail != null) {
            vp_detail.setCurrentItem(currentPosition, false);
        }
    }

    @Override
    public void setAdapter(PictureDetailAdapter adapter) {
        vp_detail.setAdapter(adapter);
    }

    @Override
    public void setData(List<PictureBrowsingBean> result) {
        mData = result == null ? new ArrayList<PictureBrowsingBean>() : result;
        // Before the pager exists the list is only stored; getData returns it from then on.
        if (mPresenter != null && vp_detail != null) {
            mPresenter.setAdapter(mData);
        }
    }

    @Override
    public int getCurrentPosition() {
        // Falls back to the remembered position while the pager has not been created.
        return vp_detail == null ? currentPosition : vp_detail.getCurrentItem();
    }

    @Override
    public List<PictureBrowsingBean> getData() {
        return mData;
    }

    @Override
    public void setOriginalVisible(boolean sendOriginalImage) {

    }
}
