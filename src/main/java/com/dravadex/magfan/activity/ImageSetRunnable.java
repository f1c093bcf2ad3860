/*
 * Puts the bitmap that ImageLoadThread stored in bitmaps[position] into its view, posted through
 * the activity handler. A zoomable ImageViewTouch gets it wrapped in a ZoomBitmap with zoom
 * enabled. Any other ImageView gets it set directly.
 */
package com.dravadex.magfan.activity;

import com.dravadex.magfan.base.components.zoomimage.ImageViewTouch;
import com.dravadex.magfan.base.components.zoomimage.ZoomBitmap;

final class ImageSetRunnable implements Runnable {

    final ImageLoadThread loader;

    ImageSetRunnable(ImageLoadThread loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        if (loader.imageView instanceof ImageViewTouch) {
            ZoomBitmap zoomBitmap = new ZoomBitmap(
                    loader.activity.bitmaps[loader.position], 0);
            ((ImageViewTouch) loader.imageView).setZoomBitmap(
                    zoomBitmap, true);
            ((ImageViewTouch) loader.imageView).setZoomEnabled(true);
            ((ImageViewTouch) loader.imageView).invalidate();
        } else {
            loader.imageView.setImageBitmap(loader.activity.bitmaps[loader.position]);
            loader.imageView.invalidate();
        }
    }

}
