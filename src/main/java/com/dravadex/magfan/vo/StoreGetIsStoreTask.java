/*
 * Background toggle of the collected state for the article shown when the button was tapped: "no"
 * calls CollectApi, anything else calls UncollectApi. It then posts the matching UI runnable and
 * saves the updated record.
 */
package com.dravadex.magfan.vo;

import android.widget.Button;

import com.dravadex.magfan.base.api.CollectApi;
import com.dravadex.magfan.base.api.UncollectApi;
import com.dravadex.magfan.utils.ArticleCache;

// 收藏或取消收藏当前文章
class StoreGetIsStoreTask extends Thread
{
  final StoreArticleActivity activity;
  Button button;
  // 点击时所在页的文章id，后台请求期间翻页不会改变它
  String id;

  StoreGetIsStoreTask(StoreArticleActivity activity, Button button)
  {
    this.activity = activity;
    this.button = button;
    this.id = activity.aIds[activity.viewPager.getCurrentItem()];
  }

  @Override
  public void run()
  {
    // sharemap must hold this id; a loader puts it there when the page's article is read.
    if ("no".equals(this.activity.sharemap.get(this.id).getCollected()))
    {
      String result = CollectApi.collect(this.id);
      if ("success".equals(result))
      {
        this.activity.handler.post(new StoreCollectSuccessRunnable(this));
        // 更新收藏信息到缓存文件
        MagazineVO vo = this.activity.sharemap.get(this.id);
        vo.setCollected("yes");
        // vo is the shared sharemap object, so clearing content here drops the HTML from memory
        // too, not just from the saved copy.
        vo.setContent(null);
        ArticleCache.saveArticle(this.id, vo);
        return;
      }
      // Any result other than "success", null included, counts as failure.
      this.activity.handler.post(new StoreCollectFailRunnable(this));
      return;
    }
    String result = UncollectApi.uncollect(this.id);
    if ("success".equals(result))
    {
      this.activity.handler.post(new StoreUncollectSuccessRunnable(this));
      // 更新收藏信息到缓存文件
      MagazineVO vo = this.activity.sharemap.get(this.id);
      vo.setCollected("no");
      vo.setContent(null);
      ArticleCache.saveArticle(this.id, vo);
      return;
    }
    this.activity.handler.post(new StoreUncollectFailRunnable(this));
  }
}
