/*
 * On click, starts clearing the temp cache if the check box is ticked, then closes manage and
 * finishes the activity.
 */
package com.dravadex.magfan.activity;

import android.view.View;
import android.widget.CheckBox;

final class BaseCacheClearListener implements View.OnClickListener {

    BaseCacheClearListener(BaseActivity p1, CheckBox p2)
    {
        super();
        this.activity = p1;
        this.checkBox = p2;
    }

    public final void onClick(View arg3)
    {
        if (this.checkBox.isChecked()) {
            // Clearing runs on its own thread, so finishing does not wait for it.
            new CacheClearThread(this).start();
        }
        this.activity.manage.close();
        this.activity.finish();
    }

    final BaseActivity activity;
    final CheckBox checkBox;
}
