/*
 * Chains two dialogs on one Calendar seeded from the start date. The date picker's result sets the
 * year, month and day, then opens a 24-hour time picker seeded with the start time. Its result
 * sets the hour and minute and zeroes the seconds and milliseconds before calling the listener. If
 * either dialog is cancelled, the listener is never called.
 */
package mivalio.com.zhyutil.tools;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;

import java.util.Calendar;
import java.util.Date;

/**
 * 先选日期再选时间，结果精确到分钟
 */
public class TimeSelectUtils {

    /**
     * date为空时从当前时间开始选择
     */
    public static void show(Activity activity, Date date, OnTimeResultListener listener) {
        select(activity, date == null ? new Date() : date, listener);
    }

    /**
     * date为空时从明天的当前时刻开始选择
     */
    public static void showDelayed(Activity activity, Date date, OnTimeResultListener listener) {
        select(activity, date == null ? DateUtils.tomorrow() : date, listener);
    }

    private static void select(Activity activity, Date date, OnTimeResultListener listener) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        new DatePickerDialog(activity, (view, year, month, dayOfMonth) -> {
            // month is 0-based here, as Calendar expects, so it passes through unchanged.
            calendar.set(year, month, dayOfMonth);
            new TimePickerDialog(activity, (timeView, hourOfDay, minute) -> {
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                // Zeroing seconds and milliseconds makes results that were picked at the same
                // minute compare as equal.
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                listener.onTimeResult(calendar.getTime());
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    public interface OnTimeResultListener {
        void onTimeResult(Date date);
    }
}
