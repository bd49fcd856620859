/*
 * Shows the device's pictures in a four-column grid and turns a chosen picture into a custom
 * emoji. init builds the adapter, fills it from the picture list model and sends a tapped item's
 * original image to the view. uploadImage uploads the file once and keeps the returned server path
 * in upDataUrl. It then hands that path to addCustomEmoji, which registers the emoji with the
 * gallery model, saves the returned list locally and closes the view with a "refresh" result. The
 * view's loading indicator is shown when uploadImage starts and hidden on each success and failure
 * branch.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.GalleryAdapter;
import com.lenovo.thinkplus.bean.CollectEmojiBean;
import com.lenovo.thinkplus.bean.PhotoPath;
import com.lenovo.thinkplus.bean.PictureBrowsingBean;
import com.lenovo.thinkplus.dbhelper.CollectEmojiHelper;
import com.lenovo.thinkplus.interfaces.ISaveListener;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IFaceGalleryModel;
import com.lenovo.thinkplus.model.IPictureListModel;
import com.lenovo.thinkplus.model.UploadFIleModel;
import com.lenovo.thinkplus.model.impl.FaceGalleryModelImpl;
import com.lenovo.thinkplus.model.impl.IUploadFileModelImpl;
import com.lenovo.thinkplus.model.impl.PictureListModelImpl;
import com.lenovo.thinkplus.utils.LayoutManagerUtils;
import com.lenovo.thinkplus.utils.LogUtils;
import com.lenovo.thinkplus.utils.NetUtil;
import com.lenovo.thinkplus.view.FaceGalleryView;
import com.lenovo.thinkplus.widget.CustomeCenterDialog;

import java.io.File;
import java.util.List;

/**
 * 图库管理
 */

public class FaceGalleryPresenter extends BasePresenterImpl<FaceGalleryView> {
    private final IPictureListModel iPictureListModel = new PictureListModelImpl();
    private final IFaceGalleryModel iFaceGalleryModel;
    private GalleryAdapter mAdapter;
    private final CollectEmojiHelper collectEmojiHelper;
    private final UploadFIleModel uploadFIleModel;

    /**
     * Server path of the last successful upload; while it is non-empty, uploadImage skips the
     * upload and reuses it, so repeated taps send the file only once for this presenter.
     */
    private String upDataUrl="";


    public FaceGalleryPresenter(Context context) {
        super(context);
        iFaceGalleryModel = new FaceGalleryModelImpl(context);
        collectEmojiHelper = CollectEmojiHelper.getInstance(getContext());
        uploadFIleModel = new IUploadFileModelImpl(getContext());
    }

    public void init() {

        mAdapter = new GalleryAdapter(R.layout.gallery_item, null);
        // The adapter must exist before the list request and the click wiring below, since both
        // use mAdapter.
        getView().setAdapter(mAdapter, LayoutManagerUtils.getGridLayoutManager(getContext(), 4));

        // On failure the grid is left as it is.
        iPictureListModel.getPictureList(getContext(), new OnResponseListener<List<PictureBrowsingBean>>() {
            @Override
            public void onSuccess(List<PictureBrowsingBean> pictures) {
                mAdapter.setNewData(pictures);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {

            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped item's original image path to the view.
                getView().setImage(mAdapter.getItem(position).getOriginal());
            }
        });


    }

    /**
     * 上传图片到服务器
     */
    public void uploadImage(String imgUrl) {

        LogUtils.e("----图片地址---" + imgUrl);
        // A missing connection only shows a prompt; the loading indicator and upload below still
        // run.
        if (!NetUtil.isNetConnected(getContext())) {
            CustomeCenterDialog.showPromptDialog(getContext(), R.string.txt_voice_meeting_help_net_error, true);
        }
        getView().showLoading();
        // Upload only when nothing is cached yet; otherwise go straight to registering the cached
        // path.
        if (TextUtils.isEmpty(upDataUrl)) {
            File file = new File(imgUrl);
            uploadFIleModel.uploadFace(file, new OnResponseListener<PhotoPath>() {
                @Override
                public void onSuccess(PhotoPath data) {
                    LogUtils.e("----图片地址接口---" + data.getHttpUrl());
                    // Success is judged by the HTTP URL, but the file path is what gets cached and
                    // registered.
                    if (!TextUtils.isEmpty(data.getHttpUrl())) {
                        upDataUrl=data.getFilePath();
                        addCustomEmoji(data.getFilePath());
                    } else {
                        getView().hideLoading();
                        CustomeCenterDialog.showPromptDialog(getContext(), R.string.addshopcart_error, true);
                    }

                }

                @Override
                public void onFailed(String errorCode, String errorMessage) {
                    getView().hideLoading();
                    CustomeCenterDialog.showPromptDialog(getContext(), R.string.addshopcart_error, true);

                }
            });
        }else {
            addCustomEmoji(upDataUrl );
        }


    }

    public void addCustomEmoji(String img) {

        String url = img;
        // desc is the text from index 17 up to the first '.', e.g. 17 characters of prefix
        // followed by "face01.png" gives "face01"; a shorter path or a first '.' before index 17
        // makes substring throw.
        String desc=url.substring(17,url.indexOf("."));
        LogUtils.e("----截取的地址---" + desc);
        // Relative paths are made absolute on the storage host; values already starting with
        // "http" are sent unchanged.
        if (!url.startsWith("http") && !url.startsWith("https")) {
            url = "https://storage.example/" + url;

        }
        iFaceGalleryModel.addCustomEmoji(url, "url",desc, new OnResponseListener<List<CollectEmojiBean>>() {
            @Override
            public void onSuccess(List<CollectEmojiBean> data) {
                // The view closes with "refresh" after the save callback when items came back, or
                // at once for an empty list; hideLoading runs when this callback returns, not when
                // the save callback fires.
                if (data.size() > 0) {
                    collectEmojiHelper.save(data, new ISaveListener() {
                        @Override
                        public void onSave(boolean success) {
                            getView().finshThis("refresh");
                        }
                    });
                } else {
                    getView().finshThis("refresh");
                }
                getView().hideLoading();
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                getView().hideLoading();
                CustomeCenterDialog.showPromptDialog(getContext(), R.string.addshopcart_error, true);
            }
        });
    }

}
