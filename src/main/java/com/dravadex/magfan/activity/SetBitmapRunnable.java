package com.dravadex.magfan.activity;

import android.graphics.Bitmap;

/**
 * Puts a fetched banner bitmap into its ImageView on the handler's thread.
 */
final class SetBitmapRunnable implements Runnable {
    final Bitmap bitmap;
    final RollingImageLoadThread loader;
    final int position;

    SetBitmapRunnable(RollingImageLoadThread rollingimageloadthread, int i, Bitmap bitmap1) {
        super();
        loader = rollingimageloadthread;
        position = i;
        bitmap = bitmap1;
    }

    public final void run() {
        // Skipped once listReady is set, for a missing item or view, and for a null or recycled
        // bitmap, since drawing a recycled bitmap fails.
        if (loader.activity.bannerItems != null
                && loader.activity.bannerItems.get(position) != null
                && !loader.activity.listReady && loader.imageView != null
                && bitmap != null && !bitmap.isRecycled()) {
            loader.imageView.setImageBitmap(bitmap);
        }
    }
}
