/*
 * Saves the image or file attached to a chat message into the app's picture folder on external
 * storage and reports the new path. It takes a URI from the message content and maps a remote URI
 * to its cached copy from FileUtils.getCacheFile, or a local URI to its path. The file is then
 * copied under a timestamp name, and the media scanner is asked to index the copy.
 */
package com.lenovo.thinkplus.model.impl;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;

import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IPicShowModel;
import com.lenovo.thinkplus.okhttp.BaseHttpRequest;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.FileUtils;
import com.lenovo.thinkplus.widget.PnImageMessage;

import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;

import java.io.File;

public class PicShowModelImpl extends BaseHttpRequest implements IPicShowModel{
    public PicShowModelImpl(Context context) {
        super(context);
    }
    @Override
    public void save(Message message, final OnResponseListener onResponseListener) {
        Uri imgUri = null;
        // Only image, file and PnImageMessage contents yield a URI; any other content leaves it
        // null.
        if (message.getContent() instanceof ImageMessage) { // 图片消息
                imgUri = ((ImageMessage) message.getContent()).getRemoteUri();
            } else if (message.getContent() instanceof FileMessage) { // 文件消息
                 imgUri = ((FileMessage) message.getContent()).getFileUrl();
            }else if(message.getContent() instanceof PnImageMessage){
              PnImageMessage pnImageMessage=         (PnImageMessage)message.getContent();
                if(!TextUtils.isEmpty(pnImageMessage.getUrl())){
                    imgUri = Uri.parse(pnImageMessage.getUrl());
                }else{
                    imgUri=null;
                }

            }
            // Returning here calls neither onSuccess nor onFailed, so unsupported or URL-less
            // messages produce no callback.
            if(imgUri==null) return;

            File uriFile = null;

            if (imgUri != null) {
                // Any scheme beginning with "http" covers https as well, so remote URIs are read
                // from the local cache; other schemes, such as file, use the URI path directly.
                if (imgUri.getScheme().startsWith("http") || imgUri.getScheme().startsWith("https")) {
                     uriFile = FileUtils.getCacheFile(imgUri.toString(), mContext);
                } else {
                     uriFile = new File(imgUri.getPath());
                }
            }
       // The target folder joins the SD path, the app directory and the picture subfolder from
       // Constants, and is created when it does not exist yet.
       final String path= Constants.getSDPath()+Constants.getDirectory()+Constants.Pic_Directory;
            File file = new File(path);//目标文件（我们存放文件的路径）
            if (!file.exists()){
                file.mkdirs();
            }
            if (uriFile != null && uriFile.exists()){
                // The copy is named by the current time in milliseconds with a .jpg suffix
                // whatever the source type, e.g. a time of 1234 gives 1234.jpg.
                String name=System.currentTimeMillis()+".jpg";
                io.rong.common.FileUtils.copyFile(uriFile,file.getPath()+File.separator,name);
                MediaScannerConnection.scanFile(mContext, new String[]{file.getPath()+File.separator+name}, null, null);
                onResponseListener.onSuccess(file.getPath()+File.separator+name);
            }else{
                // No cached or local source file exists, so failure is reported with empty
                // strings.
                onResponseListener.onFailed("","");
            }
    }
}
