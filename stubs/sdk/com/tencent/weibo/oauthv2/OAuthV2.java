package com.tencent.weibo.oauthv2;

/** Stand-in for the Tencent Weibo SDK's OAuthV2: the signed-in account's access and refresh tokens. */
public class OAuthV2 {
	public String accessToken;
	public String refreshToken;
	public long expiresIn;
}
