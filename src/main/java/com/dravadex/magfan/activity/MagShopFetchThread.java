/*
 * Fetches the next page of shop goods on a background thread. It calls ShopGoodsFetcher with the
 * fixed arguments "10" and "480" and the current pageNumber as a string. A result goes to
 * MagShopFetchApplyRunnable. A null page or an ApiException ends in the posted reset of loading,
 * loadingView and rightButton.
 */
package com.dravadex.magfan.activity;

import android.view.View;

import com.dravadex.magfan.base.api.ShopGoodsFetcher;
import com.dravadex.magfan.base.exception.ApiException;
import com.dravadex.magfan.vo.MagShopVO;
import com.dravadex.magfan.vo.PageInfo;

import java.util.ArrayList;

final class MagShopFetchThread extends Thread
{
  final MagShopListActivity activity;

  MagShopFetchThread(MagShopListActivity paramMagShopListActivity)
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
        ArrayList<MagShopVO> localArrayList = localPageInfo.getList();
        this.activity.handler.post(new MagShopFetchApplyRunnable(this, localArrayList));
        // Returning here skips the reset below, because the apply runnable does that work itself.
        return;
      }
    }
    catch (ApiException localApiException)
    {
      localApiException.printStackTrace();
    }
    this.activity.handler.post(() -> {
      this.activity.loading = false;
      this.activity.loadingView.setVisibility(View.INVISIBLE);
      this.activity.rightButton.setEnabled(true);
    });
  }
}
