/*
 * Builds a webpage share message and starts a ThumbnailTask that fills in the thumbnail on a
 * background thread before a SendTask sends it back through the handler created here. The
 * package-private fields are state that those two tasks read and write.
 */
package com.dravadex.magfan.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public final class WXWebpageSender {
    IWXAPI api;
    String imagePath;
    Handler handler;
    Bitmap thumbnail;
    Bitmap scaledThumbnail;
    WXMediaMessage message;
    Boolean toTimeline;

    public final void send(Context context, Boolean timeline, String url, String title, String description, String chartPath) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        message = new WXMediaMessage(webpage);
        api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
        message.title = title;
        message.description = description;
        imagePath = chartPath;
        toTimeline = timeline;
        // The handler binds to the calling thread's Looper, so send must be called from a thread
        // that has one, and SendTask runs on that thread.
        handler = new Handler();
        new ThumbnailTask(this).start();
    }
}
