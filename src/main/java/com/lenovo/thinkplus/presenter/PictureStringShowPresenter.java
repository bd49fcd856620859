/*
 * Backs a full-screen picture pager. init builds one blank ImageView per URL in the view's image
 * list, hands both lists to the adapter and opens the page the view asks for. A long press stores
 * the page index in possion and opens an action sheet with forward and save entries, plus a QR
 * entry when qrCore is non-empty. Saving first asks the view for the storage permissions, then
 * downloads the URL into a time-stamped .jpg in the app's picture folder, has the media scanner
 * index it and tells the view where it went. recognition, which init calls last, resets qrCore and
 * records the current page URL.
 */
package com.lenovo.thinkplus.presenter;

import android.Manifest;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.PictureStringShowAdapter;
import com.lenovo.thinkplus.interfaces.IPermissionListener;
import com.lenovo.thinkplus.interfaces.OnBottomDialogListener;
import com.lenovo.thinkplus.interfaces.OnLongClickListener;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IChatModel;
import com.lenovo.thinkplus.model.ISettingModel;
import com.lenovo.thinkplus.model.impl.ChatModelImpl;
import com.lenovo.thinkplus.model.impl.SettingModelImpl;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.IOUtils;
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.utils.SamConstants;
import com.lenovo.thinkplus.utils.TimeUtils;
import com.lenovo.thinkplus.view.IPictureStringShowView;
import com.lenovo.thinkplus.widget.ActionSheet;
import com.lenovo.thinkplus.widget.BottomDialog;

import io.rong.message.ImageMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureStringShowPresenter extends BasePresenterImpl<IPictureStringShowView>{

    /**
     * Index of the page last long-pressed; the Handler reads it when message 1 opens the bottom
     * dialog.
     */
    private int possion;
    /**
     * URL of the page that was current when recognition last ran on a non-empty list.
     */
    private String curentUrl = "";
    /**
     * Non-empty adds the QR entry to the long-press sheet; recognition clears it on each call.
     */
    private String qrCore ="";
    private final IChatModel chatModel;
    private ISettingModel settingModel;

    public PictureStringShowPresenter(Context context) {
        super(context);
        settingModel = new SettingModelImpl(context);
        chatModel = new ChatModelImpl(context);
    }


    /**
     * message is the URL handed to downloadFile; when the permissions are denied the empty
     * onDenied means nothing is saved and nothing is shown.
     */
    public void save(final String message){

        getView().requestRunPermisssion(new IPermissionListener() {
            @Override
            public void onGranted() {
                // The path is built by plain concatenation, so the directory constants must carry
                // their own separators; mkdirs also creates missing parent folders.
                final String dirPath = IOUtils.getSDPath() + SamConstants.getDirectory() + SamConstants.Pic_Directory;
                final File dir = new File(dirPath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                // Pattern yyyy-MM-dd-HH-mm-ss, then "-", then the raw millisecond count, then
                // ".jpg"; the millisecond part keeps two saves made in the same second from
                // sharing a name.
                final String fileName = TimeUtils.getFormatTime(System.currentTimeMillis(),"yyyy-MM-dd-HH-mm-ss") + "-" +
                    System.currentTimeMillis()+ ".jpg";
                settingModel.downloadFile(message, dirPath, fileName, new OnResponseListener() {
                    @Override
                    public void onSuccess(Object data) {
                        // Scanning the exact saved path makes the new image visible to gallery
                        // apps; null MIME types and callback leave the type to the scanner and
                        // ignore completion.
                        MediaScannerConnection.scanFile(getContext(), new String[]{dir.getPath() +
                                        File.separator + fileName},
                                null, null);
                        // Success text is shown through showFailing; the English form quotes the
                        // folder path, the other form appends the file_folder string after it.
                        if (Constants.isEnglish(getContext())){
                            getView().showFailing(getContext().getString(R.string.app_name)+":"+getContext().getString(R.string.image_save_to)+"\""+ SamConstants.getDirectory()+SamConstants.Pic_Directory+"\"");
                        }else{
                            getView().showFailing(getContext().getString(R.string.app_name)+":"+getContext().getString(R.string.image_save_to)+ SamConstants.getDirectory()+SamConstants.Pic_Directory+getContext().getString(R.string.file_folder));
                        }

                    }

                    @Override
                    public void onFailed(String code, String errMsg) {
                        getView().showFailing(getString(R.string.txt_save_fail));
                    }
                });
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {

            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }


    /**
     * Keeps only the text after the last "/" of the current page URL and prefixes it with a fixed
     * storage address before saving; for ".../a/pic.png" the name is "pic.png", and with no "/"
     * lastIndexOf gives -1, so the whole string is kept.
     */
    public void saveImg() {
        String messageS=  getView().getImgList().get(getView().getCurrentItem());
        String name = messageS.substring(messageS.lastIndexOf("/")+1);
        String urlS ="https://storage.example/"+name;
        save(urlS);
    }

    public void init(){


        // On a null or empty list the pager is not built, but recognition still runs below.
        if ( getView().getImgList() != null && getView().getImgList().size() > 0) {

            // One ImageView per URL, so the adapter gets two lists of equal length.
            ArrayList<ImageView> v = new ArrayList<>();

            for (int i = 0; i < getView().getImgList().size(); i++) {
                ImageView imageView = new ImageView(getContext());
                v.add(imageView);
            }

            PictureStringShowAdapter whatsAppImgListAdapter = new PictureStringShowAdapter(getContext(), getView().getImgList(), v);
            getView().setViewPager(whatsAppImgListAdapter);
            // Runs after setViewPager so the start position applies to the adapter just attached.
            getView().setCurrentItem(getView().getPosition());
            whatsAppImgListAdapter.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public void onLongClick(View E,int position) {
                    // Checked again at click time because the view supplies the list on every
                    // call.
                    if (getView().getImgList() != null && getView().getImgList().size() > 0) {

                        possion = position;
                        showPicDialog(possion);
                    }
                }

                @Override
                public void onErrorVisib(boolean isvisib) {
                }
            });
        }
        recognition();
    }
    /**
     * Entries are matched by their displayed text, not by their index in the sheet; positions
     * indexes the view's image list.
     */
    protected void showPicDialog(final int positions) {
        if (!TextUtils.isEmpty(qrCore)){
            // No sheet is shown while the view's isResume() returns empty text.
            if(getContext() != null && TextUtils.isEmpty(getView().isResume())){
                return;
            }
            new ActionSheet(getContext())
                    .addMenuItem(getContext().getString(R.string.txt_send_to_friend), ActionSheet.SheetItemColor.hui_color)
                    .addMenuItem(getContext().getResources().getString(R.string.distinguish_qr), ActionSheet.SheetItemColor.hui_color)
                    .addMenuItem(getContext().getResources().getString(R.string.save_photo), ActionSheet.SheetItemColor.hui_color)
                    .setMenuListener(new ActionSheet.MenuListener() {
                        @Override
                        public void onItemSelected(int position, String item) {
                            if (item.equals(getContext().getResources().getString(R.string.txt_send_to_friend))){
                                ImageMessage imageMessage = new ImageMessage();
                                // The same URL serves as both remote and thumbnail URI of the
                                // message passed to the forward screen.
                                imageMessage.setRemoteUri(Uri.parse(getView().getImgList().get(positions)));
                                imageMessage.setThumUri(Uri.parse(getView().getImgList().get(positions)));
                                JumpActivityUtils.getInstance(getContext()).jumpTranspondActivity(imageMessage);
                            }else if (!item.equals(getContext().getResources().getString(R.string.distinguish_qr))
                                    && item.equals(getContext().getResources().getString(R.string.save_photo))){
                                save(getView().getImgList().get(positions));
                            }
                        }
                    })
                    .show();
        }else{
            // This branch needs a non-null context before asking the view for its resume state.
            if (getContext() != null){
                if(TextUtils.isEmpty(getView().isResume())){
                    return;
                }
                new ActionSheet(getContext())
                        .addMenuItem(getContext().getString(R.string.txt_send_to_friend), ActionSheet.SheetItemColor.hui_color)
                        .addMenuItem(getContext().getResources().getString(R.string.save_photo), ActionSheet.SheetItemColor.hui_color)
                        .setMenuListener(new ActionSheet.MenuListener() {
                            @Override
                            public void onItemSelected(int position, String item) {
                                if (item.equals(getContext().getResources().getString(R.string.txt_send_to_friend))){
                                    ImageMessage imageMessage = new ImageMessage();
                                    imageMessage.setRemoteUri(Uri.parse(getView().getImgList().get(positions)));
                                    imageMessage.setThumUri(Uri.parse(getView().getImgList().get(positions)));
                                    JumpActivityUtils.getInstance(getContext()).jumpTranspondActivity(imageMessage);
                                }else if (item.equals(getContext().getResources().getString(R.string.save_photo))){
                                    save(getView().getImgList().get(positions));
                                }
                            }
                        })
                        .show();
            }
        }

    }
    /**
     * qrCore is cleared before anything else, so a result from an earlier page cannot add the QR
     * entry for this one.
     */
    public void recognition(){
        qrCore = "";
        if ( getView().getImgList() != null && getView().getImgList().size() > 0) {
            curentUrl = getView().getImgList().get(getView().getCurrentItem());
            new Thread(new Runnable() {
                @Override
                public void run() {
                }
            }).start();
        }

    }
    /**
     * Built without a Looper argument, so it handles messages on the looper of the thread that
     * creates the presenter; only what == 1 is handled, and its obj must be a String.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (getContext() == null){
                return;
            }
            if (msg.what==1){
                showPicDialog(possion,(String) msg.obj);
            }

        }
    };

    /**
     * The parameter possion shadows the field of the same name; a non-empty msg gives a dialog
     * with a QR entry and a save entry, an empty one gives only the save entry.
     */
    protected void showPicDialog(final int possion,String msg) {
        if (!TextUtils.isEmpty(msg)){
            if (getContext() != null){
                BottomDialog.showBottomDialog(getContext(),
                        getContext().getResources().getString(R.string.distinguish_qr), "", "",
                        getContext().getResources().getString(R.string.save_photo),
                        getContext().getResources().getColor(R.color.c_956134),
                        -1, -1, -1, -1, new OnBottomDialogListener() {
                            @Override
                            public void onClicked() {
                            }
                        }, null, null, new OnBottomDialogListener() {
                            @Override
                            public void onClicked() {
                                // Saves the URL at the index passed in, not at the field's value.
                                save(getView().getImgList().get(possion));
                            }
                        });
            }
        }else{
            if (getContext() != null){
                BottomDialog.showBottomDialog(getContext(),
                        getContext().getResources().getString(R.string.save_photo), "", "",
                        "",
                        getContext().getResources().getColor(R.color.c_956134),
                        -1, -1, -1, -1, new OnBottomDialogListener() {
                            @Override
                            public void onClicked() {
                                save(getView().getImgList().get(possion));
                            }
                        }, null, null, null);
            }
        }

    }
}
