/*
 * Opens StoreArticleActivity for the clicked favorite. It passes the article id as a string, the
 * index image and the title in a Bundle, under articleid, indexImg and title.
 */
package com.dravadex.magfan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dravadex.magfan.vo.MagazineVO;
import com.dravadex.magfan.vo.StoreArticleActivity;

final class MagazineClickListener implements View.OnClickListener {

    final MagazineAdapter adapter;
    final MagazineVO vo;

    MagazineClickListener(MagazineAdapter adapter, MagazineVO vo) {
        this.adapter = adapter;
        this.vo = vo;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity.context, StoreArticleActivity.class);
        Bundle bundle = new Bundle();

        // Appending "" turns the article id into its string form.
        bundle.putString("articleid", vo.getArticleId() + "");
        bundle.putString("indexImg", vo.getImg());
        bundle.putString("title", vo.getArticleTitle());

        intent.putExtras(bundle);
        adapter.activity.startActivity(intent);

    }
}
