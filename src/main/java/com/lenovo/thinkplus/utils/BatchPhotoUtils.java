/*
 * Groups chat messages into titled photo sections and offers date checks on message timestamps.
 * getList sorts the messages by sent time and passes each one to setMotchList, which appends it to
 * the section already holding its title or opens a new section. Both methods work on the static
 * photoOnes and photoOnesList. getList resets these at the start of each call, so setMotchList is
 * meant to run inside getList, and overlapping calls would mix their results.
 */
package com.lenovo.thinkplus.utils;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.BatchPhoto;
import com.lenovo.thinkplus.bean.BatchPhotoOne;

import io.rong.imlib.model.Message;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class BatchPhotoUtils {


    /**
     * Matches the pattern CalendarUtil.stampToDate(long) produces, so getDaysSince can parse that
     * output back.
     */
    public static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Number of months isWithinRecentMonths looks back from now.
     */
    private static int motch = 6;
    private static List<BatchPhotoOne> photoOnes = new ArrayList<>();
    /**
     * Holds the section titles in the same order as photoOnes, giving a membership check before
     * scanning the sections.
     */
    private static List<String> photoOnesList = new ArrayList<>();


    public static List<BatchPhotoOne> getList(List<Message> list, Context context) {
        photoOnes = new ArrayList<>();
        photoOnesList = new ArrayList<>();
        // Sorts the caller's list in place, oldest first, so sections are created in the order of
        // their oldest message.
        Collections.sort(list, new Comparator<Message>() {
            @Override
            public int compare(Message lhs, Message rhs) {
                long pos1 = lhs.getSentTime();
                long pos2 = rhs.getSentTime();
                return pos1 > pos2 ? 1 : pos1 < pos2 ? -1 : 0;
            }
        });
        try {
            for (int i = 0; i < list.size(); i++) {
                // Messages for which TimeUtils.isThisWeek holds go under the txt_thiszhou string.
                // Those whose getTimeInTime value equals getToday go under txt_thisyue, and all
                // others go under the getTimeInTime value itself.
                if (TimeUtils.isThisWeek(list.get(i).getSentTime())) {
                    setMotchList(context.getResources().getString(R.string.txt_thiszhou), list.get(i), i);
                } else {

                    if (TextUtils.equals(TimeUtils.getTimeInTime(list.get(i).getSentTime()), TimeUtils.getToday())) {
                        setMotchList(context.getResources().getString(R.string.txt_thisyue), list.get(i), i);
                    } else
                        setMotchList(TimeUtils.getTimeInTime(list.get(i).getSentTime()), list.get(i), i);
                }
            }
        } catch (ParseException e) {
            // A ParseException ends the loop, so the sections built so far are returned and the
            // remaining messages are dropped.
            e.printStackTrace();
        }
        return photoOnes;
    }

    /**
     * type records the sorted index of the message that opened the section; later messages with
     * the same title leave it unchanged.
     */
    public static void setMotchList(String title, Message message, int type) {
        if (photoOnesList.contains(title)) {
            for (int i = 0; i < photoOnes.size(); i++) {
                if (TextUtils.equals(photoOnes.get(i).getTitle(), title)) {
                    BatchPhoto batchPhoto = new BatchPhoto(message, false);
                    photoOnes.get(i).getBatchPhoto().add(batchPhoto);
                    // Re-sorting keeps each section oldest first even if messages arrive out of
                    // order; when called from getList, the new message already sorts last.
                    Collections.sort(photoOnes.get(i).getBatchPhoto(), new Comparator<BatchPhoto>() {
                        @Override
                        public int compare(BatchPhoto lhs, BatchPhoto rhs) {
                            long pos1 = lhs.getMessage().getSentTime();
                            long pos2 = rhs.getMessage().getSentTime();
                            return pos1 > pos2 ? 1 : pos1 < pos2 ? -1 : 0;
                        }
                    });
                }
            }
        } else {
            BatchPhotoOne photoOne = new BatchPhotoOne();
            photoOne.setTitle(title);
            photoOne.setType(type);
            BatchPhoto batchPhoto = new BatchPhoto(message, false);
            photoOne.getBatchPhoto().add(batchPhoto);

            photoOnes.add(photoOne);
            photoOnesList.add(title);
        }


    }


    /**
     * Both stamps pass through a second-precision string and back, which drops milliseconds; the
     * difference is then divided by one day and truncated. For example, a message sent 36 hours
     * ago gives 1. A parse failure returns 0.
     */
    public static long getDaysSince(long date) {

        long days = 0;
        String datestr;

        datestr = CalendarUtil.stampToDate(date);
        String datetime = CalendarUtil.stampToDate(System.currentTimeMillis());
        try {
            Date parse = format.parse(datestr);
            days = (int) (Long.valueOf(format.parse(datetime).getTime() - parse.getTime()) / (1000 * 60 * 60 * 24));
            LogUtils.e("相片天数 " + days);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return days;
    }


    public static boolean isSameMonth(long day1, long day2) {
        final Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(day1);
        // Cloning keeps cal1's time zone and locale for the second value.
        final Calendar cal2 = (Calendar) cal1.clone();
        cal2.setTimeInMillis(day2);
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
    }

    public static boolean isWithinRecentMonths(long day2) {
        final Calendar cal1 = Calendar.getInstance();
        final Calendar cal2 = (Calendar) cal1.clone();
        cal1.setTimeInMillis(day2);
        // The Calendar is lenient, so a negative month rolls into the previous year: in March,
        // month 2 minus 6 gives September of the year before.
        cal2.set(Calendar.MONTH, cal2.get(Calendar.MONTH) - motch);
        // Strictly later than that moment, so a timestamp exactly six months old returns false.
        return cal1.after(cal2);
    }

}
