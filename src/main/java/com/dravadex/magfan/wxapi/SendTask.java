/*
 * Runs on the sender's handler thread once the thumbnail step ends, building a share request from
 * the sender's message and timeline flag and passing it to the sender's API.
 */
package com.dravadex.magfan.wxapi;

import com.tencent.mm.sdk.openapi.SendMessageToWX;

final class SendTask implements Runnable {
    final ThumbnailTask task;

    SendTask(ThumbnailTask thumbnailTask) {
        task = thumbnailTask;
    }

    @Override
    public final void run() {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The millisecond timestamp suffix gives each request its own transaction id.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = task.owner.message;
        req.scene = task.owner.toTimeline.booleanValue() ? 1 : 0;

        task.owner.api.sendReq(req);
    }
}
