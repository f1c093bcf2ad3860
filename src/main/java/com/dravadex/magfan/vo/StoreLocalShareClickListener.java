package com.dravadex.magfan.vo;

import android.view.View;

import com.dravadex.magfan.utils.NetworkUtils;

class StoreLocalShareClickListener
  implements View.OnClickListener
{
  final StoreLocalArticleHtmlRunnable this$2;

  StoreLocalShareClickListener(StoreLocalArticleHtmlRunnable runnable)
  {
    this.this$2 = runnable;
  }

  @Override
  public void onClick(View view)
  {
    if (!NetworkUtils.isNetworkAvailable(this.this$2.thread.activity))
    {
      this.this$2.thread.activity.showNetErrorDialog();
      return;
    }
    this.this$2.thread.activity.initShareData(this.this$2.thread.ifHaveStoreHtml);
    this.this$2.thread.activity.showShareWindow(this.this$2.thread.activity.context, this.this$2.thread.activity.rlcontainer);
  }
}
