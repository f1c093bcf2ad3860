/*
 * Supplies banner pages to the pager, a new ImageView per page, each showing a bitmap apiClient
 * already has or a default background while RollingImageLoadThread fetches the image.
 */
package com.dravadex.magfan.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dravadex.magfan.R;
import com.dravadex.magfan.base.components.lunbo.MyViewPager;
import com.dravadex.magfan.vo.AboveRollingVO;

final class RollingPagerAdapter extends PagerAdapter {
    final SecondActivity activity;
    RollingPagerAdapter(SecondActivity secondactivity) {
        super();
        activity = secondactivity;
    }

    public final void destroyItem(View view, int position, Object obj) {
        ((MyViewPager) view).removeView((ImageView) obj);
    }

    // Practically endless pager; positions wrap around the banner items.
    public final int getCount() {
        return Integer.MAX_VALUE;
    }

    public final Object instantiateItem(ViewGroup viewgroup, int pos) {
        // The pager position is mapped to an item index, so with 4 items position 9 uses item 1;
        // the loader thread and click listener both get this index.
        int position = pos % activity.bannerItems.size();
        AboveRollingVO item = activity.bannerItems.get(position);
        ImageView imageView = new ImageView(activity.context);
        // The tag keeps the unmapped pager position.
        imageView.setTag(Integer.valueOf(pos));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        if (activity.apiClient.hasBitmap(item.getImage())) {
            imageView.setImageBitmap(activity.apiClient.getBitmap(item.getImage()));
        } else {
            imageView.setImageResource(R.drawable.default_bg);
            new RollingImageLoadThread(activity, position, imageView)
                    .start();
        }
        imageView.setOnClickListener(new RollingItemClickListener(this,
                position));
        ((MyViewPager) viewgroup).addView(imageView, 0);
        return imageView;
    }

    public final boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
