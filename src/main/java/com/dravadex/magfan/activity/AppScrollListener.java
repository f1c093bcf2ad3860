/*
 * Drives paging and icon loading for AppActivity's list. When the last row comes into view, it
 * either starts AppListLoadThread for the next page or removes the footer. Setting finished stops
 * further scroll events from starting another load until the flag is cleared. Icon loading is held
 * back during a fling and restarted when scrolling settles.
 */
package com.dravadex.magfan.activity;

import android.widget.AbsListView;
import android.widget.LinearLayout;

import java.util.ArrayList;

final class AppScrollListener
  implements AbsListView.OnScrollListener
{
  final AppActivity activity;
  final ArrayList pageList;
  final LinearLayout footer;

  AppScrollListener(AppActivity paramAppActivity, ArrayList paramArrayList, LinearLayout paramLinearLayout)
  {
    this.activity = paramAppActivity;
    this.pageList = paramArrayList;
    this.footer = paramLinearLayout;
  }

  public final void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
  {
    // The footer row counts as one extra item past the adapter's end
    if ((!this.activity.finished) && (paramInt1 + paramInt2 == 1 + this.activity.adapter.getCount()))
    {
      // Compares the adapter's row count with totalPages. For example, 20 rows against 40 starts a
      // load, while 40 against 40 removes the footer.
      if (this.activity.adapter.getCount() < this.activity.totalPages)
      {
        AppActivity localAppActivity = this.activity;
        localAppActivity.currentPage = (1 + localAppActivity.currentPage);
        this.activity.finished = true;
        new AppListLoadThread(this.activity).start();
      }
      else
      {
        this.activity.listView.removeFooterView(this.footer);
      }
    }
  }

  public final void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
  {
    if (paramInt == AbsListView.OnScrollListener.SCROLL_STATE_FLING)
    {
      this.activity.loading = true;
    }
    else
    {
      this.activity.loading = false;
      // Every non-fling state change starts a new AppIconLoadThread from position 0.
      new AppIconLoadThread(this.activity, 0, this.pageList).start();
    }
  }
}
