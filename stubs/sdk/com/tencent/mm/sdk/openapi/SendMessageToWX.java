package com.tencent.mm.sdk.openapi;

/** Stand-in for the WeChat SDK's SendMessageToWX: the request that sends a message (scene 0 chat, 1 timeline). */
public final class SendMessageToWX {
	public static class Req extends BaseReq {
		public WXMediaMessage message;
		public int scene;

		public Req() {
			super(2);
		}
	}
}
