/*
 * Holds a row's thumbnail and title views so MagazineAdapter looks them up only when the row is
 * inflated.
 */
package com.dravadex.magfan.activity;

import android.widget.ImageView;
import android.widget.TextView;

final class MagazineViewHolder {
    
    final MagazineAdapter adapter;
    ImageView image;
    TextView title;

    MagazineViewHolder(MagazineAdapter adapter) {
        this.adapter = adapter;
    }

}
