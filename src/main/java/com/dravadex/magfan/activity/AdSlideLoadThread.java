/*
 * Builds MainActivity.pendingSlides on a background thread from the fields adSlide1 to adSlide5,
 * always giving exactly five entries in that order. A null field becomes a new ADSlideVO with type
 * and category id 8. AdSlideAdapter shows it with a bundled icon and, since type 8 matches no
 * listener branch, no click action. A field that is present has its image rewritten to a path
 * under the new-cover directory before it is added. The thread then sends message 137 so
 * mainHandler refreshes the adapter, and posts AdSlideApplyRunnable to build the pager.
 */
package com.dravadex.magfan.activity;

import com.dravadex.magfan.MagFanApplication;
import com.dravadex.magfan.vo.ADSlideVO;

import java.io.File;
import java.util.ArrayList;

final class AdSlideLoadThread extends Thread
{
  final MainActivity activity;

  AdSlideLoadThread(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }

  public final void run()
  {
    try
    {
      // The list is replaced rather than cleared, so any earlier list is dropped whole.
      this.activity.pendingSlides = new ArrayList();
      if (this.activity.adSlide1 == null)
      {
        ADSlideVO localADSlideVO5 = new ADSlideVO();
        localADSlideVO5.setType(8);
        localADSlideVO5.setCategoryid(8);
        this.activity.pendingSlides.add(localADSlideVO5);
      }
      else
      {
        ADSlideVO localADSlideVO6 = this.activity.adSlide1;
        MagFanApplication.getInstance();
        // Example: with cover directory D, date d and image a.jpg, the image becomes D/d/a.jpg.
        // The rewrite is made on the adSlide object that the activity holds, not on a copy.
        localADSlideVO6.setImage(MagFanApplication.getNewCoverDir() + File.separator + this.activity.adSlide1.getDate() + File.separator + this.activity.adSlide1.getImage());
        this.activity.pendingSlides.add(this.activity.adSlide1);
      }
      if (this.activity.adSlide2 == null)
      {
        ADSlideVO localADSlideVO4 = new ADSlideVO();
        localADSlideVO4.setType(8);
        localADSlideVO4.setCategoryid(8);
        this.activity.pendingSlides.add(localADSlideVO4);
      }
      else
      {
        ADSlideVO localADSlideVO7 = this.activity.adSlide2;
        MagFanApplication.getInstance();
        localADSlideVO7.setImage(MagFanApplication.getNewCoverDir() + File.separator + this.activity.adSlide2.getDate() + File.separator + this.activity.adSlide2.getImage());
        this.activity.pendingSlides.add(this.activity.adSlide2);
      }
      if (this.activity.adSlide3 == null)
      {
        ADSlideVO localADSlideVO3 = new ADSlideVO();
        localADSlideVO3.setType(8);
        localADSlideVO3.setCategoryid(8);
        this.activity.pendingSlides.add(localADSlideVO3);
      }
      else
      {
        ADSlideVO localADSlideVO8 = this.activity.adSlide3;
        MagFanApplication.getInstance();
        localADSlideVO8.setImage(MagFanApplication.getNewCoverDir() + File.separator + this.activity.adSlide3.getDate() + File.separator + this.activity.adSlide3.getImage());
        this.activity.pendingSlides.add(this.activity.adSlide3);
      }
      if (this.activity.adSlide4 == null)
      {
        ADSlideVO localADSlideVO2 = new ADSlideVO();
        localADSlideVO2.setType(8);
        localADSlideVO2.setCategoryid(8);
        this.activity.pendingSlides.add(localADSlideVO2);
      }
      else
      {
        ADSlideVO localADSlideVO9 = this.activity.adSlide4;
        MagFanApplication.getInstance();
        localADSlideVO9.setImage(MagFanApplication.getNewCoverDir() + File.separator + this.activity.adSlide4.getDate() + File.separator + this.activity.adSlide4.getImage());
        this.activity.pendingSlides.add(this.activity.adSlide4);
      }
      if (this.activity.adSlide5 == null)
      {
        ADSlideVO localADSlideVO1 = new ADSlideVO();
        localADSlideVO1.setType(8);
        localADSlideVO1.setCategoryid(8);
        this.activity.pendingSlides.add(localADSlideVO1);
      }
      else
      {
        ADSlideVO localADSlideVO10 = this.activity.adSlide5;
        MagFanApplication.getInstance();
        localADSlideVO10.setImage(MagFanApplication.getNewCoverDir() + File.separator + this.activity.adSlide5.getDate() + File.separator + this.activity.adSlide5.getImage());
        this.activity.pendingSlides.add(this.activity.adSlide5);
      }
      // The size is always five here, so message 137 is always sent. It and the runnable posted
      // next are handled in that order on mainHandler's thread.
      if ((this.activity.pendingSlides != null) && (this.activity.pendingSlides.size() > 0))
        this.activity.mainHandler.sendEmptyMessage(137);
      this.activity.mainHandler.post(new AdSlideApplyRunnable(this));
    }
    catch (Exception localException)
    {
      // After a failure nothing is sent, so neither the adapter refresh nor initSlidePager runs.
      localException.printStackTrace();
    }
  }
}
