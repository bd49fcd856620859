/*
 * Uploads local image files to the image storage with HTTP PUT and reports each file's public
 * address. Each public method starts its own background thread, which calls upload() once per
 * file. Results go through a main-looper Handler, so listener methods always run on the main
 * thread. One OkHttpClient is shared by all instances.
 */
package com.lenovo.SmartOffice.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import mivalio.com.zhyutil.tools.selectimage.bean.Image;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 图片上传到图片存储，回调每个文件的访问地址。回调在主线程
 */
public class ALiYunUtils {
    /** 图片存储地址，上传与访问同一地址 */
    private static final String STORAGE_URL = "https://images.storage.example/";
    private static final OkHttpClient mClient = new OkHttpClient();
    /**
     * Every success and error callback is posted through this handler, so it runs on the main
     * thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public ALiYunUtils(Context context) {
    }

    /**
     * 上传一张图片，成功回调其地址
     */
    public void uploadimage(String path, UploadListener listener) {
        // One new thread per call; the listener receives exactly one callback, success or error.
        new Thread(() -> {
            try {
                String url = upload(new File(path));
                mHandler.post(() -> listener.success(url));
            } catch (IOException e) {
                mHandler.post(listener::error);
            }
        }).start();
    }

    /**
     * 依次上传多张图片，每张的地址写回 Image.url，全部成功后回调以逗号连接的地址；任一张失败回调error
     */
    public void uploadImageList(List<Image> images, UploadListener listener) {
        // Images are uploaded one after another on a single thread, so the comma-joined order
        // matches the list order.
        new Thread(() -> {
            List<String> urls = new ArrayList<>();
            try {
                for (Image image : images) {
                    File file = new File(image.path);
                    // The address is written into the Image before the next upload, so after a
                    // failure the earlier images keep their addresses.
                    image.url = upload(file);
                    // The file name and byte size are filled in only where the caller left them
                    // null.
                    if (image.name == null) {
                        image.name = file.getName();
                    }
                    if (image.fileSize == null) {
                        image.fileSize = String.valueOf(file.length());
                    }
                    urls.add(image.url);
                }
                // An empty list uploads nothing and reports success with an empty string.
                String result = android.text.TextUtils.join(",", urls);
                mHandler.post(() -> listener.success(result));
            } catch (IOException e) {
                mHandler.post(listener::error);
            }
        }).start();
    }

    /**
     * Builds the address as the storage base + "app/" + yyyyMMdd folder + "/" + a 32-hex-character
     * UUID + the original extension. For example, photo.jpg gives app/<yyyyMMdd>/<32 hex>.jpg, and
     * a name without a dot gets no extension.
     */
    private String upload(File file) throws IOException {
        String name = file.getName();
        String suffix = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')) : "";
        String url = STORAGE_URL + "app/" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date())
                + "/" + UUID.randomUUID().toString().replace("-", "") + suffix;
        // The request PUTs the file body to the same address that is later returned for viewing.
        Request request = new Request.Builder()
                .url(url)
                .put(RequestBody.create(MediaType.parse("image/*"), file))
                .build();
        // try-with-resources closes the response; any non-2xx status becomes an IOException, so
        // the caller's catch reports error.
        try (Response response = mClient.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
        }
        return url;
    }

    public interface UploadListener {
        void success(String url);

        void error();
    }
}
