/*
 * Pager adapter over aIds: each page starts as a waiting layout with a loader thread, picked by
 * connectivity at creation time. The loader later swaps in the article or an error view.
 */
package com.dravadex.magfan.vo;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dravadex.magfan.R;
import com.dravadex.magfan.utils.NetworkUtils;

class StoreGuidePageAdapter extends PagerAdapter
{
  final StoreArticleActivity activity;

  StoreGuidePageAdapter(StoreArticleActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void destroyItem(View container, int position, Object object)
  {
    ((ViewPager)container).removeView((View)object);
  }

  @Override
  public int getCount()
  {
    // There are zero pages until aIds is set.
    return this.activity.aIds != null ? this.activity.aIds.length : 0;
  }

  @Override
  public int getItemPosition(Object object)
  {
    // The default returns POSITION_UNCHANGED, so notifyDataSetChanged keeps pages already created.
    return super.getItemPosition(object);
  }

  @Override
  public Object instantiateItem(View container, int position)
  {
    View view = this.activity.inflater.inflate(R.layout.wait_layout_article, null);
    // 无网络时从本地加载
    if (!NetworkUtils.isNetworkAvailable(this.activity))
      new StoreGetLocalArticleHtmlThread(this.activity, view, position).start();
    else
      new StoreLoadArticleHtmlThread(this.activity, view, position).start();
    ((ViewPager)container).addView(view);
    // The waiting view itself is the page key that isViewFromObject compares.
    return view;
  }

  @Override
  public boolean isViewFromObject(View view, Object object)
  {
    return view == object;
  }
}
