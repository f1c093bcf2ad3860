/*
 * Marks the task's article as not collected, switches its button to articlelist_bottom_store1, and
 * shows the shoucangquxiaochenggong string as a short toast.
 */
package com.dravadex.magfan.vo;

import android.widget.Toast;

import com.dravadex.magfan.R;

class StoreUncollectSuccessRunnable
  implements Runnable
{
  final StoreGetIsStoreTask task;

  StoreUncollectSuccessRunnable(StoreGetIsStoreTask task)
  {
    this.task = task;
  }

  @Override
  public void run()
  {
    // sharemap must hold an entry for task.id, or get returns null and this line throws.
    this.task.activity.sharemap.get(this.task.id).setCollected("no");
    this.task.button.setBackgroundDrawable(this.task.activity.getResources().getDrawable(R.drawable.articlelist_bottom_store1));
    Toast.makeText(this.task.activity, R.string.shoucangquxiaochenggong, Toast.LENGTH_SHORT).show();
  }
}
