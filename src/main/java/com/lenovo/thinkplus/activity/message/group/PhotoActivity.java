/*
 * Lets the user choose photos from an album and returns their paths. The album arrives as a JSON
 * string under "album" and a number under "count". After views are bound, the presenter fills a
 * main list and a preview list through setAdapter and setPreAdapter, and sets the complete
 * button's text. Tapping complete calls presenter.complete. finishResultActivity then returns the
 * chosen paths as a JSON array string under "paths" on the launch intent.
 */
package com.lenovo.thinkplus.activity.message.group;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.base.BaseActivity;
import com.lenovo.thinkplus.bean.AlbumDetailsBean;
import com.lenovo.thinkplus.presenter.PhotoPresenter;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.view.IPhotoView;

import java.util.ArrayList;
import java.util.List;

public class PhotoActivity extends BaseActivity<IPhotoView, PhotoPresenter> implements IPhotoView, View.OnClickListener{


    private RecyclerView lv;
    private RecyclerView lv_pre;
    private Button btn_complete;

    @Override
    protected PhotoPresenter initPresenter() {
        return new PhotoPresenter(mContext);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_photo;
    }

    @Override
    public void initSubViews() {
        lv = (RecyclerView) findViewById(R.id.lv);
        lv_pre = (RecyclerView) findViewById(R.id.lv_pre);
        btn_complete = (Button) findViewById(R.id.btn_complete);

        mPresenter.init();
    }


    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        super.initListeners();
        btn_complete.setOnClickListener(this);
    }

    @Override
    public void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager layoutManager) {
        lv.setLayoutManager(layoutManager);
        lv.setAdapter(adapter);
    }

    @Override
    public void setPreAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager layoutManager) {
        lv_pre.setLayoutManager(layoutManager);
        lv_pre.setAdapter(adapter);
    }

    @Override
    public void setBtnComplete(String s) {
        btn_complete.setText(s);
    }

    @Override
    public List<AlbumDetailsBean> getAlbumList() {
        String jsonStr = getBundle().getString("album", "");
        // An empty or missing "album" gives an empty ArrayList without parsing. Otherwise
        // JsonUtils turns each array element into an AlbumDetailsBean.
        return TextUtils.isEmpty(jsonStr) ? new ArrayList<AlbumDetailsBean>() : JsonUtils.getArrayBean(jsonStr, AlbumDetailsBean.class);
    }

    @Override
    public void finishResultActivity(List<String> listPre) {
        Intent data = getIntent();
        // The paths go back as one JSON array string, for example ["a.jpg","b.jpg"]. The caller
        // must parse it, and it rides on the launch intent with its original extras.
        data.putExtra("paths", JsonUtils.toJsonArray(listPre).toString());
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public int getCount() {
        // Returns 0 when the bundle has no "count".
        return getBundle().getInt("count", 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_complete:
                mPresenter.complete();
                break;
        }
    }
}
