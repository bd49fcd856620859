/*
 * init reads the room name through RoomHelper, fills a four-column grid with one bean per entry of
 * HEADS, and reacts to cell taps. Cell 0 makes a new image file and asks the view to open the
 * camera on a URI for it. The other cells mark their built-in picture as selected and preview it.
 * uploadFace takes the final file, shows loading, and reports success or the error code through
 * the view.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.UpdateGroupHeadAdapter;
import com.lenovo.thinkplus.bean.RoomBean;
import com.lenovo.thinkplus.bean.UpdateGroupHeadBean;
import com.lenovo.thinkplus.dbhelper.RoomHelper;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.UpdateGroupHeadModel;
import com.lenovo.thinkplus.model.impl.UpdateGroupHeadModelImpl;
import com.lenovo.thinkplus.utils.FileUtils;
import com.lenovo.thinkplus.utils.LayoutManagerUtils;
import com.lenovo.thinkplus.utils.PhotoUtils;
import com.lenovo.thinkplus.view.UpdateGroupHeadView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Group avatar screen: the first cell takes a photo, the others are built-in pictures. The
 * chosen picture is uploaded as the group's avatar.
 */
public class UpdateGroupHeadPresenter extends BasePresenterImpl<UpdateGroupHeadView> {
    /**
     * Array order is grid order; index 0 must stay the camera entry, because the click handler
     * treats position 0 as taking a photo.
     */
    private static final int[] HEADS = {R.mipmap.icon_group_notice_camera, R.mipmap.group_default};
    /**
     * Where the camera writes the photo; the screen crops it after the camera returns.
     */
    public File originFile;
    private UpdateGroupHeadAdapter mAdapter;
    private UpdateGroupHeadModel updateGroupHeadModel;

    public UpdateGroupHeadPresenter(Context context) {
        super(context);
        updateGroupHeadModel = new UpdateGroupHeadModelImpl(context);
    }

    public void init() {
        RoomBean room = RoomHelper.getInstance(getContext()).find(getView().getRoomId());
        // An unknown room shows an empty name instead of failing.
        getView().setgorupName(room != null ? room.getRoomName() : "");
        List<UpdateGroupHeadBean> items = new ArrayList<>();
        for (int resId : HEADS) {
            UpdateGroupHeadBean bean = new UpdateGroupHeadBean();
            bean.setResId(resId);
            items.add(bean);
        }
        mAdapter = new UpdateGroupHeadAdapter(R.layout.tp_item_update_group_head, items);
        getView().setmAdapterr(mAdapter, LayoutManagerUtils.getGridLayoutManager(getContext(), 4));
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == 0) {
                    // A fresh file for each camera launch, kept in the public field so the screen
                    // can find it when the camera returns.
                    originFile = new File(FileUtils.getImageFilePath(getContext(), FileUtils.getImageFileName()));
                    // PhotoUtils turns the file into the URI passed to the camera.
                    getView().takePicture(PhotoUtils.getFileUri(getContext(), originFile));
                } else {
                    // Choosing a built-in picture only updates the highlight and the preview;
                    // nothing is uploaded here.
                    mAdapter.setUpdateposition(position);
                    getView().setgorupIcon(mAdapter.getItem(position).getResId());
                }
            }
        });
    }

    public void uploadFace(File file) {
        getView().showLoading();
        // Both outcomes hide the loading indicator first, so it never stays up.
        updateGroupHeadModel.uploadFace(file, getView().getRoomId(), new OnResponseListener() {
            @Override
            public void onSuccess(Object result) {
                getView().hideLoading();
                getView().showSuccessDialog(getString(R.string.upload_headimg_success), true);
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                getView().hideLoading();
                // Only the error code is shown; the message text is dropped.
                getView().showFailing(errorCode);
            }
        });
    }
}
