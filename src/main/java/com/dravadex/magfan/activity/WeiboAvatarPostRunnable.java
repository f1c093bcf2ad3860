/*
 * Sends message 3, the code WeiboAvatarHandler uses to draw sinaAvatar, through the activity's
 * handler.
 */
package com.dravadex.magfan.activity;

import android.os.Message;

final class WeiboAvatarPostRunnable implements Runnable {

	WeiboAvatarPostRunnable(WeiboAvatarLoadThread paramweiboAvatarLoadThread) {
		super();
		this.outer = paramweiboAvatarLoadThread;
	}

	public final void run() {
		Message localMessage = new Message();
		localMessage.what = 3;
		this.outer.activity.handler.sendMessage(localMessage);
	}

	final WeiboAvatarLoadThread outer;
}
