/*
 * When run, sends the task activity's handler a new Message whose what is 4, leaving the response
 * to that handler.
 */
package com.dravadex.magfan.vo;

import android.os.Message;

class StoreUncollectFailRunnable
  implements Runnable
{
  final StoreGetIsStoreTask task;

  StoreUncollectFailRunnable(StoreGetIsStoreTask task)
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
