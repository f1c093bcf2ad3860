/*
 * Shows the about screen, with the version name from NetworkUtils and a back button. The lifecycle
 * overrides add only analytics pause and resume calls on top of the base class behaviour.
 */
package com.dravadex.magfan.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.dravadex.magfan.R;
import com.dravadex.magfan.utils.NetworkUtils;

public class AboutActivity extends BaseActivity {
	
	private Button actionButton;
	private TextView versionText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		
		actionButton = (Button) findViewById(R.id.btn_back);
		
		versionText = (TextView) findViewById(R.id.tx_version);
		
		versionText.setText(NetworkUtils.getVersionName(this));
		
		actionButton.setOnClickListener(new AboutFinishListener(this));
	}



	@Override
	public void onPause() {
		super.onPause();
		// Paired with the MobclickAgent.onResume call below, so the analytics library sees each
		// period this screen is in front.
		com.umeng.analytics.MobclickAgent.onPause(this);

	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
	
	}
	
	

}
