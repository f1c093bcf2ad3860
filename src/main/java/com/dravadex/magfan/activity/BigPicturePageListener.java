/*
 * Keeps the big-picture viewer's thumbnail gallery, zoom state and end-of-list toasts in step with
 * the ViewPager. Every scroll state change shows the controls and restarts auto scroll. Each newly
 * selected page resets the zoom of any other zoomed page.
 */
package com.dravadex.magfan.activity;

import android.widget.Toast;

import com.dravadex.magfan.R;
import com.dravadex.magfan.base.components.zoomimage.ImageViewTouch;

final class BigPicturePageListener implements android.support.v4.view.ViewPager.OnPageChangeListener {

    final BigPictureActivity activity;

    BigPicturePageListener(BigPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Runs on every state change, idle included, so any drag of the pager brings the controls
        // back.
        activity.handler.sendEmptyMessage(PictureHandler.SHOW_CONTROLS);
        activity.startAutoScroll();
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int pos) {
        activity.gallery.setSelection(pos);
        // 只恢复当前以外的图片
        for (int i = 0; i < activity.viewPager.getChildCount(); i++) {
            final ImageViewTouch imagetouch = (ImageViewTouch) activity.viewPager
                    .getChildAt(i);
            // Each child is tagged with its page index. The selected page keeps its zoom, and
            // other pages already at scale 1 are left alone.
            if (imagetouch != null && pos != (Integer) imagetouch.getTag()) {
                // 如果不是初始状态则还原
                if (imagetouch.getScale() != 1f) {
                    imagetouch.resetZoom();
                }
            }
        }
        // 到头提示
        if (pos == 0) {
            // Page 0 always toasts, but the last page (index imagePaths.size() - 1) toasts only
            // when auto scroll is off.
            Toast toast = Toast.makeText(activity,
                    R.string.big_picture_first_page, Toast.LENGTH_SHORT);
            toast.show();
        } else if (pos == activity.imagePaths.size() - 1
                && !activity.autoScroll) {
            Toast toast = Toast.makeText(activity,
                    R.string.big_picture_last_page, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

}
