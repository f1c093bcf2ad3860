package com.tencent.mm.sdk.openapi;

/** Stand-in for the WeChat SDK's IWXAPIEventHandler: what IWXAPI.handleIntent hands a request or response to. */
public interface IWXAPIEventHandler {
	void onReq(BaseReq req);

	void onResp(BaseResp resp);
}
