/*
 * Main-thread update after a successful collect: it marks the task's article "yes" and shows the
 * collected icon on the tapped button and a toast. It uses the task's saved id, so paging
 * meanwhile changes nothing.
 */
package com.dravadex.magfan.vo;

import android.widget.Toast;

import com.dravadex.magfan.R;

class StoreCollectSuccessRunnable
  implements Runnable
{
  final StoreGetIsStoreTask task;

  StoreCollectSuccessRunnable(StoreGetIsStoreTask task)
  {
    this.task = task;
  }

  @Override
  public void run()
  {
    this.task.activity.sharemap.get(this.task.id).setCollected("yes");
    this.task.button.setBackgroundDrawable(this.task.activity.getResources().getDrawable(R.drawable.smallshoucang2));
    Toast.makeText(this.task.activity, R.string.shoucangchenggong, Toast.LENGTH_SHORT).show();
  }
}
