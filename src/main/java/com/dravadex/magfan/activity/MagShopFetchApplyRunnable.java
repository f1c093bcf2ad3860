/*
 * Posted by MagShopFetchThread with the goods fetched for one page. It maps each MagShopVO to a
 * PuBuVO and appends them to the waterfall. It then advances pageNumber and resets the loading
 * flag, loadingView and rightButton together.
 */
package com.dravadex.magfan.activity;

import android.view.View;

import com.dravadex.magfan.vo.MagShopVO;
import com.dravadex.magfan.vo.PuBuVO;

import java.util.ArrayList;

final class MagShopFetchApplyRunnable implements Runnable
{
  final MagShopFetchThread owner;
  final ArrayList items;

  MagShopFetchApplyRunnable(MagShopFetchThread paramMagShopFetchThread, ArrayList paramArrayList)
  {
    this.owner = paramMagShopFetchThread;
    this.items = paramArrayList;
  }

  public final void run()
  {
    ArrayList localArrayList = new ArrayList();
    int i = 0;
    while (i < this.items.size())
    {
      PuBuVO localPuBuVO = new PuBuVO();
      MagShopVO localMagShopVO = (MagShopVO)this.items.get(i);
      localPuBuVO.setArticleid(localMagShopVO.getTaobao_id());
      localPuBuVO.setImg(localMagShopVO.getImg());
      localPuBuVO.setImgH(localMagShopVO.getImgH());
      localPuBuVO.setImgW(localMagShopVO.getImgW());
      localPuBuVO.setTitle(localMagShopVO.getTitle());
      localArrayList.add(localPuBuVO);
      i++;
    }
    // If waterfall is still null, the mapped items are dropped, and loading, loadingView and
    // rightButton are all left as they were.
    if (this.owner.activity.waterfall != null)
    {
      this.owner.activity.waterfall.addItems(localArrayList);
      this.owner.activity.pageNumber++;
      this.owner.activity.loading = false;
      this.owner.activity.loadingView.setVisibility(View.INVISIBLE);
      this.owner.activity.rightButton.setEnabled(true);
    }
  }
}
