/*
 * Schedules and cancels two one-shot wake-up alarms that mark the start and end of the
 * notification quiet hours. initAlarm reads the start time and span from
 * MessageNotificationManager and gets the end time from TimeUtils.getEndTime. It moves each time
 * to the next day if it has already passed, then registers broadcasts to AlarmBroadCastReceiver
 * with actions "111" and "222". cleanAlarm rebuilds the same intents and request codes so
 * AlarmManager can match and cancel them.
 */
package com.lenovo.thinkplus.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lenovo.thinkplus.notification.MessageNotificationManager;
import com.lenovo.thinkplus.receiver.AlarmBroadCastReceiver;
import com.lenovo.thinkplus.receiver.SessionBroadcaseReceiver;

import java.util.Calendar;
import java.util.TimeZone;

public class AlarmUtils {

    private Context context;

    public AlarmUtils(Context context) {
        this.context = context;
    }

    public void initAlarm() {
        String time = MessageNotificationManager.getInstance().getNotificationQuietHoursStartTime();
        int span = MessageNotificationManager.getInstance().getNotificationQuietHoursSpanTime();
        //时间为空不开启
        if (TextUtils.isEmpty(time)) return;
        String starttime = time;
        int hourofsatrt = -1;
        int minutestart = -1;
        if (!TextUtils.isEmpty(starttime) && starttime.contains(":")) {
            String[] timearr = starttime.split(":");
            try {
                // The start time needs at least three colon-separated fields; "22:30:00" gives
                // hour 22 and minute 30. With fewer fields, both stay -1.
                if (timearr.length >= 3) {
                    hourofsatrt = Integer.parseInt(timearr[0]);
                    minutestart = Integer.parseInt(timearr[1]);
                }
            } catch (NumberFormatException e) {
                minutestart = -1;
            }

        }
        long nowTime = System.currentTimeMillis();
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(System.currentTimeMillis());
        // Setting the zone after the instant makes the hour and minute below GMT+8 wall-clock
        // values, whatever the device zone is.
        startCalendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        startCalendar.set(Calendar.HOUR_OF_DAY, hourofsatrt);
        startCalendar.set(Calendar.MINUTE, minutestart);
        startCalendar.set(Calendar.SECOND, 0);
        startCalendar.set(Calendar.MILLISECOND, 0);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTimeInMillis(System.currentTimeMillis());
        //如果当前时间超过了开始时间
        if (nowTime > startCalendar.getTimeInMillis()) {
            // At 23:00 a 22:30 start has passed, so the alarm moves to 22:30 tomorrow.
            startCalendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        String endtime = TimeUtils.getEndTime(time, span);
        int houorofend = -1;
        int minuteofend = -1;
        if (!TextUtils.isEmpty(endtime) && endtime.contains(":")) {
            String[] timearr = endtime.split(":");
            try {
                // Only two fields are required here, so an "HH:mm" end time parses.
                if (timearr.length >= 2) {
                    houorofend = Integer.parseInt(timearr[0]);
                    minuteofend = Integer.parseInt(timearr[1]);
                }
            } catch (NumberFormatException e) {
                minuteofend = -1;
            }
        }
        endCalendar.setTimeInMillis(System.currentTimeMillis());
        endCalendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        endCalendar.set(Calendar.HOUR_OF_DAY, houorofend);
        endCalendar.set(Calendar.MINUTE, minuteofend);
        endCalendar.set(Calendar.SECOND, 0);
        endCalendar.set(Calendar.MILLISECOND, 0);
        //如果当前时间超过了结束时间
        if (nowTime > endCalendar.getTimeInMillis()) {
            // Each time rolls forward on its own. At 23:00, with a 22:30 start and a 07:00 end,
            // the start moves to tomorrow 22:30 and the end to tomorrow 07:00, so the end alarm
            // fires first.
            endCalendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        Intent startIntent = new Intent(context, AlarmBroadCastReceiver.class);
        startIntent.setAction("111");
        Intent endIntent = new Intent(context, AlarmBroadCastReceiver.class);
        endIntent.setAction("222");

        // Distinct actions and request codes 0 and 1 keep the two PendingIntents separate, and
        // cleanAlarm must use the same values to match them.
        PendingIntent startBroadcast = PendingIntent.getBroadcast(context, 0, startIntent, 0);
        PendingIntent endBroadcast = PendingIntent.getBroadcast(context, 1, endIntent, 0);
        AlarmManager manager = (AlarmManager) context.getSystemService(context.ALARM_SERVICE);
        // set replaces any alarm already scheduled for the same PendingIntent, so calling
        // initAlarm again reschedules the alarms instead of adding more.
        manager.set(AlarmManager.RTC_WAKEUP, startCalendar.getTimeInMillis(), startBroadcast);
        manager.set(AlarmManager.RTC_WAKEUP, endCalendar.getTimeInMillis(), endBroadcast);
    }

    public void cleanAlarm() {
        Intent startIntent = new Intent(context, AlarmBroadCastReceiver.class);
        startIntent.setAction("111");
        Intent endIntent = new Intent(context, AlarmBroadCastReceiver.class);
        endIntent.setAction("222");
        PendingIntent startBroadcast = PendingIntent.getBroadcast(context, 0, startIntent, 0);
        AlarmManager manager = (AlarmManager) context.getSystemService(context.ALARM_SERVICE);
        manager.cancel(startBroadcast);
        PendingIntent endBroadcast = PendingIntent.getBroadcast(context, 1, endIntent, 0);
        manager.cancel(endBroadcast);
    }

    public void initSessionOverDue() {

    }

    public void clearSessionOverDue() {
        Intent intent = new Intent(context, SessionBroadcaseReceiver.class);
        intent.setAction("android.intent.action.USER_SESSION_OVERDUE");
        // Cancels only an alarm whose PendingIntent matches this receiver, action and request code
        // 0.
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, 0);
        AlarmManager am = (AlarmManager) context.getSystemService(context.ALARM_SERVICE);
        am.cancel(pi);
    }


}
