/*
 * Background loader for one big-picture page. It asks ImageLoader for the bitmap, stores it in the
 * activity's bitmaps slot at position, and posts ImageSetRunnable to the activity handler to show
 * it.
 */
package com.dravadex.magfan.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dravadex.magfan.base.net.ImageLoader;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

final class ImageLoadThread extends Thread {

    final BigPictureActivity activity;
    Context context;
    String imageUrl;
    ImageView imageView;
    int position;

    public ImageLoadThread(BigPictureActivity activity, Context context,
            ImageView imageView, String imageUrl, int position) {
        super();
        this.activity = activity;
        this.context = context;
        this.imageUrl = imageUrl;
        this.imageView = imageView;
        this.position = position;
    }

    @Override
    public void run() {
        super.run();
        // 先等待1秒再取下载结果
        Future<Bitmap> work = ImageLoader.getInstance().loadBitmap(context, imageUrl);
        try {
            // The download keeps running behind the Future during this sleep. get() then blocks
            // until it finishes.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        try {
            // If get() throws, the slot keeps its previous value and nothing is posted. A null
            // result is stored but not shown.
            activity.bitmaps[position] = work.get();
            if (activity.bitmaps[position] != null) {
                activity.handler.post(new ImageSetRunnable(this));
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
    }

}
