package com.tencent.mm.sdk.openapi;

/** Stand-in for the WeChat SDK's WXMediaMessage: title, description, thumbnail and content of a message. */
public class WXMediaMessage {
	public String title;
	public String description;
	public byte[] thumbData;
	public IMediaObject mediaObject;

	public WXMediaMessage(IMediaObject mediaObject) {
		this.mediaObject = mediaObject;
	}
}
