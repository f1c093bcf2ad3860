/*
 * Click handler for an ad slide in AdSlideAdapter: reports the click on a separate
 * SlideClickThread, then opens CoverADArticleActivity with the slide's link as the url extra.
 */
package com.dravadex.magfan.activity;

import android.content.Intent;
import android.view.View;

import com.dravadex.magfan.vo.ADSlideVO;

final class SlideAdClickListener implements View.OnClickListener {
    final AdSlideAdapter outer;
    final ADSlideVO slide;

    SlideAdClickListener(AdSlideAdapter adSlideAdapter, ADSlideVO aDSlideVO) {
        this.outer = adSlideAdapter;
        this.slide = aDSlideVO;
    }

    @Override
    public final void onClick(View v) {
        // The report runs alongside and its result never affects the navigation below.
        new SlideClickThread(outer.activity, slide.getId()).start();
        Intent intent = new Intent(outer.activity.context, CoverADArticleActivity.class);
        intent.putExtra("url", slide.getLink());
        outer.activity.startActivity(intent);
    }
}
