package com.dravadex.magfan.activity;

final class RollingPageListener implements android.support.v4.view.ac {
    final SecondActivity activity;

    private RollingPageListener(SecondActivity secondactivity) {
        super();
        activity = secondactivity;
    }

    RollingPageListener(SecondActivity secondactivity, byte byte0) {
        activity = secondactivity;
    }

    @Override
    public final void b(int i) {
    }

    @Override
    public final void a(int i, float f) {
    }

    @Override
    public final void a(int i) {
        // Pager positions run far past the item count, and the modulo maps them back. For example,
        // position 7 with 3 items shows item 1. An empty list throws.
        int position = i % activity.bannerItems.size();
        (activity.bannerIndicator).setTitle((activity.bannerItems.get(position)).getTitle());
        activity.bannerIndicator.setCurrentIndex(position);
    }
}
