/*
 * Loads icons for the app rows now on screen, off the UI thread, and hands each finished bitmap to
 * the UI through the activity's handler. run can sleep first, then walks the visible positions.
 * For icons that need one it starts a download through netManager, and for the rest it calls
 * onImageLoaded directly. netManager calls back onImageLoaded when a download ends. Each bitmap
 * reaches its row through an AppIconShowRunnable keyed by list position.
 */
package com.dravadex.magfan.activity;

import android.graphics.Bitmap;

import com.dravadex.magfan.base.net.callback.ImageLoadCallback;
import com.dravadex.magfan.vo.AppVO;

import java.util.ArrayList;

final class AppIconLoadThread extends Thread implements ImageLoadCallback {

    public AppIconLoadThread(AppActivity p1, int p2, ArrayList p3)
    {
        super();
        this.activity = p1;
        this.delay = p2;
        this.apps = p3;
    }

    /**
     * Posts only when netManager already holds a bitmap for url, so a failed or missing download
     * shows nothing.
     */
    public final void onImageLoaded(int position, String url)
    {
        if (this.activity.netManager.hasBitmap(url)) {
            Bitmap bitmap = this.activity.netManager.getBitmap(url);
            this.activity.handler.post(new AppIconShowRunnable(this, position, bitmap));
        }
    }

    public final void run()
    {
        try {
            // A delay of 0 or less starts the walk at once.
            if (this.delay > 0) {
                try {
                    Thread.sleep(this.delay);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if ((this.apps == null) || (this.apps.size() <= 0)) {

            } else {
                int index = this.activity.listView.getFirstVisiblePosition();
                int endIndex = this.activity.listView.getLastVisiblePosition();
                // The walk stops at the last visible row, when the activity starts loading, at the
                // end of the list, or on interrupt. With visible rows 3 to 7 and 5 apps, it
                // handles indexes 3 and 4 only.
                while ((index <= endIndex) && (!this.activity.loading) && (index < this.apps.size())) {
                    AppVO app = this.apps.get(index);
                    if (isInterrupted()) {
                        break;
                    }
                    if ((app != null) && (!AppActivity.isEmpty(app.getIconUrl())) && (this.activity.netManager.needsDownload(app.getIconUrl()))) {
                        // icon URLs may carry an HTTP_URL placeholder for the server's base path
                        if (app.getIconUrl().contains("HTTP_URL")) {
                            String httpUrl = app.getIconUrl().replace("HTTP_URL", "http://pp.example/magfan/html/");
                            this.activity.netManager.download(this.activity.context, index, httpUrl, this);
                        } else {
                            this.activity.netManager.download(this.activity.context, index, app.getIconUrl(), this);
                        }
                    } else {
                        onImageLoaded(index, app.getIconUrl());
                    }
                    index += 1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    ArrayList<AppVO> apps;
    final AppActivity activity;
    private int delay;
}
