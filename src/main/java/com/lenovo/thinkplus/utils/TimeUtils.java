/*
 * Turns epoch milliseconds, Date objects and date strings into display text and back, using
 * SimpleDateFormat and Calendar in the device's default time zone. It also answers calendar
 * questions such as same day, yesterday or this week. The relative-label methods (getPrefixTime,
 * getMsgPrefixTime, getDayAndBefore, getNewChatTime) put a timestamp into a bucket such as other
 * year, today, yesterday, recent days or older. They then choose a pattern or a localized resource
 * string through the supplied Context. The today and yesterday windows come from the private
 * getTime helper, which builds day bounds relative to the current clock, so answers change as time
 * passes. The static formatters df, df_ymd and format and the weekday resource arrays are shared
 * by every caller.
 */
package com.lenovo.thinkplus.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.WeekDay;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Lint's warning about SimpleDateFormat built without an explicit Locale is silenced for the whole
 * class; formatters created without a Locale argument follow the device default locale.
 */
@SuppressLint("SimpleDateFormat")
public class TimeUtils {

	/**
	 * Shared second-precision formatter; getSecondsPartSince and getTimeSegment parse with it, so
	 * their input must match this exact pattern.
	 */
	private static DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * Date-only formatter; parsing with it yields local midnight of that date, which getDayDate
	 * relies on.
	 */
	public static DateFormat df_ymd = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday (value 1) is index 0 and Saturday
	 * (value 7) is index 6; DateToWeek reads it this way.
	 */
	public static int[] WEEK = {
			R.string.sunday1, R.string.monday1, R.string.tuesday1,
			R.string.wednesday1, R.string.thrusday1, R.string.friday1,
			R.string.saturday1 };
	
	/**
	 * Same Sunday-first order as WEEK, but with the other set of day-name strings; getNewChatTime
	 * indexes it with DAY_OF_WEEK minus one.
	 */
	public static int[] dayNames = { R.string.Sunday, R.string.Monday,
			R.string.Tuesday, R.string.Wednesday, R.string.Thursday,
			R.string.Friday, R.string.Saturday };


	/**
	 * judgeDate returns one of these three codes, and isShowChatTime only compares them for
	 * equality, so they only need to be distinct.
	 */
	private static final int TODAY = 6;
	private static final int YESTERDAY = 15;
	private static final int OTHER = 2014;
	/** 每周的天数 */
	public static final int WEEKDAYS = 7;
	/** 每天的秒数 */
	public static final int SECONDS_IN_DAY = 60 * 60 * 24;
	/** 每天的毫秒数 */
	public static final long MILLIS_IN_DAY = 1000L * SECONDS_IN_DAY;

	/**
	 * Separate second-precision formatter used only by getDaysSince to parse CalendarUtil output.
	 */
	private static java.text.SimpleDateFormat format = new java.text.SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");

	/***
	 * 消息列表 更新时间
	 * 
	 * @param time
	 * @param mContext
	 * @return
	 */
	public static String getPrefix_min(long time, Context mContext) {
		String result;

		// The absolute value makes a timestamp a few hours in the future fall into the same bands
		// as one a few hours in the past.
		long delta = Math.abs(System.currentTimeMillis() - time);

		// The band limits are 2 days = 172,800,000 ms and 5 days = 432,000,000 ms, both within int
		// range. For example, 3 days ago (259,200,000 ms) yields a weekday name, while 1 or 6 days
		// ago yields yyyy/MM/dd.
		if (delta < (2 * 60 * 60 * 24 * 1000)) {
			result = getDayTimeDefault(time);
		} else if (delta >= (2 * 60 * 60 * 24 * 1000)
				&& delta < (5 * 60 * 60 * 24 * 1000)) {
			result = DateToWeek(new Date(time), mContext);
		} else {
			result = getDayTimeDefault(time);
		}
		return result;
	}

	public static String getDayTimeString(long time) {
		// Hour and minute only, 24-hour clock, with no date part.
		return getFormatTime(time, "HH:mm");
	}

	/**
	 * Each call makes its own formatter, so the shared static formatters are not involved. The
	 * pattern expects text shaped like yyyy-MM-ddTHH:mm:ss followed by a zone field.
	 */
	public static Long getTZTime(String time) {
		java.text.SimpleDateFormat df = new java.text.SimpleDateFormat(
				"yyyy-MM-dd'T'HH:mm:ss Z");
		// 把末尾的 Z 替换为 UTC 时区标识
		time = time.replace("Z", " UTC");

		try {
			Date parse = df.parse(time);

			long time2 = parse.getTime();
			return time2;

		} catch (ParseException e) {
			e.printStackTrace();
			// On parse failure the result is a null Long; a caller that unboxes it to long without
			// checking gets a NullPointerException.
			return null;
		}
	}

	public static Date getFirstDayOfMonth(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);

		// This sets only year, month and day-of-month, so the hour, minute, second and millisecond
		// of the input are kept in the returned Date.
		calendar.set(calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH), 1);
		return calendar.getTime();
	}

	/****
	 * 消息 聊天时间
	 * 
	 * @param time
	 * @return
	 */
	public static String getChatTime(long time) {
		String result;
		// Always gives the full yyyy/MM/dd HH:mm:ss text, whatever the distance from now.
		result = getMinTime(time);
		return result;
	}

	public static String DateToWeek(Date datetime, Context mContext) {
		Calendar cal = Calendar.getInstance(); // 获得一个日历
		cal.setTime(datetime);
		// Values from 1 to 7 map onto WEEK indices 0 to 6; anything outside that range returns
		// null instead of indexing the array.
		int weekIndex = cal.get(Calendar.DAY_OF_WEEK);
		if (weekIndex < 1 || weekIndex > 7)
			return null;
		return mContext.getString(WEEK[weekIndex - 1]);
	}

	public static String getDayAndBefore(long time, Context mContext) {
		String result;
		long current = System.currentTimeMillis();
		// Same calendar day gives HH:mm, yesterday gives the resource word, and anything else goes
		// to getPrefix_min. For example, 40 hours ago on the day before yesterday is under the
		// 2-day band there, so it prints yyyy/MM/dd.
		if (isSameData(time, current)) {
			result = getFormatTimeDefault(time, "HH:mm");
		} else if (isYesterday(time)) {
			result = mContext.getString(R.string.yesterday);
		} else {
			result = TimeUtils.getPrefix_min(time, mContext);
		}
		return result;
	}

	/**
	 * 获得消息中的时间
	 * 
	 * @param time
	 * @return
	 */
	public static String getDayAndBeforeTimeString1(long time) {
		String result;
		// Returns only HH:mm with no check on the day; getTimeScheduleReminder builds its time
		// ranges from this.
		result = getFormatTime(time, "HH:mm");
		return result;
	}

	public static String getDayAndBeforeTimeString(long time) {
		String result;
		long current = System.currentTimeMillis();
		// Two instants are on the same local date exactly when their yyyy/MM/dd strings are equal,
		// so string equality acts as the day test here.
		if (getDayTime(time).equals(TimeUtils.getDayTime(current))) {
			result = getFormatTime(time, "HH:mm");
		} else {
			result = getDayTime(time);
		}
		return result;
	}

	public static String getDayTime(long dateTime) {
		// Produces the same text as getDayTimeDefault.
		SimpleDateFormat dataformat = new SimpleDateFormat("yyyy/MM/dd");
		String time = dataformat.format(new Date(dateTime));
		return time;
	}

	public static String getToday() {
		// Year and month only, for the current moment.
		SimpleDateFormat dataformat = new SimpleDateFormat("yyyy/MM");
		String time = dataformat.format(new Date(System.currentTimeMillis()));
		return time;
	}

	public static String getDayTime1(long dateTime) {
		// Dash-separated date; assembleTime1 and assembleTime2 split this output on '-' and expect
		// three parts.
		SimpleDateFormat dataformat = new SimpleDateFormat("yyyy-MM-dd");
		String time = dataformat.format(new Date(dateTime));
		return time;
	}

	public static String getDayTime2(long dateTime) {
		// Dot-separated date used as the first part of the meeting strings.
		SimpleDateFormat dataformat = new SimpleDateFormat("yyyy.MM.dd");
		String time = dataformat.format(new Date(dateTime));
		return time;
	}

	public static String getDayTimeDefault(long dateTime) {
		SimpleDateFormat dataformat = new SimpleDateFormat("yyyy/MM/dd");
		String time = dataformat.format(new Date(dateTime));
		return time;
	}

	public static int getDay(long dateTime) {
		Calendar calendar = Calendar.getInstance();
		Date date = new Date(dateTime);
		calendar.setTime(date);
		// Uses the deprecated Date.getDate, which gives the day of month (1 to 31) in the default
		// zone.
		return calendar.getTime().getDate();
	}

	public static String getMinTime(long dateTime) {
		SimpleDateFormat dataformat = new SimpleDateFormat(
				"yyyy/MM/dd HH:mm:ss");
		String time = dataformat.format(new Date(dateTime));
		return time;
	}

	public static String getMinTimeDefault(long dateTime) {
		// Produces the same output as getDayTime1.
		SimpleDateFormat dataformat = new SimpleDateFormat("yyyy-MM-dd");
		String time = dataformat.format(new Date(dateTime));
		return time;
	}

	public static String getFormatTime(long time, String format) {
		// A new formatter is built on every call; an invalid pattern makes the SimpleDateFormat
		// constructor throw IllegalArgumentException.
		return new SimpleDateFormat(format).format(new Date(time));
	}

	public static String getFormatTimeDefault(long time, String format) {
		// Identical behaviour to getFormatTime; both use the default locale.
		return new SimpleDateFormat(format).format(new Date(time));
	}

	public static String getFormatTimeDefault(long dateTime, String format, Locale locale) {
		// The explicit locale controls locale-dependent text such as month names and the am/pm
		// marker.
		SimpleDateFormat dataformat = new SimpleDateFormat(format, locale);
		String time = dataformat.format(new Date(dateTime));
		return time;
	}

	/**
	 * Date-based overload; a null date reaches SimpleDateFormat.format unchecked.
	 */
	public static String getFormatTimeDefault(Date date, String format) {
		SimpleDateFormat dataformat = new SimpleDateFormat(format);
		String time = dataformat.format(date);
		return time;
	}

	/**
	 * 将字符串转为时间戳
	 * 
	 * @param user_time
	 * @return
	 */
	public static long getTimeInMillis(String user_time) throws ParseException {
		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Parsed in the default zone; a string not matching yyyy-MM-dd HH:mm:ss throws
		// ParseException to the caller. Passing through Calendar returns the same millis as the
		// parsed Date.
		calendar.setTime(format.parse(user_time));
		long time = calendar.getTimeInMillis();

		return time;
	}

	public static String getTimeInTime(long dateTime) throws ParseException {
		// Formats to year/month only.
		SimpleDateFormat dataformat = new SimpleDateFormat("yyyy/MM");
		String time = dataformat.format(new Date(dateTime));
		return time;
	}

	/**
	 * 判断是否同一天
	 * 
	 * @param time1
	 * @param time2
	 * @return
	 */
	public static boolean isSameDayOfMillis(final long time1, final long time2) {
		// Pairs 24 hours or more apart are rejected first. Closer pairs are then compared by local
		// day number. Example at +8h (28,800,000 ms): 57,600,000 gives
		// (57,600,000+28,800,000)/86,400,000 = 1, and 50,000,000 gives 78,800,000/86,400,000 = 0,
		// so these two instants, about 2 hours apart, fall on different local days.
		final long interval = time1 - time2;
		return interval < MILLIS_IN_DAY && interval > -1 * MILLIS_IN_DAY
				&& toDay(time1) == toDay(time2);
	}

	/**
	 * 处理时差
	 * 
	 * @param millis
	 * @return
	 */
	private static long toDay(long millis) {
		// Adding the zone offset for that exact instant turns UTC millis into local wall-clock
		// millis, so integer division by MILLIS_IN_DAY counts local days and follows
		// daylight-saving changes per instant.
		return (millis + TimeZone.getDefault().getOffset(millis))
				/ MILLIS_IN_DAY;
	}

	public static long getTimeInTime2(String user_time) throws ParseException {
		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat format = new SimpleDateFormat("HH:mm");
		// The pattern has only HH:mm, so the date fields come from the formatter's default base
		// day instead of today; the result is that time of day on that base day.
		calendar.setTime(format.parse(user_time));
		long time = calendar.getTimeInMillis();

		return time;
	}

	public static long getTimeInMillis(String user_time, String format_str)
			throws ParseException {
		Calendar calendar = Calendar.getInstance();
		// General parser in the default zone and locale; a mismatch between the text and
		// format_str throws ParseException.
		SimpleDateFormat format = new SimpleDateFormat(format_str);
		calendar.setTime(format.parse(user_time));
		long time = calendar.getTimeInMillis();

		return time;
	}

	public static int getMinute(long time) {
		Calendar calendar = Calendar.getInstance();
		Date date = new Date(time);
		calendar.setTime(date);
		// Minute of the hour, 0 to 59, in local time.
		return calendar.get(Calendar.MINUTE);
	}

	public static int getMinutesSince(long time) {
		long current = System.currentTimeMillis();
		Date date = new Date(time);
		// Whole minutes in either direction, truncated; for example, 150,000 ms apart gives 2.
		return (int) Math.abs((current - time) / 1000 / 60);
	}

	public static String getPrefixTime(long time, Context mContext) {
		// Convenience overload with the time-of-day prefix turned off.
		return getPrefixTime(time, mContext, false);
	}

	public static String getPrefixTime(long time, Context mContext,
			boolean is_am_pm) {
		String result;

		Date date = new Date(time);

		Calendar calendar = GregorianCalendar.getInstance();
		calendar.setTime(date);
		int year = calendar.get(Calendar.YEAR);
		// The bucket order matters: other year gives full date and time, today gives HH:mm,
		// yesterday gives the word plus time, 2 to 7 days back that is also inside getDayWeek's
		// window gives the weekday plus time, and anything else gives M-d HH:mm.
		if (!isSameYear(year)) {
			// 不是同一年
			return getFormatTimeDefault(time, "yyyy/MM/dd HH:mm:ss");
		} else if (isSameDay(time)) {
			// 同一天
			String prefix = "";
			if (is_am_pm) {
				// Hour bands: 0 to 6 is early morning, 7 to 11 is morning, 12 to 17 is afternoon,
				// and 18 to 23 is evening.
				int hour = calendar.get(Calendar.HOUR_OF_DAY);
				if (hour > 17) {
					prefix = mContext.getResources().getString(
							R.string.text_evening);
				} else if (hour >= 0 && hour <= 6) {
					prefix = mContext.getResources().getString(
							R.string.text_early_morning);
				} else if (hour > 11 && hour <= 17) {
					prefix = mContext.getResources().getString(
							R.string.text_afternoon);
				} else {
					prefix = mContext.getResources().getString(
							R.string.text_morning);
				}
			}
			// The pattern begins with a space to separate the prefix from the time, so with
			// is_am_pm false the text starts with that space.
			result = prefix + getFormatTimeDefault(time, " HH:mm");
		} else if (isYesterday(time)) {
			// 昨天
			result = mContext.getResources().getString(R.string.yesterday)
					+ getFormatTimeDefault(time, " HH:mm");
		} else if (isBeforeWek(time) && isSamWeek(time)) {
			// 两天前
			return DateToWeek(date, mContext) + " "
					+ getFormatTimeDefault(time, "HH:mm");
		} else {
			// 非今天
			result = getFormatTimeDefault(time, "M-d HH:mm");
		}
		return result;
	}

	public static String getMsgPrefixTime(long time, Context mContext) {
		// Convenience overload with the time-of-day prefix turned off.
		return getMsgPrefixTime(time, mContext, false);
	}

	public static String getMsgPrefixTime(long time, Context mContext,
			boolean is_am_pm) {
		String result;

		Date date = new Date(time);

		Calendar calendar = GregorianCalendar.getInstance();
		calendar.setTime(date);
		int year = calendar.get(Calendar.YEAR);
		// Same buckets as getPrefixTime, but yesterday and the 2-to-7-day range give only the word
		// with no time, that range is not limited to the current week, and older dates in this
		// year use MM.dd.
		if (!isSameYear(year)) {
			// 不是同一年
			return getFormatTimeDefault(time, "yyyy/MM/dd HH:mm:ss");
		} else if (isSameDay(time)) {
			// 同一天
			String prefix = "";
			if (is_am_pm) {
				int hour = calendar.get(Calendar.HOUR_OF_DAY);
				if (hour > 17) {
					prefix = mContext.getResources().getString(
							R.string.text_evening);
				} else if (hour >= 0 && hour <= 6) {
					prefix = mContext.getResources().getString(
							R.string.text_early_morning);
				} else if (hour > 11 && hour <= 17) {
					prefix = mContext.getResources().getString(
							R.string.text_afternoon);
				} else {
					prefix = mContext.getResources().getString(
							R.string.text_morning);
				}
			}
			result = prefix + getFormatTimeDefault(time, " HH:mm");
		} else if (isYesterday(time)) {
			// 昨天
			result = mContext.getResources().getString(R.string.yesterday);
		} else if (isBeforeWek(time)) {
			// 两天前
			return DateToWeek(date, mContext);
		} else {
			// 非今天
			result = getFormatTimeDefault(time, "MM.dd");
		}
		return result;
	}

	/**
	 * 获得某一天的零点时间（oClick 为 true）或最后一毫秒（oClick 为 false）
	 */
	private static long getTime(int type, int befor, int max, boolean oClick) {
		if (oClick) {
			Calendar instance = Calendar.getInstance();
			if (type == 0) {
				// 设置当天的零点时间
				instance.set(Calendar.HOUR_OF_DAY, 0);
			} else if (type == 1) {
				// Calendar.add carries across month and year ends; for example, one day back from
				// the 1st lands on the last day of the previous month.
				instance.add(Calendar.DAY_OF_MONTH, befor);
				instance.set(Calendar.HOUR_OF_DAY, 0);
			}

			instance.set(Calendar.MINUTE, 0);
			instance.set(Calendar.SECOND, 0);
			instance.set(Calendar.MILLISECOND, 0);
			return instance.getTime().getTime();
		} else {
			Calendar instance = Calendar.getInstance();
			if (type == 0) {
				instance.set(Calendar.HOUR_OF_DAY, 23);
			} else if (type == 1) {
				instance.add(Calendar.DAY_OF_MONTH, max);
				instance.set(Calendar.HOUR_OF_DAY, 23);
			}

			instance.set(Calendar.MINUTE, 59);
			instance.set(Calendar.SECOND, 59);
			instance.set(Calendar.MILLISECOND, 999);
			return instance.getTime().getTime();
		}
	}

	private static boolean isSameYear(int year) {
		Calendar instance = Calendar.getInstance();
		// Compares only against the current year in the default zone.
		if (instance.get(Calendar.YEAR) == year) {
			return true;
		}
		return false;
	}

	private static boolean isSameDay(long time) {
		// The window runs from today's midnight to today's 23:59:59.999, both recomputed from the
		// clock on each call.
		long time1 = getTime(0, 0, 0, true);
		long time2 = getTime(0, 0, 0, false);
		if (time > time1 && time < time2) {
			return true;
		}

		return false;
	}

	private static boolean isYesterday(long time) {
		// Both bounds move back one day, so the window covers all of yesterday.
		long time1 = getTime(1, -1, -1, true);
		long time2 = getTime(1, -1, -1, false);
		if (time > time1 && time < time2) {
			return true;
		}
		return false;
	}

	private static boolean isBeforeWek(long time) {
		// The start moves back 7 days and the end back 2 days. If today is the 10th, the window
		// runs from the 3rd at 00:00 to the 8th at 23:59:59.999, which leaves out yesterday and
		// today.
		long time1 = getTime(1, (-WEEKDAYS), -2, true);
		long time2 = getTime(1, (-WEEKDAYS), -2, false);
		if (time > time1 && time < time2) {
			return true;
		}
		return false;
	}

	private static boolean isSamWeek(long time) {

		Map<String, Long> map = getDayWeek();
		// The map from getDayWeek always has both keys, so unboxing these Longs below does not see
		// null.
		Long startTime = map.get("startTime");
		Long stopTime = map.get("stopTime");
		if (time > startTime && time < stopTime) {
			return true;
		}
		return false;
	}

	public static boolean isSamDay(long oldtime, long newtime) {
		String chattime = TimeUtils.getFormatTimeDefault(oldtime, "yyyy.MM.dd");
		String newchattime = TimeUtils.getFormatTimeDefault(newtime,
				"yyyy.MM.dd");
		// The same-day test is string equality of yyyy.MM.dd in the default zone.
		return chattime.equals(newchattime) ? true : false;
	}

	/**
	 * 转换 UTC 时间
	 * 
	 * @param value
	 * @return
	 */
	public static String converTime(String value) {
		TimeZone gmtTime = TimeZone.getDefault();
		SimpleDateFormat sourceFormat = new SimpleDateFormat(
				"yyyy-MM-dd'T'HH:mm:ss.SSS");
		SimpleDateFormat newFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Long tss = 0L;
		if (value == null) {
			// A null value formats the current time instead of failing.
			tss = System.currentTimeMillis();
		} else {
			try {
				sourceFormat.setTimeZone(TimeZone.getTimeZone("GMT00:00"));
				Date da = sourceFormat.parse(value);
				tss = da.getTime();

			} catch (Exception e) {
				// On a parse failure the current local time is formatted instead, and this path
				// returns early.
				tss = System.currentTimeMillis();
				newFormat.setTimeZone(TimeZone.getDefault());
				return newFormat.format(tss);
			}
		}
		newFormat.setTimeZone(gmtTime);
		// The source seconds are dropped by the minute-precision pattern and a literal ":00" is
		// appended.
		return newFormat.format(tss) + ":00";
	}

	public static String getUTCTime(String currentDate) {
		// This is only a text change: every 'T' becomes a space and no zone conversion takes
		// place.
		currentDate = currentDate.replace("T", " ");
		return currentDate;
	}

	/**
	 * 把本地时间转为UTC 时间
	 * 
	 * @param dateformat
	 * @param format
	 * @return
	 */
	public static String Local2UTC(String dateformat, String format) {
		Long timeInMillis = null;
		try {
			// The string is parsed as local time by the format_str overload, so the result depends
			// on the device zone.
			timeInMillis = getTimeInMillis(dateformat, format);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		String pattern = "yyyy-MM-dd HH:mm:ss";
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		TimeZone timeZone;
		timeZone = TimeZone.getTimeZone("gmt");
		sdf.setTimeZone(timeZone);
		// Formatting in GMT moves the wall-clock value by the local offset. For example, 08:00
		// local at +8h becomes 00:00, and the space is then replaced by 'T'.
		String utc = sdf.format(timeInMillis);
		String replace = utc.replace(" ", "T");
		return replace;
	}

	public static String Local2UTC(Long time) {
		String pattern = "yyyy-MM-dd HH:mm:ss";
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		TimeZone timeZone;
		timeZone = TimeZone.getTimeZone("gmt");
		sdf.setTimeZone(timeZone);
		// Same GMT formatting as the string overload, but starting from millis; the Long is
		// auto-unboxed by format.
		String utc = sdf.format(time);
		String replace = utc.replace(" ", "T");
		return replace;
	}

	/**
	 * 截取日期中的日 形式为01-31
	 * 
	 * @param birth
	 * @return
	 */
	public static String getDayForMenth(String birth) {
		// Takes characters 8 and 9, which are the day digits of a yyyy-MM-dd prefix; a string
		// shorter than 10 characters throws StringIndexOutOfBoundsException.
		String day = birth.substring(8, 10);
		return day;
	}

	public static Map<String, Long> getDayWeek() {
		Map<String, Long> map = new HashMap<String, Long>();

		Calendar calendar = Calendar.getInstance();
		calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
		// The weekday is read in GMT+8, not the device zone, while the bounds are built from the
		// current instant, so they keep the current time of day instead of midnight. For example,
		// on Wednesday (4) the window is now minus 3 days to now plus 3 days.
		int day_of_week = calendar.get(Calendar.DAY_OF_WEEK);
		long currentTimeMillis = System.currentTimeMillis();
		// 本周周日（一周第一天）的时间戳
		map.put("startTime", currentTimeMillis - (day_of_week - 1)
				* MILLIS_IN_DAY);

		// 本周周六的时间戳
		map.put("stopTime", currentTimeMillis + (7 - day_of_week)
				* MILLIS_IN_DAY);

		return map;
	}

	public static String getNewChatTime(Context mContext, long timesamp) {
		String result = "";
		Calendar todayCalendar = Calendar.getInstance();
		Calendar otherCalendar = Calendar.getInstance();

		otherCalendar.setTimeInMillis(timesamp);
		// Read here but not used by any branch below.
		int timeOfDay = otherCalendar.get(Calendar.HOUR_OF_DAY);

		String year = mContext.getResources().getString(
				R.string.text_year);
		String month = mContext.getResources().getString(
				R.string.text_month);
		String day = mContext.getResources().getString(
				R.string.text_day);

		// The resulting patterns contain the literal characters 年, 月 and 日, which the English
		// branch at the end rewrites.
		String timeFormatMDHM = String.format("MM月dd日 HH:mm", month, day);
		String timeFormatYMDHM = String.format("yyyy年MM月dd日 HH:mm", year,
				month, day);
		boolean yearTemp = todayCalendar.get(Calendar.YEAR) == otherCalendar
				.get(Calendar.YEAR);
		if (yearTemp) {

			int todayMonth = todayCalendar.get(Calendar.MONTH);
			int otherMonth = otherCalendar.get(Calendar.MONTH);
			// A different month in the same year always uses the month-day-time pattern, even for
			// a timestamp from yesterday across a month boundary.
			if (todayMonth != otherMonth) {
				result = getTime(timesamp, timeFormatMDHM);
			} else {

				// dx is a day-of-month difference within one month. For example, today the 12th
				// and the message on the 10th gives dx 2, which takes the weekday branch. A
				// negative dx (a later date) falls to default.
				int dx = todayCalendar.get(Calendar.DATE)
						- otherCalendar.get(Calendar.DATE);
				switch (dx) {
				case 0:
					result = getHourAndMin(timesamp);
					break;
				case 1:

					result = mContext.getResources().getString(
							R.string.yesterday)
							+ " " + getHourAndMin(timesamp);
					break;
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:

					int todayWeeks = todayCalendar
							.get(Calendar.WEEK_OF_MONTH);
					int otherWeeks = otherCalendar
							.get(Calendar.WEEK_OF_MONTH);
					// For 2 to 6 days back, a weekday name is used only when both dates are in the
					// same WEEK_OF_MONTH by the default locale's week rules.
					if (todayWeeks != otherWeeks) {
						result = getTime(timesamp, timeFormatMDHM);
					} else {

						int dayOfWeek = otherCalendar
								.get(Calendar.DAY_OF_WEEK);
						// A Sunday message falls back to the date pattern, and the weekday name
						// and time are joined with no space.
						if (dayOfWeek != 1) {

							result = mContext.getResources().getString(
									dayNames[otherCalendar
											.get(Calendar.DAY_OF_WEEK) - 1])
									+ getHourAndMin(timesamp);
						} else {

							result = getTime(timesamp, timeFormatMDHM);
						}
					}
					break;
				default:
					result = getTime(timesamp, timeFormatMDHM);
					break;
				}
			}
		} else {

			result = getYearTime(timesamp, timeFormatYMDHM);
		}

		// In English mode the pattern MM月dd日 HH:mm renders as MM-dd HH:mm, and 年 also becomes a
		// dash for other-year results.
		if (Constants.isEnglish(mContext)) {

			result = result.replace("年", "-");
			result = result.replace("月", "-");
			result = result.replace("日", "");
		}
		return result;
	}

	public static String getYearTime(long time, String timeFormatYMDHM) {
		// Plain formatting with the given pattern; it is the same as getTime below.
		SimpleDateFormat format = new SimpleDateFormat(timeFormatYMDHM);
		return format.format(new Date(time));
	}

	public static String getTime(long time, String timeFormatMDHM) {
		SimpleDateFormat format = new SimpleDateFormat(timeFormatMDHM);
		return format.format(new Date(time));
	}

	public static String getHourAndMin(long time) {
		// 24-hour time only.
		SimpleDateFormat format = new SimpleDateFormat("HH:mm");
		return format.format(new Date(time));
	}

	/**
	 * 获得数值对于的大字
	 * 
	 * @param num
	 * @param timeBig
	 * @return
	 */
	public static int getTimeBig(int timeBig, int num) {
		// num 1 uses timeBig to choose between day and month; num values other than 1, 2, 3 and 7
		// return 0, which is not a resource id.
		if (num == 1) {
			if (timeBig == 1) {
				return R.string.one_day;
			} else {
				return R.string.one_month1;
			}
		} else if (num == 2) {
			return R.string.two_week;
		} else if (num == 3) {
			return R.string.three_day;
		} else if (num == 7) {
			return R.string.seven_day;
		}
		return 0;
	}

	public static int getTimeBig(String timeBig, int num) {
		if (num == 1) {
			// String version: only "Day" (exact case) chooses one day for num 1, and every unknown
			// num returns close_1 instead of 0.
			if ("Day".equals(timeBig)) {
				return R.string.one_day;
			} else {
				return R.string.one_month1;
			}
		} else if (num == 2) {
			return R.string.two_week;
		} else if (num == 3) {
			return R.string.three_day;
		} else if (num == 7) {
			return R.string.seven_day;
		} else {
			return R.string.close_1;
		}
	}

	/**
	 * 邮箱
	 * 
	 * @param timeBig
	 * @param num
	 * @return
	 */
	public static int getEmailDay(String timeBig, int num) {
		// For num 1, a unit other than "Day", "Month" or "Week" falls through to close_1, the same
		// as an unknown num.
		if (num == 1) {
			if ("Day".equals(timeBig)) {
				return R.string.latel_yone_day;
			} else if ("Month".equals(timeBig)) {
				return R.string.latel_one_month1;
			} else if ("Week".equals(timeBig)) {
				return R.string.latel_seven_day;
			}
		} else if (num == 2) {
			return R.string.latel_two_week;
		} else if (num == 3) {
			return R.string.latel_three_day;
		} else if (num == 7) {
			return R.string.latel_seven_day;
		}
		return R.string.close_1;
	}

	/**
	 * 惊醒时间处理
	 * 
	 * @param start_time
	 * @param time_delay
	 * @return
	 */
	public static String getEndTime(String start_time, int time_delay) {

		int start_hour = -1;
		int start_minute = -1;
		int startSecond = -1;
		if (!TextUtils.isEmpty(start_time)) {
			// Only text with at least three colon-separated numeric parts sets the fields; missing
			// or non-numeric parts keep the -1 defaults.
			if (start_time.contains(":")) {
				String[] split = start_time.split(":");
				try {
					if (split.length >= 3) {
						start_hour = Integer.parseInt(split[0]);
						start_minute = Integer.parseInt(split[1]);
						startSecond = Integer.parseInt(split[2]);
					}
				} catch (NumberFormatException e) {
					// 解析失败的部分保持为 -1
				}
			}
		}

		Calendar calendar = Calendar.getInstance();
		// The parsed time is set on today's date in the default zone, and milliseconds keep the
		// current value.
		calendar.set(Calendar.HOUR_OF_DAY, start_hour);
		calendar.set(Calendar.MINUTE, start_minute);
		calendar.set(Calendar.SECOND, startSecond);

		long timeInMillis = calendar.getTimeInMillis();// 获取毫秒值

		// 将加的时间 转换成中毫秒
		long timezoneAdded = (time_delay) * 60 * 1000;
		long newTime = timeInMillis + timezoneAdded;
		Calendar instance = Calendar.getInstance();
		instance.setTimeInMillis(newTime);

		Date date2 = instance.getTime();

		int hours = date2.getHours();
		int minutes = date2.getMinutes();

		// Only hour and minute are kept, so the result wraps past midnight; for example,
		// "23:30:00" plus 45 gives "00:15".
		return String.format("%02d:%02d", hours, minutes);
	}

	/***
	 * 判断当前日期 是否在之前的今天 明天之后
	 * 
	 * @param date
	 * @return
	 */
	public static int judgeDate(Date date) {
		Calendar today = Calendar.getInstance();
		// All three bounds are local midnights: yesterday's, today's and tomorrow's.
		today.set(Calendar.HOUR_OF_DAY, 0);
		today.set(Calendar.MINUTE, 0);
		today.set(Calendar.SECOND, 0);
		today.set(Calendar.MILLISECOND, 0);

		// 设置昨天的时间
		Calendar yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DAY_OF_MONTH, -1);
		yesterday.set(Calendar.HOUR_OF_DAY, 0);
		yesterday.set(Calendar.MINUTE, 0);
		yesterday.set(Calendar.SECOND, 0);
		yesterday.set(Calendar.MILLISECOND, 0);

		// 设置明天的时间
		Calendar tomorrow = Calendar.getInstance();
		tomorrow.add(Calendar.DAY_OF_MONTH, +1);
		tomorrow.set(Calendar.HOUR_OF_DAY, 0);
		tomorrow.set(Calendar.MINUTE, 0);
		tomorrow.set(Calendar.SECOND, 0);
		tomorrow.set(Calendar.MILLISECOND, 0);

		Calendar checkdata1 = Calendar.getInstance();
		checkdata1.setTime(date);

		// The checks run in order: before yesterday gives OTHER, [yesterday, today) gives
		// YESTERDAY, [today, tomorrow) gives TODAY, and tomorrow or later also gives OTHER.
		if (checkdata1.before(yesterday)) {
			return OTHER;
		} else if (checkdata1.before(today)) {
			return YESTERDAY;
		} else if (checkdata1.before(tomorrow)) {
			return TODAY;
		} else {
			return OTHER;
		}
	}

	/***
	 * 聊天时间 两条消息间隔超过 showTimeInterval 秒时显示
	 * 
	 * @param time
	 * @param lastMsgTime
	 * @param showTimeInterval
	 * @return
	 */
	public static boolean isShowChatTime(long time, long lastMsgTime,
			int showTimeInterval) {
		// Timestamps in the same judgeDate bucket show a time only when the gap exceeds
		// showTimeInterval seconds; for example, with 300 the gap must be over 300,000 ms.
		// Different buckets always show a time. The product is int arithmetic.
		if (judgeDate(new Date(time)) == judgeDate(new Date(lastMsgTime))) {
			return time - lastMsgTime > showTimeInterval * 1000;
		} else {
			return true;
		}
	}


	/****
	 * 将 "月 日, 年" 形式的字符串转为 Calendar
	 * 
	 * @param mContext
	 * @param date
	 * @return
	 */
	public static Calendar dateToCalendar(Context mContext, String date) {
		// Expects text shaped like "Month Day, Year"; without a comma, or without a space between
		// month and day, the array access throws ArrayIndexOutOfBoundsException.
		String[] mothDay = date.split("\\,");
		String strYear = mothDay[1].trim();
		mothDay = mothDay[0].trim().split(" ");
		String strMonth = mothDay[0];
		String strDay = mothDay[1];
		Calendar calendar = Calendar.getInstance();
		// The month number comes from monthStrToNum, and hour, minute and second are zeroed here
		// with milliseconds on the next line, giving that day's local midnight.
		calendar.set(Integer.parseInt(strYear),
				monthStrToNum(mContext, strMonth), Integer.parseInt(strDay), 0,
				0, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar;
	}

	public static int monthStrToNum(Context mContext, String mStrMoth) {
		// 获取月份数组
		String[] months = mContext.getResources().getStringArray(
				R.array.monthss);
		int num = -1;
		// Linear, case-sensitive search through the resource array; the index is 0-based like
		// Calendar.MONTH, and -1 means no match.
		for (int i = 0; i < months.length; i++) {
			if (months[i].equals(mStrMoth)) {
				num = i;
				break;
			}
		}
		return num;
	}

	public static String getWeek(Context context, long time) {
		String mDate = "";
		Calendar cd = Calendar.getInstance();
		Date date = new Date(time);
		cd.setTime(date);
		int mYear = cd.get(Calendar.YEAR);// 获取年
		int mMonth = cd.get(Calendar.MONTH);// 获取月
		int mDay = cd.get(Calendar.DATE);// 获取日期
		// 获取指定日期转换成星期几
		int mWay = cd.get(Calendar.DAY_OF_WEEK);
		if (mWay == Calendar.SUNDAY) {

			mDate = context.getString(R.string.sunday1);
		} else if (mWay == Calendar.MONDAY) {

			mDate = context.getString(R.string.monday1);
		} else if (mWay == Calendar.TUESDAY) {

			mDate = context.getString(R.string.tuesday1);
		} else if (mWay == Calendar.WEDNESDAY) {

			mDate = context.getString(R.string.wednesday1);
		} else if (mWay == Calendar.THURSDAY) {

			mDate = context.getString(R.string.thrusday1);
		} else if (mWay == Calendar.FRIDAY) {

			mDate = context.getString(R.string.friday1);
		} else {

			mDate = context.getString(R.string.saturday1);
		}
		return mDate;

	}

	public static String assembleTime(Context mContext, String time) {
		String timetostr = "";
		if (!TextUtils.isEmpty(time)) {
			if (Constants.isEnglish(mContext)) {
				// Input must split on '-' into at least three parts; the first part (the year) is
				// dropped, and fewer parts throw ArrayIndexOutOfBoundsException.
				String[] arr3 = time.split("-");
				timetostr = arr3[1] + "-" + arr3[2];
			} else {
				String[] arr3 = time.split("-");
				timetostr = arr3[1] + "月" + arr3[2] + "日";
			}

		}

		return timetostr;
	}

	public static String getStringWeek(Context context, long time) {

		String mDate = "";
		Calendar cd = Calendar.getInstance();
		Date date = new Date(time);
		cd.setTime(date);
		int mYear = cd.get(Calendar.YEAR);// 获取年
		int mMonth = cd.get(Calendar.MONTH);// 获取月
		int mDay = cd.get(Calendar.DATE);// 获取日期
		// 获取指定日期转换成星期几
		int mWay = cd.get(Calendar.DAY_OF_WEEK);
		if (mWay == Calendar.SUNDAY) {

			mDate = context.getString(R.string.Sunday);
		} else if (mWay == Calendar.MONDAY) {

			mDate = context.getString(R.string.Monday);
		} else if (mWay == Calendar.TUESDAY) {

			mDate = context.getString(R.string.Tuesday);
		} else if (mWay == Calendar.WEDNESDAY) {

			mDate = context.getString(R.string.Wednesday);
		} else if (mWay == Calendar.THURSDAY) {

			mDate = context.getString(R.string.Thursday);
		} else if (mWay == Calendar.FRIDAY) {

			mDate = context.getString(R.string.Friday);
		} else {

			mDate = context.getString(R.string.Saturday);
		}
		return mDate;

	}

	public static String getStringMonth(Context context, long time) {

		String mDate = "";
		Calendar cd = Calendar.getInstance();
		Date date = new Date(time);
		cd.setTime(date);
		// 获取指定日期的月份
		int mWay = cd.get(Calendar.MONTH);
		if (mWay == Calendar.JANUARY) {
			mDate = context.getString(R.string.text_Jan);
		} else if (mWay == Calendar.FEBRUARY) {
			mDate = context.getString(R.string.text_Feb);

		} else if (mWay == Calendar.MARCH) {

			mDate = context.getString(R.string.text_Mar);
		} else if (mWay == Calendar.APRIL) {

			mDate = context.getString(R.string.text_Apr);
		} else if (mWay == Calendar.MAY) {

			mDate = context.getString(R.string.text_May);
		} else if (mWay == Calendar.JUNE) {

			mDate = context.getString(R.string.text_Jun);
		} else if (mWay == Calendar.JULY) {

			mDate = context.getString(R.string.text_Jul);
		} else if (mWay == Calendar.AUGUST) {

			mDate = context.getString(R.string.text_Aug);
		} else if (mWay == Calendar.SEPTEMBER) {

			mDate = context.getString(R.string.text_Sep);
		} else if (mWay == Calendar.OCTOBER) {

			mDate = context.getString(R.string.text_Oct);
		} else if (mWay == Calendar.NOVEMBER) {

			mDate = context.getString(R.string.text_Nov);
		} else {

			mDate = context.getString(R.string.text_Dec);
		}
		return mDate;

	}

	public static Calendar getTimesmorning() {
		Calendar cal = Calendar.getInstance();
		// Clears the time fields and then adds one day, so the result is the next day's
		// 00:00:00.000 local time.
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.MILLISECOND, 0);
		cal.add(Calendar.DATE, 1);
		return cal;

	}

	public static int getDate(String formatstr, Date date) {
		SimpleDateFormat format = new SimpleDateFormat(formatstr);
		String format2 = format.format(date);
		// The pattern must produce only digits, such as yyyyMMdd giving an 8-digit int; any other
		// character throws NumberFormatException.
		return Integer.parseInt(format2);

	}

	/***
	 * 计算与当前时间之差中不足一分钟的秒数
	 * 
	 * @param time
	 * @return
	 */
	public static long getSecondsPartSince(long time) {
		// Both instants go through CalendarUtil.stampToDate and back through df, so df must accept
		// that text; otherwise the method returns 0.
		String time1 = CalendarUtil.stampToDate(time);// 获取要比较的时间
		long sysTime = System.currentTimeMillis();
		LogUtils.e("获取的时间0：--" + sysTime);
		String time22 = CalendarUtil.stampToDate(sysTime);

		Date d1 = null;
		Date d2 = null;
		try {
			d1 = df.parse(time1);
			d2 = df.parse(time22);
			LogUtils.e("获取的时间1：--" + d1.getTime());
			LogUtils.e("获取的时间2：--" + d2.getTime());
			// 毫秒ms
			long diff = d2.getTime() - d1.getTime();
			// Keeps the seconds left over after whole minutes; for example, a diff of 125,000 ms
			// gives 125 % 60 = 5. The sign follows the diff, so a future time gives a negative
			// value.
			long diffSeconds = diff / 1000 % 60;
			return diffSeconds;
		} catch (ParseException e) {
			e.printStackTrace();
			return 0;
		}
	}

	public static boolean compareTwoTime2(String startTime, String endTime) {
		java.text.SimpleDateFormat simpleDateFormat = new java.text.SimpleDateFormat(
				"yyyy-MM-dd HH:mm");
		Boolean flag = false;
		try {
			Date date = simpleDateFormat.parse(startTime);
			long timeInMillis = date.getTime();
			Date parse = simpleDateFormat.parse(endTime);
			long timeInMillis1 = parse.getTime();
			// Minute precision; equal times count as true, and a parse failure leaves false.
			if (timeInMillis1 - timeInMillis >= 0) {
				flag = true;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return flag;
	}

	public static long getDaysSince(long time) {
		String time1 = CalendarUtil.stampToDate(time);// 获取要比较的时间
		long sysTime = System.currentTimeMillis();// 获取当前的系统时间
		String time2 = CalendarUtil.stampToDate(sysTime);
		int diff = 0;
		Date d1 = null;
		Date d2 = null;
		try {
			d1 = format.parse(time1);
			d2 = format.parse(time2);
			long timeInMillis = d1.getTime();
			long timeInMillis2 = d2.getTime();
			Long diff1 = timeInMillis2 - timeInMillis;
			// Truncates to whole days; for example, 1.9 days apart gives 1. On a parse failure the
			// initial 0 is returned.
			diff = (int) (diff1 / MILLIS_IN_DAY);
			LogUtils.e("相片天数 " + diff);
			return diff;
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		return diff;

	}
	
	public static String getCombTime(long time) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(time);
		// Other years give the full date and time, today gives HH:mm, and other days this year
		// give MM-dd HH:mm.
		boolean sameYear = isSameYear(cal.get(Calendar.YEAR));
		String text;
		if (sameYear) {
			boolean sameDay = isSamDay(time, System.currentTimeMillis());
			if (sameDay) {
				text = getFormatTime(time, "HH:mm");
			} else {
				text = getFormatTime(time, "MM-dd HH:mm");
			}
		} else {
			text = getFormatTime(time, "yyyy-MM-dd HH:mm");
		}
		return text;
	}
		public static boolean isThisWeek(long time) {
	        Calendar calendar = Calendar.getInstance();//当前时间

	        // Only the WEEK_OF_YEAR numbers are compared, using the default locale's
	        // first-day-of-week rules.
	        int currentWeek = calendar.get(Calendar.WEEK_OF_YEAR);
	        calendar.setTime(new Date(time));//设置为需要判定的时间
	        int paramWeek = calendar.get(Calendar.WEEK_OF_YEAR);
	        if (paramWeek == currentWeek){
	            return true;
	        }else{
	            return false;
	        }
	    }
		
	 public static long getDayDate(){
		 Date dt = new Date(System.currentTimeMillis());
		 // Format then parse through df_ymd, which removes the time of day and leaves today's
		 // local midnight in millis.
		 String dateStr = df_ymd.format(dt);
		 long l = onversioncLillisecondM(dateStr);
		 return l;
	 }
	 /**
	  * No-argument overload that returns today's date as yyyy-MM-dd text.
	  */
	 public static String getDayTime(){
		 Date dt = new Date(System.currentTimeMillis());
		 String dateStr = df_ymd.format(dt);
		 return dateStr;
	 }
	 
	    public static  long onversioncLillisecondM(String str) {
			long n = 0;
			try {
				// Uses the shared df_ymd; a string it cannot parse gives 0.
				n = df_ymd.parse(str).getTime();
			} catch (ParseException e) {
				e.printStackTrace();
			} 
			return n;
		}
	    public static String getRoomData(Context mContext,long date,boolean hasPeriod){
			Date dt = new Date(date);
			SimpleDateFormat dataformat =null;
			// With hasPeriod, English uses a 12-hour clock with the US am/pm marker after the
			// time, and Chinese puts the marker before the time; without it, a 24-hour clock in
			// the default locale.
			if (hasPeriod) {
				if (Constants.isEnglish(mContext)) {
					dataformat = new SimpleDateFormat("yyyy-MM-dd h:mm a", Locale.US);
				}else {
					dataformat = new SimpleDateFormat("yyyy-MM-dd a h:mm", Locale.SIMPLIFIED_CHINESE);
				}
			} else {
				dataformat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			}

			String time = dataformat.format(dt);
			return time;
	    }
		 public static String getRoomData(Context mContext,long date){
				Date dt = new Date(date);
				SimpleDateFormat dataformat =null;
				// Always uses the 12-hour form with the locale chosen by the app language.
				if (Constants.isEnglish(mContext)) {
					dataformat = new SimpleDateFormat("yyyy-MM-dd h:mm a", Locale.US);
				}else {
					dataformat = new SimpleDateFormat("yyyy-MM-dd a h:mm", Locale.SIMPLIFIED_CHINESE);
				}

				String time = dataformat.format(dt);
				return time;
		    }
	    
		 public static String getRoomDataTime(Context mContext,long date){
				Date dt = new Date(date);
				SimpleDateFormat dataformat =null;
				// Time-only version of the 12-hour formatter.
				if (Constants.isEnglish(mContext)) {
					dataformat = new SimpleDateFormat("h:mm a", Locale.US);
				}else {
					dataformat = new SimpleDateFormat("a h:mm", Locale.SIMPLIFIED_CHINESE);
				}

				String time = dataformat.format(dt);
				return time;
		    }
		 public static String getRoomDataTime(Context mContext,long date,boolean hasPeriod){
				Date dt = new Date(date);
				SimpleDateFormat dataformat =null;
				// With hasPeriod false, this is plain 24-hour HH:mm.
				if (hasPeriod) {
					if (Constants.isEnglish(mContext)) {
						dataformat = new SimpleDateFormat("h:mm a", Locale.US);
					}else {
						dataformat = new SimpleDateFormat("a h:mm", Locale.SIMPLIFIED_CHINESE);
					}
				} else {
					dataformat = new SimpleDateFormat("HH:mm");
				}

				String time = dataformat.format(dt);
				return time;
		    }
	    
	  public static String getTimemeeting(Context mContext,long time){
		  // Joins the dotted date, the full weekday name and 24-hour HH:mm with single spaces.
		  return getDayTime2(time)+" "+getStringWeek(mContext, time)+" "+getRoomDataTime(mContext, time,false);
		  
	  }
	  public static String getTimemeetingData(Context mContext,long time){
		  // Date and weekday only, with no time.
		  return getDayTime2(time)+" "+getStringWeek(mContext, time);
		  
	  }
    /**
     * 获取过去 第 past 天的日期
     * @param past
     * @return 返回短时间格式 
     */
    public static  String getPastDate(int past) {
        Calendar calendar = Calendar.getInstance();
        // Setting DAY_OF_YEAR out of range relies on lenient Calendar rollover, so going back past
        // the start of the year lands in the previous year.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - past);
        Date today = calendar.getTime();
        String result = new SimpleDateFormat("yyyy-MM-dd").format(today);
        Log.e(null, result);
        return result; 
    } 

    /**
     * 获取未来 第 past 天的日期
     * @param past
     * @return
     */
    public static String getFetureDate(int past) {
        Calendar calendar = Calendar.getInstance();
        // Same lenient rollover forward, so going past the last day moves into the next year.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + past);
        Date today = calendar.getTime();
        String result = new SimpleDateFormat("yyyy-MM-dd").format(today);
        Log.e(null, result);
        return result;
    }
    
    public static boolean sameDay(long time1, long time2) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(time1);
		// Compares only DAY_OF_YEAR, with no year check.
		int day = cal.get(Calendar.DAY_OF_YEAR);
		cal.setTimeInMillis(time2);
		return day == cal.get(Calendar.DAY_OF_YEAR);
	}
    
    /**
	 * 消息：判断是否是昨天
	 * 
	 * @param time
	 *            时间戳
	 * @param current
	 *            当前时间戳
	 * @return 是否是昨天的消息
	 */
	public static boolean isYesterday(long time, long current) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(time);
		int day = cal.get(Calendar.DAY_OF_YEAR);
		cal.setTimeInMillis(current);
		int cu_day = cal.get(Calendar.DAY_OF_YEAR);
		// True only when the current day-of-year is exactly one greater; the year is not compared.
		return cu_day - day == 1;
	}
	/**
	 * 消息：判断是否是明天
	 * 
	 * @param time
	 *            时间戳
	 * @param current
	 *            当前时间戳
	 * @return 是否是昨天的消息
	 */
	public static boolean ifomorrow(long time, long current) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(time);
		int day = cal.get(Calendar.DAY_OF_YEAR);
		cal.setTimeInMillis(current);
		int cu_day = cal.get(Calendar.DAY_OF_YEAR);
		LogUtils.e("time2");
		// True when time's day-of-year is exactly one past current's.
		return day - cu_day == 1;
	}
	
	//时间格式化
	public static String getTimeScheduleReminder(Context mContext,long startTime,long endTime){
		 // A same-day range prints on one line as date, weekday and start-end times; otherwise
		 // each endpoint gets its own line, separated by a newline.
		 if (isTheSameDay (new Date(startTime),new Date(endTime))) {
			 return assembleTime2(mContext,startTime)+" "+getStringWeek(mContext, startTime)+" "+getDayAndBeforeTimeString1(startTime)+"-"+getDayAndBeforeTimeString1(endTime);
		 }else {
			 return assembleTime2(mContext,startTime)+" "+getStringWeek(mContext, startTime)+" "+getDayAndBeforeTimeString1(startTime)+"\n"+assembleTime2(mContext,endTime)+" "+getStringWeek(mContext, endTime)+" "+getDayAndBeforeTimeString1(endTime);
		 }
	}
	//判断是否是同一天
	public static boolean isTheSameDay (Date date1, Date date2) {
		  Calendar calendar1 = Calendar.getInstance();
		  Calendar calendar2 = Calendar.getInstance();
		  calendar1.setTime (date1);
		  calendar2.setTime (date2);
		  // Year, month and day-of-month must all match in the default zone.
		  if (calendar1.get (Calendar.YEAR) == calendar2.get (Calendar.YEAR) && calendar1.get (Calendar.MONTH) == calendar2.get (Calendar.MONTH)) {
		   return (calendar1.get (Calendar.DAY_OF_MONTH) == calendar2.get (Calendar.DAY_OF_MONTH));
		  } else {
		   return false;
		  }
		}
	public static String getTextDate(Context mContext, long time) {


		Date dt = new Date(time);
		SimpleDateFormat dataformat = null;
		// 12-hour time only, with the am/pm marker placed by language.
		if (Constants.isEnglish(mContext)) {
			dataformat = new SimpleDateFormat("h:mm a", Locale.US);
		} else {
			dataformat = new SimpleDateFormat("a h:mm",
					Locale.SIMPLIFIED_CHINESE);
		}

		String time1 = dataformat.format(dt);
		return time1;
	}
	public static String assembleTime1(Context mContext, String times) {
		String timetostr="";
		if (!TextUtils.isEmpty(times)) {
			// times must be epoch millis written as decimal digits; anything else throws
			// NumberFormatException from Long.parseLong.
			String time = getDayTime1(Long.parseLong(times));
			if (Constants.isEnglish(mContext)) {
				String[] arr3 = time.split("-");
				timetostr = arr3[1] + "-" + arr3[2];
			}else {
				String[] arr3 = time.split("-");
				timetostr = arr3[1]+"月"+arr3[2]+"日";
			}
		}
		
		return timetostr;
	}
	public static String getScheduleTime(Context mContext,long starttime,long endtime) {
		// Full start date and time followed by the 24-hour end time only, so an end on a later day
		// shows no date.
		return getTime(starttime, "yyyy-MM-dd HH:mm") + " - " + getRoomDataTime(mContext, endtime, false);
	}
	public static String assembleTime2(Context mContext, long time) {
		String timetostr="";
		// Same month-day assembly as assembleTime1, but from millis directly.
		String time1 = getDayTime1(time);
		if (Constants.isEnglish(mContext)) {
			String[] arr3 = time1.split("-");
			timetostr = arr3[1] + "-" + arr3[2];
		}else {
			String[] arr3 = time1.split("-");
			timetostr = arr3[1]+"月"+arr3[2]+"日";
		}
		
		return timetostr;
	}
	 
	    public static  long getNextDay (String time) {
	        Calendar c2 = Calendar.getInstance();
	        try {
	        	long parseLong = Long.parseLong(time);
	        	c2.setTimeInMillis(parseLong);
				// The date moves forward first and the clock fields are cleared afterwards, which
				// gives the next day at 00:00:00; milliseconds are not cleared.
				c2.add(Calendar.DAY_OF_MONTH, 1);
				c2.set(Calendar.HOUR_OF_DAY, 0);
				c2.set(Calendar.MINUTE, 0);
				c2.set(Calendar.SECOND, 0);
			} catch (Exception e) {
				System.out.println("Date format error!!!!");// 格式转换错误的话，仍然使用当前日期
			}
	        return c2.getTimeInMillis();
	        
	    }
	 
	 public static String millisToStringShort(long millis) {  
	        StringBuilder sb = new StringBuilder();  
	        // Example: 3,725,000 ms gives hour 1, remainder 125,000 gives minute 2, and remainder
	        // 5,000 gives second 5, so the result is "1:2:05". The hour part is left out when it
	        // is zero, and the minutes are not zero-padded.
	        long hour = millis / 3600000L;  
	        if (hour > 0) {  
	            sb.append(hour);  
	            sb.append(":");
	        }  
	        millis = millis % 3600000L;  
	        long minute = millis / 60000L;  
	        if (minute > 0) {  
	            sb.append(minute);  
	            sb.append(":");  
	        } else {
	        	sb.append("0");  
	            sb.append(":");  
	        }
	        millis = millis % 60000L;  
	        long second = millis / 1000L;  
	        if (second > 0) {  
	        	  if (second >= 10) {
					sb.append(second);
	        	  }else {
	        		  sb.append("0"+second);
	        	  }
	        }
	        return sb.toString();  
	    }  
	 

	/**
	 * 获取时间段
	 *
	 * @param year:年
	 * @param month：月
	 * @param day：日
	 * @return 每15分钟一段的时间
	 */
	public static List<Date> getTimeSegment(int year, int month, int day) {
		Calendar calendar = Calendar.getInstance();

		//设置日期的时分秒
		calendar.set(year, month - 1, day, 0, 0, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		long startTime = calendar.getTimeInMillis();

		calendar.set(year, month - 1, day, 23, 59, 59);
		long endTime = calendar.getTimeInMillis();

		// The span is 86,399,000 ms, and 86,399,000 / 900,000 + 1 = 96, which matches the
		// 15-minute slots from 00:00 through 23:45 that the loop produces on a normal day.
		List<Date> list = new ArrayList<>((int)((endTime - startTime) / (15 * 60 * 1000) + 1));
		long nextTime = startTime;
		while (nextTime <= endTime){
			Date nextDate = new Date(nextTime);
			list.add(nextDate);
			nextTime += (15 * 60 * 1000);
		}

		if (list.size() > 0 && month < 10){
			String lastStr = year + "-" + month + "-" + day + " " + "23:59:00";
			try {
				Date lastDate = df.parse(lastStr);
				list.add(lastDate);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		return list;
	}

	/**
	 * 判断日期是否在范围内
	 *
	 * @param currentDate     当前日期
	 * @param minDate          最小日期
	 * @param maxDate          最大日期
	 * @return 是否在范围内
	 */
	public static boolean isEffectiveDate(Date currentDate, Date minDate, Date maxDate) {
		// Equality with either bound is checked first because after and before are strict, so this
		// makes the range inclusive at both ends.
		if (currentDate.getTime() == minDate.getTime()
				|| currentDate.getTime() == maxDate.getTime()) {
			return true;
		}
		Calendar date = Calendar.getInstance();
		date.setTime(currentDate);

		Calendar begin = Calendar.getInstance();
		begin.setTime(minDate);

		Calendar end = Calendar.getInstance();
		end.setTime(maxDate);

		return date.after(begin) && date.before(end);
	}


	/***
	 * 获取一周的时间
	 *
	 * @return
	 */

	public static List<WeekDay> getWeekDay() {
		Calendar c = Calendar.getInstance();
		//获取一周第一天的索引
		int weekday = c.getFirstDayOfWeek();
		List<WeekDay> listWeek = new ArrayList<>();
		for(int i = 0;i < 7; i++){
			c.set(Calendar.DAY_OF_WEEK,weekday+i);
			WeekDay weekDay  = new WeekDay();
			String chineseDayOfWeek = c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.CHINESE);
			// Keeps only the last character of the Chinese short weekday name, together with the
			// day-of-month digits and the millis for that day.
			weekDay.setWeek(chineseDayOfWeek.substring(chineseDayOfWeek.length()-1,chineseDayOfWeek.length()));
			weekDay.setDay(new SimpleDateFormat("d").format(c.getTime()));
			weekDay.setTime(c.getTimeInMillis());
			listWeek.add(weekDay);
		}
		return  listWeek;
	}

    /*
     *  描述： 判断两个时间戳 是否是同一天
     *  返回值：true 表示两个时间是同一天
     *			false 表示不是同一天
     */	 
    public static boolean isSameData(long time1, long time2) {  
        boolean bool = false;  
        try {  
            Calendar cal = Calendar.getInstance();
            Calendar cal2= Calendar.getInstance();
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");  
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");  
            // Formatting and reparsing keep second precision; the day test itself is done by
            // isSameDay(Calendar, Calendar), and any exception gives false.
            String str1 = sdf1.format(time1); 
            String str2 = sdf2.format(time2);
            Date date1 = sdf1.parse(str1);  
            Date date2 = sdf2.parse(str2);             
            cal.setTime(date1);  
            cal2.setTime(date2);  
            bool =isSameDay(cal,cal2);  
        } catch (Exception e) {  
            e.printStackTrace();  
        }  
        return bool;  
    }  
 
    /*
     *  描述： 判断两个时间是否是同一天
     *  返回值：true 表示两个时间是同一天
     *			false 表示不是同一天
     */	
    public static boolean isSameDay(Calendar cal1, Calendar cal2) {  
        // Era, year and day-of-year must all match; a null argument gives false.
        if (cal1 != null && cal2 != null) {  
            return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA)  
                    && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)  
                    && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);  
        } else {  
            return false;  
        } 
    }
    
	public static long getDakaTimeAfter(String start_time, int time) {
		String[] split = start_time.split(":");
		Calendar calendar = Calendar.getInstance();
		// Expects "HH:mm"; a non-numeric part throws NumberFormatException and a missing colon
		// throws ArrayIndexOutOfBoundsException.
		calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(split[0]));
		calendar.set(Calendar.MINUTE, Integer.parseInt(split[1]));
		// 将秒启示 分钟的时候 将秒置为0
		calendar.set(Calendar.SECOND, 0);
		// Today's time plus the offset in minutes; for example, "09:00" with 10 gives today at
		// 09:10:00. The offset is int arithmetic.
		long timeInMillis = calendar.getTimeInMillis() + time * 60 * 1000;
		return timeInMillis;
	}
	public static long getDakaTimeBefore(String start_time, int time) {
		String[] split = start_time.split(":");
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(split[0]));
		calendar.set(Calendar.MINUTE, Integer.parseInt(split[1]));
		// 将秒启示 分钟的时候 将秒置为0
		calendar.set(Calendar.SECOND, 0);
		// Same parsing, but subtracts the minutes; for example, "09:00" with 10 gives today at
		// 08:50:00.
		long timeInMillis = calendar.getTimeInMillis() - time * 60 * 1000;
		return timeInMillis;
	}
	public static long getDaka(String start_time) {
		String[] split = start_time.split(":");
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(split[0]));
		calendar.set(Calendar.MINUTE, Integer.parseInt(split[1]));
		// 将秒启示 分钟的时候 将秒置为0
		calendar.set(Calendar.SECOND, 0);
		// Today's time from "HH:mm", with seconds zeroed and no offset.
		long timeInMillis = calendar.getTimeInMillis();
		return timeInMillis;
	}
	public static int getSpanMinutes(
	 int itemStartHour,
	 int itemStartMinute,
	 int itemEndHour,
	 int itemEndMinute
	 ){
		// 开始小时数小于结束小时数时，两者之差大于0，故分钟数需同时相加
		if(itemStartHour<itemEndHour){
		// The end is treated as the next day when its hour is earlier. For example, 22:30 to 01:15
		// takes the last branch: (24-22+1)*60 + (15-30) = 165 minutes.
		return (
		 itemEndHour-itemStartHour
		)*60
		 +
		 (
		  itemEndMinute-itemStartMinute
		 );
		}
		// 开始小时数等于结束小时数时，根据后者分钟数大小，会有两种情况
		else if(
		 itemStartHour==itemEndHour
		){
		if(itemEndMinute>itemStartMinute){
		return (
		 itemEndMinute-itemStartMinute
		);
		}
		else{
		// When the hours are equal and the end minute is not later, the span wraps a full day; for
		// example, 10:30 to 10:30 gives 1440.
		return (
		 itemEndMinute-itemStartMinute+1440
		);
		}
		}
		else{
		return (
		 24-itemStartHour+itemEndHour
		)*60
		 +
		 (
		  itemEndMinute-itemStartMinute
		 );
		}
	}

	public static boolean isOverlap(long startTime1, long endTime1,
			long startTime2, long endTime2) {
		// Closed intervals, so ranges that only touch overlap; for example, [1,5] and [5,9] give
		// true.
		return startTime1 <= endTime2 && endTime1 >= startTime2;
	}

	public static boolean isOverlap2(long startTime1, long endTime1,
			long startTime2, long endTime2) {
		// Open intervals, so touching ranges do not overlap; [1,5] and [5,9] give false.
		return startTime1 < endTime2 && endTime1 > startTime2;
	}
}
