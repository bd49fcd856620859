/*
 * Tests the DateUtils helpers with the default time zone pinned to Asia/Shanghai. setUp installs
 * that zone before each test and tearDown puts the saved one back, so the wall-clock strings are
 * the same on any machine. The tests cover date-only and patterned formatting, an empty string for
 * a null date, seconds-string timestamps, parsing, and the tomorrow helper.
 */
package mivalio.com.zhyutil.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DateUtilsTest {
    private TimeZone mDefault;

    @Before
    public void setUp() {
        mDefault = TimeZone.getDefault();
        // Shanghai is UTC+8 with no daylight saving, so 1700000000 seconds (2023-11-14 22:13:20
        // UTC) reads as 2023-11-15 06:13:20 here.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(mDefault);
    }

    @Test
    public void formatsDatesAndSecondTimestamps() {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the milliseconds as well, so date.getTime() can equal the parsed value,
        // which has none.
        calendar.clear();
        calendar.set(2023, Calendar.NOVEMBER, 15, 6, 13, 20);
        Date date = calendar.getTime();

        assertEquals("2023-11-15", DateUtils.getDateToString(date));
        assertEquals("", DateUtils.getDateToString(null));
        assertEquals("2023-11-15 06:13:20", DateUtils.getDateStr(date, "yyyy-MM-dd HH:mm:ss"));
        // create_date arrives in milliseconds and is passed on in seconds
        assertEquals("2023.11.15 06:13:20", DateUtils.timesOne(1700000000000L / 1000L + "", "yyyy.MM.dd HH:mm:ss"));
        assertEquals(date.getTime(), DateUtils.getStrDate("2023-11-15 06:13:20", "yyyy-MM-dd HH:mm:ss").getTime());
    }

    @Test
    public void tomorrowIsOneDayAhead() {
        long diff = DateUtils.tomorrow().getTime() - System.currentTimeMillis();
        // An hour of slack on each side keeps the check from depending on the exact moment of
        // either clock read.
        assertTrue(diff > 23 * 3600 * 1000L && diff <= 25 * 3600 * 1000L);
    }
}
