/*
 * Start button on the last guide page. It records the "isfrist" flag through the activity's prefs,
 * opens MainActivity and finishes the guide.
 */
package com.dravadex.magfan.activity;

import android.content.Intent;
import android.view.View;

import com.dravadex.magfan.R;

final class GuideStartClickListener implements View.OnClickListener {

    final GuidePagerAdapter adapter;

    GuideStartClickListener(GuidePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View arg0) {
        adapter.activity.prefs.markShown("isfrist");
        Intent intent = new Intent(adapter.activity, MainActivity.class);

        adapter.activity.startActivity(intent);
        adapter.activity.finish();
        // The slide transition is applied after finish so that it covers the switch to
        // MainActivity.
        adapter.activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }

}
