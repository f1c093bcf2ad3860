/*
 * Advances MainActivity.slideIndex on each getnextzip broadcast. While the new index lies in 0 to
 * 4, it sets autoPlay again and starts NextDownloadThread for that index. Example: index 4 becomes
 * 5, nothing starts, and the chain ends.
 */
package com.dravadex.magfan.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class NextZipReceiver extends BroadcastReceiver
{
  final MainActivity activity;

  NextZipReceiver(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }

  public final void onReceive(Context paramContext, Intent paramIntent)
  {
    if (!"".equals(paramIntent.getExtras().getString("getnextzip")))
    {
      this.activity.slideIndex++;
      if ((this.activity.slideIndex >= 0) && (this.activity.slideIndex < 5))
      {
        this.activity.autoPlay = true;
        new NextDownloadThread(this.activity, this.activity.slideIndex).start();
      }
    }
  }
}
