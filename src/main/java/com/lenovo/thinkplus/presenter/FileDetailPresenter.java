/*
 * Backs the file-message detail screen. It reads the chat file message from the view and shows its
 * name and download state. It downloads the file through the RongIM client with a progress dialog,
 * opens it with another app once it is on disk, and offers share and delete. init runs first and
 * sets chatModel and mMessage, which every later action uses. Downloads go downAndLook, then the
 * storage permission, then an optional mobile-data confirmation, then downFile; a successful
 * download replaces mMessage so setFileStatus can show the new local path.
 */
package com.lenovo.thinkplus.presenter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.activity.message.FileDetaiActivity;
import com.lenovo.thinkplus.bean.CleanMessage;
import com.lenovo.thinkplus.interfaces.IChangePartCallBack;
import com.lenovo.thinkplus.interfaces.IPermissionListener;
import com.lenovo.thinkplus.interfaces.OnBottomDialogListener;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.impl.ChatModelImpl;
import com.lenovo.thinkplus.utils.CallOtherOpeanFile;
import com.lenovo.thinkplus.utils.DialogUtils;
import com.lenovo.thinkplus.utils.DisplayUtils;
import com.lenovo.thinkplus.utils.FileUtils;
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.utils.LogUtils;
import com.lenovo.thinkplus.utils.NetUtil;
import com.lenovo.thinkplus.utils.ToastUtils;
import com.lenovo.thinkplus.view.IFileDetailView;
import com.lenovo.thinkplus.widget.BottomDialog;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 文件详情
 */

public class FileDetailPresenter extends BasePresenterImpl<IFileDetailView> {
    private ChatModelImpl chatModel;
    private FileMessage fileMessage;
    /**
     * Progress dialog created anew by each getProgressBar call; dismissDialog closes the latest
     * one.
     */
    private Dialog softupdateDialog;
    private io.rong.imlib.model.Message mMessage;
    private String path;
    /**
     * Percent label inside the current progress dialog; null until getProgressBar has run, which
     * is why downFile builds the dialog before starting the download.
     */
    private TextView tv_progress;

    public FileDetailPresenter(Context context) {
        super(context);
    }

    public void init() {
        chatModel = new ChatModelImpl(getContext());
        mMessage = getView().getFileMsg();
        // Without a message or content the screen stays unfilled and fileMessage stays null.
        if ((mMessage != null) && (mMessage.getContent() != null)) {
            // The cast requires the message content to be a FileMessage.
            fileMessage = (FileMessage) mMessage.getContent();
            setFileStatus();

            getView().setFileName(fileMessage.getName());
            getView().setImageView(fileMessage.getName());
            getView().setMtitle(fileMessage.getName());

            if (fileMessage.getLocalPath() != null && !TextUtils.isEmpty(fileMessage.getLocalPath().toString())) {
                path = fileMessage.getLocalPath().toString();
                if (path.toLowerCase().startsWith("file://")) {
                    path = path.substring(7);
                }
                // A file already on disk is neither opened nor downloaded here; otherwise the
                // download flow starts at once.
                if (FileUtils.isFileExist(path)) return;
                downAndLook();
            } else {
                downAndLook();
            }
        }
    }

    //点击下载需要一个进度的dialog
    private ProgressBar getProgressBar() {
        // Building the dialog also shows it, non-cancelable, so its only exits are the cancel text
        // or dismissDialog.
        softupdateDialog = new Dialog(getContext(), R.style.dialog);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.downfile_progress_dialog, null);
        ProgressBar mProgress = (ProgressBar) contentView.findViewById(R.id.update_progress);
        TextView cancelUpdate = (TextView) contentView.findViewById(R.id.cancelUpdate_text);
        tv_progress = (TextView) contentView.findViewById(R.id.tv_progress);
        cancelUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The transfer is cancelled first; if onCanceled later calls dismissDialog too,
                // its isShowing check makes that a no-op.
                cancleDown();
                softupdateDialog.dismiss();
            }
        });
        softupdateDialog.setContentView(contentView);
        softupdateDialog.setCancelable(false);
        softupdateDialog.show();
        return mProgress;
    }

    /**
     * 查看和下载
     */
    public void downAndLook() {
        // Both storage permissions must be granted; on denial nothing happens.
        getView().requestRunPermisssion(new IPermissionListener() {
            @Override
            public void onGranted() {
                if (fileMessage.getLocalPath() != null && !TextUtils.isEmpty(fileMessage.getLocalPath().toString())) {
                    String localPath = fileMessage.getLocalPath().toString();
                    if (localPath.toLowerCase().startsWith("file://")) {
                        localPath = localPath.substring(7);
                    }

                    // A file already present is opened with an external app; a missing one is
                    // downloaded, after confirmation when on mobile data.
                    if (!FileUtils.isFileExist(localPath)) {
                        if (NetUtil.isMobleNetWork(getContext())) {
                            show4GHintDialog();
                        } else {
                            downFile();
                        }
                    } else {
                        CallOtherOpeanFile.openFile(getContext(), new File(localPath));
                    }
                } else {
                    if (NetUtil.isMobleNetWork(getContext())) {
                        show4GHintDialog();
                    } else {
                        downFile();
                    }
                }
            }

            @Override
            public void onDenied(List<String> permissions) {

            }
        }, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");

    }

    public void downFile() {
        //下载文件
        ProgressBar mProgress = getProgressBar();
        // mProgress and tv_progress belong to the dialog just created, so progress from this call
        // updates that dialog.
        RongIMClient.getInstance().downloadMediaMessage(mMessage, new IRongCallback.IDownloadMediaMessageCallback() {
            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                LogUtils.e("down=======onSuccess" + message.getObjectName());
                dismissDialog();
                // The downloaded message carries the local path, so it replaces mMessage before
                // setFileStatus reads it again.
                mMessage = message;
                setFileStatus();
            }

            @Override
            public void onProgress(io.rong.imlib.model.Message message, int i) {
                LogUtils.e("down======onProgress" + i);
                // i is treated as a percentage, shown on the bar and as text such as "42%".
                mProgress.setProgress(i);
                tv_progress.setText(i+"%");
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                LogUtils.e("down======onError" + errorCode.getValue());
                // Errors and cancellations only close the dialog; the shown status stays as it
                // was.
                dismissDialog();
            }

            @Override
            public void onCanceled(io.rong.imlib.model.Message message) {
                dismissDialog();
            }
        });
    }


    private void setFileStatus() {
        // Re-reads the content from mMessage so the status reflects the latest message, including
        // one from a finished download.
        fileMessage = (FileMessage) mMessage.getContent();
        if (fileMessage.getLocalPath() != null && !TextUtils.isEmpty(fileMessage.getLocalPath().toString())) {
            String localPath = fileMessage.getLocalPath().toString();
            if (localPath.toLowerCase().startsWith("file://")) {
                localPath = localPath.substring(7);
            }
            setTip();
            // A local path that no longer points to an existing file counts as not downloaded.
            getView().setDown(FileUtils.isFileExist(localPath), fileMessage.getSize());
            getView().setDownStatus(FileUtils.isFileExist(localPath));
        } else {
            getView().setDownStatus(false);
            getView().setDown(false, fileMessage.getSize());
        }
    }

    public void dismissDialog() {
        if (softupdateDialog != null && softupdateDialog.isShowing()) {
            softupdateDialog.dismiss();
        }
    }


    /**
     * 流量提醒 网络提示
     */
    private void show4GHintDialog() {
        // Left (cancel) is grey and does nothing; right (continue) is blue and starts downFile.
        int leftColor = getContext().getResources().getColor(R.color.c_dadada);
        int rightColor = getContext().getResources().getColor(R.color.c_25b6ed);
        DialogUtils.showDialogNew(getContext(), getContext().getResources().getString(R.string.text_net_hint_3g4g),
                getContext().getResources().getString(R.string.cancel), getContext().getResources().getString(R.string.text_goon),
                leftColor, rightColor, 0, new OnBottomDialogListener() {
                    @Override
                    public void onClicked() {
                    }
                }, new OnBottomDialogListener() {
                    @Override
                    public void onClicked() {
                        downFile();
                    }
                });
    }

    public void cancleDown() {
        // The cancellation result is ignored; the caller closes the dialog either way.
        RongIMClient.getInstance().cancelDownloadMediaMessage(mMessage, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    public void setTip() {
        String localPath = fileMessage.getLocalPath().toString();
        if (localPath.toLowerCase().startsWith("file://")) {
            localPath = localPath.substring(7);
        }
    }

    private String parseFormat(String path) {
        // Returns the text after the last '.', e.g. "docs/report.pdf" gives "pdf"; with no '.',
        // lastIndexOf gives -1, so the whole path comes back.
        return path.substring(path.lastIndexOf(".") + 1);
    }

    private String parseName(String path) {
        String name = path.substring(path.lastIndexOf("/") + 1);
        // A path ending in '/' yields an empty name, which is replaced by the current time in
        // milliseconds.
        return TextUtils.isEmpty(name) ? String.valueOf(System.currentTimeMillis()) : name;
    }

    public void onBackClick() {
        // Hands the current message to the view, which is the downloaded one if a download
        // finished.
        getView().onBack(mMessage);
    }

    /**
     * Bottom-dialog variant offering only sharing; choosing it forwards the message content.
     */
    public void showShareOrDelete2(){
        List<String> items = new ArrayList<>();
        items.add(getContext().getResources().getString(R.string.txt_share));
        BottomDialog.showRecycleBottomBanDialog(getContext(), "", 0, items, new IChangePartCallBack<String>() {
            @Override
            public void onCallBack(String bean) {
                // The choice is matched by its localized label, so the item and this check must
                // use the same string resource.
                if (TextUtils.equals(bean, getContext().getResources().getString(R.string.txt_share))) {
                    JumpActivityUtils.getInstance(getContext()).jumpTranspondActivity(getView().getFileMsg().getContent());
                }
            }
        });

    }

    public void showShareOrDelete(View poplaction, View parnet) {
        View popview = LayoutInflater.from(getContext()).inflate(R.layout.popup_search_file, null);
        // Fixed 100dp wide; the height wraps the content.
        PopupWindow mPopWindow = new PopupWindow(popview, DisplayUtils.dip2px(getContext(),100),ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tv_delete = (TextView) popview.findViewById(R.id.tv_delete);
        TextView tv_share = (TextView) popview.findViewById(R.id.tv_share);


        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteMessage();
                mPopWindow.dismiss();
            }
        });
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpActivityUtils.getInstance(getContext()).jumpTranspondActivity(getView().getFileMsg().getContent());
                mPopWindow.dismiss();
            }
        });


        // Dims the activity to 40% opacity while the popup is open; the dismiss listener restores
        // 1. The cast requires the context to be a FileDetaiActivity.
        WindowManager.LayoutParams params = ((FileDetaiActivity)getContext()).getWindow().getAttributes();
        params.alpha = 0.400000f;
        ((FileDetaiActivity)getContext()).getWindow().setAttributes(params);

        //设置可触摸弹出框以外的区域
        mPopWindow.setTouchable(true);
        mPopWindow.setOutsideTouchable(true);
        // A background drawable is set so that outside touches dismiss the popup.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setFocusable(true);
        mPopWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Vertical offset is the parent's height less the anchor's bottom less 20dp, e.g. parent
        // 1000px, anchor bottom 200px and 20dp = 60px gives 740px.
        int athierH = parnet.getHeight() - poplaction.getBottom() - DisplayUtils.dip2px(getContext(), 20);
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Shifted 12dp horizontally and athierH vertically from the anchor, aligned with
        // Gravity.RIGHT.
        PopupWindowCompat.showAsDropDown(mPopWindow, poplaction, DisplayUtils.dip2px(getContext(), 12), athierH, Gravity.RIGHT);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = ((FileDetaiActivity)getContext()).getWindow().getAttributes();
                params.alpha = 1.000000f;
                ((FileDetaiActivity)getContext()).getWindow().setAttributes(params);
            }
        });
    }

    //删除文件消息
    public void deleteMessage() {
        // On a true result the deleted message is posted on the default EventBus inside a
        // CleanMessage, a toast is shown and the screen closes; a false result or a failure
        // changes nothing.
        chatModel.deleteMessage(mMessage.getConversationType(), mMessage.getTargetId(), mMessage, new OnResponseListener<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (data) {
                    List<io.rong.imlib.model.Message> messages = new ArrayList<>();
                    messages.add(mMessage);
                    EventBus.getDefault().post(CleanMessage.getInstance(messages));
                    ToastUtils.showText(getContext(), getString(R.string.delete_success));
                    getView().mfinishActivity();
                }
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {

            }
        });
    }



}
