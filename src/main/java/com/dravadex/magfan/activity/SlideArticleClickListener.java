/*
 * Click handler for an article slide: reports the click through SlideClickThread, then opens
 * CoverArticleActivity with the slide's category, article id, title, link, date and index image in
 * a Bundle.
 */
package com.dravadex.magfan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dravadex.magfan.vo.ADSlideVO;
import com.dravadex.magfan.vo.CoverArticleActivity;

final class SlideArticleClickListener implements View.OnClickListener {
    final AdSlideAdapter outer;
    final ADSlideVO slide;

    SlideArticleClickListener(AdSlideAdapter adSlideAdapter, ADSlideVO aDSlideVO) {
        this.outer = adSlideAdapter;
        this.slide = aDSlideVO;
    }

    @Override
    public final void onClick(View v) {
        new SlideClickThread(outer.activity, slide.getId()).start();
        Intent intent = new Intent(outer.activity.context, CoverArticleActivity.class);
        Bundle bundle = new Bundle();
        // categoryid, articleid and date go in as ints while title, link and indexImg are strings;
        // the receiving activity must read each with the matching typed getter.
        bundle.putInt("categoryid", slide.getCategoryid());
        bundle.putInt("articleid", slide.getArticleid());
        bundle.putString("title", slide.getTitle());
        bundle.putString("link", slide.getLink());
        bundle.putInt("date", slide.getDate());
        bundle.putString("indexImg", slide.getIndexImg());
        intent.putExtras(bundle);
        outer.activity.startActivity(intent);
    }
}
