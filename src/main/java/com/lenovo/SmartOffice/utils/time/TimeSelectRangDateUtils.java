/*
 * Hides the soft keyboard, then shows a TimePickerView limited to the window from two hours from
 * now to five years after that, and passes the picked Date to an OnListener.
 */
package com.lenovo.SmartOffice.utils.time;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * 时间选择
 */
public class TimeSelectRangDateUtils {

    public static void show(Context context, Date date, final OnListener onListener) {
        // The six flags line up with the six labels set below (年 月 日 时 分 秒), so by default only
        // the first four columns are enabled.
        boolean[] types = new boolean[]{true, true, true, true, false, false};
        show(context, date, types, onListener);

    }

    public static void show(Context context, Date date, boolean[] types, final OnListener onListener) {
        // The context is cast to Activity here, so callers must pass an Activity.
        hideInputWindow(context);
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = new GregorianCalendar();
        startDate.setTime(new Date());
        // If the current time is 10:00, the selectable range runs from 12:00 today to 12:00 on the
        // same day five years later.
        startDate.add(Calendar.HOUR_OF_DAY, 2);

        endDate.setTime(new Date());
        endDate.add(Calendar.YEAR, 5);
        endDate.add(Calendar.HOUR_OF_DAY, 2);
        Calendar calendar = new GregorianCalendar();

        // A null date preselects the current moment.
        calendar.setTime(date == null ? new Date() : date);//设置选中日期，默认当天

        TimePickerView timePickerView = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // With a null listener, a selection is simply dropped.
                if (onListener != null) {
                    onListener.onListener(date);
                }
            }
        })
                .setTitleText("日期选择")
                .setType(types)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setDate(calendar)
                .setDividerColor(0xFFe5e5e5)
                .setTextColorOut(0xFF999999)
                .setTextColorCenter(0xFF333333)
                .setContentSize(18)
                .setLineSpacingMultiplier(2f)
                .setRangDate(startDate, endDate)
                .setOutSideCancelable(false)
                .build();
        timePickerView.show();
    }


    public static void hideInputWindow(Context context) {
        // peekDecorView returns null before the window's decor view exists, and hiding the
        // keyboard also needs a window token, so both are checked.
        View localView = ((Activity) context).getWindow().peekDecorView();
        if (localView != null && localView.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(localView.getWindowToken(), 0);
        }
    }


    public interface OnListener {
        void onListener(Date date);
    }
}
