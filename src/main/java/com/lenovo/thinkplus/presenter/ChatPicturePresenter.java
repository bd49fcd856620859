/*
 * Drives a horizontal picture picker. init builds the adapter, wires child-view clicks and then
 * asks for storage-read permission; once that is granted, a MediaLoader with this presenter as its
 * callback loads pictures and delivers them to onData, which replaces the list. Tapping a row's
 * status icon toggles its selection, capped at nine. Each toggle rebuilds the selected list and
 * tells the view whether anything is selected. init must run first, because every other method
 * goes through the mAdapter it creates.
 */
package com.lenovo.thinkplus.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.PictureBrowsingAdapter;
import com.lenovo.thinkplus.application.MyApplication;
import com.lenovo.thinkplus.bean.PictureBrowsingBean;
import com.lenovo.thinkplus.interfaces.DataCallback;
import com.lenovo.thinkplus.interfaces.IPermissionListener;
import com.lenovo.thinkplus.model.IPictureListModel;
import com.lenovo.thinkplus.model.impl.MediaLoader;
import com.lenovo.thinkplus.model.impl.PictureListModelImpl;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.utils.LayoutManagerUtils;
import com.lenovo.thinkplus.utils.LogUtils;
import com.lenovo.thinkplus.view.ChatPictureView;

import java.util.ArrayList;
import java.util.List;

public class ChatPicturePresenter extends BasePresenterImpl<ChatPictureView> implements DataCallback {
    private PictureBrowsingAdapter mAdapter;
    private IPictureListModel pictureBrowsingModel;
    /**
     * Starts empty and is replaced by onData; isSelect indexes it with the view's current
     * position, so that position must fall inside the loaded list.
     */
    private List<PictureBrowsingBean> mItems = new ArrayList<>();
    /**
     * Null until setSuccessStatus first runs, then rebuilt from scratch on every call, so
     * getmSucesslist reflects only the most recent toggle.
     */
    private List<PictureBrowsingBean> mSucesslist;

    public ChatPicturePresenter(Context context) {
        super(context);
        pictureBrowsingModel = new PictureListModelImpl();
    }

    public void setOriginalVisible(int position) {
        // Hides the original button only when the item's type is exactly "3"; a null type or any
        // other value keeps it visible, since "3".equals(null) is false.
        getView().setOriginalButtonVisible(!"3".equals(mAdapter.getData().get(position).getType()));
    }

    public void init() {
        mAdapter = new PictureBrowsingAdapter(R.layout.item_chatpicture, null);
        mAdapter.setVedioVisible(false);
        getView().setAdapter(mAdapter, LayoutManagerUtils.getLayoutHorizontal(getContext()));
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Taps on the image itself are ignored here; only the status icon changes
                    // selection.
                    case R.id.iv:
                        break;
                    case R.id.iv_status:
                        addItems(position);
                        break;
                }
            }
        });
        getPictureList();
    }

    public void getPictureList() {
        getView().requestRunPermisssion(new IPermissionListener() {
            @Override
            public void onGranted() {
                // Passing this presenter as the DataCallback is what routes the loaded pictures
                // into onData.
                MediaLoader mediaLoader = new MediaLoader(getContext(), ChatPicturePresenter.this);
                ((Activity) getContext()).getLoaderManager().initLoader(101, null, mediaLoader);
            }

            @Override
            public void onDenied(List<String> deniedPermission) {

            }
        }, Constants.READ_EXTERNAL_STORAGE);
    }

    /**
     * 点击的时候判断不超过9张
     */
    public void addItems(int position) {
        PictureBrowsingBean item = mAdapter.getItem(position);
        if (item.isSelect()) {
            item.setSelect(false);
        } else {
            // The limit is checked only when selecting, so deselecting always works. With nine
            // selected, tapping a tenth shows the message and leaves it unselected; tapping a
            // selected one drops the count to eight.
            if (getStatus() >= 9) {
                getView().showFailing(getString(R.string.txt_at_most_nine));
                return;
            }
            item.setSelect(true);
        }
        LogUtils.e("----addItems---是走的这里吗？" + JsonUtils.toJson(item));
        // Writes the item back at its position so that row is redrawn with its new state.
        mAdapter.setData(position, item);
        // Rebuilds mSucesslist; the view receives true when at least one item is selected.
        getView().setSuccess(setSuccessStatus());
    }

    public int getStatus() {
        // Counts across the adapter's whole data list and returns 0 when it is empty.
        List<PictureBrowsingBean> data = mAdapter.getData();
        int count = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelect()) {
                count++;
            }
        }
        return count;
    }


    public boolean setSuccessStatus() {
        List<PictureBrowsingBean> data = mAdapter.getData();
        mSucesslist = new ArrayList<>();
        boolean isSuccess = false;
        int selectCount = 0;
        // Collects the selected items in adapter order, so mSucesslist keeps the order of the
        // rows.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelect()) {
                selectCount++;
                mSucesslist.add(data.get(i));
            }
        }
        if (selectCount != 0) {
            isSuccess = true;
        }
        return isSuccess;
    }

    public List<PictureBrowsingBean> getmSucesslist() {
        return mSucesslist;
    }

    /**
     * 点击的时候判断已选数量未达到可选上限
     */
    public void addYetItems(int position) {
        PictureBrowsingBean item = mAdapter.getItem(position);
        // The limit comes from the view rather than a fixed nine. This path only ever selects,
        // never deselects, and on success it hands the item to the view's callback.
        if (getView().getSelectResCount() < getView().getSelectCount()) {
            item.setSelect(true);
            mAdapter.setData(position, item);
            getView().getCallBack().onCallBacked(item);
        } else {
            getView().showFailing(getString(R.string.txt_at_most_nine));
        }
    }

    public void changeData() {
        mAdapter.notifyDataSetChanged();
    }

    public boolean isSelect() {
        // Reads mItems, not the adapter's data, at the view's current position.
        return mItems.get(getView().getCurrentPosition()).isSelect();
    }

    @Override
    public void onData(List<PictureBrowsingBean> arrayList) {
        mItems = arrayList;
        mAdapter.setNewData(mItems);
    }

    public void jumpPictureBrowsingActivity() {
        getView().requestRunPermisssion(new IPermissionListener() {
            @Override
            public void onGranted() {
                // Sets the application-wide takeTodo flag to 1 before jumping and passes 1000
                // through to the jump.
                MyApplication.takeTodo = 1;
                JumpActivityUtils.getInstance(getContext()).jumpPictureBrowsingActivity(1000);
            }

            @Override
            public void onDenied(List<String> deniedPermission) {

            }
        }, Constants.READ_EXTERNAL_STORAGE);
    }
}
