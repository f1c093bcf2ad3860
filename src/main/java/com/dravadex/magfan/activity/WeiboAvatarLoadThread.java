/*
 * Loads the avatar stored under weibo_touxiang into sinaAvatar off the UI thread. On a result that
 * is not null, it posts WeiboAvatarPostRunnable, which sends message 3. An empty stored url, or
 * any exception from the load, ends the thread with nothing shown.
 */
package com.dravadex.magfan.activity;

import android.graphics.Bitmap;

import com.dravadex.magfan.base.net.ImageLoader;

import java.util.concurrent.Future;

final class WeiboAvatarLoadThread extends Thread {

	WeiboAvatarLoadThread(WeiboControlActivity p1) {
		super();
		this.activity = p1;
	}

	public final void run() {
		ImageLoader imageLoader = ImageLoader.getInstance();
		if (!"".equals(this.activity.prefs.getString("weibo_touxiang", ""))) {
			Future<Bitmap> future = imageLoader.loadBitmap(this.activity,
					this.activity.prefs.getString("weibo_touxiang", ""));
			try
			{
				this.activity.sinaAvatar = future.get();
				if (this.activity.sinaAvatar != null) {
					this.activity.handler.post(new WeiboAvatarPostRunnable(
							this));
				}
			} catch (Exception localException) {
			}
		}
	}

	final WeiboControlActivity activity;
}
