/*
 * Runs a fresh 60-second countdown on each start, reporting the remaining whole seconds every
 * second and the finish to an optional listener. stop cancels only the timer made by the latest
 * start.
 */
package com.lenovo.thinkplus.tool;

import android.os.CountDownTimer;

/**
 * 倒计时
 */

public class CountDown {
    private CountDownTimer mTimer;
    //回调接口
    private CountDownListener downListener;

    /**
     * 注册回调接口
     *
     * @param downListener
     */
    public void setDownListener(CountDownListener downListener) {
        this.downListener = downListener;
    }

    /**
     * 开始计时
     */
    public void start() {
        mTimer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // The listener is checked on every callback, so it may be set or cleared while the
                // timer runs.
                if (downListener != null) {
                    // Integer division truncates, so 59,400 ms left reports 59.
                    downListener.onTick((int) (millisUntilFinished / 1000));
                }
            }

            @Override
            public void onFinish() {
                if (downListener != null) {
                    downListener.onFinish();
                }
            }

        };
        mTimer.start();
    }

    /**
     * 停止计时
     */
    public void stop() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * 回调倒计时每一秒，以及完成的监听
     */
    public interface CountDownListener {
        /**
         * 每一秒的监听
         */
        void onTick(int seconds);

        /**
         * 完成时的监听
         */
        void onFinish();
    }
}
