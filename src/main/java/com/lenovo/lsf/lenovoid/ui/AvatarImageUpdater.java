/*
 * Runnable that replaces the avatar image of host.activity with the given bitmap drawn as a
 * RoundedAvatarDrawable sized to 80 dp in pixels; because it touches a view, it must run on the UI
 * thread.
 */
package com.lenovo.lsf.lenovoid.ui;

import android.graphics.Bitmap;

import com.lenovo.lsf.lenovoid.ui.drawable.RoundedAvatarDrawable;
import com.lenovo.lsf.lenovoid.utility.CommonUtil;

final class AvatarImageUpdater
    implements Runnable
{

    AvatarImageUpdater(AvatarTarget avatartarget, Bitmap bitmap)
    {
        super();
        host = avatartarget;
        avatar = bitmap;
    }

    public final void run()
    {
        host.activity.avatarView.setImageDrawable(new RoundedAvatarDrawable(avatar, CommonUtil.dpToPx(host.activity, 80F)));
    }

    final AvatarTarget host;
    final Bitmap avatar;
}
