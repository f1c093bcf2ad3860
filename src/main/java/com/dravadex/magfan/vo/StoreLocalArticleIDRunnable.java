/*
 * When run, calls initviewpaper on the activity of the StoreGetLocalArticleIDThread it was built
 * with.
 */
package com.dravadex.magfan.vo;

class StoreLocalArticleIDRunnable
  implements Runnable
{
  final StoreGetLocalArticleIDThread thread;

  StoreLocalArticleIDRunnable(StoreGetLocalArticleIDThread thread)
  {
    this.thread = thread;
  }

  @Override
  public void run()
  {
    this.thread.activity.initviewpaper();
  }
}
