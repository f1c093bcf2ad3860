package com.tencent.mm.sdk.openapi;

/** Stand-in for the WeChat SDK's WXAppExtendObject: app data (extra info, file) in a message. */
public class WXAppExtendObject implements IMediaObject {
	public String extInfo;
	public String filePath;
}
