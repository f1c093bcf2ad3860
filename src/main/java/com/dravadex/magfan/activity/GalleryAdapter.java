/*
 * Adapter for BigPictureActivity's thumbnail Gallery: it reads imagePaths for the count and items,
 * and the parallel bitmaps array for each thumbnail. Because bitmaps is indexed by the same
 * position as imagePaths, the array must hold at least imagePaths.size() entries.
 */
package com.dravadex.magfan.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * Thumbnails of the pictures: the loaded bitmap, or a grey square until it is loaded.
 */
final class GalleryAdapter extends BaseAdapter {

    final BigPictureActivity activity;
    Context context;

    GalleryAdapter(BigPictureActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public int getCount() {
        return activity.imagePaths.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.imagePaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new ImageView is built on every call and convertView is not reused, so a bitmap that
        // arrives later shows the next time the Gallery asks for that position.
        ImageView view = new ImageView(context);
        // Side of the square thumbnail in pixels: 64 scaled by screen density, e.g. 64 × 1.5 = 96;
        // the cast truncates any fraction.
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new Gallery.LayoutParams(size, size));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (activity.bitmaps[position] != null) {
            view.setImageBitmap(activity.bitmaps[position]);
        } else {
            view.setBackgroundColor(Color.GRAY);
        }
        return view;
    }

}
