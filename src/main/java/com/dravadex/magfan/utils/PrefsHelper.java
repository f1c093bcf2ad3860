/*
 * Wraps one private SharedPreferences file named "magfan" for typed reads and writes, plus a
 * separate private "first" file for one-time screen flags. Every write goes through commit(), so
 * the value is written synchronously before the call returns.
 */
package com.dravadex.magfan.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences (tokens, nicknames, "mHour"), in one file.
 */
public class PrefsHelper {

	private final Context context;
	private final SharedPreferences prefs;

	public PrefsHelper(Context context) {
		this.context = context;
		this.prefs = context.getSharedPreferences("magfan", Context.MODE_PRIVATE);
	}

	public String getString(String key, String def) {
		return prefs.getString(key, def);
	}

	/** -1 when missing. */
	public int getInt(String key) {
		// A stored -1 reads the same as a missing key.
		return prefs.getInt(key, -1);
	}

	public void putInt(String key, int value) {
		prefs.edit().putInt(key, value).commit();
	}

	/** A null value removes the key. */
	public void putString(String key, String value) {
		// Removing the key instead of storing null keeps getString returning def for it.
		if (value == null) {
			prefs.edit().remove(key).commit();
		} else {
			prefs.edit().putString(key, value).commit();
		}
	}

	public void putLong(String key, long value) {
		prefs.edit().putLong(key, value).commit();
	}

	/** Marks a one-time screen as shown, in the "first" preferences the welcome screen reads. */
	public void markShown(String key) {
		context.getSharedPreferences("first", Context.MODE_PRIVATE).edit().putBoolean(key, false).commit();
	}
}
