/*
 * Builds and shows a room's join QR code, and can save or share it. `init` must run first: it
 * encodes a join prefix plus the room id into a square bitmap sized to the screen and hands it to
 * the view. `save` writes that same bitmap to a file. `shareQrcode` instead renders the whole
 * on-screen QR view, inserts it into the media store, resolves a file path and forwards an image
 * message.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.lenovo.SmartOffice.utils.QrCodeUtils;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.utils.AlertDialogUtils;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.DisplayUtils;
import com.lenovo.thinkplus.utils.FileUtils;
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.utils.LogUtils;
import com.lenovo.thinkplus.view.IGroupQrCodeView;

import io.rong.message.ImageMessage;

import java.io.File;

public class GroupQrCodePresenter extends BasePresenterImpl<IGroupQrCodeView> {

    /**
     * Set only by `init`; `save` reads it.
     */
    private Bitmap bitmap;

    public GroupQrCodePresenter(Context context) {
        super(context);
    }

    public void init() {
        getView().setGroupName(getView().getRoomName());
        getView().setGroupIcon();
        // Side length is the screen width minus the 90dp dimension in pixels. For example, a 1080
        // px screen with that dimension at 270 px gives an 810 by 810 code.
        int width = DisplayUtils.getScreenDispaly(getContext())[0] - (int) getContext().getResources().getDimension(R.dimen.width_dp_90);
        // Rooms of type "private" use the private join prefix; any other type, including null,
        // uses the general one.
        String content = (TextUtils.equals(getView().getRoomType(), "private") ? Constants.CREARRE_QR_JOINGROUP_P : Constants.CREARRE_QR_JOINGROUP) + getView().getRoomId();
        bitmap = QrCodeUtils.createQRCodeBitmap(content, width, width, "UTF-8", "H", "1", Color.BLACK, Color.WHITE);
        // The boolean passed to the view is true only for a private room viewed by a non-admin.
        // The other two cases pass false.
        if (TextUtils.equals(getView().getRoomType(), "private")) {
            if (!getView().getIsAdmin()) {
                getView().setQrCode(bitmap, true, width);
            } else {
                getView().setQrCode(bitmap, false, width);
            }
        } else {
            getView().setQrCode(bitmap, false, width);
        }
    }

    public void save() {
        File file = new File(FileUtils.getImageFilePath(getContext(), FileUtils.getImageFileName()));
        if (FileUtils.savePhotoToSD(getContext(), bitmap, file)) {
            AlertDialogUtils.showDialog(getContext(), getString(R.string.txt_save_success), R.mipmap.dialog_sure, null);
        } else {
            AlertDialogUtils.showDialog(getContext(), getString(R.string.txt_save_fail), R.mipmap.dialog_error, null);
        }
    }

    public void shareQrcode() {
        // The view must already be laid out. A zero width or height makes `Bitmap.createBitmap`
        // throw `IllegalArgumentException`.
        Bitmap mBitmap = Bitmap.createBitmap(getView().getQrCodeView().getWidth(), getView().getQrCodeView().getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mBitmap);
        getView().getQrCodeView().draw(canvas);
        // `insertImage` returns a content URI string, or null when the insert fails, which is
        // reported as a save failure.
        String path = MediaStore.Images.Media.insertImage(getContext().getContentResolver(), mBitmap, null, null);
        if (path == null) {
            AlertDialogUtils.showDialog(getContext(), getString(R.string.txt_save_fail), R.mipmap.dialog_error, null);
            return;
        }
        String file_path = getRealPathFromURI(Uri.parse(path));
        ImageMessage imageMessage = ImageMessage.obtain(Uri.parse("file://" + file_path), Uri.parse("file://" + file_path), true);
        JumpActivityUtils.getInstance(getContext()).jumpTranspondActivity(imageMessage, "share");
    }

    /**
     * A "file" URI gives its path directly. Otherwise the media store DATA column of the first row
     * is returned. Null comes back when the query gives no cursor, no row, or no such column. Each
     * branch that opened the cursor closes it before returning.
     */
    private String getRealPathFromURI(Uri contentUri) {
        String[] proj = new String[]{MediaStore.Images.Media.DATA};
        if ("file".equalsIgnoreCase(contentUri.getScheme())) {
            return contentUri.getPath();
        } else {
            Cursor cursor = getContext().getContentResolver().query(contentUri, proj, null, null, null);
            if (cursor == null) {
                return null;
            } else {
                LogUtils.e("---getCount-----" + cursor.getCount());
                if (cursor.moveToNext()) {
                    int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (column_index < 0) {
                        cursor.close();
                        return null;
                    }
                    String str = cursor.getString(column_index);
                    cursor.close();
                    return str;
                } else {
                    String str = contentUri.getScheme();
                }

                cursor.close();
                return null;
            }
        }
    }
}
