/*
 * When run, sends message 4, the code WeiboAvatarHandler uses to draw tencentAvatar, through the
 * activity's handler.
 */
package com.dravadex.magfan.activity;

import android.os.Message;

final class TencentAvatarPostRunnable implements Runnable {

    TencentAvatarPostRunnable(TencentAvatarLoadThread p1)
    {
        super();
        this.outer = p1;
    }

    public final void run()
    {
        Message msg = new Message();
        msg.what = 4;
        this.outer.activity.handler.sendMessage(msg);
    }

    final TencentAvatarLoadThread outer;
}
