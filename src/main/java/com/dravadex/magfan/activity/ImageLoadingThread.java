/*
 * Loads thumbnails for the collection rows now on screen and hands each ready bitmap to
 * ImageViewRunnable on the activity handler. It walks from the first to the last visible position.
 * Images netManager still needs are downloaded with this thread as the callback, and all others go
 * straight to onImageLoaded. The walk stops early on interruption, when a fling sets
 * activity.loading, or at the end of the list.
 */
package com.dravadex.magfan.activity;

import android.graphics.Bitmap;

import com.dravadex.magfan.base.net.callback.ImageLoadCallback;
import com.dravadex.magfan.vo.MagazineVO;

import java.util.List;

final class ImageLoadingThread extends Thread implements ImageLoadCallback {

    final CollectActivity activity;
    private int delayMillis;
    List<MagazineVO> magazines;

    public ImageLoadingThread(CollectActivity activity, int delayMillis, List magazines) {
        super();
        this.activity = activity;
        this.delayMillis = delayMillis;
        this.magazines = magazines;
    }

    @Override
    public void onImageLoaded(int index, String url) {
        // 如果已缓存，通知界面显示图片
        if (activity.netManager.hasBitmap(url)) {
            Bitmap bitmap = activity.netManager.getBitmap(url);
            activity.handler.post(new ImageViewRunnable(this, index, bitmap));
        }
    }

    @Override
    public void run() {
        try {
            // 延迟加载
            if (delayMillis > 0) {
                try {
                    Thread.sleep(delayMillis);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // 有数据才加载
            if (magazines != null && magazines.size() > 0) {
                int head = activity.listView.getFirstVisiblePosition();
                int tail = activity.listView.getLastVisiblePosition();
                // 只加载可见行的图片
                while (head <= tail && activity.loading == false && head < magazines.size()) {
                    final MagazineVO article = magazines.get(head);
                    if (this.isInterrupted()) {
                        return;
                    }
                    if (article != null && CollectActivity.isEmpty(article.getImg()) == false) {
                        if (activity.netManager.needsDownload(article.getImg())) {
                            // 补全图片地址前缀
                            if (article.getImg().contains("HTTP_URL")) {
                                String imgUrl = article.getImg().replace("HTTP_URL",
                                        "http://static.example/mag/html/");
                                activity.netManager.download(activity.context, head, imgUrl, this);
                            } else {
                                activity.netManager.download(activity.context, head, article.getImg(), this);
                            }
                        } else {
                            onImageLoaded(head, article.getImg());
                        }
                    } else {
                        onImageLoaded(head, article.getImg());
                    }
                    head++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
