/*
 * Draws a loaded account avatar on the handler's thread. Message 2 shows netEaseAvatar, 3 shows
 * sinaAvatar and 4 shows tencentAvatar, each in its own image view; other codes are ignored.
 */
package com.dravadex.magfan.activity;

import android.os.Handler;
import android.os.Message;

final class WeiboAvatarHandler extends Handler {

    WeiboAvatarHandler(WeiboControlActivity activity)
    {

        // The no-argument Handler constructor binds to the creating thread's looper, so messages
        // run on the thread that built this handler.
        super();
        this.activity = activity;
    }

    public final void handleMessage(Message msg)
    {
        switch (msg.what) {
            case 2:
                this.activity.netEaseAvatarView.setImageBitmap(this.activity.netEaseAvatar);

                break;
            case 3:
                this.activity.sinaAvatarView.setImageBitmap(this.activity.sinaAvatar);

                break;
            case 4:
                this.activity.tencentAvatarView.setImageBitmap(this.activity.tencentAvatar);

                break;
        }
    }

    final WeiboControlActivity activity;
}
