/*
 * Queues the download of the slide at index on a background thread, acting only while autoPlay is
 * set and clearing it first. It refreshes indicatorIds with the dates adRepo already holds and
 * fetches slides once, keeping them. A slide whose stored date has download state 3 is skipped by
 * broadcasting getnextzip, which NextZipReceiver turns into a request for the next index.
 * Otherwise currentSlide is set and message 101 makes MainHandler start ResumeDownloadService.
 */
package com.dravadex.magfan.activity;

import android.content.Intent;
import android.os.Bundle;

import com.dravadex.magfan.base.api.AdSlideApi;

public final class NextDownloadThread extends Thread
{
  final MainActivity activity;
  int index;

  NextDownloadThread(MainActivity paramMainActivity, int paramInt)
  {
    this.activity = paramMainActivity;
    this.index = paramInt;
  }

  public final void run()
  {
    this.activity.indicatorIds = this.activity.adRepo.getAllDates();
    if (this.activity.autoPlay)
    {
      this.activity.autoPlay = false;
      try
      {
        if (this.activity.slides == null)
          this.activity.slides = AdSlideApi.getAdSlides("480");
        // An index past the end of slides throws inside the try, and the exception is only logged.
        if ((this.activity.slides != null) && (this.activity.slides.size() > 0))
        {
          // Already stored in that state: skip to the next one
          if ((this.activity.indicatorIds.contains(this.activity.slides.get(this.index).getDate())) && (this.activity.adRepo.getDownloadStateByDate(this.activity.slides.get(this.index).getDate()) == 3))
          {
            Intent localIntent = new Intent("book_download_state_broadcast_intent_filter");
            Bundle localBundle2 = new Bundle();
            localBundle2.putString("getnextzip", "next");
            localIntent.putExtras(localBundle2);
            this.activity.sendBroadcast(localIntent);
          }
          else
          {
            this.activity.currentSlide = this.activity.slides.get(this.index);
            // The slide's zip value is copied into its download URL before the slide is sent to
            // the service with message 101.
            this.activity.currentSlide.setDownloadUrl(this.activity.currentSlide.getZip());
            this.activity.mainHandler.sendEmptyMessage(101);
          }
        }
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
  }
}
