/*
 * Static helpers that read and write single values in the app's default SharedPreferences, plus
 * the key names used with them. Each write opens a fresh editor and commits it straight away, and
 * each read supplies a fixed default. This store is a different file from the "xiaodian_client"
 * one in SharedPreferencesUtils, so keys do not cross between the two.
 */
package com.lenovo.thinkplus.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedPreferenceManager {

	/**
	 * The stored key is the string value, not the field name: get_friend_time uses "pull_time" and
	 * muteTalk uses "muteTalks".
	 */
	public static final String get_friend_time = "pull_time";
	public static final String lastsummary_time = "lastsummary_time";
	public static final String isshock = "isshock";
	public static final String isvoice = "isvoice";
	public static final String isaccept_group = "isaccept_group";
	public static final String isnight_notify = "isnight_notify";
	public static final String jumpMessageAll = "jumpMessageAll";
	public static final String hasUpdate = "hasUpdate";
	public static final String muteTalk = "muteTalks";

	public static void saveKeyValue(String key, String value, Context applicationContext) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
		editor.putString(key, value);
		// commit() writes to disk on the calling thread and blocks until it is done; its success
		// result is ignored here.
		editor.commit();
	}

	public static void saveKeyValue(String key, long value, Context context) {
		// Only this overload returns quietly on a null context; the other methods have no such
		// guard.
		if (context == null)
			return;
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putLong(key, value);
		editor.commit();
	}

	/**
	 * A missing key reads as 0 here, as "" from getStringValue and as false from getBooleanValue.
	 */
	public static long getLongValue(String key, Context applicationContext) {
		return PreferenceManager.getDefaultSharedPreferences(applicationContext).getLong(key, 0);
	}

	public static String getStringValue(String key, Context applicationContext) {
		return PreferenceManager.getDefaultSharedPreferences(applicationContext).getString(key, "");
	}

	public static String getStringValue(String key, Context applicationContext, String defValue) {
		return PreferenceManager.getDefaultSharedPreferences(applicationContext).getString(key, defValue);
	}

	public static String getUserName(Context applicationContext) {
		return Constants.getUserNameEn(applicationContext);
	}

	public static void saveKeyValue(String key, boolean value, Context applicationContext) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	public static boolean getBooleanValue(String key, Context applicationContext) {
		return PreferenceManager.getDefaultSharedPreferences(applicationContext).getBoolean(key, false);
	}
	/**
	 * Same lookup as getBooleanValue, but a missing key reads as true.
	 */
	public static boolean getTrueValue(String key, Context applicationContext) {
		return PreferenceManager.getDefaultSharedPreferences(applicationContext).getBoolean(key, true);
	}
	public static void removeKey(String key, Context applicationContext) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
		editor.remove(key);
		editor.commit();
	}
}
