/*
 * Keeps the quiet-hours settings in a lazily created singleton and gates notifications with them.
 * notifyIfNeed checks through ForegroundCallbacks that the app is in the background, and through
 * isInQuietTime that it is not quiet, before handing a title and summary to MyNotification. The
 * quiet-hour fields are plain, unsynchronised state written by the setters and read by the getters
 * and isInQuietTime.
 */
package com.lenovo.thinkplus.notification;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;

import com.lenovo.thinkplus.widget.MyNotification;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import io.rong.imlib.model.Message;
import io.rong.push.notification.PushNotificationMessage;

/**
 * Shows new messages as notifications while the app is in the background, except during the
 * quiet hours (start time "HH:mm:ss" and a span in minutes).
 */
public class MessageNotificationManager {
    private static MessageNotificationManager instance;
    private String quietStartTime;
    private int quietSpanMinutes;

    public static synchronized MessageNotificationManager getInstance() {
        if (instance == null) {
            instance = new MessageNotificationManager();
        }
        return instance;
    }

    public void setNotificationQuietHours(String startTime, int spanMinutes) {
        quietStartTime = startTime;
        quietSpanMinutes = spanMinutes;
    }

    /**
     * A null start and a zero span each make isInQuietTime return false.
     */
    public void clearNotificationQuietHours() {
        quietStartTime = null;
        quietSpanMinutes = 0;
    }

    public String getNotificationQuietHoursStartTime() {
        return quietStartTime;
    }

    public int getNotificationQuietHoursSpanTime() {
        return quietSpanMinutes;
    }

    /**
     * True when now lies in [start, start + span), the window possibly running past midnight.
     */
    public boolean isInQuietTime() {
        // There is no window when the start is empty or the span is zero or negative.
        if (TextUtils.isEmpty(quietStartTime) || quietSpanMinutes <= 0) {
            return false;
        }
        Date start;
        try {
            // A start not in HH:mm:ss form, such as "22:00", fails to parse and counts as not
            // quiet.
            start = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).parse(quietStartTime);
        } catch (ParseException e) {
            return false;
        }
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(start);
        Calendar now = Calendar.getInstance();
        int nowMinutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        // Seconds of the start time are ignored; only the hour and minute count.
        int startMinutes = startCal.get(Calendar.HOUR_OF_DAY) * 60 + startCal.get(Calendar.MINUTE);
        // Minutes since the start, wrapped to 0..1439 by adding a day before the modulo. Start
        // 22:00 (1320), now 01:30 (90): (90 - 1320 + 1440) % 1440 = 210.
        int passed = (nowMinutes - startMinutes + 24 * 60) % (24 * 60);
        // With a 480-minute span, 210 < 480, so it is quiet; a span of a full day or more is
        // always quiet.
        return quietSpanMinutes >= 24 * 60 || passed < quietSpanMinutes;
    }

    /**
     * Notifies a received message when the app is in the background and it is not quiet time.
     */
    public void notifyIfNeed(Context context, Message message, int left) {
        if (context == null || message == null || message.getContent() == null) {
            return;
        }
        // If ForegroundCallbacks has not been initialised, the app counts as foreground and
        // nothing is shown.
        if (!isAppBackground() || isInQuietTime()) {
            return;
        }
        // The title falls back to the sender id when the content has no user info or an empty
        // name.
        String title = message.getContent().getUserInfo() != null && !TextUtils.isEmpty(message.getContent().getUserInfo().getName())
                ? message.getContent().getUserInfo().getName() : message.getSenderUserId();
        MyNotification.show(context, message.getTargetId(), title, MyNotification.getSummary(context, message.getContent()));
    }

    public void notify(Context context, PushNotificationMessage pushMessage, int left) {
        if (pushMessage == null) {
            return;
        }
        // Unlike notifyIfNeed, this path checks neither the background state nor quiet time.
        MyNotification.show(context, pushMessage.getTargetId(), pushMessage.getPushTitle(), pushMessage.getPushContent());
    }

    /**
     * Makes sure the ringer is not muted, so the notification is heard and felt.
     */
    public void openVoiceVibrate(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Only silent mode is changed, to vibrate; normal and vibrate modes are left alone.
        if (audioManager != null && audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        }
    }

    private boolean isAppBackground() {
        try {
            // get() throws before init(); that case is treated as foreground.
            return ForegroundCallbacks.get().isBackground();
        } catch (IllegalStateException e) {
            return false;
        }
    }
}
