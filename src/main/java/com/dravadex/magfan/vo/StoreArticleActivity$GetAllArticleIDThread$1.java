package com.dravadex.magfan.vo;

class StoreArticleActivity$GetAllArticleIDThread$1
  implements Runnable
{
  final StoreGetAllArticleIDThread thread;

  StoreArticleActivity$GetAllArticleIDThread$1(StoreGetAllArticleIDThread thread)
  {
    this.thread = thread;
  }

  @Override
  public void run()
  {
    this.thread.activity.initviewpaper();
  }
}
