/*
 * Background fetch of the collected article ids from the server: it stores them in aIds, finds
 * where the opened articleid sits, and posts the pager setup to the main thread.
 */
package com.dravadex.magfan.vo;

import com.dravadex.magfan.base.api.CollectionIdFetcher;
import com.dravadex.magfan.base.exception.ApiException;

// 从服务器获取 收藏文章的id
class StoreGetAllArticleIDThread extends Thread
{
  final StoreArticleActivity activity;

  StoreGetAllArticleIDThread(StoreArticleActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    try
    {
      this.activity.aIds = CollectionIdFetcher.fetchCollectionIds();
      // 定位到传入的文章
      if ((this.activity.aIds != null) && (this.activity.aIds.length > 0) && (this.activity.articleid != null))
      {
        for (int i = 0; i < this.activity.aIds.length; i++)
        {
          if (this.activity.articleid.equals(this.activity.aIds[i]))
          {
            // index keeps its prior value when articleid is null or not found.
            this.activity.index = i;
            break;
          }
        }
      }
      this.activity.handler.post(new StoreAllArticleIDRunnable(this));
    }
    catch (ApiException e)
    {
      // On failure the local-id thread is only built as a holder for the error runnable; it is not
      // started.
      e.printStackTrace();
      // 获取失败时显示错误页
      this.activity.handler.post(new StoreLocalArticleIDErrorRunnable(new StoreGetLocalArticleIDThread(this.activity)));
    }
  }
}
