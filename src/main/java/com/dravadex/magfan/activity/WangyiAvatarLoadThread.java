/*
 * Loads the saved wangyi avatar into netEaseAvatar in the background. If the result is not null,
 * it posts WangyiAvatarPostRunnable, which sends message 2 to the activity's handler. An empty
 * stored url skips loading.
 */
package com.dravadex.magfan.activity;

import android.graphics.Bitmap;

import com.dravadex.magfan.base.net.ImageLoader;

import java.util.concurrent.Future;

final class WangyiAvatarLoadThread extends Thread {

    WangyiAvatarLoadThread(WeiboControlActivity p1)
    {
        super();
        this.activity = p1;
    }

    public final void run()
    {
        ImageLoader imageLoader = ImageLoader.getInstance();
        if (!"".equals(this.activity.prefs.getString("wangyi_touxiang", ""))) {
            Future<Bitmap> future = imageLoader.loadBitmap(this.activity, this.activity.prefs.getString("wangyi_touxiang", ""));
            try {
                // get() waits for the loader; a failed load is swallowed and sends no message.
                this.activity.netEaseAvatar = future.get();

                if (this.activity.netEaseAvatar != null) {
                    this.activity.handler.post(new WangyiAvatarPostRunnable(this));
                }
            } catch (Exception e) {

            }
        }
    }

    final WeiboControlActivity activity;
}
