/*
 * Shows a list supplied by AlbumBrowsingPresenter and passes a pick made on a child screen back to
 * whoever opened this one. initSubViews binds lv before calling mPresenter.init(), and setAdapter
 * uses lv, so it cannot run before that binding. getCount exposes the "count" extra to the
 * presenter.
 */
package com.lenovo.thinkplus.activity.message.group;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.base.BaseActivity;
import com.lenovo.thinkplus.presenter.AlbumBrowsingPresenter;
import com.lenovo.thinkplus.view.IAlbumBrowsingView;

public class AlbumBrowsingActivity extends BaseActivity<IAlbumBrowsingView, AlbumBrowsingPresenter> implements IAlbumBrowsingView {

    private RecyclerView lv;

    @Override
    protected AlbumBrowsingPresenter initPresenter() {
        return new AlbumBrowsingPresenter(mContext);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_album_browsing;
    }

    @Override
    public void initSubViews() {
        lv = findViewById(R.id.lv);
        // Runs only after lv is found, because anything the presenter triggers through setAdapter
        // uses lv.
        mPresenter.init();
    }

    @Override
    public void initData() {

    }

    @Override
    public void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager manager) {
        lv.setLayoutManager(manager);
        lv.setAdapter(adapter);
    }

    @Override
    public int getCount() {
        return getBundle().getInt("count");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from request 1000 is forwarded. The child's Intent goes
        // unchanged to this screen's caller and the screen closes. Other results go only to the
        // super call.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            //这里接受到返回数据
            setResult(RESULT_OK,data);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
