/*
 * Toggles the tencent binding. Without network it shows the error dialog. Without a stored
 * access_token it starts binding through the account loader on tab 2. Otherwise it unbinds: it
 * wipes all WebView cookies, clears the three stored tencent values, and resets the name, button
 * and avatar to their unbound look.
 */
package com.dravadex.magfan.activity;

import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Toast;

import com.dravadex.magfan.R;
import com.dravadex.magfan.utils.NetworkUtils;

final class TencentLogoutListener implements View.OnClickListener {

    TencentLogoutListener(WeiboControlActivity p1)
    {
        super();
        this.activity = p1;
    }

    public final void onClick(View p4)
    {
        if (!NetworkUtils.isNetworkAvailable(this.activity)) {
            this.activity.showNetErrorDialog();
        } else if ("".equals(this.activity.prefs.getString("access_token", ""))) {
            // Tab 2 matches the tencent case in AvatarBackgroundRunnable.
            this.activity.accountLoader.tabIndex = 2;
            this.activity.accountLoader.load();
        } else {
            // A CookieSyncManager instance has to exist before CookieManager is used on older
            // Android versions. removeAllCookie clears the cookies of every site, not just this
            // account's.
            CookieSyncManager.createInstance(this.activity.getApplicationContext());
            CookieManager.getInstance().removeAllCookie();
            this.activity.prefs.putString("access_token", null);
            this.activity.prefs.putString("tengxun_nicheng", null);
            this.activity.prefs.putString("tengxun_touxiang", null);
            Toast.makeText(this.activity, R.string.yiquxiaobangding, Toast.LENGTH_SHORT).show();
            this.activity.tencentNameText.setText(R.string.tengxunweibo);
            this.activity.tencentButton.setBackgroundResource(R.drawable.bangdingbutton);
            this.activity.tencentAvatarView.setImageResource(R.drawable.tengxun_logo1);
        }
    }

    final WeiboControlActivity activity;
}
