/*
 * Shares content through the Umeng social SDK from one Activity: a web link with title,
 * description and thumbnail, a bitmap image, or a WeChat mini program card. Each public method
 * first asks for storage read and write permission through ZhyPermissionsUtils. It builds and
 * sends the ShareAction only inside the granted callback. The caller's listener is kept in
 * mListener, and the single shareListener given to every ShareAction forwards each SDK event to
 * it. So a newer share call replaces the listener that events of any earlier, still running share
 * will reach.
 */
package com.lenovo.SmartOffice.utils;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;

import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import mivalio.com.zhyutil.tools.ZhyPermissionsUtils;

/**
 * 分享类
 */
public class SharedUtils {
    /**
     * 声明分享的Activity
     */
    private Activity mActivity;
    /**
     * Set inside each permission callback just before sharing, and null until the first share
     * starts, which is why every shareListener method checks it before forwarding.
     */
    private UMShareListener mListener;
    public SharedUtils(Activity activity) {
        mActivity = activity;
    }
    /**
     * 分享文字或者链接
     *
     * @param type 平台
     */
    public void doShare(SHARE_MEDIA type, String img, String url, String title, String dec, UMShareListener listener) {
        ZhyPermissionsUtils.start(mActivity, "读写文件权限暂未开启，请在设置中开启", () -> {
            mListener = listener;
            // The img string is the thumbnail source, while url is the address the shared card
            // opens.
            UMImage image = new UMImage(mActivity, img);
            UMWeb web = new UMWeb(url);
            web.setTitle(title);//标题
            web.setThumb(image);  //缩略图
            web.setDescription(dec);//描述
            new ShareAction(mActivity)
                    .withMedia(web)
                    .setPlatform(type)
                    .setCallback(shareListener)
                    .share();
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 分享图片
     *
     * @param type 平台
     */
    public void doSharePic(SHARE_MEDIA type, Bitmap bitmap, UMShareListener listener) {
        ZhyPermissionsUtils.start(mActivity, "读写文件权限暂未开启，请在设置中开启", () -> {
            mListener = listener;
            // The same bitmap is used both as the shared picture and as its thumbnail.
            UMImage image = new UMImage(mActivity, bitmap);
            image.setThumb(new UMImage(mActivity, bitmap));
            image.compressStyle = UMImage.CompressStyle.SCALE;
            image.compressStyle = UMImage.CompressStyle.QUALITY;
            image.compressFormat = Bitmap.CompressFormat.PNG;
            new ShareAction(mActivity)
                    .withMedia(image)
                    .setPlatform(type)
                    .setCallback(shareListener)
                    .share();
        }, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }

    /**
     * One forwarding listener serves all shares, so the SDK always gets the same callback object
     * and only mListener changes between calls.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            if (mListener != null)
                mListener.onStart(share_media);
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            if (mListener != null)
                mListener.onResult(share_media);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            if (mListener != null)
                mListener.onError(share_media, throwable);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            if (mListener != null)
                mListener.onCancel(share_media);
        }
    };

    /**
     * 分享小程序
     *
     * @param type    平台
     * @param webUrl  链接
     * @param title   标题
     * @param dec     描述
     * @param path    路径
     * @param name    原始id
     * @param miniapp 版本
     */
    public void doShareWeiXin(SHARE_MEDIA type, String webUrl, String title, String dec, String path, String name, UMShareListener listener, String miniapp) {
        ZhyPermissionsUtils.start(mActivity, "读写文件权限暂未开启，请在设置中开启", () -> {
            UMMin umMin = new UMMin(webUrl);
            //兼容低版本的网页链接
            // 小程序消息封面图片
            umMin.setThumb(new UMImage(mActivity, webUrl));

            // 小程序消息title
            umMin.setTitle(title);

            // 小程序消息描述
            umMin.setDescription(dec);

            //小程序页面路径
            umMin.setPath(path);

            //小程序原始id,在微信平台查询
            umMin.setUserName(name);

            // miniapp picks the mini program build: "2" switches the SDK config to preview, "1" to
            // test, and any other value, including null, calls neither.
            if ("2".equals(miniapp)) {
                Config.setMiniPreView();
            } else if ("1".equals(miniapp)) {
                Config.setMiniTest();
            }
            mListener = listener;
            new ShareAction(mActivity)
                    .withMedia(umMin)
                    .setPlatform(type)
                    .setCallback(shareListener)
                    .share();
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
