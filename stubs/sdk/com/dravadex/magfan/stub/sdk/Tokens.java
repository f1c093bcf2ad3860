package com.dravadex.magfan.stub.sdk;

import java.util.HashSet;
import java.util.Set;

/**
 * Shared part of the weibo/QZone sign-in stand-ins (com.a.a Netease, com.c.a Sina, com.tencent.weibo
 * Tencent, com.b QZone). A sign-in issues "platform.user.expiry-millis", good for a week; a token of
 * another platform or form is invalid, one past its expiry is expired. Each platform remembers the
 * texts posted to it, so a repeated text is a duplicate.
 */
public final class Tokens {
	public static final int OK = 0;
	public static final int INVALID = 1;
	public static final int EXPIRED = 2;
	private static final long LIFETIME = 7L * 24 * 3600 * 1000;
	private static final Set<String> posted = new HashSet<String>();

	/** A token for user at appKey, or null when either is empty. */
	public static String issue(String platform, String appKey, String user) {
		if (empty(appKey) || empty(user)) {
			return null;
		}
		return platform + "." + user + "." + (System.currentTimeMillis() + LIFETIME);
	}

	public static int check(String platform, String token) {
		if (empty(token) || !token.startsWith(platform + ".")) {
			return INVALID;
		}
		try {
			return Long.parseLong(token.substring(token.lastIndexOf('.') + 1)) > System.currentTimeMillis() ? OK : EXPIRED;
		} catch (NumberFormatException e) {
			return INVALID;
		}
	}

	/** The user a token was issued to. */
	public static String user(String token) {
		return token.substring(token.indexOf('.') + 1, token.lastIndexOf('.'));
	}

	/** True the first time this platform is sent text, false for a repeat. */
	public static synchronized boolean firstPost(String platform, String text) {
		return posted.add(platform + "\n" + text);
	}

	/** The profile picture of a signed-in user: one picture the stub server serves, for every user. */
	public static String avatar(String token) {
		return empty(token) ? null : "http://img.stub.example/icon1.png";
	}

	public static boolean empty(String s) {
		return s == null || s.length() == 0;
	}
}
