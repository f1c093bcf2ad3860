/*
 * Holder read by ApiRequest: the url is fixed, and setting params, even empty ones, makes the call
 * a POST.
 */
package com.dravadex.magfan.base.net;

import java.util.Map;

/**
 * One request: an absolute URL and its form params, sent in clear.
 */
public class UnEncryptionRequestParcelable {

	final String url;
	Map<String, String> params;

	public UnEncryptionRequestParcelable(String url) {
		this.url = url;
	}

	public void setParams(Map<String, String> params) {
		this.params = params;
	}
}
