/*
 * Throttles repeated clicks using one static record of the last accepted button id and time,
 * shared by every caller.
 */
package com.lenovo.thinkplus.utils;

import android.view.View;

public class ButtonUtils {
	private static long DIFF = 1000;
	private static int lastButtonId = -1;
	private static long lastClickTime;

	/**
	 * 判断两次点击的间隔，如果小于1000，则认为是多次无效点击
	 */
	public static boolean isFastDoubleClick() {
		return isFastDoubleClick(-1, DIFF);
	}

	public static boolean isFastDoubleClick(int buttonId) {
		return isFastDoubleClick(buttonId, DIFF);
	}

	public static boolean isFastDoubleClick(View v) {
		return isFastDoubleClick(v.getId(), DIFF);
	}

	/**
	 * Only accepted clicks update the record, so the window runs from the last accepted click:
	 * with diff 1000, clicks at 0, 600 and 1100 ms return false, true, false. A different id
	 * always returns false, and the timeD check lets the first call through.
	 */
	public static boolean isFastDoubleClick(int buttonId, long diff) {
		long time = System.currentTimeMillis();
		long timeD = lastClickTime;
		if (lastButtonId == buttonId && timeD > 0 && time - timeD < diff) {
			LogUtils.v("isFastDoubleClick", "短时间内按钮多次触发");
			return true;
		}
		lastClickTime = time;
		lastButtonId = buttonId;
		return false;
	}
}
