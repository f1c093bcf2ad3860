package com.b;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravadex.magfan.stub.sdk.Tokens;

/**
 * Stand-in for the QZone (Tencent open) SDK: signs in (login, the token kept in the SDK's own
 * preferences) and shares a link (a) with a code: 0 shared, 100016 not signed in or invalid token,
 * 100015 expired token, 100000 empty comment or link, 3021 repeated comment.
 */
public class a_2 {
	private final SharedPreferences store;

	public a_2(Context context) {
		store = context.getSharedPreferences("qzone_sdk", Context.MODE_PRIVATE);
	}

	/** Signs user in at appId; returns the access token, or null when either is empty. */
	public String login(String appId, String user) {
		String token = Tokens.issue("qzone", appId, user);
		store.edit().putString("token", token).commit();
		return token;
	}

	public int a(String title, String url, String comment, String image, String site, String fromUrl) {
		int state = Tokens.check("qzone", store.getString("token", null));
		if (state != Tokens.OK) {
			return state == Tokens.EXPIRED ? 100015 : 100016;
		}
		if (Tokens.empty(comment) || Tokens.empty(url)) {
			return 100000;
		}
		return Tokens.firstPost("qzone", comment) ? 0 : 3021;
	}
}
