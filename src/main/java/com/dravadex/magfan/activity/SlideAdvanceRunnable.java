/*
 * UI-thread step of the slide timer: advances MainActivity's viewPager by one item when the pager
 * has children.
 */
package com.dravadex.magfan.activity;

import android.support.v4.view.ViewPager;

final class SlideAdvanceRunnable implements Runnable {
    final SlideTimerTask timerTask;

    SlideAdvanceRunnable(SlideTimerTask slideTimerTask) {
        this.timerTask = slideTimerTask;
    }

    @Override
    public final void run() {
        if (this.timerTask.activity.viewPager.getChildCount() > 0) {
            int currentItem = this.timerTask.activity.viewPager.getCurrentItem();
            // When the next index would reach Integer.MAX_VALUE the pager jumps back to item
            // scrollDuration instead, so item MAX_VALUE - 1 never advances further.
            if (currentItem + 1 >= Integer.MAX_VALUE) {
                this.timerTask.activity.viewPager.setCurrentItem(this.timerTask.activity.scrollDuration);
                return;
            }
            ViewPager pager = this.timerTask.activity.viewPager;
            int i = currentItem + 1;
            pager.setCurrentItem(i);
        }
    }
}
