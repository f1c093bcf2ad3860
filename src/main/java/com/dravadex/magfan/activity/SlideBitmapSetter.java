/*
 * Handler task that puts a downloaded slide bitmap into the loader's ImageView, but only while
 * pendingSlides still has an entry at that index and the bitmap is non-null and not recycled.
 */
package com.dravadex.magfan.activity;

import android.graphics.Bitmap;

final class SlideBitmapSetter implements Runnable {
	final Bitmap bitmap;
	final int index;
	final SlideImageLoadThread loader;

	SlideBitmapSetter(SlideImageLoadThread slideImageLoadThread, int i, Bitmap bitmap) {
		this.loader = slideImageLoadThread;
		this.index = i;
		this.bitmap = bitmap;
	}

	@Override
	public final void run() {
		if (this.loader.activity.pendingSlides != null && this.loader.activity.pendingSlides.get(this.index) != null && this.loader.imageView != null && this.bitmap != null && !this.bitmap.isRecycled()) {
			this.loader.imageView.setImageBitmap(this.bitmap);
		}
	}
}
