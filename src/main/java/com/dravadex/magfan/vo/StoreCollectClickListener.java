package com.dravadex.magfan.vo;

import android.view.View;
import android.widget.Button;

import com.dravadex.magfan.utils.NetworkUtils;

class StoreCollectClickListener
  implements View.OnClickListener
{
  final StoreArticleHtmlRunnable this$2;
  final Button val$studioBtn;

  StoreCollectClickListener(StoreArticleHtmlRunnable runnable, Button studioBtn)
  {
    this.this$2 = runnable;
    this.val$studioBtn = studioBtn;
  }

  @Override
  public void onClick(View view)
  {
    if (!NetworkUtils.isNetworkAvailable(this.this$2.thread.activity))
    {
      this.this$2.thread.activity.showNetErrorDialog();
      return;
    }
    new StoreGetIsStoreTask(this.this$2.thread.activity, this.val$studioBtn).start();
  }
}
