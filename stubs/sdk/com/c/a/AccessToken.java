package com.c.a;

/** Stand-in for the Sina Weibo SDK's access token held by the client: a() is the token text. */
public class AccessToken {
	private final String token;

	public AccessToken(String token) {
		this.token = token;
	}

	public String a() {
		return token;
	}
}
