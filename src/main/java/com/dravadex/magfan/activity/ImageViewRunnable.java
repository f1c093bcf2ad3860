/*
 * Sets one downloaded thumbnail on the collection row whose image view is tagged with position;
 * ImageLoadingThread posts it.
 */
package com.dravadex.magfan.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class ImageViewRunnable implements Runnable {

    final ImageLoadingThread thread;
    final int position;
    final Bitmap bitmap;

    ImageViewRunnable(ImageLoadingThread thread, int position, Bitmap bitmap) {
        this.thread = thread;
        this.position = position;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // 列表数据已被清空时不再设置图片
        if (this.thread.magazines != null) {
            // findViewWithTag matches the Integer row index. A row that has scrolled away or been
            // recycled for another index returns null, and the bitmap is dropped.
            ImageView imageView = (ImageView) this.thread.activity.listView
                    .findViewWithTag(position);
            if (imageView != null && this.thread.activity.loading == false) {
                // fling状态时不设置图片
                if (imageView != null && bitmap != null && !bitmap.isRecycled()) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        }
    }

}
