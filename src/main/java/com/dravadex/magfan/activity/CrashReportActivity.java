/*
 * Shows the crash screen layout with one close button and reports pause and resume to the
 * analytics library.
 */
package com.dravadex.magfan.activity;

import android.os.Bundle;
import android.widget.Button;

import com.dravadex.magfan.R;

public class CrashReportActivity extends BaseActivity {
	// 关闭按钮
	private Button closeButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.crash);

		closeButton = (Button) findViewById(R.id.btn_back);
		// The button with id btn_back gets CrashBackClickListener, which is handed this activity.
		closeButton.setOnClickListener(new CrashBackClickListener(this));
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);

	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);

	}
}
