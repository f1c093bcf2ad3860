/*
 * Supplies the main screen's slide pager with one ImageView per position, built from
 * MainActivity.pendingSlides. getCount reports Integer.MAX_VALUE, and instantiateItem maps each
 * position onto a slide with a modulo, so swiping never reaches an end. Each view shows the cached
 * bitmap from netClient when there is one. Otherwise it shows a bundled icon while
 * SlideImageLoadThread fetches the image. It then gets a click listener chosen by the slide's
 * type. MainHandler calls notifyDataSetChanged on message 137, which AdSlideLoadThread sends after
 * filling the list.
 */
package com.dravadex.magfan.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dravadex.magfan.vo.ADSlideVO;

final class AdSlideAdapter extends PagerAdapter
{
  final MainActivity activity;

  AdSlideAdapter(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }

  /**
   * Treats a null list as empty, so the adapter can run before AdSlideLoadThread has built the
   * list.
   */
  private int realCount()
  {
    if (this.activity.pendingSlides == null)
      return 0;
    return this.activity.pendingSlides.size();
  }

  public final void destroyItem(ViewGroup paramViewGroup, int paramInt, Object paramObject)
  {
    ((ViewPager)paramViewGroup).removeView((View)paramObject);
  }

  // Effectively endless so the slides can wrap around
  public final int getCount()
  {
    return Integer.MAX_VALUE;
  }

  public final Object instantiateItem(ViewGroup paramViewGroup, int paramInt)
  {
    ImageView localImageView = new ImageView(this.activity);
    localImageView.setTag(Integer.valueOf(paramInt));
    localImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    // Before the slides are fetched the default icons are shown in turn.
    int i = paramInt % (realCount() == 0 ? this.activity.iconIds.length : realCount());
    // Example: with 5 slides, position 12 gives i = 2. When the list is null or empty, this check
    // fails and the else branch shows iconIds[i] with no click action.
    if ((this.activity.pendingSlides != null) && (this.activity.pendingSlides.size() > i))
    {
      if (realCount() != 0)
      {
        ADSlideVO localADSlideVO = this.activity.pendingSlides.get(i);
        if ((localADSlideVO != null) && (localADSlideVO.getImage() != null) && (this.activity.netClient.hasBitmap(localADSlideVO.getImage())))
        {
          localImageView.setImageBitmap(this.activity.netClient.getBitmap(localADSlideVO.getImage()));
        }
        else
        {
          // The icon at the same index stands in until the thread loads the image, so iconIds
          // needs at least as many entries as pendingSlides.
          localImageView.setImageResource(this.activity.iconIds[i]);
          new SlideImageLoadThread(this.activity, i, localImageView).start();
        }
        // Type 0 opens an article only when neither id is "0". Types 1 and 2 get their own
        // listeners. Any other type, such as the placeholder from AdSlideLoadThread, gets no
        // listener.
        if (localADSlideVO != null)
        if ((localADSlideVO.getType() == 0) && (!"0".equals(localADSlideVO.getCategoryid())) && (!"0".equals(localADSlideVO.getArticleid())))
          localImageView.setOnClickListener(new SlideArticleClickListener(this, localADSlideVO));
        else if (localADSlideVO.getType() == 1)
          localImageView.setOnClickListener(new SlideAdClickListener(this, localADSlideVO));
        else if (localADSlideVO.getType() == 2)
          localImageView.setOnClickListener(new SlideDownloadClickListener(this, localADSlideVO));
      }
    }
    else
    {
      localImageView.setImageResource(this.activity.iconIds[i]);
      localImageView.setOnClickListener(null);
    }
    ((ViewPager)paramViewGroup).addView(localImageView, 0);
    return localImageView;
  }

  public final boolean isViewFromObject(View paramView, Object paramObject)
  {
    return paramView == paramObject;
  }
}
