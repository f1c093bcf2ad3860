/*
 * Toggles the sina binding. With no stored token it starts binding through the account loader on
 * tab 1. Otherwise it clears all WebView cookies, the stored token and screen_name, and shows the
 * unbound name, button and logo.
 */
package com.dravadex.magfan.activity;

import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Toast;

import com.dravadex.magfan.R;

final class WeiboLogoutListener implements View.OnClickListener {

    WeiboLogoutListener(WeiboControlActivity p1)
    {
        super();
        this.activity = p1;
    }

    public final void onClick(View p4)
    {
        if ("".equals(this.activity.prefs.getString("token", ""))) {
            // Tab 1 matches the sina case in AvatarBackgroundRunnable.
            this.activity.accountLoader.tabIndex = 1;
            this.activity.accountLoader.load();
        } else {
            CookieSyncManager.createInstance(this.activity.getApplicationContext());
            CookieManager.getInstance().removeAllCookie();
            this.activity.prefs.putString("token", null);
            this.activity.prefs.putString("screen_name", null);
            Toast.makeText(this.activity, R.string.yiquxiaobangding, Toast.LENGTH_SHORT).show();
            this.activity.sinaNameText.setText(R.string.userpersonalcenterweibo);
            this.activity.sinaButton.setBackgroundResource(R.drawable.bangdingbutton);
            this.activity.sinaAvatarView.setImageResource(R.drawable.sina_logo1);
        }
    }

    final WeiboControlActivity activity;
}
