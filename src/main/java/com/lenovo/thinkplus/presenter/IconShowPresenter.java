/*
 * Presents a full-screen view of one stored avatar image and lets the user save it to the device.
 * init looks up the icon record for the view's user id through IconHelper, keeps it in iconBean
 * and shows it in a one-page pager. A tap closes the screen and a long press opens an action
 * sheet. Choosing save calls saveImg, which builds the download address from iconBean. save then
 * asks for storage permissions, downloads into the app's picture folder and asks the media scanner
 * to index the new file. saveImg depends on init having run, since iconBean stays null until then.
 */
package com.lenovo.thinkplus.presenter;

import android.Manifest;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.IconShowAdapter;
import com.lenovo.thinkplus.bean.IconInfoBean;
import com.lenovo.thinkplus.dbhelper.IconHelper;
import com.lenovo.thinkplus.interfaces.IPermissionListener;
import com.lenovo.thinkplus.interfaces.OnLongClickListener;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.ISettingModel;
import com.lenovo.thinkplus.model.impl.SettingModelImpl;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.IOUtils;
import com.lenovo.thinkplus.utils.SamConstants;
import com.lenovo.thinkplus.utils.TimeUtils;
import com.lenovo.thinkplus.view.IIconringShowView;
import com.lenovo.thinkplus.widget.ActionSheet;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class IconShowPresenter extends BasePresenterImpl<IIconringShowView> {

    private final IconHelper iconHelper;
    private ISettingModel settingModel;
    /**
     * The record shown on screen. init sets it and saveImg reads it; it is null when no record
     * exists for the user.
     */
    private IconInfoBean iconBean;

    public IconShowPresenter(Context context){
        super(context);
        this.settingModel = new SettingModelImpl(context);
        iconHelper = IconHelper.getInstance(context);
    }


    /**
     * Nothing happens until both storage permissions are granted. On denial the empty callback
     * runs and no message is shown.
     */
    public void save(final String url) {
        getView().requestRunPermisssion(new IPermissionListener() {
            @Override
            public void onGranted() {
                // The target folder is the external storage root plus the app directory plus the
                // picture subdirectory. It is created, with any missing parents, before the
                // download starts.
                String p = IOUtils.getSDPath() + SamConstants.getDirectory()
                        + SamConstants.Pic_Directory;
                File dirs = new File(p);
                if (!dirs.exists()) {
                    dirs.mkdirs();
                }
                // The name joins a timestamp to the second with a separate millisecond reading.
                // Two saves within the same second still get different names unless both readings
                // land on the same millisecond.
                final String mFileName = TimeUtils.getFormatTime(System.currentTimeMillis(), "yyyy-MM-dd-HH-mm-ss")
                        + "-" + System.currentTimeMillis() + ".jpg";
                settingModel.downloadFile(url, p, mFileName, new OnResponseListener() {
                        @Override
                        public void onSuccess(Object o) {
                            //通知相册更新
                            MediaScannerConnection.scanFile(getContext(), new String[]{dirs.getPath() + File.separator + mFileName}, null, null);
                            // Both branches report success through showFailing, which here just
                            // displays a message. The English text quotes the folder path, while
                            // the other text appends a localized folder word.
                            if (Constants.isEnglish(getContext())) {
                                getView().showFailing(getContext().getString(R.string.app_name) + ":" + getContext().getString(R.string.image_save_to) + "\""
                                        + SamConstants.getDirectory() + SamConstants.Pic_Directory + "\"");
                            } else {
                                getView().showFailing(getContext().getString(R.string.app_name) + ":" + getContext().getString(R.string.image_save_to) + SamConstants.getDirectory()
                                        + SamConstants.Pic_Directory + getContext().getString(R.string.file_folder));
                            }
                        }
                        @Override
                        public void onFailed(String code, String message) {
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
     * 保存大图
     */
    public void saveImg() {
        // Prefers the full-size image name and falls back to the small one when the full name is
        // null or empty. With no record, nothing is saved.
        if (iconBean != null) {
            if (!TextUtils.isEmpty(iconBean.getImage())) {
                save("https://media-bucket.example/" + iconBean.getImage());
            } else {
                save("https://media-bucket.example/" + iconBean.getSmallImage());
            }
        }
    }

    public void init() {
        //当前默认显示的是第一个图
        iconBean = iconHelper.find(getView().getUserId_2());
        if(iconBean!=null){
            ArrayList<IconInfoBean> list = new ArrayList<>();
            list.add(iconBean);
            ArrayList<ImageView> listI = new ArrayList<>();
            listI.add(new ImageView(getContext()));
            IconShowAdapter iconAdapter = new IconShowAdapter(getContext(), list, listI);
            getView().setViewPager(iconAdapter);
            getView().setCurrentItem(getView().getPosition());
            iconAdapter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getView().finishActivity();
                }
            });

            iconAdapter.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public void onLongClick(View view, int position) {
                    showPicDialog();
                }

                @Override
                public void onErrorVisib(boolean b) {

                }
            });

        }

    }

    protected void showPicDialog() {
        new ActionSheet(getContext())
                .addMenuItem(getContext().getResources()
                                .getString(R.string.save_photo),
                        ActionSheet.SheetItemColor.hui_color)
                .setMenuListener(new ActionSheet.MenuListener() {
                    @Override
                    public void onItemSelected(int position, String itemTitle) {
                        // The choice is matched by its title text, so this check relies on the
                        // same string resource used when the item was added.
                        if (itemTitle.equals(getContext().getResources()
                                .getString(R.string.save_photo))) {
                            saveImg();
                        }
                    }
                }).show();
    }

}
