/*
 * Background thread that passes one URL to DownloadRecordApi.recordDownload, keeping the network
 * call off the UI thread; any exception is printed and otherwise ignored.
 */
package com.dravadex.magfan.activity;

import com.dravadex.magfan.base.api.DownloadRecordApi;

final class AppDownloadThread extends Thread {
    final android.app.Activity activity;
    private String url;

    public AppDownloadThread(android.app.Activity appActivity, String str) {
        this.activity = appActivity;
        this.url = str;
    }

    @Override
    public final void run() {
        try {
            DownloadRecordApi.recordDownload(this.url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
