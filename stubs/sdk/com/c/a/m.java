package com.c.a;

import com.dravadex.magfan.stub.sdk.Tokens;

/**
 * Stand-in for the Sina Weibo SDK client, one per process (a()): signs in (login) and then holds the
 * token (b(), null until a sign-in in this process); a(token, text, picPath) posts a status. A missing,
 * invalid or expired token, an empty text or a repeated text is refused with r.
 */
public class m {
	private static final m instance = new m();
	private AccessToken token;

	public static m a() {
		return instance;
	}

	public AccessToken b() {
		return token;
	}

	/** Signs user in at appKey and holds the token; returns it, or null when either is empty. */
	public String login(String appKey, String user) {
		String issued = Tokens.issue("sina", appKey, user);
		token = issued == null ? null : new AccessToken(issued);
		return issued;
	}

	/** The signed-in user's profile picture URL. */
	public String avatar(String accessToken) {
		return Tokens.avatar(accessToken);
	}

	/** Posts text (with the picture when picPath is set); returns the new status id. */
	public String a(String accessToken, String text, String picPath) throws r {
		int state = Tokens.check("sina", accessToken);
		if (state != Tokens.OK) {
			throw new r(state == Tokens.EXPIRED ? "expired_token" : "invalid_access_token");
		}
		if (Tokens.empty(text)) {
			throw new r("content_is_null");
		}
		if (!Tokens.firstPost("sina", text)) {
			throw new r("repeat_content");
		}
		return Integer.toHexString((accessToken + text).hashCode());
	}
}
