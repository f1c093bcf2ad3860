package com.tencent.weibo.a;

import com.dravadex.magfan.stub.sdk.Tokens;
import com.tencent.weibo.oauthv2.OAuthV2;

/**
 * Stand-in for the Tencent Weibo SDK's t-API client: signs in (login) and posts a text with an optional
 * picture (a), answering JSON {"errcode":E,"ret":R,...}: 0/0 posted, 67/4 repeated text, 37/3 expired
 * token, 36/3 missing or invalid token, 1/1 empty text.
 */
public class c {
	public c(String oauthVersion) {
	}

	/** Signs user in at clientId: a week's access token and a refresh token, or null when either is empty. */
	public static OAuthV2 login(String clientId, String user) {
		String token = Tokens.issue("tencent", clientId, user);
		if (token == null) {
			return null;
		}
		OAuthV2 oauth = new OAuthV2();
		oauth.accessToken = token;
		oauth.refreshToken = "refresh." + user + "." + Long.MAX_VALUE;
		oauth.expiresIn = 7L * 24 * 3600;
		return oauth;
	}

	/** The signed-in user's profile picture URL. */
	public static String avatar(String accessToken) {
		return Tokens.avatar(accessToken);
	}

	public String a(OAuthV2 oauth, String format, String content, String clientIp, String picPath) {
		int state = Tokens.check("tencent", oauth.accessToken);
		if (state != Tokens.OK) {
			return reply(state == Tokens.EXPIRED ? 37 : 36, 3, "token");
		}
		if (Tokens.empty(content)) {
			return reply(1, 1, "empty content");
		}
		if (!Tokens.firstPost("tencent", content)) {
			return reply(67, 4, "repeated content");
		}
		return reply(0, 0, "ok");
	}

	public void a() {
	}

	private static String reply(int errcode, int ret, String msg) {
		return "{\"errcode\":" + errcode + ",\"ret\":" + ret + ",\"msg\":\"" + msg + "\"}";
	}
}
