package com.tencent.weibo.f;

import com.dravadex.magfan.stub.sdk.Tokens;
import com.tencent.weibo.oauthv2.OAuthV2;

import org.apache.http.NameValuePair;

import java.io.IOException;
import java.util.List;

/**
 * Stand-in for the Tencent Weibo SDK's HTTP client, for the token refresh only: b(url, params, oauth)
 * answers "access_token=..&expires_in=..&refresh_token=..&" for a valid refresh_token parameter and
 * throws IOException for a missing or invalid one.
 */
public class c {
	public String b(String url, List<NameValuePair> params, OAuthV2 oauth) throws IOException {
		String refresh = null;
		for (NameValuePair p : params) {
			if ("refresh_token".equals(p.getName())) {
				refresh = p.getValue();
			}
		}
		if (Tokens.check("refresh", refresh) != Tokens.OK) {
			throw new IOException("invalid refresh_token");
		}
		OAuthV2 fresh = com.tencent.weibo.a.c.login("refresh", Tokens.user(refresh));
		return "access_token=" + fresh.accessToken + "&expires_in=" + fresh.expiresIn + "&refresh_token=" + refresh + "&";
	}
}
