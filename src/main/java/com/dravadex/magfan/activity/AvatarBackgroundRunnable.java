/*
 * Sets the zhuxiaobutton background on one account tab's button, then refreshes the accounts of
 * WeiboControlActivity.
 */
package com.dravadex.magfan.activity;

import com.dravadex.magfan.R;

final class AvatarBackgroundRunnable implements Runnable {

    AvatarBackgroundRunnable(WeiboControlActivity p1, int p2)
    {
        super();
        this.activity = p1;
        this.tabIndex = p2;
    }

    public final void run()
    {
        // tabIndex 0 is the netEase button, 1 sina and 2 tencent. Any other value changes no
        // button but still refreshes.
        switch (this.tabIndex) {
            case 0:
                this.activity.netEaseButton.setBackgroundResource(R.drawable.zhuxiaobutton);
                break;
            case 1:
                this.activity.sinaButton.setBackgroundResource(R.drawable.zhuxiaobutton);
                break;
            case 2:
                this.activity.tencentButton.setBackgroundResource(R.drawable.zhuxiaobutton);
                break;
        }
        this.activity.refreshAccounts();
    }

    final WeiboControlActivity activity;
    final int tabIndex;
}
