/*
 * Immutable pair read by ImageViewTouch, which rotates the bitmap about its centre by rotation
 * before fitting it.
 */
package com.dravadex.magfan.base.components.zoomimage;

import android.graphics.Bitmap;

/**
 * A bitmap with the rotation (in degrees) it is shown at.
 */
public class ZoomBitmap {
	final Bitmap bitmap;
	final int rotation;

	public ZoomBitmap(Bitmap bitmap, int rotation) {
		this.bitmap = bitmap;
		this.rotation = rotation;
	}
}
