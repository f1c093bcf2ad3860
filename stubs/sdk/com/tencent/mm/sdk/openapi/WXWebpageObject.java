package com.tencent.mm.sdk.openapi;

/** Stand-in for the WeChat SDK's WXWebpageObject: a web page shared by its URL. */
public class WXWebpageObject implements IMediaObject {
	public String webpageUrl;
}
