/*
 * Sends message 2, the code WeiboAvatarHandler uses to draw netEaseAvatar, through the activity's
 * handler.
 */
package com.dravadex.magfan.activity;

import android.os.Message;

final class WangyiAvatarPostRunnable implements Runnable {

	WangyiAvatarPostRunnable(WangyiAvatarLoadThread p1) {
		super();
		this.outer = p1;
	}

	public final void run() {
		Message msg = new Message();
		msg.what = 2;
		this.outer.activity.handler.sendMessage(msg);
	}

	final WangyiAvatarLoadThread outer;
}
