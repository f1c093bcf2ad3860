/*
 * A background thread decodes the sender's image file, scales it to 150 by 150 pixels, and stores
 * its JPEG bytes as the message thumbnail. It then posts a SendTask to the sender's handler.
 */
package com.dravadex.magfan.wxapi;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

final class ThumbnailTask extends Thread {
    final WXWebpageSender owner;

    ThumbnailTask(WXWebpageSender sender) {
        owner = sender;
    }

    @Override
    public final void run() {
        try {
            if (owner.imagePath != null) {
                owner.thumbnail = BitmapFactory.decodeFile(owner.imagePath);
                owner.scaledThumbnail = Bitmap.createScaledBitmap(owner.thumbnail, 150, 150, false);
                // createScaledBitmap can return the same object when no scaling is needed, so the
                // original is recycled only when a new bitmap was made.
                if (owner.thumbnail != owner.scaledThumbnail) owner.thumbnail.recycle();
                owner.message.thumbData = BitmapUtils.toJpegBytes(owner.scaledThumbnail);
            }
        } catch (NullPointerException e) {
            Log.e("SendToWX", "nullPic");
        } finally {
            // Posting in finally means the share still goes out without a thumbnail when imagePath
            // is null or any step above throws.
            owner.handler.post(new SendTask(this));
        }
    }
}
