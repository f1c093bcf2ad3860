/*
 * Opens MagArticleActivity for one waterfall item of SecondActivity, passing the magazine id and
 * the item's article id, title and image in a Bundle.
 */
package com.dravadex.magfan.activity;

import android.content.Intent;
import android.os.Bundle;

import com.dravadex.magfan.vo.MagArticleActivity;
import com.dravadex.magfan.vo.PuBuVO;

final class SecondOpenArticleRunnable implements Runnable {
    final SecondActivity activity;
    final PuBuVO vo;

    SecondOpenArticleRunnable(SecondActivity secondActivity, PuBuVO puBuVO) {
        this.activity = secondActivity;
        this.vo = puBuVO;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(this.activity, MagArticleActivity.class);
        Bundle bundle = new Bundle();
        // categoryid is stored as an int while articleid is stored as a String, so the receiver
        // must read them with getInt and getString respectively.
        bundle.putInt("categoryid", this.activity.magId);
        bundle.putString("articleid", new StringBuilder(String.valueOf(this.vo.getArticleid())).toString());
        bundle.putString("title", this.vo.getTitle());
        bundle.putString("indexImg", this.vo.getImg());
        intent.putExtras(bundle);
        this.activity.startActivity(intent);
    }
}
