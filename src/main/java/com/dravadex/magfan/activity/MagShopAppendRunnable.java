/*
 * Takes the goods list handed over by LocalShopLoadThread and turns each MagShopVO into a PuBuVO,
 * copying id, image, image size and title. It then rebuilds the owner activity's waterfall from
 * the result through initWaterfall. Finally it moves pageNumber on, so the next load asks for the
 * following page, and re-enables rightButton.
 */
package com.dravadex.magfan.activity;

import com.dravadex.magfan.vo.MagShopVO;
import com.dravadex.magfan.vo.PuBuVO;

import java.util.ArrayList;

final class MagShopAppendRunnable implements Runnable
{
  final LocalShopLoadThread owner;
  final ArrayList shopItems;

  MagShopAppendRunnable(LocalShopLoadThread paramLocalShopLoadThread, ArrayList paramArrayList)
  {
    this.owner = paramLocalShopLoadThread;
    this.shopItems = paramArrayList;
  }

  public final void run()
  {
    ArrayList localArrayList = new ArrayList();
    int i = 0;
    while (i < this.shopItems.size())
    {
      PuBuVO localPuBuVO = new PuBuVO();
      MagShopVO localMagShopVO = (MagShopVO)this.shopItems.get(i);
      // The waterfall item's article id is taken from the shop item's getTaobao_id value.
      localPuBuVO.setArticleid(localMagShopVO.getTaobao_id());
      localPuBuVO.setImg(localMagShopVO.getImg());
      localPuBuVO.setImgH(localMagShopVO.getImgH());
      localPuBuVO.setImgW(localMagShopVO.getImgW());
      localPuBuVO.setTitle(localMagShopVO.getTitle());
      localArrayList.add(localPuBuVO);
      i++;
    }
    this.owner.activity.initWaterfall(localArrayList);
    this.owner.activity.pageNumber++;
    this.owner.activity.rightButton.setEnabled(true);
  }
}
