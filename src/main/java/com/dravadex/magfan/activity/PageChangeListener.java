/*
 * Calls stopSlide whenever the pager scrolls and startSlide on every scroll-state change, so
 * automatic advance resumes once movement settles. Page selection needs no handling.
 */
package com.dravadex.magfan.activity;

import android.support.v4.view.ViewPager;

final class PageChangeListener
  implements ViewPager.OnPageChangeListener
{
  final MainActivity activity;

  PageChangeListener(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }

  public final void onPageSelected(int paramInt)
  {
  }

  public final void onPageScrolled(int paramInt, float paramFloat, int paramInt2)
  {
    this.activity.stopSlide();
  }

  public final void onPageScrollStateChanged(int paramInt)
  {
    this.activity.startSlide();
  }
}
