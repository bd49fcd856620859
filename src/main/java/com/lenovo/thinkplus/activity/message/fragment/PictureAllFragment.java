/*
 * Grid of the phone's pictures. setAdapter attaches the adapter and also keeps it, so that
 * getSelectResCount can count the ticked PictureBrowsingBean items in its data. getSelectCount
 * reports the fixed limit. The current position is always 0, and the status hooks do nothing on
 * this screen.
 */
package com.lenovo.thinkplus.activity.message.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.base.BaseFragment;
import com.lenovo.thinkplus.bean.PictureBrowsingBean;
import com.lenovo.thinkplus.presenter.PictureAllPresenter;
import com.lenovo.thinkplus.view.IpictureallView;

/**
 * A grid of the phone's pictures in which up to nine can be ticked.
 */
public class PictureAllFragment extends BaseFragment<IpictureallView, PictureAllPresenter> implements IpictureallView {
    /**
     * The cap returned by getSelectCount.
     */
    private static final int MAX_SELECT = 9;
    private RecyclerView lv;
    private RecyclerView.Adapter adapter;

    @Override
    protected PictureAllPresenter initPresenter() {
        return new PictureAllPresenter(mContext);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.tp_fragment_list;
    }

    @Override
    public void initSubViews() {
        lv = mView.findViewById(R.id.tp_rv_list);
        mPresenter.init();
    }

    @Override
    public void initData() {

    }

    @Override
    public void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager layoutManager) {
        // Kept so that getSelectResCount can walk the data later.
        this.adapter = adapter;
        lv.setLayoutManager(layoutManager);
        lv.setAdapter(adapter);
    }

    @Override
    public int getSelectResCount() {
        int count = 0;
        // False until setAdapter has run, so the count is 0 before then; items that are not
        // PictureBrowsingBean are skipped. For example, with 3 of 20 ticked it returns 3.
        if (adapter instanceof BaseQuickAdapter) {
            for (Object item : ((BaseQuickAdapter) adapter).getData()) {
                if (item instanceof PictureBrowsingBean
                        && ((PictureBrowsingBean) item).isSelect()) {
                    count++;
                }
            }
        }
        return count;
    }

    @Override
    public void setTopBariRightStatusVisible() {

    }

    @Override
    public int getCurrentPosition() {
        // Always 0, since this grid has no current page.
        return 0;
    }

    @Override
    public int getSelectCount() {
        return MAX_SELECT;
    }

    @Override
    public void setSelectedStatus() {

    }

    @Override
    public void setSelectStatus() {

    }
}
