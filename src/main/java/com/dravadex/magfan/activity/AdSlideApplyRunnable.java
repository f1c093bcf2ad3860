/*
 * Posted by AdSlideLoadThread so that initSlidePager runs on mainHandler's thread after the slide
 * list is built.
 */
package com.dravadex.magfan.activity;

final class AdSlideApplyRunnable implements Runnable
{
  final AdSlideLoadThread task;

  AdSlideApplyRunnable(AdSlideLoadThread paramAdSlideLoadThread)
  {
    this.task = paramAdSlideLoadThread;
  }

  public final void run()
  {
    this.task.activity.initSlidePager();
  }
}
