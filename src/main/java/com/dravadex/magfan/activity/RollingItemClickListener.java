/*
 * Opens what a tapped banner points to, chosen by the item's type string: "0" opens
 * MagArticleActivity, "1" opens CoverADArticleActivity with the link as "url", "2" shows the
 * download prompt; any other type does nothing.
 */
package com.dravadex.magfan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dravadex.magfan.vo.MagArticleActivity;

final class RollingItemClickListener implements android.view.View.OnClickListener {
    final RollingPagerAdapter adapter;
	final int position;

    RollingItemClickListener(RollingPagerAdapter adapter, int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View view) {
        // The constant is the receiver of equals, so a null type falls through every branch
        // instead of throwing.
        if ("0".equals((adapter.activity.bannerItems.get(position)).getType())) {
            Intent intent = new Intent(adapter.activity.context,
                    MagArticleActivity.class);
            Bundle bundle = new Bundle();
            // For an article, the link field is sent as "articleid", beside the numeric category
            // id.
            bundle.putInt("categoryid", adapter.activity.bannerItems
                    .get(position).getCategoryid());
            bundle.putString("articleid",
                    adapter.activity.bannerItems.get(position)
                            .getLink());
            intent.putExtras(bundle);
            adapter.activity.context.startActivity(intent);
        } else if ("1".equals((adapter.activity.bannerItems.get(position)).getType())) {
            Intent intent = new Intent(adapter.activity.context,
                    CoverADArticleActivity.class);
            intent.putExtra("url",
                    adapter.activity.bannerItems.get(position).getLink());
            adapter.activity.context.startActivity(intent);
        } else if ("2".equals((adapter.activity.bannerItems.get(position)).getType())) {
            // The category id is passed as text, so 12 becomes "12", together with the link.
            adapter.activity.showIsDownloadApkDialog(adapter.activity.bannerItems
                    .get(position).getLink(), (new StringBuilder())
                    .append(
                            adapter.activity.bannerItems
                                    .get(position)
                                    .getCategoryid()).toString());
        }
    }
}
