/*
 * Drives the screen that creates or edits a group notice, which carries text plus images (up to
 * nine), a link or one file. init seeds a three-column grid adapter whose trailing empty string
 * acts as the add cell. createNotice uploads local images through updateImages or a picked file
 * through updateFile, then createGroupNotice or updateNotice sends the notice. On success the
 * returned notice replaces item, and sendMsg posts a rich-content group message. uploadList,
 * imageNames and uploadimageNames carry image state between these calls and are rebuilt on each
 * submit.
 */
package com.lenovo.thinkplus.presenter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.GroupCreateNoticeAdapter;
import com.lenovo.thinkplus.bean.GroupNoticeBean;
import com.lenovo.thinkplus.bean.PhotoPath;
import com.lenovo.thinkplus.bean.SendInfoBean;
import com.lenovo.thinkplus.interfaces.IPermissionListener;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IChatModel;
import com.lenovo.thinkplus.model.IGroupCreateNoticeModel;
import com.lenovo.thinkplus.model.impl.ChatModelImpl;
import com.lenovo.thinkplus.model.impl.GroupCreateNoticeModelImpl;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.FileUtils;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.utils.LayoutManagerUtils;
import com.lenovo.thinkplus.utils.PhotoUtils;
import com.lenovo.thinkplus.view.IGroupCreateNoticeView;
import com.lenovo.thinkplus.widget.ActionSheet;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RichContentMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GroupCreateNoticePresenter extends BasePresenterImpl<IGroupCreateNoticeView> {
    private GroupCreateNoticeAdapter mAdapter;
    /**
     * Stored image names of an edited notice, without the storage prefix, plus the empty add cell;
     * read once to seed the adapter.
     */
    private List<String> mItems = new ArrayList<>();
    /**
     * Destination of a camera shot; addItem uses its path when called with an empty path, so
     * jumpTakePicture must have run first.
     */
    private File originFile;
    private Uri originUri;

    /**
     * Local paths found by isExistImg that still need uploading.
     */
    private List<String> uploadList = new ArrayList<>();
    /**
     * Remote image names with the prefix stripped; upload results are appended so old and new
     * images go into the notice together.
     */
    private List<String> imageNames = new ArrayList<>();
    private GroupNoticeBean.GroupNoticesBean item;

    /**
     * Results of the current upload batch only, compared with imageNum to tell when the batch is
     * done.
     */
    private List<String> uploadimageNames = new ArrayList<>();//网络地址
    private Handler mHandler = new Handler();
    //上传图片的张数
    private int imageNum = 0;
    /**
     * Server path returned by updateFile, sent as the only array entry of a file notice.
     */
    private String fileName;

    private IGroupCreateNoticeModel createNoticeModel = new GroupCreateNoticeModelImpl(getContext());
    private final IChatModel iChatModel = new ChatModelImpl(getContext());

    public GroupCreateNoticePresenter(Context context) {
        super(context);
    }

    public void init() {
        // A null item means a new notice, so the grid starts with just the add cell.
        if (getView().getItem() == null) {
            mItems.add("");
        } else {
            item = getView().getItem();
            // With fewer than nine stored images the add cell is appended; at nine or more none is
            // added, e.g. 3 urls give 4 cells and 9 urls give 9.
            if (item.getUrl() != null && item.getUrl().size() < 9) {
                mItems.addAll(item.getUrl());
                mItems.add("");
            } else if (item.getUrl() != null) {
                mItems.addAll(item.getUrl());
            } else {
                mItems.add("");
            }
            getView().setText(item.getTxt());
        }
        initAdapter();
    }

    private void initAdapter() {
        mAdapter = new GroupCreateNoticeAdapter(R.layout.item_group_create_notice, updateImageConvertUrl());
        getView().setAdapter(mAdapter, LayoutManagerUtils.getGridLayoutManager(getContext(), 3));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the empty add cell reacts to taps. Picking images is refused while a link
                // or file is already set.
                if (TextUtils.isEmpty(mAdapter.getItem(position))) {
                    if (TextUtils.isEmpty(getView().getUrlContent()) && TextUtils.isEmpty(getView().getFilePath())) {
                        showMenu();
                    } else {
                        getView().showFailing(getString(R.string.voice_no_send));
                    }
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_cancel) {
                    // If the last cell is no longer empty after the removal, the grid was full
                    // (nine images, no add cell), so the add cell is restored; otherwise it is
                    // still present.
                    mAdapter.remove(position); //删除图片
                    if (!TextUtils.isEmpty(mAdapter.getItem(mAdapter.getItemCount() - 1))) {
                        mAdapter.addData(""); //没加号&没满9张,显示
                    }
                }
            }
        });
    }

    /**
     * 在要显示的URL前拼接固定网址
     */
    private List<String> updateImageConvertUrl() {
        // Prefixes each non-empty name with the fixed storage address and keeps empty placeholders
        // as they are, e.g. ["a.jpg", ""] becomes [prefix + "a.jpg", ""].
        if (mItems.size() > 0) {
            List<String> mImagesUrl = new ArrayList<>();
            for (int i = 0; i < mItems.size(); i++) {
                if (!TextUtils.isEmpty(mItems.get(i))) {
                    mImagesUrl.add("https://thinkplus.s3.cn-north-1.amazonaws.com.cn/" + mItems.get(i));
                } else {
                    mImagesUrl.add(mItems.get(i));
                }
            }
            return mImagesUrl;
        } else {
            return mItems;
        }
    }

    /**
     * 去掉URL前已拼接的网址,上传用
     */
    private List<String> removeStitchedUrl() {
        // Reverse of updateImageConvertUrl for uploadList: the storage prefix is removed wherever
        // it appears, and entries without it pass through unchanged.
        if (uploadList.size() > 0) {
            List<String> mUploadList = new ArrayList<>();
            for (int i = 0; i < uploadList.size(); i++) {
                String s = uploadList.get(i);
                if (s.contains("https://thinkplus.s3.cn-north-1.amazonaws.com.cn/")) {
                    mUploadList.add(s.replaceAll("https://thinkplus.s3.cn-north-1.amazonaws.com.cn/", ""));
                } else {
                    mUploadList.add(s);
                }
            }
            return mUploadList;
        } else {
            return uploadList;
        }
    }


    public Handler getHandler() {
        return mHandler;
    }


    public void openFace() {
        getView().setFaceVisible(!getView().getFaceViewVisible());
    }

    public void setLinkAddressVisible() {
        // The grid is set from the link field's new state, so the grid and the link field always
        // end up in opposite states.
        getView().setEtLinkAddressVisible(!getView().getEtLinkAddressVisible());
        getView().setGvAlbumVisible(!getView().getEtLinkAddressVisible());
    }

    /**
     * Replaces every cell, so the caller's list must include the add cell if it should stay.
     */
    public void setAdapter(List<String> imagesList) {
        mAdapter.setNewData(imagesList);
    }

    public void createNotice() {
        // Empty text stops both new and edited notices here.
        if (TextUtils.isEmpty(getView().getEtContent())) {
            getView().showFailDialog(getString(R.string.txt_group_notice_not_null), false);
            getView().hideLoading();
        } else {
            //此等判断为修改还是新建
            if (getView().getItem() == null) {//新建
                getView().showLoading();
                // isExistImg also rebuilds uploadList and imageNames, which createGroupNotice
                // reads later. A file is uploaded only when no local images are pending.
                if (isExistImg()) {
                    updateImages(true);
                } else if (!TextUtils.isEmpty(getView().getFilePath())) {
                    updateFile();
                } else {
                    createGroupNotice();
                }
            } else {//修改
                // The edit path never uploads a file or sends a link; updateNotice shows the
                // loading state itself.
                if (isExistImg()) {
                    updateImages(false);
                } else {
                    updateNotice();
                }
            }
        }
    }

    public void updateNotice() {
        getView().showLoading();
        JSONArray jsonArray = new JSONArray();
        String type = "txt";
        // The type stays txt unless the grid holds more than one cell; then imageNames, already
        // stripped of the prefix, are sent as img.
        if (isUrlType()) {
            jsonArray.addAll(imageNames);
            type = "img";
        }

        // The edit is sent with the id and update time of the notice being edited.
        createNoticeModel.updateGroupBullentin(getView().getRoomId(), item.getId(), item.getUpdateTime(), getView().getEtContent(), type, jsonArray, new OnResponseListener<GroupNoticeBean.GroupNoticesBean>() {
            @Override
            public void onSuccess(GroupNoticeBean.GroupNoticesBean data) {
                // The server's copy replaces item so that sendMsg uses the saved text and urls.
                item = data;
                getView().hideLoading();
                sendMsg();
            }

            @Override
            public void onFailed(String code, String message) {
                getView().hideLoading();
                getView().showFailing(code);
            }
        });
    }

    public void createGroupNotice() {
        JSONObject extMap = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        // Precedence: a link comes first, then images, then a file, then plain text.
        if (!TextUtils.isEmpty(getView().getUrlContent())) {
            extMap.put("type", "link");
            jsonArray.add(!getView().getUrlContent().startsWith("http://") && !getView().getUrlContent().startsWith("https://") ?
                    "http://" + getView().getUrlContent() : getView().getUrlContent());
        } else if (isUrlType()) {
            extMap.put("type", "img");
            jsonArray.addAll(imageNames);
        } else if (!TextUtils.isEmpty(getView().getFilePath())) {
            // The local file name goes into extMap for display, while the array holds the field
            // fileName, the server path set by updateFile.
            String fileName = new File(getView().getFilePath()).getName();
            extMap.put("file_name", fileName);
            extMap.put("type", "file");
            jsonArray.add(this.fileName);
        } else {
            extMap.put("type", "txt");
        }

        createNoticeModel.createGroupNotice(Constants.getLenovoId(getContext()), getView().getRoomId(), getView().getEtContent(), extMap, jsonArray,
                new OnResponseListener<GroupNoticeBean.GroupNoticesBean>() {
                    @Override
                    public void onSuccess(GroupNoticeBean.GroupNoticesBean data) {
                        item = data;
                        getView().hideLoading();
                        sendMsg();
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        getView().hideLoading();
                        getView().showFailing(code);
                    }
                });
    }


    /**
     * 上传图片,全部完成后新建或修改公告
     */
    public void updateImages(final boolean isCreate) {
        // Each local path is uploaded separately. Success callbacks add to uploadimageNames, and
        // when that count equals imageNum the create or update runs. Each failure lowers imageNum
        // by one and reports its code. With three uploads where the failure arrives first,
        // imageNum drops to 2 and the second success triggers the send.
        uploadimageNames.clear();
        imageNum = uploadList.size();
        List<String> stringList = removeStitchedUrl();
        for (final String avatarUrl : stringList) {
            createNoticeModel.updateImages(avatarUrl, Constants.getLenovoId(getContext()), new OnResponseListener<PhotoPath>() {
                @Override
                public void onSuccess(PhotoPath data) {
                    if (data != null) {
                        String imagePath = data.getFilePath();
                        uploadimageNames.add(imagePath);
                        // Appended next to the reused remote names that isExistImg already put in
                        // imageNames.
                        imageNames.add(imagePath);
                        if (uploadimageNames.size() == imageNum) {
                            if (isCreate) {
                                createGroupNotice();
                            } else {
                                updateNotice();
                            }
                        }
                    }
                }

                @Override
                public void onFailed(String code, String message) {
                    imageNum--;
                    getView().showFailing(code);
                    getView().hideLoading();
                }
            });
        }
    }

    /**
     * 上传群文件
     */
    public void updateFile() {
        // Reuses the image upload call for the file; fileName must be set before createGroupNotice
        // reads it.
        createNoticeModel.updateImages(getView().getFilePath(), Constants.getLenovoId(getContext()), new OnResponseListener<PhotoPath>() {
            @Override
            public void onSuccess(PhotoPath data) {
                if (data != null) {
                    fileName = data.getFilePath();
                    createGroupNotice();
                }
            }

            @Override
            public void onFailed(String code, String message) {
                getView().showFailing(code);
                getView().hideLoading();
            }
        });
    }


    //发送融云消息
    public void sendMsg() {
        // The first url of the saved notice becomes the preview image, or null when the list is
        // empty. The id links the message to the notice.
        RichContentMessage message = RichContentMessage.obtain("您有新的群公告",
                item.getTxt(), item.getUrl().size() > 0 ? item.getUrl().get(0) : null, item.getId());
        // The extra JSON carries the room name, the group_notice marker and the sender's English
        // name.
        String json = JsonUtils.toJson(new SendInfoBean(getView().getRoomName(), "group_notice", Constants.getUserNameEn(getContext()))).toString();
        message.setExtra(json);
        send(message);
    }

    public void send(final MessageContent content) {
        // Sent as a group conversation message to the current room.
        iChatModel.send(getView().getRoomId(), getView().getRoomName(), Conversation.ConversationType.GROUP, content, false, new OnResponseListener<Message>() {
            @Override
            public void onAttached(Message message) {
                super.onAttached(message);
            }

            @Override
            public void onSuccess(Message message) {
                // On success a read-receipt request follows, and the message is posted as a sticky
                // EventBus event so that later subscribers still receive it.
                sendReadReceiptRequest(message);
                EventBus.getDefault().postSticky(message);
                getView().setSuccess(true);
            }

            @Override
            public void onError(Message message) {
                super.onError(message);
            }

            @Override
            public void onFailed(String msg, String message) {
                getView().showFailing(msg);
            }
        });
    }

    /**
     * 发送回执
     *
     * @param message message
     */
    public void sendReadReceiptRequest(final Message message) {
        // Receipts are requested only for messages whose status is SENT; the outcome of the
        // request is ignored.
        if (message.getSentStatus() == Message.SentStatus.SENT) {
            iChatModel.sendReadReceiptRequest(message, new RongIMClient.OperationCallback() {

                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });
        }
    }


    public void showMenu() {
        new ActionSheet(getContext())
                .addMenuItem(getString(R.string.take_phone), ActionSheet.SheetItemColor.Blue)
                .addMenuItem(getString(R.string.take_image), ActionSheet.SheetItemColor.Blue)
                .setMenuListener(new ActionSheet.MenuListener() {
                    @Override
                    public void onItemSelected(int index, String selectedText) {
                        // The choice is matched by label text, not by index.
                        if (selectedText.equals(getString(R.string.take_phone))) {
                            jumpTakePicture();
                        } else if (selectedText.equals(getString(R.string.take_image))) {
                            getView().requestRunPermisssion(new IPermissionListener() {
                                @Override
                                public void onGranted() {
                                    int maxNum;
                                    // Remaining slots out of nine. With no add cell this is 9
                                    // minus the count. With an add cell, that cell is not an
                                    // image, so one is added back: 4 images plus the add cell give
                                    // 5 cells and maxNum 5.
                                    if (!TextUtils.isEmpty(mAdapter.getItem(mAdapter.getItemCount() - 1))) {//判断有没有加号
                                        maxNum = 9 - mAdapter.getItemCount();
                                    } else {
                                        maxNum = 9 - mAdapter.getItemCount() + 1;
                                    }
                                    JumpActivityUtils.getInstance(getContext()).jumpPictureBrowsingActivity(2000, maxNum);
                                }

                                @Override
                                public void onDenied(List<String> deniedList) {
                                }
                            }, Constants.READ_EXTERNAL_STORAGE);
                        }
                    }
                }).show();
    }

    /**
     * 拍照
     */
    public void jumpTakePicture() {
        getView().requestRunPermisssion(new IPermissionListener() {
            @Override
            public void onGranted() {
                // The file and its URI stay in fields so that addItem can use originFile's path
                // when the shot returns.
                originFile = new File(FileUtils.getImageFilePath(getContext(), FileUtils.getImageFileName()));
                originFile.setWritable(true);
                originUri = PhotoUtils.getFileUri(getContext(), originFile);
                PhotoUtils.takePicture((Activity) getContext(), originUri, 1000);
            }

            @Override
            public void onDenied(List<String> deniedList) {
            }
        }, Constants.CAMERA, Constants.READ_EXTERNAL_STORAGE);
    }

    public void addItem(String path) {
        // At nine or more cells, a non-empty last cell means the grid is full and the path is
        // dropped. Otherwise the add cell is replaced, which leaves nine images and no add cell.
        if (mAdapter.getItemCount() >= 9) {
            if (!TextUtils.isEmpty(mAdapter.getItem(mAdapter.getItemCount() - 1))) {
                return;
            } else {
                mAdapter.remove(mAdapter.getItemCount() - 1);//删掉最后一项带加号的图片
                mAdapter.addData(TextUtils.isEmpty(path) ? originFile.getAbsolutePath() : path);
            }
        } else {
            // Below nine cells the image goes just before the trailing add cell, e.g. 2 images
            // plus the add cell become 3 images with the new one at index 2.
            mAdapter.addData(mAdapter.getItemCount() - 1, TextUtils.isEmpty(path) ? originFile.getAbsolutePath() : path);
        }
    }

    /**
     * Adapter entries without the empty add cell.
     */
    private List<String> getImagesList() {
        List<String> imagesList = new ArrayList<>();
        for (String s : mAdapter.getData()) {
            if (!TextUtils.isEmpty(s)) {
                imagesList.add(s);
            }
        }
        return imagesList;
    }

    public boolean isExistImg() {
        // Both lists are rebuilt on every call, so repeated submits do not collect an image twice.
        uploadList.clear();//清空准备上传的list
        imageNames.clear();//清空已网络上传的list
        boolean isOld = false;
        // One cell or none leaves both lists empty and returns false.
        if (mAdapter.getItemCount() > 1) {
            // When the last cell is the empty placeholder it is skipped; otherwise every cell is
            // treated as an image. Entries without an http: or https: scheme are local
            // paths to upload. The others are stripped of the prefix and reused. Returns true only
            // when at least one local path exists.
            for (int i = 0; i < (!TextUtils.isEmpty(mAdapter.getItem(mAdapter.getItemCount() - 1)) ? mAdapter.getItemCount() : mAdapter.getItemCount() - 1); i++) {
                if (!mAdapter.getItem(i).startsWith("http:") && !mAdapter.getItem(i).startsWith("https:")) {
                    uploadList.add(mAdapter.getItem(i));
                    isOld = true;
                } else {
                    imageNames.add(mAdapter.getItem(i).replaceAll("https://thinkplus.s3.cn-north-1.amazonaws.com.cn/", ""));
                }
            }
        }
        return isOld;
    }

    public boolean isUrlType() {
        // True whenever the grid holds more than one cell; with the add cell present, that means
        // at least one image.
        return mAdapter.getItemCount() > 1;
    }
}
