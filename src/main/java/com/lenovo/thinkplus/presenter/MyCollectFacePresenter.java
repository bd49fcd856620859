/*
 * Drives a grid of collected emoji faces and keeps a local store (CollectEmojiHelper) and a remote
 * model in step. mList is the adapter's data. Outside manage mode its first entry is an empty
 * CollectEmojiBean that acts as the add tile. In manage mode that tile is removed, and taps build
 * editList, the selection that delete and TopEmoji send to the remote model. After a remote call
 * succeeds, the local store is updated and getNewData reloads the grid from it; isChange records
 * that a reload happened and finsh hands it to the view.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.CollectFaceAdapter;
import com.lenovo.thinkplus.bean.CollectEmojiBean;
import com.lenovo.thinkplus.dbhelper.CollectEmojiHelper;
import com.lenovo.thinkplus.interfaces.IChangePartCallBack;
import com.lenovo.thinkplus.interfaces.ISaveListener;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IFaceGalleryModel;
import com.lenovo.thinkplus.model.impl.FaceGalleryModelImpl;
import com.lenovo.thinkplus.utils.DialogUtils;
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.utils.LayoutManagerUtils;
import com.lenovo.thinkplus.utils.NetUtil;
import com.lenovo.thinkplus.view.IMyCollectFaceView;
import com.lenovo.thinkplus.widget.BottomDialog;
import com.lenovo.thinkplus.widget.CustomeCenterDialog;

import java.util.ArrayList;
import java.util.List;

public class MyCollectFacePresenter extends BasePresenterImpl<IMyCollectFaceView> {

    private CollectFaceAdapter mAdapter;
    private List<CollectEmojiBean> mList = new ArrayList<>();
    /**
     * Faces picked in manage mode. Entries are added through addEditList and removed by faceId
     * through removeEditList. The list is emptied when manage mode ends or after a delete or top
     * call succeeds.
     */
    private List<CollectEmojiBean> editList = new ArrayList<>();
    /**
     * Set by getNewData and never reset in this class, so after any reload finsh reports true.
     */
    public boolean isChange = false;
    /**
     * Mirrors the last argument given to setAdapterEdit.
     */
    public boolean isMange = false;
    private final CollectEmojiHelper mCollectEmojiHelper;
    private final IFaceGalleryModel iFaceGalleryModel;

    public MyCollectFacePresenter(Context context) {
        super(context);
        mCollectEmojiHelper = CollectEmojiHelper.getInstance(getContext());
        iFaceGalleryModel = new FaceGalleryModelImpl(getContext());

    }

    public void init() {

        getView().setBottomClickable(false);
        // The title is set from the store count before the add tile is inserted, so it counts
        // faces only.
        mList = mCollectEmojiHelper.findAll();
        getView().setTitle(mList.size() + "");
        mAdapter = new CollectFaceAdapter(R.layout.collect_face_item, mList);
        getView().setAdapter(mAdapter, LayoutManagerUtils.getGridLayoutManager(getContext(), 5));
        // Empty header item acts as the "add" button
        mList.add(0, new CollectEmojiBean());
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (TextUtils.isEmpty(mList.get(position).getFaceId())) {
                    // The size includes the add tile, so with 149 faces stored the list holds 150
                    // entries and the limit prompt appears instead of the gallery.
                    if (mList.size() >= 150) {
                        showPromptDialog();
                    } else {
                        JumpActivityUtils.getInstance(getContext()).jumpFaceGalleryActivity(2001);
                    }
                }
                if (mAdapter.isShowSelect()) {

                    if (!TextUtils.isEmpty(mList.get(position).getFaceId())) {

                        // addEditList resets the flag to false, so the toggle below turns a newly
                        // picked face to true. For a face being deselected, removeEditList leaves
                        // the flag true and the toggle clears it.
                        if (!mList.get(position).isSelect()) {
                            addEditList(mList.get(position));
                        } else {
                            removeEditList(mList.get(position));
                        }
                        mList.get(position).setSelect(!mList.get(position).isSelect());
                        mAdapter.notifyDataSetChanged();
                    }

                    // Bottom actions stay enabled while at least one face is selected. A tap on
                    // the add tile also reaches this line and only refreshes this state.
                    getView().setBottomClickable(editList.size() > 0 ? true : false);
                }


            }
        });

    }

    /**
     * Entering manage mode drops the add tile if it sits at index 0. Leaving manage mode clears
     * every selection flag and editList, then puts the add tile back only when the list is empty
     * or starts with a real face, so the tile is never inserted twice.
     */
    public void setAdapterEdit(boolean isShow) {
        isMange = isShow;
        if (isShow) {
            if (mList != null && TextUtils.isEmpty(mList.get(0).getFaceId())) {
                mList.remove(0);
            }
        } else {
            clearEditStatus();
            editList.clear();
            if (mList != null && (mList.size() == 0 || !TextUtils.isEmpty(mList.get(0).getFaceId()))) {
                mList.add(0, new CollectEmojiBean());
            }
        }
        mAdapter.setShowSelect(isShow);
        mAdapter.notifyDataSetChanged();

    }

    /**
     * Shows a bottom sheet with a single delete entry; choosing it starts deleteRomoteList with
     * the current editList.
     */
    public void showDleteDialog() {
        List<String> mList = new ArrayList<>();
        mList.add(getString(R.string.delete));
        BottomDialog.showRecycleBottomBanDialog(getContext(), "", 0, mList, new IChangePartCallBack<String>() {
            @Override
            public void onCallBack(String bean) {
                if (TextUtils.equals(bean, getString(R.string.delete))) {
                    deleteRomoteList();
                }
            }
        });
    }

    public void clearEditStatus() {
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).isSelect()) {
                    mList.get(i).setSelect(false);
                }
            }
        }
    }

    public void addEditList(CollectEmojiBean data) {
        data.setSelect(false);
        editList.add(data);
    }

    /**
     * Removes only the first entry whose faceId equals the given one, so matching is by id rather
     * than by object.
     */
    public void removeEditList(CollectEmojiBean data) {
        for (int i = 0; i < editList.size(); i++) {
            if (editList.get(i).getFaceId().equals(data.getFaceId())) {
                editList.remove(i);
                break;
            }
        }
    }

    /**
     * Sends editList for remote deletion. On success the same beans are removed from the local
     * store before editList is emptied; clearing first would hand the store an empty list. The
     * grid then reloads without the add tile because manage mode is still on.
     */
    public void deleteRomoteList() {
        if (!NetUtil.isNetConnected(getContext())) {
            CustomeCenterDialog.showPromptDialog(getContext(), R.string.txt_voice_meeting_help_net_error, true);
        }
        getView().showLoading();
        iFaceGalleryModel.deleteEmoji(editList, new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                getView().hideLoading();
                mCollectEmojiHelper.delete(editList);
                editList.clear();
                getNewData(false);
                getView().setBottomClickable(editList.size() > 0);

            }

            @Override
            public void onFailed(String code, String msg) {
                getView().hideLoading();
                CustomeCenterDialog.showPromptDialog(getContext(), R.string.addshopcart_error, true);
            }
        });
    }

    /**
     * Asks the remote model to move the selected faces to the top. The returned list is written to
     * the local store, and the grid is reloaded only inside the save callback, so the reload reads
     * the stored order; the reload runs whatever success flag the save reports.
     */
    public void topRomoteList() {
        if (!NetUtil.isNetConnected(getContext())) {
            CustomeCenterDialog.showPromptDialog(getContext(), R.string.txt_voice_meeting_help_net_error, true);
        }
        getView().showLoading();
        iFaceGalleryModel.TopEmoji(editList, new OnResponseListener<List<CollectEmojiBean>>() {
            @Override
            public void onSuccess(List<CollectEmojiBean> result) {
                getView().hideLoading();
                mCollectEmojiHelper.saveOrUpdate(result, new ISaveListener() {
                    @Override
                    public void onSave(boolean success) {
                        editList.clear();
                        getNewData(false);
                        getView().setBottomClickable(editList.size() > 0);

                    }
                });
            }

            @Override
            public void onFailed(String code, String msg) {
                getView().hideLoading();
                CustomeCenterDialog.showPromptDialog(getContext(), R.string.addshopcart_error, true);
            }
        });
    }


    /**
     * Replaces mList with a fresh list from the store, so the adapter receives the new object
     * through setNewData. The title counts stored faces before the optional add tile is put in
     * front, and callers in manage mode pass false to keep the tile out.
     */
    public void getNewData(boolean isHeader) {
        isChange = true;
        mList.clear();
        mList = mCollectEmojiHelper.findAll();
        getView().setTitle(mList.size() + "");
        if (isHeader) {
            mList.add(0, new CollectEmojiBean());
        }
        mAdapter.setNewData(mList);
    }

    public void finsh() {
        getView().finshThis(isChange);
    }

    /**
     * Shown when the face limit is reached; confirming asks the view to switch to manage mode.
     */
    public void showPromptDialog() {
        DialogUtils.showCollectFaceDialog(getContext(), getString(R.string.txt_face_add_prompot), getString(R.string.txt_face_arrange), new DialogUtils.DialogInterface2() {
            @Override
            public void onPositive() {
                getView().setMangeStatus(true);
            }

            @Override
            public void onNegtive() {

            }
        });
    }


}
