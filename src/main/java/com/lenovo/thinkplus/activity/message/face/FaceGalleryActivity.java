/*
 * Shows a grid of face images supplied by FaceGalleryPresenter and lets the user preview one image
 * and then confirm it. The presenter drives the screen. init() builds the list and hands it back
 * through setAdapter. setImage opens a preview overlay and arms the top bar's right text.
 * finshThis returns the chosen value to the caller.
 */
package com.lenovo.thinkplus.activity.message.face;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.base.BaseFragmentActivity;
import com.lenovo.thinkplus.presenter.FaceGalleryPresenter;
import com.lenovo.thinkplus.tool.LoadImage;
import com.lenovo.thinkplus.utils.LogUtils;
import com.lenovo.thinkplus.view.FaceGalleryView;
import com.lenovo.thinkplus.widget.TopBarView;

public class FaceGalleryActivity extends BaseFragmentActivity<FaceGalleryView, FaceGalleryPresenter>implements FaceGalleryView {


    private TopBarView topBarView;
    private RecyclerView recyclerView;
    private RelativeLayout rl_img;
    private ImageView iv;

    @Override
    protected FaceGalleryPresenter initPresenter() {
        return new FaceGalleryPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_gallery;
    }

    @Override
    public void initSubViews() {
        topBarView = findViewById(R.id.top_bar);
        recyclerView = findViewById(R.id.recyclerView);
        rl_img = findViewById(R.id.rl_img);
        iv = findViewById(R.id.iv);
        // init runs after every view lookup, so any callback the presenter makes into this view,
        // such as setAdapter, finds the fields already assigned.
        mPresenter.init();
    }

    @Override
    public void initData() {

    }

    @Override
    public void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void finshThis(String face) {
        // The result reuses the launching Intent, so the caller gets its own extras back with
        // "imgs" added, together with RESULT_OK.
        Intent intent = getIntent();
        intent.putExtra("imgs",face);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void setImage(final String url) {
        // The preview overlay opens over the list, and the list is marked non-clickable while it
        // shows.
        recyclerView.setClickable(false);
        rl_img.setVisibility(View.VISIBLE);
        LogUtils.e("----图片链接--"+url);
        LoadImage.display(this,url, iv);
        // Each call replaces the right-text listener, so confirming uploads the url from the most
        // recent setImage call, which the anonymous listener captures as a final.
        topBarView.setOnClickRightTxtListener(R.string.txt_face_use, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.uploadImage(url);
            }
        });
    }
}
