/*
 * Posted by StartupInfoThread to slideHandler once tempPath is set. It creates a WebView on that
 * handler's thread, loads a fixed page into it and then shows the update dialog.
 */
package com.dravadex.magfan.activity;

import android.webkit.WebView;

final class LoadWebViewRunnable
  implements Runnable
{
  final StartupInfoThread owner;

  LoadWebViewRunnable(StartupInfoThread paramStartupInfoThread)
  {
    this.owner = paramStartupInfoThread;
  }

  public final void run()
  {
    this.owner.activity.webView = new WebView(this.owner.activity);
    this.owner.activity.webView.loadUrl("http://www.baidu.com");
    this.owner.activity.showUpdateDialog();
  }
}
