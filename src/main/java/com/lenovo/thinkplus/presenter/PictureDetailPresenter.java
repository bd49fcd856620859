/*
 * Wraps a PictureDetailAdapter built from the view's data and gives access to its embedded video
 * player. getPlayer and reSetPlayer quietly return null or do nothing before init, but setAdapter
 * needs init to have run because it calls mAdapter directly.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;

import com.lenovo.thinkplus.adapter.PictureDetailAdapter;
import com.lenovo.thinkplus.bean.PictureBrowsingBean;
import com.lenovo.thinkplus.view.IPictureDetailView;
import com.lenovo.thinkplus.widget.player.EasyVideoPlayer;

import java.util.List;

public class PictureDetailPresenter extends BasePresenterImpl<IPictureDetailView>{

    private PictureDetailAdapter mAdapter;


    public PictureDetailPresenter(Context context) {
        super(context);
    }

    public void init() {
        mAdapter = new PictureDetailAdapter(getContext(),getView().getData());
        getView().setAdapter(mAdapter);
    }

    public EasyVideoPlayer getPlayer(){
        if (null != mAdapter){
            return mAdapter.getPlayer();
        }
        return null;
    }

    public void reSetPlayer(){
        if (null != mAdapter ){
            mAdapter.resetPlayer();
        }
    }

    public void setAdapter(List<PictureBrowsingBean> data) {
        mAdapter.update(data);
    }
}
