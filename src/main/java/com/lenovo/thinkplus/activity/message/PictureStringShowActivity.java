/*
 * Shows a swipeable viewer over a list of image strings taken from the "imgs" bundle extra, with a
 * single save control. initSubViews hides the unused progress and batch sections, binds the pager
 * and then calls the presenter's init. The adapter arrives through setViewPager. Page changes
 * trigger recognition, and save taps are passed on to the presenter.
 */
package com.lenovo.thinkplus.activity.message;

import android.view.View;
import android.widget.ImageView;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.PictureStringShowAdapter;
import com.lenovo.thinkplus.base.BaseActivity;
import com.lenovo.thinkplus.presenter.PictureStringShowPresenter;
import com.lenovo.thinkplus.view.IPictureStringShowView;
import com.lenovo.thinkplus.widget.NoPreloadViewPager;

import java.util.ArrayList;

public class PictureStringShowActivity extends BaseActivity<IPictureStringShowView, PictureStringShowPresenter> implements IPictureStringShowView, View.OnClickListener {

    private ImageView save_photo_button;
    private NoPreloadViewPager mViewPager;
    /**
     * Holds "true" between onResume and onStop and "false" otherwise; it is read back through
     * isResume.
     */
    private String isStart = "false";
    @Override
    protected PictureStringShowPresenter initPresenter() {
        return new PictureStringShowPresenter(this);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_picturestring_show;
    }

    @Override
    public void initListeners() {
        super.initListeners();
        save_photo_button.setOnClickListener(this);
       mViewPager.setOnPageChangeListener(new NoPreloadViewPager.OnPageChangeListener() {
           @Override
           public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

           }

           @Override
           public void onPageSelected(int position) {
               mPresenter.recognition();

           }

           @Override
           public void onPageScrollStateChanged(int state) {

           }
       });
    }


    @Override
    protected void onResume() {
        super.onResume();
        isStart = "true";
    }


    @Override
    protected void onStop() {
        super.onStop();
        isStart = "false";
    }

    @Override
    public void initData() {

    }

    @Override
    public void initSubViews() {
        // The layout's batch and progress sections are hidden up front, since this activity keeps
        // no reference to them and has no other use for them.
        findViewById(R.id.ll_save_yu).setVisibility(View.GONE);
        findViewById(R.id.ll_pb).setVisibility(View.GONE);
        save_photo_button = (ImageView) findViewById(R.id.save_photo);
        mViewPager = (NoPreloadViewPager) findViewById(R.id.viewer);
        // One page on each side is requested here, unlike the zero limit passed in
        // PictureShowActivity.
        mViewPager.setOffscreenPageLimit(1);
        mPresenter.init();

    }

    @Override
    public void setViewPager(PictureStringShowAdapter adapter) {
        mViewPager.setAdapter(adapter);
    }

    @Override
    public int getCurrentItem() {
        return mViewPager.getCurrentItem();
    }

    @Override
    public void setCurrentItem(int currentItem) {
        mViewPager.setCurrentItem(currentItem);
    }

    @Override
    public int getPosition() {
        // A missing position falls back to 0, the first image.
        return getBundle().getInt("position",0);
    }

    @Override
    public String isResume() {
        return isStart;
    }

    @Override
    public ArrayList<String> getImgList() {
        return getBundle().getStringArrayList("imgs");
    }



    @Override
    public void onClick(View v) {
        // Only the save control is registered with this listener, so this id check is the single
        // path.
        if (v.getId() == R.id.save_photo) {
            mPresenter.saveImg();
        }
    }
}
