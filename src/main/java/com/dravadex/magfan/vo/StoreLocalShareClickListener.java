/*
 * Handles a tap on the share button of a locally stored article. Offline, it shows the network
 * error dialog; online, it prepares the share data and opens the share window with the activity's
 * context and rlcontainer.
 */
package com.dravadex.magfan.vo;

import android.view.View;

import com.dravadex.magfan.utils.NetworkUtils;

class StoreLocalShareClickListener
  implements View.OnClickListener
{
  final StoreLocalArticleHtmlRunnable runnable;

  StoreLocalShareClickListener(StoreLocalArticleHtmlRunnable runnable)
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
    // The thread's ifHaveStoreHtml flag is passed through, whereas StoreShareClickListener always
    // passes true.
    this.runnable.thread.activity.initShareData(this.runnable.thread.ifHaveStoreHtml);
    this.runnable.thread.activity.showShareWindow(this.runnable.thread.activity.context, this.runnable.thread.activity.rlcontainer);
  }
}
