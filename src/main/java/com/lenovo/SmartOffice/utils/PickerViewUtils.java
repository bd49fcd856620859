/*
 * Builds option pickers from the OptionsPickerView library and date-time pickers from the
 * project's TimePickerView, and forwards selections to simple callbacks. The option pickers are
 * returned without data, so the caller must call setPicker and then show. The time variants differ
 * only in the fields shown, the initial selection and the selectable range. They all go through
 * one private method that builds the picker and shows it at once.
 */
package com.lenovo.SmartOffice.utils;

import android.app.Activity;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.lenovo.SmartOffice.utils.time.TimePickerView;

import java.util.Calendar;
import java.util.Date;

/**
 * 条件选择（省市、技能、部门人员）与时间选择
 */
public class PickerViewUtils {

    /**
     * 联动选择，调用方 setPicker 后 show
     */
    public static OptionsPickerView showOptionsPickerView(Activity activity, ThreeLevelCallBack callBack) {
        // Only the selected indexes are passed on; callers map them back into the lists they gave
        // setPicker.
        return new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                callBack.onSelect(options1, options2, options3);
            }
        }).build();
    }

    /**
     * 部门-人员联动选择
     */
    public static OptionsPickerView showDepartmentPickerView(Activity activity, ThreeLevelCallBack callBack) {
        // Same as the general picker, but with a fixed title.
        return new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                callBack.onSelect(options1, options2, options3);
            }
        }).setTitleText("选择联系人").build();
    }

    /**
     * 年月日，date为空时选中今天
     */
    public static void showTimePickerView(Activity activity, Date date, OnSelectTimeCallBack callBack) {
        // Starts at the current time, so a null date selects today.
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        // The flags cover year, month, day, hour, minute and second in that order; here only the
        // date is shown. Both bounds are null.
        show(activity, "日期选择", new boolean[]{true, true, true, false, false, false}, calendar, null, null, callBack);
    }

    /**
     * 年月日时分，从startDate起可选
     */
    public static void showTimePickerView2(Activity activity, String title, Calendar startDate, OnSelectTimeCallBack callBack) {
        // startDate is both the initial selection and the lower bound, so the picker opens at the
        // earliest time allowed. There is no upper bound.
        show(activity, title, new boolean[]{true, true, true, true, true, false}, startDate, startDate, null, callBack);
    }

    /**
     * 年月，选中selectDate，startDate之前不可选
     */
    public static void showTimePickerView4(Activity activity, String title, Calendar selectDate, Calendar startDate, OnSelectTimeCallBack callBack) {
        // Only the first two flags are set, so just year and month are shown. The upper bound is
        // null.
        show(activity, title, new boolean[]{true, true, false, false, false, false}, selectDate, startDate, null, callBack);
    }

    /**
     * 年月日，可选范围startDate到endDate（为空则不限）
     */
    public static void showTimePickerView5(Activity activity, String title, Calendar selectDate, Calendar startDate, Calendar endDate, OnSelectTimeCallBack callBack) {
        // Both bounds are passed as given, so either may be null.
        show(activity, title, new boolean[]{true, true, true, false, false, false}, selectDate, startDate, endDate, callBack);
    }

    /**
     * Shared by every time variant. The picker is built and shown before this returns, and each
     * call creates a new picker.
     */
    private static void show(Activity activity, String title, boolean[] type, Calendar selectDate, Calendar startDate, Calendar endDate, OnSelectTimeCallBack callBack) {
        new TimePickerView.Builder(activity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The Date is forwarded unchanged; callers format it themselves.
                callBack.OnSelectTime(date);
            }
        })
                .setTitleText(title)
                .setType(type)
                .setDate(selectDate)
                .setRangDate(startDate, endDate)
                .build()
                .show();
    }

    public interface ThreeLevelCallBack {
        void onSelect(int options1, int options2, int options3);
    }

    public interface OnSelectTimeCallBack {
        void OnSelectTime(Date date);
    }
}
