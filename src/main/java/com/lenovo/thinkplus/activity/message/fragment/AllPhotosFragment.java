/*
 * Shows photos in a four-column vertical grid. AllPhotosPresenter, built with the fragment's
 * Context, supplies the adapter through setAdapter and can store and read back its FileInfoBean
 * list through setData and getData, which this fragment only holds.
 */
package com.lenovo.thinkplus.activity.message.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.base.BaseFragment;
import com.lenovo.thinkplus.bean.FileInfoBean;
import com.lenovo.thinkplus.presenter.AllPhotosPresenter;
import com.lenovo.thinkplus.view.IAllPhotosView;

import java.util.List;

public class AllPhotosFragment extends BaseFragment<IAllPhotosView, AllPhotosPresenter> implements IAllPhotosView {

    private RecyclerView rv;
    /**
     * Holds the list object exactly as passed to setData; it is null until the first call.
     */
    private List<FileInfoBean> mData;

    @Override
    protected AllPhotosPresenter initPresenter() {
        return new AllPhotosPresenter(getContext());
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_all_photos;
    }

    @Override
    public void initSubViews() {
        rv = mView.findViewById(R.id.rv);
        mPresenter.init();
    }

    @Override
    public void initData() {

    }

    @Override
    public void setData(List<FileInfoBean> mData) {
        this.mData = mData;
    }

    @Override
    public List<FileInfoBean> getData() {
        return mData;
    }

    @Override
    public void setAdapter(BaseQuickAdapter adapter) {
        // Four items per row: for example, 10 photos fill rows of 4, 4 and 2.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
    }

}
