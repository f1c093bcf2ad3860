/*
 * Toggles the wangyi binding. Without network it shows the error dialog. Without a stored
 * wangyi_accesstoken it starts binding through the account loader on tab 0. Otherwise it unbinds:
 * it clears all WebView cookies and the stored token and nickname, then shows the unbound name,
 * button and logo.
 */
package com.dravadex.magfan.activity;

import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Toast;

import com.dravadex.magfan.R;
import com.dravadex.magfan.utils.NetworkUtils;

final class WangyiLogoutListener implements View.OnClickListener {

    WangyiLogoutListener(WeiboControlActivity p1)
    {
        super();
        this.activity = p1;
    }

    public final void onClick(View p4)
    {
        if (!NetworkUtils.isNetworkAvailable(this.activity)) {
            this.activity.showNetErrorDialog();
        } else if ("".equals(this.activity.prefs.getString("wangyi_accesstoken", ""))) {
            // Tab 0 matches the netEase case in AvatarBackgroundRunnable.
            this.activity.accountLoader.tabIndex = 0;
            this.activity.accountLoader.load();
        } else {
            // Cookies of every site are removed, not only this account's.
            CookieSyncManager.createInstance(this.activity.getApplicationContext());
            CookieManager.getInstance().removeAllCookie();
            this.activity.prefs.putString("wangyi_accesstoken", null);
            this.activity.prefs.putString("wangyi_nicheng", null);
            Toast.makeText(this.activity, R.string.yiquxiaobangding, Toast.LENGTH_SHORT).show();
            this.activity.netEaseNameText.setText(R.string.wangyiweibo);
            this.activity.netEaseButton.setBackgroundResource(R.drawable.bangdingbutton);
            this.activity.netEaseAvatarView.setImageResource(R.drawable.wangyi_logo1);
        }
    }

    final WeiboControlActivity activity;
}
