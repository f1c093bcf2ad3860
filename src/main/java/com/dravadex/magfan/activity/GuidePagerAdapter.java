/*
 * Pager adapter for the first-run guide. It shows one full-screen image per drawable id and a
 * final page with a start button. The page whose id equals guide_4 inflates the done layout and
 * wires GuideStartClickListener to it. All other pages decode their drawable into a stretched
 * ImageView. setImageIds must be called before the pager asks for a count.
 */
package com.dravadex.magfan.activity;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dravadex.magfan.R;

import java.util.List;

/**
 * 引导页适配器
 */
final class GuidePagerAdapter extends PagerAdapter {

    final GuideUseActivity activity;
    private Context context;
    private List<Integer> imageIds;

    public GuidePagerAdapter(GuideUseActivity activity, Context context) {
        this.activity = activity;
        // Only the application context is kept, and it is used to build the plain image pages.
        this.context = context.getApplicationContext();
    }

    public void setImageIds(List<Integer> imageIds) {
        this.imageIds = imageIds;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imageIds.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        // The check is on the drawable id, not the position, so guide_4 gets the done layout
        // wherever it sits in the list.
        if (imageIds.get(position) == R.drawable.guide_4) {
            view = activity.inflater.inflate(R.layout.guide_slide_done, null);
            LinearLayout iKnow = (LinearLayout) view.findViewById(R.id.iknow);
            iKnow.setOnClickListener(new GuideStartClickListener(this));
            ((ViewPager) container).addView(view, 0);
        } else {
            try {
                view = new ImageView(context);
                ((ImageView) view).setScaleType(ImageView.ScaleType.FIT_XY);
                ((ImageView) view).setImageBitmap(BitmapFactory.decodeResource(activity.getResources(), imageIds.get(position)));
                ((ViewPager) container).addView(view, 0);
            } catch (OutOfMemoryError e) {
                // When decoding runs out of memory, nothing is added to the container and null is
                // returned for that page.
                view = null;
                e.printStackTrace();
            }
        }
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == (View) object;
    }
}
