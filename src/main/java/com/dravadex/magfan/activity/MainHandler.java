/*
 * Handles the main screen's messages on its looper. Message 101 starts ResumeDownloadService with
 * currentSlide. Messages 123 to 125 update or close the APK download dialog. Message 137 refreshes
 * the slide pager. Other codes are ignored.
 */
package com.dravadex.magfan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.dravadex.magfan.R;

import com.dravadex.magfan.service.ResumeDownloadService;

final class MainHandler extends Handler
{
  final MainActivity activity;

  MainHandler(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }

  public final void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    case 101:
    {
      Intent localIntent = new Intent(this.activity, ResumeDownloadService.class);
      localIntent.setAction("book_download_action");
      Bundle localBundle = new Bundle();
      localBundle.putInt("ops", 0);
      localBundle.putParcelable("TaskVO", this.activity.currentSlide);
      localIntent.putExtras(localBundle);
      this.activity.startService(localIntent);
      break;
    }
    case 123:
    {
      // Example: pageOffset 512000 of pageStep 1024000 gives 100 * 512000 / 1024000 = 50. The
      // multiplication runs first in int, so it stays exact only while pageOffset is below about
      // 21 million bytes.
      int i = 100 * this.activity.pageOffset / this.activity.pageStep;
      this.activity.m_pDialog.setProgress(i);
      break;
    }
    case 124:
      this.activity.m_pDialog.setMessage(this.activity.getResources().getString(R.string.downloadfinish));
      // The path matches the file ApkDownloadThread wrote.
      this.activity.installApk(this.activity.downloadDir + "/MagFan.apk");
      this.activity.m_pDialog.cancel();
      break;
    case 125:
      this.activity.m_pDialog.cancel();
      Toast.makeText(this.activity, R.string.failed_1, Toast.LENGTH_SHORT).show();
      break;
    case 137:
      if (this.activity.pagerAdapter != null)
        this.activity.pagerAdapter.notifyDataSetChanged();
      break;
    default:
      break;
    }
  }
}
