/*
 * Opens the system wireless settings screen; request code 0 lets the activity's onActivityResult
 * see when the user returns.
 */
package com.dravadex.magfan.activity;

import android.content.Intent;
import android.view.View;

final class BaseWifiSettingsListener implements View.OnClickListener {

    BaseWifiSettingsListener(BaseActivity p1)
    {
        super();
        this.activity = p1;
    }

    public final void onClick(View arg4)
    {
        this.activity.startActivityForResult(new Intent("android.settings.WIRELESS_SETTINGS"), 0);
    }

    final BaseActivity activity;
}
