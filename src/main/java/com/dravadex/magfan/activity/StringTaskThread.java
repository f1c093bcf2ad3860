package com.dravadex.magfan.activity;

import com.dravadex.magfan.base.api.DownloadRecordApi;

/**
 * Reports a download of the given app id off the UI thread.
 */
final class StringTaskThread extends Thread {
    private String id;

    StringTaskThread(BaseActivity activity, String id) {
        this.id = id;
    }

    @Override
    public final void run() {
        DownloadRecordApi.recordDownload(this.id);
    }
}
