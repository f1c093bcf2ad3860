package com.dravadex.magfan.activity;

import android.support.v4.view.ac;

final class PageChangeListener
  implements ac
{
  final MainActivity activity;

  PageChangeListener(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }

  public final void a(int paramInt)
  {
  }

  public final void a(int paramInt, float paramFloat)
  {
    this.activity.stopSlide();
  }

  public final void b(int paramInt)
  {
    this.activity.startSlide();
  }
}
