package com.a.a;

/** Stand-in for the Netease Weibo SDK's error: the access token is missing, invalid or expired. */
public class i extends Exception {
	public i(String message) {
		super(message);
	}
}
