/*
 * Pager adapter for BigPictureActivity that builds one ImageViewTouch page per entry of
 * imagePaths. The activity's bitmaps array is the cache it shares with GalleryAdapter and
 * SavePictureClickListener. A cached bitmap is shown at once with zoom on; otherwise an
 * ImageLoadThread is started for that page and position.
 */
package com.dravadex.magfan.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.dravadex.magfan.base.components.zoomimage.ImageViewTouch;
import com.dravadex.magfan.base.components.zoomimage.ZoomBitmap;

/**
 * One zoomable page per picture; a picture not loaded yet is loaded in the background.
 */
final class PicturePagerAdapter extends PagerAdapter {

    final BigPictureActivity activity;

    PicturePagerAdapter(BigPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.imagePaths.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageViewTouch view = new ImageViewTouch(activity);
        // BigPicturePageListener reads the page index from the tag.
        view.setTag(Integer.valueOf(position));
        if (activity.bitmaps[position] != null) {
            view.setZoomBitmap(new ZoomBitmap(activity.bitmaps[position], 0), true);
            view.setZoomEnabled(true);
        } else {
            // A new loader starts every time an uncached page is instantiated, so a page destroyed
            // and re-created while its bitmap slot is still null starts another load.
            new ImageLoadThread(activity, activity, view,
                    activity.imagePaths.get(position).toString(), position).start();
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are matched by identity, since instantiateItem returns the very view it adds to
        // the container.
        return view == object;
    }

}
