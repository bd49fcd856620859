/*
 * Runs a countdown on an Android CountDownTimer and reports each second's remaining time to an
 * OnCountDownCallBack, split into days, hours, minutes and seconds. Callers start it either from a
 * start time plus a length in minutes or from a fixed end time. Both start methods cancel any
 * timer already held in mTimer before replacing it, so one instance drives one countdown at a
 * time. If the end has already passed, the callback's onFinish is called at once and no ticking
 * happens. The owner must call onDestroy to cancel the timer.
 */
package com.lenovo.SmartOffice;

import android.os.CountDownTimer;

import mivalio.com.zhyutil.tools.DateUtils;

public class CountDownUtil {

    /**
     * Holds the most recently created timer so a new start or onDestroy can cancel it.
     */
    private CountDownTimer mTimer;
    /**
     * Serves both as the tick period and as the seconds-to-milliseconds factor.
     */
    private int interval = 1000;

    //获取时间戳
    public static long getTimeStamp(String time, String format) {
        return DateUtils.getStrDate(time, format).getTime();
    }

    /**
     * 根据开始时间和持续分钟进行计时
     *
     * @param startTime     开始时间（13位为毫秒值，否则按秒处理）
     * @param timeDurations 持续分钟
     * @param callBack      回调
     */
    public void start(long startTime, int timeDurations, OnCountDownCallBack callBack) {
        // Only a 13-digit value counts as milliseconds; a 10-digit value is treated as seconds.
        boolean isMillis = String.valueOf(startTime).length() == 13;
        // For example, 30 minutes gives 30 * 60 * 1000 = 1,800,000 ms.
        long max = timeDurations * 60 * interval;
        // Seconds are scaled by 1000 here so every later comparison works in milliseconds.
        startTime = startTime * (isMillis ? 1 : interval);
        long endTime = startTime + max;
        long currentTimeMillis = System.currentTimeMillis();
        long millisInFuture = endTime - currentTimeMillis;
        if (mTimer != null) {
            mTimer.cancel();
        }
        // The timer is built even when it will not be started, so mTimer always refers to the
        // latest countdown.
        mTimer = getTimer(millisInFuture, interval, callBack);
        // The distance is taken both ways, so a start time more than the duration away in either
        // direction also ends at once.
        if (Math.abs(currentTimeMillis - startTime) > max) {
            if (callBack != null) {
                callBack.onFinish();
            }
        } else {
            mTimer.start();
        }
    }


    //获取一个计时器
    private CountDownTimer getTimer(long millisInFuture, long interval, OnCountDownCallBack callBack) {
        return new CountDownTimer(millisInFuture, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // For example, 3,725,000 ms gives 62 minutes and 5 seconds, then 1 hour and 2
                // minutes, so onProcess(0, 1, 2, 5).
                int minutes = (int) (millisUntilFinished / interval / 60);
                int seconds = (int) (millisUntilFinished / interval % 60);
                int hours = 0;
                int days = 0;
                if (minutes > 60) {
                    hours = minutes / 60;
                    minutes = minutes % 60;
                }
                if (hours > 24) {
                    days = hours / 24;
                    hours = hours % 24;
                }
                if (callBack != null) {
                    callBack.onProcess(days, hours, minutes, seconds);
                }
            }

            @Override
            public void onFinish() {
                if (callBack != null) {
                    callBack.onFinish();
                }
            }
        };
    }

    /**
     * endTime must be in epoch milliseconds to compare with System.currentTimeMillis().
     */
    public void start(long endTime, OnCountDownCallBack callBack) {
        long currentTimeMillis = System.currentTimeMillis();
        long millisInFuture = endTime - currentTimeMillis;
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = getTimer(millisInFuture, interval, callBack);
        if (endTime < currentTimeMillis) {
            if (callBack != null) {
                callBack.onFinish();
            }
        } else {
            mTimer.start();
        }
    }

    /**
     * 需要在页面onDestroy中调用此方法进行释放
     */
    public void onDestroy() {
        // Nulling the field lets a later start build a fresh timer.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    public interface OnCountDownCallBack {
        void onProcess(int day, int hour, int minuets, int ss);

        void onFinish();
    }
}
