/*
 * Posted when collecting fails; it forwards code 2, the collect-failure case in StoreHandler, to
 * the activity handler.
 */
package com.dravadex.magfan.vo;

import android.os.Message;

class StoreCollectFailRunnable
  implements Runnable
{
  final StoreGetIsStoreTask task;

  StoreCollectFailRunnable(StoreGetIsStoreTask task)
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
