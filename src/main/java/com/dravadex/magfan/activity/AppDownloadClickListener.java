/*
 * Opens an app's download link in whatever handles VIEW intents when its list row is clicked, then
 * starts a thread that records the download.
 */
package com.dravadex.magfan.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dravadex.magfan.vo.AppVO;

final class AppDownloadClickListener implements View.OnClickListener {

    AppDownloadClickListener(AppListAdapter p1, AppVO p2)
    {
        super();
        this.adapter = p1;
        this.app = p2;
    }

    public final void onClick(View arg5)
    {
        Uri uri = Uri.parse(this.app.getDownload());
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        this.adapter.activity.startActivity(intent);
        // The numeric id becomes a String by concatenation; id 42 is passed as "42".
        new AppDownloadThread(this.adapter.activity, "" + this.app.getId()).start();
    }

    final AppListAdapter adapter;
    final AppVO app;
}
