/*
 * Drives a full-screen pager over chat messages holding images or files. init copies the view's
 * message list, builds one ImageView per message, jumps to the current message by id, and connects
 * tap to back and long-press to an action sheet. Saving first asks for storage permission, then
 * calls the picture model. If that fails, it downloads the message's URL into the app's picture
 * folder under a timestamped name and has the media scanner index the file. When a FileMessage is
 * saved, its extra is set to downStatus true and the message is kept as mMessage, which
 * onBackClick returns to the view. recognition records the current item's URL and clears qrCore,
 * and qrCore decides which action sheet a long-press shows.
 */
package com.lenovo.thinkplus.presenter;

import android.Manifest;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.PictureShowAdapter;
import com.lenovo.thinkplus.interfaces.IPermissionListener;
import com.lenovo.thinkplus.interfaces.OnLongClickListener;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IChatModel;
import com.lenovo.thinkplus.model.IPicShowModel;
import com.lenovo.thinkplus.model.ISettingModel;
import com.lenovo.thinkplus.model.impl.ChatModelImpl;
import com.lenovo.thinkplus.model.impl.PicShowModelImpl;
import com.lenovo.thinkplus.model.impl.SettingModelImpl;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.IOUtils;
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.utils.SamConstants;
import com.lenovo.thinkplus.utils.TimeUtils;
import com.lenovo.thinkplus.view.IpictureShowView;
import com.lenovo.thinkplus.widget.ActionSheet;
import com.lenovo.thinkplus.widget.PnImageMessage;

import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureShowPresenter extends BasePresenterImpl<IpictureShowView> {
    /**
     * Holds the last FileMessage whose extra was updated. It stays null until such a save
     * succeeds, and onBackClick hands it back.
     */
    private Message mMessage = null;
    /**
     * Starts as the view's current image in init and is replaced by setmStatusMessage. getmMessage
     * returns this field, not mMessage.
     */
    private Message mStatusMessage = null;
    private final IPicShowModel iPicShowModel;
    private int possion;
    private ISettingModel settingModel;
    /**
     * Cleared by recognition. When it is non-empty, the long-press sheet gains the QR entry as its
     * second item.
     */
    private String qrCore = "";
    private String curentUrl = "";
    private final IChatModel chatModel;

    public PictureShowPresenter(Context context) {
        super(context);
        iPicShowModel = new PicShowModelImpl(context);
        chatModel = new ChatModelImpl(context);
        settingModel = new SettingModelImpl(context);
    }

    /**
     * 将消息标记为已下载
     */
    public void setMessageExtra(final Message message) {
        // The extra sent is the JSON object {"downStatus":true}. On success, the string the chat
        // model returns becomes the message's extra. On failure, mMessage is left unchanged.
        JSONObject object = new JSONObject();
        object.put("downStatus", true);
        chatModel.setMessageExtra(message, object.toJSONString(), new OnResponseListener<String>() {

            @Override
            public void onSuccess(String object) {
                message.setExtra(object);
                mMessage = message;
            }

            @Override
            public void onFailed(String errorMsg, String msg) {

            }
        });
    }

    public Message getmMessage() {
        return mStatusMessage;
    }

    public void setmStatusMessage(int posion) {
        // Indexes messagesList, which is filled only by init, so the position must be within the
        // list init copied.
        mStatusMessage = messagesList.get(posion);
    }

    public void save(final Message message) {

        // An image message with no remote URI is skipped before any permission prompt.
        if (message.getContent() instanceof ImageMessage && ((ImageMessage) message.getContent()).getRemoteUri() == null) {
            return;
        }
        // Both write and read storage permissions are requested. If they are denied, nothing
        // happens.
        getView().requestRunPermisssion(new IPermissionListener() {
            @Override
            public void onGranted() {
                getView().showLoading();
                iPicShowModel.save(message, new OnResponseListener() {
                    @Override
                    public void onSuccess(Object object) {
                        getView().hideLoading();

                        // Only file messages get the downStatus extra; image messages are saved
                        // without it.
                        if (message.getContent() instanceof FileMessage) {
                            setMessageExtra(message);
                        }
                        getView().imageVisibi(false);
                        try {
                            // English builds the message with the path in quotes. Other languages
                            // append the file_folder string after the path instead.
                            if (Constants.isEnglish(getContext())) {
                                getView().showFailing(getContext().getString(R.string.app_name) + ":" + getContext().getString(R.string.image_save_to) + "\"" + SamConstants.getDirectory() + SamConstants.Pic_Directory + "\"");
                            } else {
                                getView().showFailing(getContext().getString(R.string.app_name) + ":" + getContext().getString(R.string.image_save_to) + SamConstants.getDirectory() + SamConstants.Pic_Directory + getContext().getString(R.string.file_folder));
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMsg) {
                        getView().hideLoading();
                        // The URL comes from the remote URI, the media URL or the PnImageMessage
                        // URL, depending on the content type.
                        String uri = null;
                        if (message.getContent() instanceof ImageMessage) {
                            if (((ImageMessage) message.getContent()).getRemoteUri() != null) {
                                uri = ((ImageMessage) message.getContent()).getRemoteUri().toString();
                            }
                        } else if (message.getContent() instanceof FileMessage) {
                            if (((FileMessage) message.getContent()).getMediaUrl() != null) {
                                uri = ((FileMessage) message.getContent()).getMediaUrl().toString();
                            }
                        } else if (message.getContent() instanceof PnImageMessage) {
                            uri = ((PnImageMessage) message.getContent()).getUrl();
                        }
                        String folder = IOUtils.getSDPath() + SamConstants.getDirectory() + SamConstants.Pic_Directory;
                        final File dir = new File(folder);
                        // mkdirs also creates any missing parent folders of the picture directory.
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        // The name is the time in yyyy-MM-dd-HH-mm-ss form, then two separate
                        // currentTimeMillis readings joined by '-', then ".jpg". The two readings
                        // can differ by a millisecond.
                        final String fileName = TimeUtils.getFormatTime(System.currentTimeMillis(), "yyyy-MM-dd-HH-mm-ss") + "-" + System.currentTimeMillis() + "-" + System.currentTimeMillis() + ".jpg";
                        settingModel.downloadFile(uri, folder, fileName, new OnResponseListener() {
                            @Override
                            public void onSuccess(Object o) {
                                try {
                                    if (message.getContent() instanceof FileMessage) {
                                        setMessageExtra(message);
                                    }
                                    getView().imageVisibi(false);
                                    // Scanning the new file makes it visible to gallery apps
                                    // through the media store.
                                    MediaScannerConnection.scanFile(getContext(), new String[]{dir.getPath() + File.separator + fileName}, null, null);
                                    if (Constants.isEnglish(getContext())) {
                                        getView().showFailing(getContext().getString(R.string.app_name) + ":" + getContext().getString(R.string.image_save_to) + "\"" + SamConstants.getDirectory() + SamConstants.Pic_Directory + "\"");
                                    } else {
                                        getView().showFailing(getContext().getString(R.string.app_name) + ":" + getContext().getString(R.string.image_save_to) + SamConstants.getDirectory() + SamConstants.Pic_Directory + getContext().getString(R.string.file_folder));
                                    }
                                } catch (Exception e) {


                                }
                            }

                            @Override
                            public void onFailed(String s, String s1) {
                                // Only a failed download shows save_photo_error. A failure of the
                                // first save attempt leads to the fallback instead.
                                getView().showFailing(getContext().getString(R.string.save_photo_error));
                            }
                        });
                    }
                });
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * This is init's copy of the view's list, and only setmStatusMessage reads it.
     */
    private List<Message> messagesList = new ArrayList<>();

    public void saveImg() {
        // Saves the message at the pager's current item.
        save(getView().getImgList().get(getView().getCurrentItem()));
    }

    public void init() {

        // The pager is built only when there is a current message and a non-empty list. The
        // save-button visibility and recognition below still run either way.
        if (getView().getCurrentImg() != null && getView().getImgList() != null && getView().getImgList().size() > 0) {
            mStatusMessage = getView().getCurrentImg();
            messagesList.addAll(getView().getImgList());
            // Each ImageView shares its index with the message it will show.
            ArrayList<ImageView> imageViews = new ArrayList<>();
            for (int i = 0; i < getView().getImgList().size(); i++) {
                imageViews.add(new ImageView(getContext()));
            }
            PictureShowAdapter pagerAdapter = new PictureShowAdapter(getContext(), getView().getImgList(), imageViews, getView().getLlProgress());
            getView().setViewPager(pagerAdapter);
            for (int i = 0; i < getView().getImgList().size(); i++) {
                // Matches by message id and stops at the first match. If nothing matches, the
                // pager's current item is left unchanged.
                if (getView().getCurrentImg().getMessageId() == getView().getImgList().get(i).getMessageId()) {
                    getView().setCurrentItem(i);
                    break;
                }
            }
            pagerAdapter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackClick();
                }
            });

            pagerAdapter.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public void onLongClick(View v, int position) {
                    // The position is stored, but showPicDialog is given the same value directly
                    // as its argument.
                    possion = position;
                    if (getView().getImgList() != null && getView().getImgList().size() > 0){
                        showPicDialog(possion);
                    }
                }

                @Override
                public void onErrorVisib(boolean is) {
                    getView().ImageErrorVisib(is);
                }
            });
        }
        // Type "pn" hides the save control; any other type shows it.
        if (TextUtils.equals(getView().getType(), "pn")) {
            getView().saveyuVisib(false);
        } else {
            getView().saveyuVisib(true);
        }
        // This runs after setCurrentItem so that it reads the URL of the message the pager now
        // shows.
        recognition();

    }

    /**
     * Builds one of two action sheets depending on qrCore, and shows nothing while the view's
     * isResume value is empty. Selections are told apart by comparing the chosen label with the
     * resource strings, not by the index in which.
     */
    protected void showPicDialog(final int positions) {

        if (!TextUtils.isEmpty(qrCore)){
            if (getContext() != null){
                if (TextUtils.isEmpty(getView().isResume())){
                    return;
                }
            }
            final ActionSheet actionSheet = new ActionSheet(getContext()).addMenuItem(getContext().getString(R.string
                    .txt_send_to_friend), ActionSheet.SheetItemColor.hui_color).addMenuItem(getContext().getResources().getString(R.string
                    .distinguish_qr), ActionSheet.SheetItemColor.hui_color).addMenuItem(getContext().getResources().getString(R.string
                    .save_photo), ActionSheet.SheetItemColor.hui_color);
            actionSheet.setMenuListener(new ActionSheet.MenuListener() {
                @Override
                public void onItemSelected(int which, String item) {
                    if (item.equals(getContext().getResources().getString(R.string.txt_send_to_friend))) {
                        // Forwards the long-pressed message's content to the forwarding screen.
                        JumpActivityUtils.getInstance(getContext()).jumpTranspondActivity(getView().getImgList().get(positions).getContent());
                    } else if (item.equals(getContext().getResources().getString(R.string.distinguish_qr))) {
                    } else if (item.equals(getContext().getResources().getString(R.string.save_photo))) {
                        save(getView().getImgList().get(positions));

                    }
                }
            }).show();
        } else {
            if (getContext() != null){
                if (TextUtils.isEmpty(getView().isResume())){
                    return;
                }
                ActionSheet actionSheet = new ActionSheet(getContext()).addMenuItem(getContext().getString(R.string.txt_send_to_friend),
                        ActionSheet.SheetItemColor.hui_color).addMenuItem(getContext().getResources().getString(R.string.save_photo),
                        ActionSheet.SheetItemColor.hui_color);
                actionSheet.setMenuListener(new ActionSheet.MenuListener() {
                    @Override
                    public void onItemSelected(int which, String item) {
                        if (item.equals(getContext().getResources().getString(R.string.txt_send_to_friend))) {
                            JumpActivityUtils.getInstance(getContext()).jumpTranspondActivity(getView().getImgList().get(positions).getContent());
                        } else if (item.equals(getContext().getResources().getString(R.string.save_photo))) {
                            save(getView().getImgList().get(positions));
                        }
                    }
                }).show();
            }

        }
    }

    public void onBackClick() {
        // Passes mMessage, which is null unless a file message was marked as downloaded during
        // this session.
        getView().onBack(mMessage);
    }

    public void recognition() {
        // qrCore is cleared on every call. curentUrl is overwritten only when a URL is found, so
        // otherwise it keeps its previous value.
        qrCore = "";
        if (getView().getImgList() != null && getView().getImgList().size() > 0){
            if (getView().getImgList().get(getView().getCurrentItem()).getContent() instanceof ImageMessage) {
                ImageMessage imageMessage = (ImageMessage) getView().getImgList().get(getView().getCurrentItem()).getContent();
                if (imageMessage != null){
                    if (imageMessage.getRemoteUri() != null) {
                        curentUrl = imageMessage.getRemoteUri().toString();
                    }
                }
            } else if (getView().getImgList().get(getView().getCurrentItem()).getContent() instanceof FileMessage) {
                FileMessage imageMessage = (FileMessage) getView().getImgList().get(getView().getCurrentItem()).getContent();
                if (imageMessage != null){
                    // File messages are read through getFileUrl here, while the save fallback uses
                    // getMediaUrl.
                    if (imageMessage.getFileUrl() != null) {
                        curentUrl = imageMessage.getFileUrl().toString();
                    }
                }
            } else if (getView().getImgList().get(getView().getCurrentItem()).getContent() instanceof PnImageMessage) {
                PnImageMessage imageMessage = (PnImageMessage) getView().getImgList().get(getView().getCurrentItem()).getContent();
                if (imageMessage != null){
                    curentUrl = imageMessage.getUrl();
                }
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                }
            }).start();
        }
    }


}
