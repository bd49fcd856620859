/*
 * Builds chat message notifications and short summary text for them. show creates the channel if
 * needed, then posts a high-importance notification tagged with the conversation id under a
 * running counter, which setOncreate puts back to 0. Every notification opens HomeActivity through
 * one shared PendingIntent.
 */
package com.lenovo.thinkplus.widget;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.activity.HomeActivity;
import com.lenovo.thinkplus.utils.PrepostUtil;

import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

/**
 * Message notifications of the chat, tagged with their conversation; the ids restart when the
 * app comes back to the foreground.
 */
public class MyNotification {
    public static final String CHANNEL_ID = "thinkplus_channelId";
    /**
     * Each post uses and then increments this, so notifications of one conversation stack instead
     * of replacing each other until it is reset.
     */
    private static int notifyId = 0;

    public static void createNotificationChannel(Context context, String channelId, String channelName, int importance) {
        // Channels exist only from Android 8.0 (API 26); earlier versions take sound and vibration
        // from the builder's defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * Called once the notifications were cleared.
     */
    public static void setOncreate() {
        notifyId = 0;
    }

    public static void show(Context context, String targetId, String title, String content) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        // Runs on every show; the channel's display name is the same string used as the fallback
        // summary.
        createNotificationChannel(context, CHANNEL_ID, context.getString(R.string.cochat_newqu), NotificationManager.IMPORTANCE_HIGH);
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT makes all notifications share one PendingIntent,
        // and the intent carries no conversation id; a mutability flag is required from Android
        // 12.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setContentIntent(pendingIntent);
        // Android identifies a notification by tag plus id, so after setOncreate the next post to
        // a conversation replaces its earlier one with id 0; a null target becomes the empty tag.
        manager.notify(targetId == null ? "" : targetId, notifyId++, builder.build());
    }

    public static String getSummary(Context context, MessageContent content) {
        // A MyTextMessage's content goes through PrepostUtil.afterPost, falling back to the raw
        // content if that throws; other types map to fixed string resources.
        if (content instanceof MyTextMessage) {
            try {
                return PrepostUtil.afterPost(((MyTextMessage) content).getContent());
            } catch (Exception e) {
                return ((MyTextMessage) content).getContent();
            }
        } else if (content instanceof TextMessage) {
            return ((TextMessage) content).getContent();
        } else if (content instanceof ImageMessage || content instanceof PnImageMessage) {
            return context.getString(R.string.txt_photo);
        } else if (content instanceof FileMessage) {
            return context.getString(R.string.txt_file);
        } else if (content instanceof RichMessage) {
            return context.getString(R.string.txt_cochat_link);
        }
        return context.getString(R.string.cochat_newqu);
    }
}
