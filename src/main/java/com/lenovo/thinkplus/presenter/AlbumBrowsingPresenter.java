/*
 * Shows albums in a two-column grid and opens a photo screen for the album that is tapped. init
 * creates the adapter, sets its click handler and immediately starts loading, so the grid fills
 * when the model's callback arrives. A click turns the album's items into a JSON array string and
 * passes it, together with 1000 and the view's count, to the jump helper.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.AlbumBrowsingAdapter;
import com.lenovo.thinkplus.bean.AlbumBean;
import com.lenovo.thinkplus.bean.AlbumDetailsBean;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IAlbumBrowsingModel;
import com.lenovo.thinkplus.model.impl.AlbumBrowsingModelImpl;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.utils.LayoutManagerUtils;
import com.lenovo.thinkplus.view.IAlbumBrowsingView;

import java.util.List;

public class AlbumBrowsingPresenter extends BasePresenterImpl<IAlbumBrowsingView> {
    private AlbumBrowsingAdapter mAdapter;
   /**
    * Built after super(context) has stored the context, so getContext() already returns it here.
    */
   private IAlbumBrowsingModel browsingModel=new AlbumBrowsingModelImpl(getContext());
    public AlbumBrowsingPresenter(Context context) {
        super(context);
    }
    public void init(){
        mAdapter=new AlbumBrowsingAdapter(R.layout.item_album_browsing,null);
        getView().setAdapter(mAdapter,LayoutManagerUtils.getGridLayoutManager(getContext(),2));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AlbumBean item = mAdapter.getItem(position);
                List<AlbumDetailsBean> items = item.getItems();
                JumpActivityUtils.getInstance(getContext()).jumpPhotoActivity(1000,getView().getCount(), JsonUtils.toJsonArray(items).toString());
            }
        });
        // Loading starts here, so callers only need to call init.
        getAblumList();
    }
    public void getAblumList(){
    browsingModel.getAlbumList(new OnResponseListener<List<AlbumBean>>() {
        @Override
        public void onSuccess(List<AlbumBean> albumBeans) {
            // Replaces all of the adapter's data with the returned albums.
            mAdapter.setNewData(albumBeans);
        }

        @Override
        public void onFailed(String code, String msg) {

        }
    });
}

}
