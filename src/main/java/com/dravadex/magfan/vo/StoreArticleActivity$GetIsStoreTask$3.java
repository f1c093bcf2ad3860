package com.dravadex.magfan.vo;

import android.widget.Toast;

class StoreArticleActivity$GetIsStoreTask$3
  implements Runnable
{
  final StoreArticleActivity$GetIsStoreTask task;

  StoreArticleActivity$GetIsStoreTask$3(StoreArticleActivity$GetIsStoreTask task)
  {
    this.task = task;
  }

  @Override
  public void run()
  {
    this.task.activity.sharemap.get(this.task.id).setCollected("no");
    this.task.button.setBackgroundDrawable(this.task.activity.getResources().getDrawable(2130837509));
    Toast.makeText(this.task.activity, 2131230791, 0).show();
  }
}
