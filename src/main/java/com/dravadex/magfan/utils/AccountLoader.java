/*
 * Blocks while it signs in, so only the callback is posted to the main looper. Each branch stores
 * the token and profile under the preference keys that provider's screens use. Any tab other than
 * 0, 1 or 2 takes the QZone branch.
 */
package com.dravadex.magfan.utils;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.tencent.weibo.oauthv2.OAuthV2;

/**
 * Signs in to the account of tab tabIndex (0 Netease, 1 Sina, 2 Tencent, 4 QZone) through its SDK as
 * this device's user, stores the token, nickname and avatar under the keys the screens read, then
 * calls callback.goNextActivity(tabIndex) on the main thread. load() may run on any thread.
 */
public class AccountLoader {
	public int tabIndex;
	private final Context context;
	private final ShareCallback callback;

	public AccountLoader(int tab, Context context, ShareCallback callback) {
		this.tabIndex = tab;
		this.context = context;
		this.callback = callback;
	}

	public void load() {
		// Copied to a final local so the posted runnable reports the tab that was loaded, even if
		// tabIndex changes later.
		final int tab = tabIndex;
		PrefsHelper prefs = new PrefsHelper(context);
		// The device model string serves as the user name and is stored as the nickname.
		String user = Build.MODEL;
		String token;
		switch (tab) {
		case 0:
			token = com.a.a.h.login("YOUR_NETEASE_APP_KEY", user);
			prefs.putString("wangyi_accesstoken", token);
			prefs.putString("wangyi_nicheng", user);
			prefs.putString("wangyi_touxiang", com.a.a.h.avatar(token));
			break;
		case 1:
			token = com.c.a.m.a().login("YOUR_SINA_APP_KEY", user);
			prefs.putString("token", token);
			prefs.putString("screen_name", user);
			prefs.putString("weibo_touxiang", com.c.a.m.a().avatar(token));
			break;
		case 2:
			OAuthV2 oauth = com.tencent.weibo.a.c.login("YOUR_TENCENT_CLIENT_ID", user);
			token = oauth.accessToken;
			prefs.putString("access_token", token);
			prefs.putString("refresh_token", oauth.refreshToken);
			// expiresIn is taken as seconds: 7200 gives now plus 7,200,000 ms.
			prefs.putLong("at_expired_date", System.currentTimeMillis() + 1000L * oauth.expiresIn);
			prefs.putString("tengxun_nicheng", user);
			prefs.putString("tengxun_touxiang", com.tencent.weibo.a.c.avatar(token));
			break;
		default:
			token = new com.b.a_2(context).login("YOUR_QZONE_APP_ID", user);
			prefs.putString("qzone_access_token", token);
			break;
		}
		// Posted even when a branch got a null token. An exception thrown by a sign-in call ends
		// load before this point, so the callback never runs.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				callback.goNextActivity(tab);
			}
		});
	}
}
