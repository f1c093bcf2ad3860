/*
 * Click handler for a download slide: reports the click through SlideClickThread, then calls
 * showIsDownloadApkDialog on MainActivity with the slide's link and its article id as a string.
 */
package com.dravadex.magfan.activity;

import android.view.View;

import com.dravadex.magfan.vo.ADSlideVO;

final class SlideDownloadClickListener implements View.OnClickListener {
    final AdSlideAdapter outer;
    final ADSlideVO slide;

    SlideDownloadClickListener(AdSlideAdapter adSlideAdapter, ADSlideVO aDSlideVO) {
        this.outer = adSlideAdapter;
        this.slide = aDSlideVO;
    }

    @Override
    public final void onClick(View v) {
        new SlideClickThread(outer.activity, slide.getId()).start();
        outer.activity.showIsDownloadApkDialog(slide.getLink(), new StringBuilder(String.valueOf(slide.getArticleid())).toString());
    }
}
