/*
 * Opens a download url in whatever handles VIEW intents, records the download for appId on a
 * background thread, then closes manage.
 */
package com.dravadex.magfan.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class BaseDownloadListener implements View.OnClickListener {

    BaseDownloadListener(BaseActivity p1, String p2, String p3)
    {
        super();
        this.activity = p1;
        this.url = p2;
        this.appId = p3;
    }

    public final void onClick(View arg5)
    {
        Uri uri = Uri.parse(this.url);
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        this.activity.startActivity(intent);
        // appId is passed as the String it was given, while AppDownloadClickListener builds its id
        // from a number.
        new AppDownloadThread(this.activity, this.appId).start();
        this.activity.manage.close();
    }

    final String appId;
    final BaseActivity activity;
    final String url;
}
