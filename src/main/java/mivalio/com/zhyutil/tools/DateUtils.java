/*
 * Thin wrappers over TimeUtils that turn failure into a neutral value: a null date formats as an
 * empty string, and a ParseException yields null.
 */
package mivalio.com.zhyutil.tools;

import com.lenovo.thinkplus.utils.TimeUtils;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期与字符串的转换
 */
public class DateUtils {

    public static String getDateStr(Date date, String format) {
        if (date == null) {
            return "";
        }
        return TimeUtils.getFormatTimeDefault(date, format);
    }

    /**
     * 日期转为"yyyy-MM-dd"，null为""
     */
    public static String getDateToString(Date date) {
        return getDateStr(date, "yyyy-MM-dd");
    }

    /**
     * 按format解析时间字符串，解析失败为null
     */
    public static Date getStrDate(String time, String format) {
        try {
            return new Date(TimeUtils.getTimeInMillis(time, format));
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 秒级时间戳转为format格式的字符串
     */
    public static String timesOne(String seconds, String format) {
        try {
            // Seconds times 1000 give the milliseconds Date expects, so "1700000000" becomes
            // 1700000000000 ms; null, blank or non-numeric input lands in the catch and returns
            // "".
            return getDateStr(new Date(Long.parseLong(seconds.trim()) * 1000L), format);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 明天的当前时刻
     */
    public static Date tomorrow() {
        Calendar calendar = Calendar.getInstance();
        // Calendar rolls the month and year over, so the last day of a month becomes the 1st of
        // the next month.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }
}
