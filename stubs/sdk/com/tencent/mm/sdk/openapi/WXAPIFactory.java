package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the WeChat SDK's WXAPIFactory. No WeChat app is here: whether it is installed and its
 * API level are the settings below (a test changes them); the last request sent is kept in lastReq.
 * handleIntent reads what WeChat hands back from intent extras: _wxapi_command_type (2 the answer to a
 * sent message, with _wxapi_baseresp_errcode; 3 get message; 4 show message, with _wxobject_title,
 * _wxobject_description, _wxobject_thumbdata, _wxappextendobject_extInfo, _wxappextendobject_filePath).
 */
public final class WXAPIFactory {
	public static boolean installed = false;
	public static int supportApi = 553779201;
	public static BaseReq lastReq;

	/**
	 * Context, appId and checkSignature are all ignored here, unlike the WeChat SDK, whose handle
	 * keeps the app id and the signature check.
	 */
	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			public boolean isWXAppInstalled() {
				return installed;
			}

			public boolean registerApp(String id) {
				return installed && id != null && id.length() > 0;
			}

			public int getWXAppSupportAPI() {
				return installed ? supportApi : 0;
			}

			// The request's checkArgs is never called here, unlike the WeChat SDK, which refuses a
			// request that fails it.
			public boolean sendReq(BaseReq req) {
				if (!installed || req == null) {
					return false;
				}
				lastReq = req;
				return true;
			}

			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				int type = intent == null ? 0 : intent.getIntExtra("_wxapi_command_type", 0);
				if (type == 2) {
					BaseResp resp = new BaseResp();
					resp.errCode = intent.getIntExtra("_wxapi_baseresp_errcode", 0);
					handler.onResp(resp);
				} else if (type == 4) {
					WXAppExtendObject obj = new WXAppExtendObject();
					obj.extInfo = intent.getStringExtra("_wxappextendobject_extInfo");
					obj.filePath = intent.getStringExtra("_wxappextendobject_filePath");
					ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
					req.message = new WXMediaMessage(obj);
					req.message.title = intent.getStringExtra("_wxobject_title");
					req.message.description = intent.getStringExtra("_wxobject_description");
					req.message.thumbData = intent.getByteArrayExtra("_wxobject_thumbdata");
					handler.onReq(req);
				} else if (type > 0) {
					handler.onReq(new BaseReq(type));
				} else {
					return false;
				}
				return true;
			}
		};
	}
}
