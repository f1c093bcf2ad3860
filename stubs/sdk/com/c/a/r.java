package com.c.a;

/** Stand-in for the Sina Weibo SDK's error; its message is the error name (expired_token, invalid_access_token, ...). */
public class r extends Exception {
	public r(String message) {
		super(message);
	}
}
