// Stand-in for the Umeng share SDK: keeps each share it is asked for and reports it cancelled; nothing is sent to a platform.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShareAction {
    private static final List<ShareAction> shared = Collections.synchronizedList(new ArrayList<ShareAction>());

    private Activity activity;
    private BaseMediaObject media;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        shared.add(this);
        if (callback != null) {
            callback.onStart(platform);
            callback.onCancel(platform);
        }
    }

    public BaseMediaObject getMedia() {
        return media;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    /**
     * Every share asked for so far, oldest first.
     */
    public static List<ShareAction> getShared() {
        synchronized (shared) {
            return new ArrayList<>(shared);
        }
    }
}
