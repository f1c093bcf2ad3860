/*
 * Fetches a page of shop goods for a fresh waterfall on a background thread and stores the page's
 * total count in pageCount. A non-null list goes to MagShopRefreshApplyRunnable. A null page, a
 * null list or any exception posts showEmptyState instead, so exactly one of the two runs on the
 * handler.
 */
package com.dravadex.magfan.activity;

import com.dravadex.magfan.base.api.ShopGoodsFetcher;
import com.dravadex.magfan.vo.MagShopVO;
import com.dravadex.magfan.vo.PageInfo;

import java.util.ArrayList;

final class MagShopRefreshThread extends Thread
{
  final MagShopListActivity activity;

  MagShopRefreshThread(MagShopListActivity paramMagShopListActivity)
  {
    this.activity = paramMagShopListActivity;
  }

  public final void run()
  {
    try
    {
      PageInfo<MagShopVO> localPageInfo = ShopGoodsFetcher.fetchShopGoods("10", "" + this.activity.pageNumber, "480");
      if (localPageInfo != null)
      {
        // pageCount is set before the list is checked, so it changes even when showEmptyState
        // follows.
        this.activity.pageCount = localPageInfo.getTotalCount();
        ArrayList<MagShopVO> localArrayList = localPageInfo.getList();
        if (localArrayList != null)
        {
          this.activity.handler.post(new MagShopRefreshApplyRunnable(this, localArrayList));
          return;
        }
        this.activity.handler.post(this.activity::showEmptyState);
        return;
      }
      this.activity.handler.post(this.activity::showEmptyState);
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      this.activity.handler.post(this.activity::showEmptyState);
    }
  }
}
