package com.lenovo.thinkplus.activity;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.base.BaseFragmentActivity;
import com.lenovo.thinkplus.presenter.GalleryPresenter;
import com.lenovo.thinkplus.view.GalleryView;

public class GalleryActivity extends BaseFragmentActivity<GalleryView,GalleryPresenter> implements GalleryView {

    private RecyclerView recyclerView;
    @Override
    protected GalleryPresenter initPresenter() {
        return new GalleryPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_gallery;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initSubViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mPresenter.init();
    }

    @Override
    public void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void finshThis(String string) {
        Intent intent = getIntent();
        intent.putExtra("imgs",string);
        setResult(RESULT_OK,intent);
        finish();
    }
}
