/*
 * Launcher activity that reads the first-run flag from the "first" preferences, defaulting to true
 * when it was never saved, and starts WelcomeDelayThread. Without mounted external storage it
 * first sends message 99 to WelcomeHandler.
 */
package com.dravadex.magfan.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;

import com.dravadex.magfan.R;

/**
 * Launcher screen: shows the welcome picture, then WelcomeHandler opens the guide on a first run,
 * otherwise the main screen.
 */
public class WelcomeActivity extends Activity {

	/**
	 * A field initializer, so the handler exists before onCreate runs.
	 */
	Handler handler = new WelcomeHandler(this);
	boolean firstRun;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);
		firstRun = getSharedPreferences("first", MODE_PRIVATE).getBoolean("isfrist", true);
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			handler.sendEmptyMessage(99);
		}
		new WelcomeDelayThread(this).start();
	}
}
