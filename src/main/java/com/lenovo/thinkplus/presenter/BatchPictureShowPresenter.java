/*
 * Drives a swipeable viewer for chat photos and videos that arrive grouped in batches. init
 * flattens the view's grouped BatchPhotoOne lists into one flat BatchPhoto list, builds the
 * adapter and its click callbacks, and opens the page whose message id matches the current image.
 * Tapping an image toggles its selection, which is capped at nine and mirrored back into the
 * grouped list that getmList returns. Saving an image copies any cached file into the pictures
 * directory and then downloads the remote URL to the same name; video messages go through the IM
 * client's media download instead. Methods that use the adapter need init to have built it first.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;
import android.media.MediaScannerConnection;

import com.alibaba.fastjson.JSONObject;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.BatchPictureShowAdapter;
import com.lenovo.thinkplus.bean.BatchPhoto;
import com.lenovo.thinkplus.bean.BatchPhotoOne;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.impl.ChatModelImpl;
import com.lenovo.thinkplus.model.impl.PicShowModelImpl;
import com.lenovo.thinkplus.model.impl.SettingModelImpl;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.FileUtils;
import com.lenovo.thinkplus.utils.IOUtils;
import com.lenovo.thinkplus.utils.LogUtils;
import com.lenovo.thinkplus.utils.SamConstants;
import com.lenovo.thinkplus.utils.TimeUtils;
import com.lenovo.thinkplus.utils.ToastUtils;
import com.lenovo.thinkplus.view.BatchPictureShowView;
import com.lenovo.thinkplus.widget.PnImageMessage;
import com.lenovo.thinkplus.widget.player.EasyVideoPlayer;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.SightMessage;

import java.io.File;
import java.util.ArrayList;

public class BatchPictureShowPresenter extends BasePresenterImpl<BatchPictureShowView> {

    /**
     * Kept alive for the presenter's lifetime; save uses settingModel to download and
     * setMessageExtra uses chatModel.
     */
    private final PicShowModelImpl iPicShowModel;
    private BatchPictureShowAdapter adapter;
    /**
     * Flat list of every photo in batch order; positions from the adapter and the view pager index
     * into this list.
     */
    private ArrayList<BatchPhoto> mList = new ArrayList<>();
    /**
     * Grouped list as supplied by the view; setImageStatus keeps its selection flags equal to
     * those in mList.
     */
    private ArrayList<BatchPhotoOne> mPhotoList = new ArrayList<>();
    /**
     * Count of selected photos, seeded from the view and kept between 0 and 9 by setImageStatus.
     */
    private int num = 0;

    private final ChatModelImpl chatModel;
    /**
     * Remote URL of the photo on the current page, set by recognition; it keeps its old value when
     * the content type has no URL.
     */
    private String curentUrl = "";
    private final SettingModelImpl settingModel;
    private String qrCore = "false";

    public BatchPictureShowPresenter(Context context) {
        super(context);
        iPicShowModel = new PicShowModelImpl(context);
        chatModel = new ChatModelImpl(context);
        settingModel = new SettingModelImpl(context);

    }

    public void init() {
        // -1 means the view supplies no starting count, so num stays 0.
        if (getView().getPhotoNum() != -1) {
            num = getView().getPhotoNum();
        }

        // The adapter is only created inside this branch, so without a current image and a
        // non-empty list, adapter stays null.
        if (getView().getCurrentImg() != null && getView().getImgList() != null && getView().getImgList().size() > 0) {

            mPhotoList = getView().getImgList();
            // Example: batches of sizes 2 and 3 produce mList indices 0 to 4, and the second
            // batch's first photo lands at index 2.
            for (int i = 0; i < mPhotoList.size(); i++) {
                for (int j = 0; j < mPhotoList.get(i).getBatchPhoto().size(); j++) {
                    mList.add(mPhotoList.get(i).getBatchPhoto().get(j));
                }
            }
            adapter = new BatchPictureShowAdapter(getContext(), getView().getStatus(), this);
            // Must come after the adapter is constructed, because setAutoPlay forwards to it.
            setAutoPlay(getView().isSight());
            getView().setAdapter(adapter);

            adapter.setmList(mList);

            adapter.notifyDataSetChanged();

            adapter.OnItemBatchClickLitener(new BatchPictureShowAdapter.OnItemBatchClickLitener() {
                @Override
                public void onItemClick(int position) {

                }

                @Override
                public void onItemLongClick(int position) {
                    if (getView() != null) {
                        LogUtils.e("----滴啊哦饿了");
                        showPicDialog(position);
                    }
                }

                @Override
                public void setVisibButton(boolean isShow) {

                }

                @Override
                public void onItemIMageClick(int position) {
                    setImageStatus(position);

                }
            });
            // Finds the current message by id and opens that page with its selection indicator; if
            // no id matches, the view keeps its defaults.
            for (int i = 0; i < mList.size(); i++) {
                if (getView().getCurrentImg().getMessageId() == mList.get(i).getMessage().getMessageId()) {
                    getView().setCurrentItem(i);
                    getView().setPosition(i);
                    getView().imageStatus(mList.get(i).isStatus());
                    break;
                }
            }
        }


        // Runs even when no adapter was built, because recognition checks the lists itself.
        recognition();
    }


    public void changeScreen(int flag) {
        // Reattaches the same adapter and then jumps to the page at index flag.
        getView().setAdapter(adapter);
        getView().setCurrentItem(flag);
    }

    public void finisActivity() {
        getView().mResultActivity();
    }

    public ArrayList<BatchPhotoOne> getmList() {
        // Detaches the item callbacks before handing the grouped list back, so later clicks no
        // longer reach this presenter.
        adapter.OnItemBatchClickLitener(null);
        return mPhotoList;
    }

    public ArrayList<BatchPhoto> getmPhotoList() {
        return mList;
    }

    /**
     * Toggles selection at position. Example: with num at 9, tapping an unselected photo shows the
     * limit toast and leaves it unselected, while tapping a selected one clears it and drops num
     * to 8.
     */
    public void setImageStatus(int position) {
        if (mList.get(position).isStatus()) {
            mList.get(position).setStatus(false);
            num -= 1;
        } else {
            if (num >= 9) {
                ToastUtils.showText(getContext(), R.string.txt_at_most_nine);
            } else {
                mList.get(position).setStatus(true);
                num += 1;
            }
        }
        // The view is refreshed in all three cases, including the refused one.
        getView().imageStatus(mList.get(position).isStatus());


        // Copies the new flag to every grouped entry with the same message id, so the grouped list
        // returned by getmList matches mList.
        for (int i = 0; i < mPhotoList.size(); i++) {
            for (int j = 0; j < mPhotoList.get(i).getBatchPhoto().size(); j++) {
                if (mPhotoList.get(i).getBatchPhoto().get(j).getMessage().getMessageId() == mList.get(position).getMessage().getMessageId()) {
                    mPhotoList.get(i).getBatchPhoto().get(j).setStatus(mList.get(position).isStatus());
                }
            }
        }
    }

    public int getNum() {
        return num;
    }

    /**
     * Messages sent 7 or more days ago by TimeUtils.getDaysSince are refused. postionn must be a
     * valid index into mList.
     */
    public void getPhotoSave(int postionn) {
        // Alias of mList; an empty list makes the call do nothing.
        ArrayList<BatchPhoto> mList1 = mList;

        if (mList1 != null && mList1.size() > 0) {
            if (TimeUtils.getDaysSince(mList.get(postionn).getMessage().getSentTime()) >= 7) {
                ToastUtils.showText(getContext(), R.string.txt_save_fail);
                getView().imageVisibi(false);
            } else {
                save(mList.get(postionn).getMessage());
            }
        }

    }

    /**
     * Image messages are saved to disk and video (sight) messages are downloaded by the IM client;
     * any other content type is ignored.
     */
    public void save(Message message) {
        if (message.getContent() instanceof ImageMessage) {
            // Without a remote URI there is nothing to fetch, so the spinner is hidden and a
            // failure is shown at once.
            if (((ImageMessage) message.getContent()).getRemoteUri() == null) {
                getView().imageVisibi(false);
                getView().showFailing(getContext().getString(R.string.txt_save_fail));
                return;
            }
            String url = ((ImageMessage) message.getContent()).getRemoteUri().toString();
            // Target directory is the SD path plus the app directory plus the pictures
            // subdirectory, created below if absent.
            String sbPath = IOUtils.getSDPath() + SamConstants.getDirectory() + SamConstants.Pic_Directory;
            final File dir = new File(sbPath);
            final File cacheDir;
            cacheDir = FileUtils.getCacheFile(url, getContext());
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The name is the formatted time, a dash, then epoch milliseconds and ".jpg". It is
            // computed once so the copy, the download and both media scans all use the same file.
            final String dataFile = TimeUtils.getFormatTime(System.currentTimeMillis(), "yyyy-MM-dd-HH-mm-ss") + "-" + System.currentTimeMillis() + ".jpg";
            // When the image is already cached it is copied and scanned right away. The download
            // below still runs and writes to the same name.
            if (cacheDir != null && cacheDir.exists()) {
                io.rong.common.FileUtils.copyFile(cacheDir, dir.getPath() + File.separator, dataFile);
                MediaScannerConnection.scanFile(getContext(), new String[]{dir.getPath() + File.separator + dataFile}, null, null);
            }

            // showFailing is also used for the success notice. The English text quotes the
            // directory, while other locales append the folder word after it.
            settingModel.downloadFile(url, sbPath, dataFile, new OnResponseListener() {

                @Override
                public void onSuccess(Object result) {
                    getView().imageVisibi(false);
                    try {
                        MediaScannerConnection.scanFile(getContext(), new String[]{dir.getPath() + File.separator + dataFile}, null, null);
                        if (Constants.isEnglish(getContext())) {
                            getView().showFailing(getContext().getString(R.string.app_name) + ":" + getContext().getString(R.string.image_save_to) + "\"" + SamConstants.getDirectory() + SamConstants.Pic_Directory + "\"");
                        } else {
                            getView().showFailing(getContext().getString(R.string.app_name) + ":" + getContext().getString(R.string.image_save_to) + SamConstants.getDirectory() + SamConstants.Pic_Directory + getContext().getString(R.string.file_folder));
                        }

                    } catch (Exception e) {

                    }


                }

                @Override
                public void onFailed(String errorCode, String error) {
                    getView().imageVisibi(false);
                    getView().showFailing(getContext().getString(R.string.txt_save_fail));
                }
            });

        } else if (message.getContent() instanceof SightMessage) {
            downFile(message);
        }
    }

    /**
     * Stores the JSON {"downStatus":true} as the message's extra through the chat model. On
     * success the local Message takes the returned string; on failure its extra is left unchanged.
     */
    public void setMessageExtra(Message message) {
        JSONObject notice = new JSONObject();
        notice.put("downStatus", true);

        chatModel.setMessageExtra(message, notice.toJSONString(), new OnResponseListener<String>() {
            @Override
            public void onSuccess(String result) {
                message.setExtra(result);
            }

            @Override
            public void onFailed(String errorCode, String error) {

            }
        });
    }

    /**
     * Called on long press. It does nothing here, and subclasses may override it.
     */
    protected void showPicDialog(int position) {
    }

    /**
     * Reads the URL of the photo at the view pager's current position; the position must be a
     * valid index into mList. Image and file messages need a non-null URL, while a
     * PnImageMessage's URL is taken as is.
     */
    public void recognition() {
        // Cleared on every call before the page is examined.
        qrCore = "";

        if (getView().getImgList() != null && getView().getImgList().size() > 0 && mList.size() > 0) {
            if (mList.get(getView().getViewpagerPosition()).getMessage().getContent() instanceof ImageMessage) {
                ImageMessage imageMessage = (ImageMessage) mList.get(getView().getViewpagerPosition()).getMessage().getContent();

                if (imageMessage != null && imageMessage.getRemoteUri() != null) {
                    curentUrl = imageMessage.getRemoteUri().toString();
                }


            } else if (mList.get(getView().getViewpagerPosition()).getMessage().getContent() instanceof FileMessage) {
                FileMessage fileMessage = (FileMessage) mList.get(getView().getViewpagerPosition()).getMessage().getContent();

                if (fileMessage != null && fileMessage.getFileUrl() != null) {
                    curentUrl = fileMessage.getFileUrl().toString();
                }
            } else if(mList.get(getView().getViewpagerPosition()).getMessage().getContent() instanceof  PnImageMessage){
                PnImageMessage pnImageMessage= (PnImageMessage) mList.get(getView().getViewpagerPosition()).getMessage().getContent();
                if(pnImageMessage !=null){
                    curentUrl = pnImageMessage.getUrl();
                }
            }
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {

                }
            });
            thread.start();
        }
    }

    /**
     * Forwards to the adapter, so it requires init to have built one.
     */
    public void setAutoPlay(boolean sight) {

        adapter.setAutoPlay(sight);
    }

    /**
     * Asks RongIMClient to download the message's media. Success logs the object name and shows a
     * toast, an error only logs its code, and cancel or progress events are ignored.
     */
    public void downFile(Message message) {
        RongIMClient.getInstance().downloadMediaMessage(message, new IRongCallback.IDownloadMediaMessageCallback() {
            @Override
            public void onSuccess(Message message) {
                LogUtils.e("down=======onSuccess" + message.getObjectName());
                ToastUtils.showText(getContext(), R.string.cowork_my_lioading_sucess);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode code) {
                LogUtils.e("down======onError" + code.getValue());
            }

            @Override
            public void onCanceled(Message message) {

            }

            @Override
            public void onProgress(Message message, int i) {

            }
        });
    }

    public EasyVideoPlayer getPlayer() {
        // Returns null until init has built the adapter; reSetPlayer below likewise does nothing
        // without one.
        if (adapter != null) {
            return adapter.getPlayer();
        }
        return null;
    }


    public void reSetPlayer() {
        if (adapter != null) {
            adapter.resetPlayer();
        }
    }
}
