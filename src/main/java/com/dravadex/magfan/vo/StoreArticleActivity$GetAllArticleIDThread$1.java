package com.dravadex.magfan.vo;

class StoreArticleActivity$GetAllArticleIDThread$1
  implements Runnable
{
  final StoreArticleActivity$GetAllArticleIDThread thread;

  StoreArticleActivity$GetAllArticleIDThread$1(StoreArticleActivity$GetAllArticleIDThread thread)
  {
    this.thread = thread;
  }

  @Override
  public void run()
  {
    this.thread.activity.initviewpaper();
  }
}
