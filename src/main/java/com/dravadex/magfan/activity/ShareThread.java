/*
 * Sends the share on its own thread and posts the int result to ShareResultRunnable through the
 * activity's handler.
 */
package com.dravadex.magfan.activity;

final class ShareThread extends Thread {
    final ShareClickListener clickListener;

    ShareThread(ShareClickListener shareclicklistener) {
        super();
        clickListener = shareclicklistener;
    }

    public final void run() {
        // The link field fills three argument places beside title, text and indexImg; only a
        // returned 0 is later treated as success.
        int i = (new com.b.a_2(clickListener.activity.context))
                .a(
                        clickListener.activity.title,
                        clickListener.activity.link,
                        clickListener.activity.shareText,
                        clickListener.activity.indexImg,
                        clickListener.activity.link,
                        clickListener.activity.link);
        clickListener.activity.handler.post(new ShareResultRunnable(this, i));
    }
}
