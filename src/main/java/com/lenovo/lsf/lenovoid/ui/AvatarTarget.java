/*
 * Hands a loaded avatar bitmap to the account screen on that screen's UI thread, through
 * AvatarImageUpdater.
 */
package com.lenovo.lsf.lenovoid.ui;

import android.graphics.Bitmap;

/**
 * 头像图片取到后，在界面线程把它设到账号页的头像上
 */
final class AvatarTarget {

    AvatarTarget(AccountInfoActivity accountinfoactivity) {
        activity = accountinfoactivity;
    }

    public final void onBitmapLoaded(Bitmap bitmap) {
        // A null bitmap, or a bitmap arriving after the activity has begun finishing, is dropped
        // without touching the views.
        if (bitmap != null && !activity.isFinishing()) {
            activity.runOnUiThread(new AvatarImageUpdater(this, bitmap));
        }
    }

    final AccountInfoActivity activity;
}
