package com.a.a;

import com.dravadex.magfan.stub.sdk.Tokens;

import java.io.File;

/**
 * Stand-in for the Netease Weibo SDK client: signs in (login), takes the token (b(String)), checks it
 * (b(), i when missing, invalid or expired) and posts text with an optional picture (a). An empty or
 * repeated text posts nothing (result id "").
 */
public class h {
	private String token;

	public h(g version) {
	}

	/** Signs user in at appKey; returns the access token, or null when either is empty. */
	public static String login(String appKey, String user) {
		return Tokens.issue("netease", appKey, user);
	}

	/** The signed-in user's profile picture URL. */
	public static String avatar(String accessToken) {
		return Tokens.avatar(accessToken);
	}

	public void b(String accessToken) {
		token = accessToken;
	}

	public void b() throws i {
		int state = Tokens.check("netease", token);
		if (state != Tokens.OK) {
			throw new i(state == Tokens.EXPIRED ? "expired token" : "invalid token");
		}
	}

	public com.a.a.a.c a(String text, File picture) throws i {
		b();
		if (Tokens.empty(text) || !Tokens.firstPost("netease", text)) {
			return new com.a.a.a.c("");
		}
		return new com.a.a.a.c(Integer.toHexString((token + text).hashCode()));
	}
}
