/*
 * Main-thread step posted after the id fetch succeeds; it calls initviewpaper so the activity
 * builds its pager from aIds.
 */
package com.dravadex.magfan.vo;

class StoreAllArticleIDRunnable
  implements Runnable
{
  final StoreGetAllArticleIDThread thread;

  StoreAllArticleIDRunnable(StoreGetAllArticleIDThread thread)
  {
    this.thread = thread;
  }

  @Override
  public void run()
  {
    this.thread.activity.initviewpaper();
  }
}
