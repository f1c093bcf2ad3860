package com.dravadex.magfan.vo;

import android.os.Message;

class StoreArticleActivity$GetIsStoreTask$2
  implements Runnable
{
  final StoreGetIsStoreTask task;

  StoreArticleActivity$GetIsStoreTask$2(StoreGetIsStoreTask task)
  {
    this.task = task;
  }

  @Override
  public void run()
  {
    Message message = new Message();
    message.what = 2;
    this.task.activity.handler.sendMessage(message);
  }
}
