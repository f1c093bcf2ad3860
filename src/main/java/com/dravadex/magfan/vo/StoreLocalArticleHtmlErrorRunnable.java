/*
 * Main-thread fallback for a failed offline load: it replaces categoryListview's contents with a
 * full-size error layout inflated from the activity's mInflater, then invalidates the page so the
 * change is redrawn.
 */
package com.dravadex.magfan.vo;

import android.view.View;
import android.widget.LinearLayout;

import com.dravadex.magfan.R;

class StoreLocalArticleHtmlErrorRunnable
  implements Runnable
{
  final StoreGetLocalArticleHtmlThread thread;

  StoreLocalArticleHtmlErrorRunnable(StoreGetLocalArticleHtmlThread thread)
  {
    this.thread = thread;
  }

  @Override
  public void run()
  {
    LinearLayout layout = (LinearLayout)this.thread.view.findViewById(R.id.categoryListview);
    View errorView = this.thread.activity.mInflater.inflate(R.layout.error_layout, null);
    errorView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    // The waiting view is removed before the error view is added.
    layout.removeAllViews();
    layout.addView(errorView);
    this.thread.view.invalidate();
  }
}
