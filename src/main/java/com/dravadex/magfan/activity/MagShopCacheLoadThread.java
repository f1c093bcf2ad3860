/*
 * Reads the cached goods page for the current pageNumber on a background thread, parses it with
 * ShopGoodsParser and posts MagShopCacheApplyRunnable to the activity's handler. If the file is
 * missing or empty, only the loading-state reset is posted. That hides the spinner and makes
 * rightButton usable again.
 */
package com.dravadex.magfan.activity;

import android.view.View;

import com.dravadex.magfan.base.api.ShopGoodsParser;
import com.dravadex.magfan.utils.file.FileUtil;
import com.dravadex.magfan.vo.MagShopVO;

import java.util.ArrayList;

final class MagShopCacheLoadThread extends Thread
{
  final MagShopListActivity activity;

  MagShopCacheLoadThread(MagShopListActivity paramMagShopListActivity)
  {
    this.activity = paramMagShopListActivity;
  }

  public final void run()
  {
    // Example: pageNumber 3 reads shangcheng3.js under sessionKey.
    byte[] arrayOfByte = FileUtil.readFileBytes(this.activity.sessionKey, "shangcheng" + String.valueOf(this.activity.pageNumber) + ".js");
    if (arrayOfByte != null)
    {
      // The bytes are decoded with the platform's default charset.
      String str = new String(arrayOfByte);
      if (!"".equals(str))
      {
        ArrayList<MagShopVO> localArrayList = ShopGoodsParser.parseShopGoods(str);
        this.activity.handler.post(new MagShopCacheApplyRunnable(this, localArrayList));
        return;
      }
      this.activity.handler.post(() -> {
        this.activity.loading = false;
        this.activity.loadingView.setVisibility(View.INVISIBLE);
        this.activity.rightButton.setEnabled(true);
      });
      return;
    }
    this.activity.handler.post(() -> {
      this.activity.loading = false;
      this.activity.loadingView.setVisibility(View.INVISIBLE);
      this.activity.rightButton.setEnabled(true);
    });
  }
}
