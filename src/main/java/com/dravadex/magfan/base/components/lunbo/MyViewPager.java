/*
 * Moves the pager one page forward every five seconds while auto-scroll is on; the step runnable
 * reposts itself, and start and stop add or remove it from the view's queue.
 */
package com.dravadex.magfan.base.components.lunbo;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Banner pager that can move on to the next page by itself.
 */
public class MyViewPager extends ViewPager {
	private static final long INTERVAL = 5000L;

	private final Runnable step = new Runnable() {
		@Override
		public void run() {
			setCurrentItem(getCurrentItem() + 1);
			postDelayed(this, INTERVAL);
		}
	};

	public MyViewPager(Context context) {
		super(context);
	}

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void startAutoScroll() {
		// Removing first keeps repeated start calls from queuing a second chain of steps.
		removeCallbacks(step);
		postDelayed(step, INTERVAL);
	}

	public void stopAutoScroll() {
		removeCallbacks(step);
	}
}
