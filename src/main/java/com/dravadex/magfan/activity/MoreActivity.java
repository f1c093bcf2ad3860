/*
 * Shows a "more" screen with four clickable rows, a back button, and the current cache size.
 * onCreate reads the size once from the static CacheManager.getCacheSize and gives each row its
 * own listener (about, suggestion, weibo, cache clear), each holding this activity.
 */
package com.dravadex.magfan.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.dravadex.magfan.R;
import com.dravadex.magfan.utils.file.CacheManager;

public class MoreActivity
  extends BaseActivity
{
  private RelativeLayout menuRow1;
  private RelativeLayout menuRow2;
  private RelativeLayout menuRow3;
  private RelativeLayout menuRow4;
  private Button backButton;
  Handler handler = new Handler();
  TextView cacheSizeText;
  CacheManager infoHelper;
  
  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.more);
    infoHelper = new CacheManager();
    menuRow1 = ((RelativeLayout)findViewById(R.id.relativeLayout2));
    menuRow2 = ((RelativeLayout)findViewById(R.id.relativeLayout4));
    menuRow3 = ((RelativeLayout)findViewById(R.id.relativeLayout5));
    menuRow4 = ((RelativeLayout)findViewById(R.id.relativeLayout7));
    backButton = ((Button)findViewById(R.id.imageView1));
    cacheSizeText = ((TextView)findViewById(R.id.cacheSize));
    // The size is read only here; onResume does not recompute it.
    cacheSizeText.setText(CacheManager.getCacheSize());
    menuRow1.setOnClickListener(new MoreAboutClickListener(this));
    menuRow2.setOnClickListener(new MoreSuggestionClickListener(this));
    menuRow3.setOnClickListener(new MoreWeiboClickListener(this));
    menuRow4.setOnClickListener(new MoreCacheClearClickListener(this));
    // The back button gets its own listener instead of going through onKeyDown, which this class
    // does not override.
    backButton.setOnClickListener(new MoreBackClickListener(this));
  }
  
  @Override
  public void onPause()
  {
    super.onPause();
    // Analytics pause and resume are paired across the two lifecycle methods.
    MobclickAgent.onPause(this);
  }
  
  @Override
  public void onResume()
  {
    super.onResume();
    MobclickAgent.onResume(this);
  }
}
