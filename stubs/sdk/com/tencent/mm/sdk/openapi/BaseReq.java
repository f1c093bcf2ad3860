package com.tencent.mm.sdk.openapi;

/** Stand-in for the WeChat SDK's BaseReq: a request with its command type (3 get message, 4 show message). */
public class BaseReq {
	public String transaction;
	final int type;

	BaseReq(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
