/*
 * One-method callback for going on once sign-in completes; the listed weiboType codes skip 3.
 */
package com.dravadex.magfan.utils;

/**
 * Called back by AccountLoader on the main thread once the account of weiboType (0 Netease, 1 Sina,
 * 2 Tencent, 4 QZone) is signed in.
 */
public interface ShareCallback {
	void goNextActivity(int weiboType);
}
