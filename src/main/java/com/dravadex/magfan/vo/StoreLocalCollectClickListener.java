/*
 * Handles a tap on the collect button of a locally stored article. Without a network it only shows
 * the activity's network error dialog; otherwise it starts a StoreGetIsStoreTask with the activity
 * and the tapped button.
 */
package com.dravadex.magfan.vo;

import android.view.View;
import android.widget.Button;

import com.dravadex.magfan.utils.NetworkUtils;

class StoreLocalCollectClickListener
  implements View.OnClickListener
{
  final StoreLocalArticleHtmlRunnable runnable;
  final Button collectBtn;

  StoreLocalCollectClickListener(StoreLocalArticleHtmlRunnable runnable, Button collectBtn)
  {
    this.runnable = runnable;
    this.collectBtn = collectBtn;
  }

  @Override
  public void onClick(View view)
  {
    if (!NetworkUtils.isNetworkAvailable(this.runnable.thread.activity))
    {
      this.runnable.thread.activity.showNetErrorDialog();
      // Returning here keeps the task from starting while offline.
      return;
    }
    new StoreGetIsStoreTask(this.runnable.thread.activity, this.collectBtn).start();
  }
}
