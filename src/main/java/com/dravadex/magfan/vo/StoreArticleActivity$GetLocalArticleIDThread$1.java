package com.dravadex.magfan.vo;

class StoreArticleActivity$GetLocalArticleIDThread$1
  implements Runnable
{
  final StoreArticleActivity$GetLocalArticleIDThread thread;

  StoreArticleActivity$GetLocalArticleIDThread$1(StoreArticleActivity$GetLocalArticleIDThread thread)
  {
    this.thread = thread;
  }

  @Override
  public void run()
  {
    this.thread.activity.initviewpaper();
  }
}
