/*
 * Replaces everything in the categoryListview layout with a freshly inflated error layout sized to
 * fill it. It reaches the activity and its mInflater through the StoreGetLocalArticleIDThread it
 * was built with.
 */
package com.dravadex.magfan.vo;

import android.view.View;
import android.widget.LinearLayout;

import com.dravadex.magfan.R;

class StoreLocalArticleIDErrorRunnable
  implements Runnable
{
  final StoreGetLocalArticleIDThread thread;

  StoreLocalArticleIDErrorRunnable(StoreGetLocalArticleIDThread thread)
  {
    this.thread = thread;
  }

  @Override
  public void run()
  {
    LinearLayout layout = (LinearLayout)this.thread.activity.findViewById(R.id.categoryListview);
    View errorView = this.thread.activity.mInflater.inflate(R.layout.error_layout, null);
    errorView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    // Removing the old children first leaves the error view as the layout's only child.
    layout.removeAllViews();
    layout.addView(errorView);
  }
}
