/*
 * Displays a single image: as soon as the views are set up, it loads the "url" string from the
 * launch bundle into the iv ImageView.
 */
package com.lenovo.thinkplus.activity.message.face;

import android.widget.ImageView;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.base.BaseFragmentActivity;
import com.lenovo.thinkplus.presenter.FaceShowPresenter;
import com.lenovo.thinkplus.tool.LoadImage;
import com.lenovo.thinkplus.view.IFaceShowView;

public class FaceShowActivity extends BaseFragmentActivity<IFaceShowView, FaceShowPresenter> implements IFaceShowView {
    private ImageView imageView;

    @Override
    protected FaceShowPresenter initPresenter() {
        return new FaceShowPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_face_show;
    }

    @Override
    public void initSubViews() {
        imageView = findViewById(R.id.iv);
        // The bundle must carry a "url" entry, because Bundle.getString yields null for a missing
        // key and that null is passed straight to LoadImage.
        LoadImage.display(mContext, getUrl(), imageView);
    }

    @Override
    public void initData() {

    }

    @Override
    public String getUrl() {
        return getBundle().getString("url");
    }
}
