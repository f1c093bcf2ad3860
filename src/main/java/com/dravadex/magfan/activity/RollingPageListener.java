/*
 * Keeps the banner caption and indicator on the item under the current page.
 */
package com.dravadex.magfan.activity;

final class RollingPageListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final SecondActivity activity;

    RollingPageListener(SecondActivity secondactivity) {
        super();
        activity = secondactivity;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int px) {
    }

    @Override
    public final void onPageSelected(int i) {
        // Page indexes run far past the item count, so they wrap: page 7 with 3 items is item 1;
        // bannerItems must be non-empty for the modulo.
        int position = i % activity.bannerItems.size();
        (activity.bannerIndicator).setTitle((activity.bannerItems.get(position)).getTitle());
        activity.bannerIndicator.setCurrentIndex(position);
    }
}
