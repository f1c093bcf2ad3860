/*
 * Feeds the app recommendation list: each row shows an app's name, short intro and cached icon,
 * and a click on the row starts its download. Rows are recycled through an AppViewHolder kept as
 * the view's tag. The icon view is tagged with its position, so AppIconShowRunnable can find it
 * when AppIconLoadThread finishes a download later.
 */
package com.dravadex.magfan.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravadex.magfan.R;
import com.dravadex.magfan.vo.AppVO;

import java.util.ArrayList;

final class AppListAdapter extends BaseAdapter {

    public AppListAdapter(AppActivity p1, ArrayList p2)
    {
        super();
        this.activity = p1;
        this.apps = p2;
    }

    public final int getCount()
    {
        return this.apps.size();
    }

    /**
     * getItem returns null and getItemId returns 0 for every position, so callers read apps
     * directly.
     */
    public final Object getItem(int arg2)
    {
        return null;
    }

    public final long getItemId(int arg2)
    {
        return 0;
    }

    public final View getView(int position, View convertView, ViewGroup arg3)
    {
        if (convertView == null) {
            convertView = this.activity.inflater.inflate(R.layout.apprecommend_item, null);
            this.holder = new AppViewHolder(this);
            this.holder.icon = ((ImageView) convertView.findViewById(R.id.boutique_app_icon));
            this.holder.title = ((TextView) convertView.findViewById(R.id.boutique_app_name));
            this.holder.intro = ((TextView) convertView.findViewById(R.id.boutique_app_describe));
            convertView.setTag(this.holder);
        }
        this.holder = ((AppViewHolder) convertView.getTag());
        AppVO app = this.apps.get(position);
        if (app != null) {
            this.holder.title.setText(app.getName());
            this.holder.intro.setText(app.getS_intro());
            // findViewWithTag matches this position when a late icon arrives; a recycled view has
            // its old tag overwritten here.
            this.holder.icon.setTag(Integer.valueOf(position));
            if (this.activity.netManager.hasBitmap(app.getIconUrl())) {
                this.holder.icon.setImageBitmap(this.activity.netManager.getBitmap(app.getIconUrl()));
            } else {
                // Clears the icon left from the view's previous row until this app's bitmap is
                // cached.
                this.holder.icon.setImageDrawable(null);
            }
        }
        convertView.setOnClickListener(new AppDownloadClickListener(this, app));
        return convertView;
    }

    private ArrayList<AppVO> apps;
    final AppActivity activity;
    private AppViewHolder holder;
}
