/*
 * Finishes the suggestion screen on click, which returns to the previous activity in the task.
 */
package com.dravadex.magfan.activity;

import android.view.View;

final class SuggestionBackListener implements View.OnClickListener {

    SuggestionBackListener(SuggestionActivity p1)
    {
        super();
        this.activity = p1;
    }

    public final void onClick(View arg2)
    {
        this.activity.finish();
    }

    final SuggestionActivity activity;
}
