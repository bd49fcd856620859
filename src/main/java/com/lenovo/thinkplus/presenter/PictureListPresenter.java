/*
 * Loads the device's media through a MediaLoader once read-storage permission is granted, then
 * puts the result into both a four-column grid adapter and a detail pager adapter. Tapping a grid
 * image opens the pager at that position, and tapping its status icon toggles selection. Selection
 * lives in each bean's own select flag and is capped by comparing the view's getSelectResCount
 * with getSelectCount. Every change is reported through the view's callback. onData is the
 * DataCallback entry the loader calls with the list.
 */
package com.lenovo.thinkplus.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.PictureBrowsingAdapter;
import com.lenovo.thinkplus.adapter.PictureDetailAdapter;
import com.lenovo.thinkplus.bean.PictureBrowsingBean;
import com.lenovo.thinkplus.interfaces.DataCallback;
import com.lenovo.thinkplus.interfaces.IPermissionListener;
import com.lenovo.thinkplus.model.IPictureListModel;
import com.lenovo.thinkplus.model.impl.MediaLoader;
import com.lenovo.thinkplus.model.impl.PictureListModelImpl;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.LayoutManagerUtils;
import com.lenovo.thinkplus.utils.LogUtils;
import com.lenovo.thinkplus.view.IPictureListView;

import java.util.ArrayList;
import java.util.List;

public class PictureListPresenter extends BasePresenterImpl<IPictureListView> implements DataCallback {

    private PictureDetailAdapter mDetailAdapter;
    private List<PictureBrowsingBean> mItems = new ArrayList<>();
    private PictureBrowsingAdapter mAdapter;
    private IPictureListModel pictureBrowsingModel = new PictureListModelImpl();

    public PictureListPresenter(Context context) {
        super(context);
    }

    /**
     * Items whose type is "3" hide the original-image button; all other types show it.
     */
    public void setOriginalVisible(int position){
        getView().setOriginalButtonVisible(!"3".equals(mAdapter.getData().get(position).getType()));
    }




    public void init() {
        // Both adapters start with no data and are filled only when onData arrives.
        mAdapter = new PictureBrowsingAdapter(R.layout.item_picture_browsing,null);
        mAdapter.setVedioVisible(true);
        getView().setAdapter(mAdapter, LayoutManagerUtils.getGridLayoutManager(getContext(),4));
        mDetailAdapter = new PictureDetailAdapter(getContext(),null);
        getView().setAdapter(mDetailAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()){
                    case R.id.iv:
                        getView().setCurrentPosition(position);
                        getView().setTopBariRightStatusVisible();
                        getView().setTopBarRightVisible(true);
                        getView().setViewpagerVisible(true);
                        getView().setOriginalButtonVisible(!"3".equals(mAdapter.getData().get(position).getType()));
                        break;
                    case R.id.iv_status:
                        addItems(position);
                        break;
                }
            }
        });
        // This runs last so that both adapters exist before the loader can deliver data to onData.
        getPictureList();
    }

    public void getPictureList() {
        getView().requestRunPermisssion(new IPermissionListener() {
            @Override
            public void onGranted() {
                // The loader is registered under id 101. initLoader reuses an existing loader with
                // the same id rather than creating a new one.
                MediaLoader loader = new MediaLoader(getContext(),PictureListPresenter.this);
                ((Activity)getContext()).getLoaderManager().initLoader(101, null, loader);
            }

            @Override
            public void onDenied(List<String> deniedPermission) {

            }
        }, Constants.READ_EXTERNAL_STORAGE);
    }

    /**
     * 添加图片地址
     *
     * @param position
     */
    public void addItems(int position) {
        PictureBrowsingBean selectResBean = mAdapter.getItem(position);
        // Deselecting is always allowed. Selecting is refused with a failure message once the
        // selected count has reached the limit, and in that case neither the adapter nor the
        // callback is touched.
        if (selectResBean.isSelect()) {
            selectResBean.setSelect(false);
        } else {
            if (getView().getSelectResCount() >= getView().getSelectCount()){
                getView().showFailing(getString(R.string.txt_at_most_nine));
                return;
            }
            selectResBean.setSelect(true);
        }
            LogUtils.e("----addItems---是走的这里吗？"+ JsonUtils.toJson(selectResBean));
            // Writes the bean back at its position so the grid redraws that cell.
            mAdapter.setData(position, selectResBean);
            getView().getCallBack().onCallBack(selectResBean);
    }
    /**
     * This only selects, never deselects, and it reports through onCallBacked instead of
     * onCallBack.
     */
    public void addYetItems(int position) {
        PictureBrowsingBean item = mAdapter.getItem(position);
        if (getView().getSelectResCount() < getView().getSelectCount()){
            item.setSelect(true);
        }else{
            getView().showFailing(getString(R.string.txt_at_most_nine));
            return;
        }
        mAdapter.setData(position, item);
            getView().getCallBack().onCallBacked(item);
    }

    public void changeData(){
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 是否被选中
     * @return
     */
    public boolean isSelect(){
        // Reads mItems at the view's current position. This needs onData to have delivered a list
        // that contains that index.
        PictureBrowsingBean item = mItems.get(getView().getCurrentPosition());
        return item.isSelect();
    }

    @Override
    public void onData(List<PictureBrowsingBean> picture) {
        // mItems is what isSelect reads, so it is replaced along with the data in both adapters.
        this.mItems = picture;
        mAdapter.setNewData(mItems);
        mDetailAdapter.update(mItems);
    }



}
