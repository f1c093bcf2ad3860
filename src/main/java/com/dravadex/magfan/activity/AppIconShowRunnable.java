/*
 * Runs on the UI thread to put one loaded icon into the list row whose icon view carries the
 * matching position tag.
 */
package com.dravadex.magfan.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class AppIconShowRunnable implements Runnable{

    AppIconShowRunnable(AppIconLoadThread p1, int p2, Bitmap p3)
    {
        super();
        this.owner = p1;
        this.position = p2;
        this.bitmap = p3;
    }

    public final void run()
    {
        if (this.owner.apps != null) {
            ImageView imgView = (ImageView)this.owner.activity.listView.findViewWithTag(this.position);
            // Skips when the list is reloading, when the row has scrolled away so no view has the
            // tag, or when the bitmap is missing or recycled.
            if ((this.owner.activity.loading) || (imgView == null) || (this.bitmap == null) || (this.bitmap.isRecycled())) {

            } else {
                imgView.setImageBitmap(this.bitmap);
            }
        }
    }

    final Bitmap bitmap;
    final AppIconLoadThread owner;
    final int position;
}
