package com.tencent.mm.sdk.openapi;

import android.content.Intent;

/** Stand-in for the WeChat SDK's IWXAPI (libammsdk): the app's handle on the WeChat app. Made by WXAPIFactory. */
public interface IWXAPI {
	boolean isWXAppInstalled();

	boolean registerApp(String appId);

	int getWXAppSupportAPI();

	boolean sendReq(BaseReq req);

	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
