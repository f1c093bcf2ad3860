package com.umeng.analytics;

import android.content.Context;

/** Stand-in for Umeng's MobclickAgent (usage statistics): no statistics service here, so it records nothing. */
public class MobclickAgent {
	public static void onPause(Context context) {
	}

	/**
	 * Empty, unlike Umeng's onResume, which starts timing a usage session.
	 */
	public static void onResume(Context context) {
	}
}
