package com.dravadex.magfan.wxapi;

import com.tencent.mm.sdk.openapi.j;

final class SendTask implements Runnable {
    final ThumbnailTask task;

    SendTask(ThumbnailTask thumbnailTask) {
        task = thumbnailTask;
    }

    @Override
    public final void run() {
        j req = new j();
        // Millisecond time keeps values distinct between sends, except for two sends in the same
        // millisecond.
        req.a = "webpage" + System.currentTimeMillis();
        req.b = task.owner.message;
        // 1 for timeline, else 0; a null toTimeline throws on unboxing.
        req.c_3 = task.owner.toTimeline.booleanValue() ? 1 : 0;

        task.owner.api.a(req);
    }
}
