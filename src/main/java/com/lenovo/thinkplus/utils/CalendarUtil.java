/*
 * Date helpers that list calendar days between two dates as yyyy-MM-dd strings, test whether now
 * falls in a date range, convert between millisecond stamps and date strings, and find the bounds
 * of the current week. All of them use the device's default time zone. getEndDayOfWeek builds on
 * getBeginDayOfWeek, and both finish through getDayStartTime or getDayEndTime.
 */
package com.lenovo.thinkplus.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarUtil {
    /**
     * Shared by the queryData overloads for both parsing and formatting.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public CalendarUtil() {
    }


    public static List<String> queryData(String begin, String end) {
        List<String> dates = new ArrayList<>();
        try {
            // Any parse error is printed and an empty list is returned.
            dates.addAll(queryData(dateFormat.parse(begin), dateFormat.parse(end)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dates;
    }

    /**
     * Lists every day from begin to end inclusive; if begin is after end, the list is empty.
     */
    public static List<String> queryData(Date begin, Date end) {
        List<String> dates = new ArrayList<>();
        Calendar cbegin = Calendar.getInstance();
        cbegin.setTime(begin);
        Calendar cend = Calendar.getInstance();
        cend.setTime(end);
        while (cbegin.before(cend) || cbegin.equals(cend)) {
            dates.add(dateFormat.format(cbegin.getTime()));

            // After the first day, the time moves to midnight so the last day still counts. With
            // begin at 15:00 on day one and end at 10:00 on day three, this gives three entries;
            // keeping 15:00 would fall after the end and drop day three. Milliseconds are not
            // reset, so an end exactly at midnight can miss its own day.
            cbegin.set(Calendar.HOUR_OF_DAY, 0);

            // Set Minute
            cbegin.set(Calendar.MINUTE, 0);

            // Set Second
            cbegin.set(Calendar.SECOND, 0);

            cbegin.get(Calendar.DAY_OF_MONTH);
            cbegin.add(Calendar.DAY_OF_YEAR, 1);

        }
        return dates;
    }

    /**
     * With flag true, the loop stops before end and leaves out a day landing exactly on it; with
     * flag false, it behaves like the two-argument overload.
     */
    public static List<String> queryData(Date begin, Date end, boolean flag) {
        List<String> dates = new ArrayList<>();
        Calendar cbegin = Calendar.getInstance();
        cbegin.setTime(begin);
        Calendar cend = Calendar.getInstance();
        cend.setTime(end);

        if (!flag) {
            while (cbegin.before(cend) || cbegin.equals(cend)) {
                dates.add(dateFormat.format(cbegin.getTime()));

                cbegin.set(Calendar.HOUR_OF_DAY, 0);

                // Set Minute
                cbegin.set(Calendar.MINUTE, 0);

                // Set Second
                cbegin.set(Calendar.SECOND, 0);

                cbegin.get(Calendar.DAY_OF_MONTH);
                cbegin.add(Calendar.DAY_OF_YEAR, 1);

            }
        } else {
            while (cbegin.before(cend)) {
                dates.add(dateFormat.format(cbegin.getTime()));

                cbegin.set(Calendar.HOUR_OF_DAY, 0);

                // Set Minute
                cbegin.set(Calendar.MINUTE, 0);

                // Set Second
                cbegin.set(Calendar.SECOND, 0);

                cbegin.get(Calendar.DAY_OF_MONTH);
                cbegin.add(Calendar.DAY_OF_YEAR, 1);
            }
        }
        return dates;
    }

    public static boolean inDate(Date dateFrom, Date dateTo) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(dateFrom);
            Long start = c.getTimeInMillis();
            c.setTime(dateTo);
            // stop is one day after dateTo at the same time of day, so a dateTo at midnight covers
            // that whole day; start is inclusive and stop exclusive.
            c.set(Calendar.DATE, c.get(Calendar.DATE) + 1);
            Long stop = c.getTimeInMillis();
            Long current = System.currentTimeMillis();

            if (current >= start && current < stop) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {

        }
        // Any exception raised above, such as from a null date, also ends here with false.
        return false;
    }


    public static String stampToDate(String s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // s must be a decimal millisecond count, or new Long throws NumberFormatException; only
        // the date part is kept.
        long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    /**
     * Parses to midnight of that day and returns the epoch milliseconds as a string, reversing
     * stampToDate(String) at day precision.
     */
    public static String dateToStamp(String s) throws ParseException {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = simpleDateFormat.parse(s);
        long ts = date.getTime();
        res = String.valueOf(ts);
        return res;
    }


    /**
     * Second-precision output in the pattern that BatchPhotoUtils.format parses.
     */
    public static String stampToDate(long s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date date = new Date(s);
        res = simpleDateFormat.format(date);
        return res;
    }


    public static long getBeginDayOfWeek() {
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so adding 1 - dayOfWeek steps back to
        // Sunday: on a Wednesday (4), it moves back three days.
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        cal.add(Calendar.DATE, 1 - dayOfWeek);
        return getDayStartTime(cal.getTime());
    }

    public static long getEndDayOfWeek() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(getBeginDayOfWeek());
        // Six days after that Sunday is Saturday, which getDayEndTime closes at 23:59:59.999.
        cal.add(Calendar.DAY_OF_WEEK, 6);
        Date weekEndSta = cal.getTime();
        return getDayEndTime(weekEndSta);
    }

    /**
     * 获取某天的开始时间
     */
    public static long getDayStartTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        // A null date means today.
        if (date != null)
            calendar.setTime(date);
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 获取某天的结束时间
     */
    public static long getDayEndTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null)
            calendar.setTime(date);
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
        // The last millisecond of the day, so a comparison against this end value includes the
        // whole day.
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }

}
