/*
 * Loads the image for one banner slide of MainActivity: run takes the slide at position from
 * pendingSlides and either has netClient download its image with this object as callback or calls
 * onImageLoaded at once, which posts a SlideBitmapSetter when netClient holds the bitmap.
 */
package com.dravadex.magfan.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dravadex.magfan.base.net.callback.ImageLoadCallback;
import com.dravadex.magfan.vo.ADSlideVO;

public final class SlideImageLoadThread extends Thread implements ImageLoadCallback {
    final MainActivity activity;
    private int position;
    ImageView imageView;

    public SlideImageLoadThread(MainActivity mainActivity, int i, ImageView imageView) {
        this.activity = mainActivity;
        this.position = i;
        this.imageView = imageView;
    }

    @Override
    public final void onImageLoaded(int i, String str) {
        if (this.activity.netClient.hasBitmap(str)) {
            Bitmap b = this.activity.netClient.getBitmap(str);
            this.activity.mainHandler.post(new SlideBitmapSetter(this, i, b));
        }
    }

    @Override
    public final void run() {
        try {
            if (this.activity.pendingSlides != null && this.activity.pendingSlides.size() > 0 && this.activity.viewPager != null) {
                ADSlideVO aDSlideVO = this.activity.pendingSlides.get(this.position);
                // An interrupt before this point ends the load without any callback.
                if (!isInterrupted()) {
                    // A null slide, an empty image address or an image netClient does not need to
                    // download all skip the download; onImageLoaded then posts only if netClient
                    // already has the bitmap.
                    if (aDSlideVO == null || MainActivity.isNullOrEmpty(aDSlideVO.getImage()) || !this.activity.netClient.needsDownload(aDSlideVO.getImage())) {
                        onImageLoaded(this.position, aDSlideVO == null ? null : aDSlideVO.getImage());
                    } else {
                        this.activity.netClient.download(this.activity.context, this.position, aDSlideVO.getImage(), this);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
