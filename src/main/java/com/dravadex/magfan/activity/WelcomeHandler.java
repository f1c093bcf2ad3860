/*
 * Handles the welcome screen's messages. Message 1 moves on: it starts GuideUseActivity on the
 * first run and MainActivity otherwise, and finishes the welcome screen either way. Message 99
 * shows the sdkabucunzai toast and stays. Other codes are ignored.
 */
package com.dravadex.magfan.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.dravadex.magfan.R;

final class WelcomeHandler extends Handler {

    WelcomeHandler(WelcomeActivity p1)
    {
        // Handler() binds to the creating thread's looper, so the navigation above runs on the
        // thread that built this handler.
        super();
        this.activity = p1;
    }

    public final void handleMessage(Message p4)
    {
        switch (p4.what) {
            case 1:
                if (this.activity.firstRun) {
                    Intent guideIntent = new Intent();
                    guideIntent.setClass(this.activity, GuideUseActivity.class);
                    this.activity.startActivity(guideIntent);
                    this.activity.finish();
                } else {
                    Intent mainIntent = new Intent();
                    mainIntent.setClass(this.activity, MainActivity.class);
                    this.activity.startActivity(mainIntent);
                    this.activity.finish();
                }

                break;
            case 99:
                Toast.makeText(this.activity, R.string.sdkabucunzai, Toast.LENGTH_SHORT).show();

                break;
        }
    }

    final WelcomeActivity activity;
}
