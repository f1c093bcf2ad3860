/*
 * Holds a row's icon, title and intro views, so the adapter finds them without calling
 * findViewById again.
 */
package com.dravadex.magfan.activity;

import android.widget.ImageView;
import android.widget.TextView;

final class AppViewHolder {

    AppViewHolder(AppListAdapter p1)
    {
        super();
        this.adapter = p1;
    }

    final AppListAdapter adapter;
    ImageView icon;
    TextView intro;
    TextView title;
}
