/*
 * Handles a tap on an article's share button. Offline, it shows the network error dialog and
 * stops; online, it prepares share data, always with true, and opens the share window with context
 * and rlcontainer.
 */
package com.dravadex.magfan.vo;

import android.view.View;

import com.dravadex.magfan.utils.NetworkUtils;

class StoreShareClickListener
  implements View.OnClickListener
{
  final StoreArticleHtmlRunnable runnable;

  StoreShareClickListener(StoreArticleHtmlRunnable runnable)
  {
    this.runnable = runnable;
  }

  @Override
  public void onClick(View view)
  {
    if (!NetworkUtils.isNetworkAvailable(this.runnable.thread.activity))
    {
      this.runnable.thread.activity.showNetErrorDialog();
      return;
    }
    this.runnable.thread.activity.initShareData(true);
    this.runnable.thread.activity.showShareWindow(this.runnable.thread.activity.context, this.runnable.thread.activity.rlcontainer);
  }
}
