/*
 * Fetches the saved tencent avatar bitmap in the background and, once it has loaded, asks the
 * activity's handler to show it. If no avatar url is stored, nothing happens.
 */
package com.dravadex.magfan.activity;

import android.graphics.Bitmap;

import com.dravadex.magfan.base.net.ImageLoader;

import java.util.concurrent.Future;

final class TencentAvatarLoadThread extends Thread {

    TencentAvatarLoadThread(WeiboControlActivity p1)
    {
        super();
        this.activity = p1;
    }

    public final void run()
    {
        ImageLoader imageLoader = ImageLoader.getInstance();
        if (!"".equals(this.activity.prefs.getString("tengxun_touxiang", ""))) {
            Future<Bitmap> future = imageLoader.loadBitmap(this.activity, this.activity.prefs.getString("tengxun_touxiang", "").replace("\\", ""));
            try {
                // get() blocks this thread until the load ends. Any failure is swallowed, and no
                // message is sent.
                this.activity.tencentAvatar = future.get();
                if (this.activity.tencentAvatar != null) {
                    this.activity.handler.post(new TencentAvatarPostRunnable(this));
                }
            } catch (Exception e) {

            }
        }
    }

    final WeiboControlActivity activity;
}
