package com.dravadex.magfan.vo;

import android.os.Message;

class StoreArticleActivity$GetIsStoreTask$4
  implements Runnable
{
  final StoreGetIsStoreTask task;

  StoreArticleActivity$GetIsStoreTask$4(StoreGetIsStoreTask task)
  {
    this.task = task;
  }

  @Override
  public void run()
  {
    Message message = new Message();
    message.what = 4;
    this.task.activity.handler.sendMessage(message);
  }
}
