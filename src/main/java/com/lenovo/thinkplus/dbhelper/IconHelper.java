/*
 * Resolves user avatar URLs from an IconInfoBean table whose accountId column is queried with the
 * user id. Saves upsert asynchronously and report each result to the listener. The three lookup
 * variants differ in fallback: one always returns a URL with the storage base prefixed, one also
 * starts a server fetch when no record is cached, and one returns the raw stored path or an empty
 * string.
 */
package com.lenovo.thinkplus.dbhelper;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.thinkplus.application.MyApplication;
import com.lenovo.thinkplus.bean.IconInfoBean;
import com.lenovo.thinkplus.interfaces.ISaveListener;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.impl.IconModelImpl;
import com.lenovo.thinkplus.utils.Constants;

import java.util.List;

import org.litepal.crud.DataSupport;
import org.litepal.crud.callback.SaveCallback;

public class IconHelper extends DBHelper {

    private static IconHelper instance;
    private Context context;
    private IconHelper(Context context) {
        super(context);
    }

    public static IconHelper getInstance(Context context) {
        if (instance == null) {
            instance = new IconHelper(context);
        }
        return instance;
    }


    /**
     * Every item's save calls the listener, so a list of n items produces n callbacks.
     */
    public void save(List<IconInfoBean> list, ISaveListener iSaveListener) {
        for (IconInfoBean iconInfoBean : list) {
            save(iconInfoBean, iSaveListener);
        }
    }

    /**
     * The listener is invoked without a null check, so callers must supply one.
     */
    public void save(IconInfoBean iconInfoBean, final ISaveListener iSaveListener) {
        iconInfoBean.saveOrUpdateAsync("accountId = ?", iconInfoBean.getAccountId())
                .listen(new SaveCallback() {
                    @Override
                    public void onFinish(boolean success) {
                        iSaveListener.onSave(success);
                    }
                });
    }

    public IconInfoBean find(String accountId) {
        return DataSupport.where("accountId = ?", accountId).findFirst(IconInfoBean.class);
    }


    /**
     * Prefers the full image and falls back to the small image. Any value not starting with
     * "http", including an empty one, gets the fixed storage base prepended, so an unknown user
     * yields just the base. For example, a stored path "a/b.png" becomes the base followed by
     * "a/b.png", while a value starting with "http" is returned unchanged.
     */
    public String getIconByUserId(String userId, boolean isOri) {
        String iconUrl = "";
        if (!TextUtils.isEmpty(userId)) {
            IconInfoBean iconInfoBean = find(userId);
            if (iconInfoBean != null) {
                if (!TextUtils.isEmpty(iconInfoBean.getImage())) {
                    iconUrl = iconInfoBean.getImage();
                } else {
                    iconUrl = iconInfoBean.getSmallImage();
                }
                if (isOri && !TextUtils.isEmpty(iconInfoBean.getImage())) {
                    iconUrl = iconInfoBean.getImage();
                }
            }
        }
        // The small image can be null when the full image is empty; this keeps startsWith from
        // failing.
        if (iconUrl == null) {
            iconUrl = "";
        }
        if (!iconUrl.startsWith("http")) {
            iconUrl = "https://thinkplus.s3.cn-north-1.amazonaws.com.cn/" + iconUrl;
        }

        return iconUrl;
    }

    /**
     * A null or empty userId returns "" with no fetch. A cached record with no image is set to
     * "header", which prevents the server request and is returned with the base prefixed.
     */
    public String getIconByUserId(String userId, boolean isOri, final OnResponseListener onResponseListener) {
        String iconUrl = "";
        if (userId == null || TextUtils.isEmpty(userId)) {
            return "";
        }
        if (!TextUtils.isEmpty(userId)) {
            IconInfoBean iconInfoBean = find(userId);
            if (iconInfoBean != null) {
                if (!TextUtils.isEmpty(iconInfoBean.getImage())) {
                    iconUrl = iconInfoBean.getImage();
                } else {
                    iconUrl = iconInfoBean.getSmallImage();
                }
                if (isOri && !TextUtils.isEmpty(iconInfoBean.getImage())) {
                    iconUrl = iconInfoBean.getImage();
                }
                if(TextUtils.isEmpty(iconUrl)) {
                    iconUrl = "header";
                }
            }
        }

        // no cached record: request the icon from the server
        if (TextUtils.isEmpty(iconUrl)) {
            IconModelImpl iconModel = new IconModelImpl(MyApplication.getContext());
            // The fetch runs in the background. This method still returns the base-prefixed empty
            // path, and the listener later receives the fetched bean, which is not saved here. On
            // failure the listener is not called.
            iconModel.getIcon(Constants.getUserId(MyApplication.getContext()), userId, new OnResponseListener<IconInfoBean>() {

                @Override
                public void onSuccess(IconInfoBean iconInfoBean) {
                    onResponseListener.onSuccess(iconInfoBean);
                }

                @Override
                public void onFailed(String errCode, String errMsg) {
                }
            });
        }
        if (!iconUrl.startsWith("http") || "header".equals(iconUrl)) {
            iconUrl = "https://thinkplus.s3.cn-north-1.amazonaws.com.cn/" + iconUrl;
        }


        return iconUrl;
    }

    /**
     * Returns the stored full or small image path without a prefix. It returns "" when the id is
     * empty or no record exists.
     */
    public String getIconByUserId(String userId) {
        String iconUrl = "";
        if (!TextUtils.isEmpty(userId)) {
            IconInfoBean iconInfoBean = find(userId);
            if (iconInfoBean != null) {
                if (!TextUtils.isEmpty(iconInfoBean.getImage())) {
                    iconUrl = iconInfoBean.getImage();
                } else {
                    iconUrl = iconInfoBean.getSmallImage();
                }
                return iconUrl;
            }
        }
        return "";
    }


}
