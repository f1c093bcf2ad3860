/*
 * Item click listener for the thumbnail gallery that moves BigPictureActivity's pager to the
 * clicked position; gallery and pager share the same picture indexes.
 */
package com.dravadex.magfan.activity;

import android.view.View;
import android.widget.AdapterView;

final class GalleryItemClickListener implements AdapterView.OnItemClickListener {

    final BigPictureActivity activity;

    GalleryItemClickListener(BigPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.viewPager.setCurrentItem(position);
    }

}
