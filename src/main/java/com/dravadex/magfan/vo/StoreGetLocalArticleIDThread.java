/*
 * Offline fallback for the id list: it reads collected article ids from the local favorites DAO
 * into aIds, finds the opened article's index, and posts the pager setup or the error runnable.
 */
package com.dravadex.magfan.vo;

import java.util.ArrayList;

// 从本地数据库获取 收藏文章的id
class StoreGetLocalArticleIDThread extends Thread
{
  String idtext;
  final StoreArticleActivity activity;

  StoreGetLocalArticleIDThread(StoreArticleActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    try
    {
      this.activity.localArticleId = new ArrayList<String>();
      this.activity.localArticleId = this.activity.mFavoriteDao.getFavoriteArticleIds();
      if (this.activity.localArticleId != null)
        this.activity.aIds = this.activity.localArticleId.toArray(new String[this.activity.localArticleId.size()]);
      if (this.activity.localArticleId != null)
      {
        if ((this.activity.aIds != null) && (this.activity.aIds.length > 0) && (this.activity.articleid != null))
        {
          for (int i = 0; i < this.activity.aIds.length; i++)
          {
            if (this.activity.articleid.equals(this.activity.aIds[i]))
            {
              this.activity.index = i;
              break;
            }
          }
        }
        this.activity.handler.post(new StoreLocalArticleIDRunnable(this));
      }
      else
      {
        this.activity.handler.post(new StoreLocalArticleIDErrorRunnable(this));
      }
    }
    catch (Exception e)
    {
      // On an exception nothing is posted, so the screen stays as it was.
      e.printStackTrace();
    }
  }
}
