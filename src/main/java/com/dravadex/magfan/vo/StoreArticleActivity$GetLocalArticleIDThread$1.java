package com.dravadex.magfan.vo;

class StoreArticleActivity$GetLocalArticleIDThread$1
  implements Runnable
{
  final StoreGetLocalArticleIDThread thread;

  StoreArticleActivity$GetLocalArticleIDThread$1(StoreGetLocalArticleIDThread thread)
  {
    this.thread = thread;
  }

  @Override
  public void run()
  {
    this.thread.activity.initviewpaper();
  }
}
