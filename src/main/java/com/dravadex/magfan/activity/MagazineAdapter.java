/*
 * List adapter for the favorites screen. It binds each MagazineVO to a row with an underlined
 * title in a bundled font and a thumbnail. Rows reuse their views through a MagazineViewHolder
 * kept as the view's tag. The thumbnail comes from netManager's cache, or a placeholder shows
 * until ImageLoadingThread fills it in.
 */
package com.dravadex.magfan.activity;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravadex.magfan.R;
import com.dravadex.magfan.vo.MagazineVO;

import java.util.List;

final class MagazineAdapter extends BaseAdapter {

    final CollectActivity activity;
    private List<MagazineVO> magazines;
    private Typeface typeface;
    private MagazineViewHolder holder;

    public MagazineAdapter(CollectActivity context, List magazines) {
        this.activity = context;
        this.magazines = magazines;
        // The typeface is loaded once here and shared by every row.
        this.typeface = Typeface.createFromAsset(context.getAssets(),
                "font/RTWSYueGoTrial-Regular.otf");
    }

    @Override
    public int getCount() {
        return magazines.size();
    }

    @Override
    public Object getItem(int arg0) {
        // getItem always returns null and getItemId always returns 0; getView reads the list by
        // index itself.
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int arg0, View convertView, ViewGroup arg2) {
        if (convertView == null) {
            convertView = activity.inflater.inflate(R.layout.collect_lv_ad_row, null);
            holder = new MagazineViewHolder(this);
            holder.image = (ImageView) convertView.findViewById(R.id.image_title);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            convertView.setTag(holder);
        }

        holder = (MagazineViewHolder) convertView.getTag();
        MagazineVO article = magazines.get(arg0);
        if (article != null) {
            holder.title.setTypeface(typeface);
            holder.title.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            holder.title.setText(article.getArticleTitle());
            // Tagging the view with the row index lets ImageViewRunnable find this ImageView
            // through findViewWithTag.
            holder.image.setTag(arg0);
            if (activity.netManager.hasBitmap(article.getImg())) {
                holder.image.setImageBitmap(activity.netManager.getBitmap(article.getImg()));
            } else {
                holder.image.setImageResource(R.drawable.pic_hatch);
            }
        }
        // Listeners are rebuilt on each bind because a recycled row may now show another article.
        convertView.setOnClickListener(new MagazineClickListener(this, article));
        convertView.setOnLongClickListener(new MagazineLongClickListener(this, article));
        return convertView;
    }

}
