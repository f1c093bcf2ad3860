package com.dravadex.magfan.activity;

import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Toast;

import com.dravadex.magfan.utils.NetworkUtils;

final class WangyiLogoutListener implements View.OnClickListener {

    WangyiLogoutListener(WeiboControlActivity p1)
    {
        super();
        this.activity = p1;
    }

    /**
     * Both paths need the network. With no stored access token it starts login on tab 0. Otherwise
     * it clears cookies and both stored keys and resets the row.
     */
    public final void onClick(View p4)
    {
        if (!NetworkUtils.isNetworkAvailable(this.activity)) {
            this.activity.showNetErrorDialog();
        } else if ("".equals(this.activity.prefs.getString("wangyi_accesstoken", ""))) {
            this.activity.accountLoader.tabIndex = 0;
            this.activity.accountLoader.load();
        } else {
            // Clears every WebView cookie, which affects all accounts' web logins.
            CookieSyncManager.createInstance(this.activity.getApplicationContext());
            CookieManager.getInstance().removeAllCookie();
            this.activity.prefs.putString("wangyi_accesstoken", null);
            this.activity.prefs.putString("wangyi_nicheng", null);
            Toast.makeText(this.activity, 2131230820, 0).show();
            this.activity.netEaseNameText.setText(2131230737);
            this.activity.netEaseButton.setBackgroundResource(2130837513);
            this.activity.netEaseAvatarView.setImageResource(2130837661);
        }
    }

    final WeiboControlActivity activity;
}
