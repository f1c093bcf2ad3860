/*
 * Fetches the image for one banner page on its own thread and puts it into that page's ImageView
 * through the activity's handler. run either asks apiClient to download the image with this object
 * as callback, or calls onImageLoaded itself when no download is needed; both routes end in
 * onImageLoaded.
 */
package com.dravadex.magfan.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dravadex.magfan.base.net.callback.ImageLoadCallback;
import com.dravadex.magfan.vo.AboveRollingVO;

final class RollingImageLoadThread extends Thread implements ImageLoadCallback {
    final SecondActivity activity;
    private int position;
    ImageView imageView;

    public RollingImageLoadThread(SecondActivity secondactivity, int i, ImageView imageview) {
        super();
        activity = secondactivity;
        position = i;
        imageView = imageview;
    }

    @Override
    public final void onImageLoaded(int i, String s) {
        // Only a bitmap apiClient already holds is posted; otherwise the view keeps whatever it
        // was showing.
        if (activity.apiClient.hasBitmap(s)) {
            Bitmap bitmap = activity.apiClient.getBitmap(s);
            activity.handler.post(new SetBitmapRunnable(this, i, bitmap));
        }
    }

    public final void run() {
        try {
            // An empty banner list or a missing pager ends the thread with no image work; position
            // must be a valid index into bannerItems.
            if (activity.bannerItems != null && activity.bannerItems.size() > 0
                    && activity.bannerPager != null) {
                AboveRollingVO avo = activity.bannerItems.get(position);
                if (!isInterrupted()) {
                    if (avo != null
                            && !SecondActivity.isNullOrEmpty(avo.getImage())
                            && activity.apiClient.needsDownload(avo.getImage())) {
                        activity.apiClient.download(
                                activity.context, position,
                                avo.getImage(), this);
                    } else {
                        onImageLoaded(position, avo.getImage());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
