/*
 * Shows a five-page image guide in a ViewPager and, on Back, writes false under "isfrist" in the
 * private "first" preferences file before switching to MainActivity. The image list is handed to
 * GuidePagerAdapter before the adapter is attached to the pager.
 */
package com.dravadex.magfan.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;

import com.umeng.analytics.MobclickAgent;
import com.dravadex.magfan.R;
import com.dravadex.magfan.utils.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public class GuideUseActivity extends BaseActivity {
	
	private ViewPager viewPager;
	private GuidePagerAdapter guideAdapter;
	LayoutInflater inflater;
	PrefsHelper prefs;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.howuse);
		
		prefs = new PrefsHelper(this);
		inflater = LayoutInflater.from(this);
		viewPager = (ViewPager) this.findViewById(R.id.viewPages);
		guideAdapter = new GuidePagerAdapter(this,this);
		// List order is page order: howuse1 through howuse4 come first and guide_4 is the fifth,
		// last page.
		List<Integer> imageIds = new ArrayList<Integer>();
		imageIds.add(R.drawable.howuse1);
		imageIds.add(R.drawable.howuse2);
		imageIds.add(R.drawable.howuse3);
		imageIds.add(R.drawable.howuse4);
		imageIds.add(R.drawable.guide_4);
		guideAdapter.setImageIds(imageIds);
		viewPager.setAdapter(guideAdapter);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode==KeyEvent.KEYCODE_BACK){
			// commit() writes synchronously, so the flag is already stored when MainActivity is
			// started on the next line.
			SharedPreferences preferences = getSharedPreferences("first", MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putBoolean("isfrist", false);
			editor.commit();
			startActivity(new Intent(GuideUseActivity.this, MainActivity.class));
			finish();
			// Back never reaches super.onKeyDown, so the default back handling does not also run
			// after this activity has finished itself.
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}



	@Override
	public void onPause() {
		super.onPause();
		// Analytics pause and resume calls are made in pairs, one in each lifecycle method.
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
