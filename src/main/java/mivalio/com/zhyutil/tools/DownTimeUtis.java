/*
 * Counts down a number of seconds, reporting the remaining whole seconds each second and then the
 * end to an optional listener. The field keeps only the timer from the latest downTime call, and
 * downTimeSwitch acts on that one.
 */
package mivalio.com.zhyutil.tools;

import android.os.CountDownTimer;

public class DownTimeUtis {
    private CountDownTimer timer;

    public void downTime(final long time, final OnListener listener) {
        timer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (listener != null) {
                    // Integer division truncates, so 59 999 ms left is reported as 59.
                    listener.onCountDownTimer(millisUntilFinished / 1000);
                }
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        timer.start();
    }

    /**
     * 开关计时器
     *
     * @param kai
     */
    public void downTimeSwitch(boolean kai) {
        // downTime must have been called first, since it is the only place timer is assigned.
        // Starting again runs the full duration from the beginning.
        if (kai) {
            timer.start();
        } else {
            timer.cancel();
        }
    }

    public interface OnListener {
        /**
         * 计时时间
         *
         * @param time
         */
        void onCountDownTimer(long time);

        /**
         * 结束
         */
        void onFinish();
    }

}
