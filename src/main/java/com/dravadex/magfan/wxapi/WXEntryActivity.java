/*
 * Receives callbacks from the WeChat SDK. onCreate and onNewIntent hand each incoming intent to
 * the API, which calls onReq for incoming requests and onResp for results of earlier sends.
 * Requests of types 3 and 4 are forwarded to MainActivity; type 4 carries the shown message's
 * title, a text summary and thumbnail bytes as extras, and other request types are ignored. Each
 * response becomes a long toast naming the outcome, after which the activity finishes. Resume and
 * pause are reported to an analytics agent.
 */
package com.dravadex.magfan.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.sdk.openapi.WXAppExtendObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.ShowMessageFromWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.dravadex.magfan.R;
import com.dravadex.magfan.activity.MainActivity;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Set in onCreate; onNewIntent reuses it for later intents, so it must exist before any new
     * intent arrives.
     */
    private IWXAPI api;

    @Override
    final public void onReq(BaseReq req) {
        switch (req.getType()) {
            case 3:
                Intent from = new Intent(this, MainActivity.class);
                // Copies the launching intent's extras so MainActivity receives the same request
                // data.
                from.putExtras(getIntent());
                startActivity(from);
                finish();
                break;
            case 4:
                // Assumes every code 4 object is a ShowMessageFromWX.Req whose media object is a WXAppExtendObject;
                // anything else throws ClassCastException.
                ShowMessageFromWX.Req showReq = (ShowMessageFromWX.Req) req;
                WXMediaMessage wxMsg = showReq.message;
                WXAppExtendObject obj = (WXAppExtendObject) wxMsg.mediaObject;

                // Builds the summary text that MainActivity shows; a null description or extInfo
                // is appended as the text null.
                StringBuffer msg = new StringBuffer();
                msg.append("description: ").append(wxMsg.description).append("\n");
                msg.append("extInfo: ").append(obj.extInfo).append("\n");
                msg.append("filePath: ").append(obj.filePath);

                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("showmsg_title", wxMsg.title);
                intent.putExtra("showmsg_message", msg.toString());
                intent.putExtra("showmsg_thumb_data", wxMsg.thumbData);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public final void onResp(BaseResp resp) {
        int result = 0;
        // Maps the SDK error code to a string resource: 0 gives success, -2 cancel, -4 deny, and
        // anything else unknown, so errCode -3 shows the unknown message.
        switch (resp.errCode) {
            case 0:
                result = R.string.errcode_success;
                break;
            case -2:
                result = R.string.errcode_cancel;
                finish();
                break;
            case -4:
                result = R.string.errcode_deny;
                finish();
                break;
            default:
                result = R.string.errcode_unknown;
                finish();
                break;
        }
        Toast.makeText(this, result, Toast.LENGTH_LONG).show();
        // This final call closes the activity for every code, including 0, after the toast is
        // shown.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wxresult);
        // Registers with the SDK under the app id; handleIntent then dispatches the launching
        // intent to onReq or onResp on this object.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current, so a type 3 request arriving here copies this
        // intent's extras and not the original launch intent's.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPause(this);
    }
}
