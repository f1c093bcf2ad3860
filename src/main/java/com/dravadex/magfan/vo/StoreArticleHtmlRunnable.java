/*
 * Main-thread completion of an online load: it renders the fetched HTML, sets the collect icon
 * from sharemap, wires the collect and share buttons, then replaces the waiting view with the
 * WebView.
 */
package com.dravadex.magfan.vo;

import android.widget.Button;
import android.widget.LinearLayout;

import com.dravadex.magfan.R;

class StoreArticleHtmlRunnable
  implements Runnable
{
  final StoreLoadArticleHtmlThread thread;

  StoreArticleHtmlRunnable(StoreLoadArticleHtmlThread thread)
  {
    this.thread = thread;
  }

  @Override
  public void run()
  {
    // A null base URL means relative links in the HTML resolve against no local directory.
    this.thread.webView.loadDataWithBaseURL(null, this.thread.htmlLinkText, "text/html", "utf-8", null);
    LinearLayout layout = (LinearLayout)this.thread.view.findViewById(R.id.categoryListview);
    Button collectBtn = (Button)this.thread.view.findViewById(R.id.button_shoucang);
    Button shareBtn = (Button)this.thread.view.findViewById(R.id.button_fenxiang);
    // Without a sharemap entry the button keeps its layout background; "yes" picks the collected
    // icon, anything else the uncollected one.
    if (this.thread.activity.sharemap.get(this.thread.activity.aIds[this.thread.position]) != null)
    {
      if ("yes".equals(this.thread.activity.sharemap.get(this.thread.activity.aIds[this.thread.position]).getCollected()))
        collectBtn.setBackgroundDrawable(this.thread.activity.getResources().getDrawable(R.drawable.smallshoucang2));
      else
        collectBtn.setBackgroundDrawable(this.thread.activity.getResources().getDrawable(R.drawable.articlelist_bottom_store1));
    }
    // The buttons belong to this page's view, so each page gets its own listeners.
    collectBtn.setOnClickListener(new StoreCollectClickListener(this, collectBtn));
    shareBtn.setOnClickListener(new StoreShareClickListener(this));
    layout.removeAllViews();
    layout.addView(this.thread.webView);
    this.thread.view.invalidate();
  }
}
