package com.tencent.mm.sdk.openapi;

/** Stand-in for the WeChat SDK's ShowMessageFromWX: WeChat asks the app to show a message. */
public final class ShowMessageFromWX {
	public static class Req extends BaseReq {
		public WXMediaMessage message;

		public Req() {
			super(4);
		}
	}
}
