/*
 * Lists shop articles as a waterfall. onCreate reads the "shangcheng" extra to choose the title
 * style, stores whether the network is available in loggedIn, and calls loadData. loadData starts
 * LocalShopLoadThread when offline and MagShopRefreshThread otherwise. initWaterfall swaps the
 * content for the list, and showEmptyState swaps it for an error layout. Load-more requests are
 * posted to the main-thread handler as MagShopLoadRunnable, and item clicks open
 * MagShopArticleActivity. Back always opens MainActivity.
 */
package com.dravadex.magfan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;
import com.dravadex.magfan.MagFanApplication;
import com.dravadex.magfan.R;
import com.dravadex.magfan.base.components.pubuliu.WaterfallItemListener;
import com.dravadex.magfan.base.components.pubuliu.WaterfallLayout;
import com.dravadex.magfan.base.components.pubuliu.WaterfallLoadListener;
import com.dravadex.magfan.base.exception.MagFanException;
import com.dravadex.magfan.utils.NetworkUtils;
import com.dravadex.magfan.vo.MagShopArticleActivity;
import com.dravadex.magfan.vo.PuBuVO;

import java.util.ArrayList;

public class MagShopListActivity
  extends BaseActivity 
  implements WaterfallItemListener, WaterfallLoadListener
{
  Context context;
  LayoutInflater inflater;
  WaterfallLayout waterfall;
  LinearLayout container;
  View loadingView;
  int pageCount;
  /**
   * Holds the article list content directory from the application, or stays null when that lookup
   * throws.
   */
  String sessionKey;
  /**
   * Reflects network availability, not a login; false sends loadData down the local path.
   */
  boolean loggedIn = false;
  private Button leftButton;
  Button rightButton;
  /**
   * Created while the activity is constructed on the main thread, so runnables posted to it run on
   * the UI thread.
   */
  Handler handler = new Handler();
  private ImageView headerImage;
  private RelativeLayout rootLayout;
  /**
   * pageNumber and loading are paging state that resetPage returns to page 0 and not loading.
   */
  int pageNumber = 0;
  boolean loading = false;
  /**
   * Stays "" when the intent has no extras; only the exact value "shangcheng" switches the title
   * images.
   */
  private String type = "";
  
  // Replaces the content with a waterfall list of the loaded items
  void initWaterfall(ArrayList list)
  {
    // The loading view is inflated invisible and handed to WaterfallLayout together with the item
    // list.
    loadingView = inflater.inflate(R.layout.boutique_item2, null);
    loadingView.setVisibility(View.INVISIBLE);
    // No header view is passed here, unlike SecondActivity, and the fixed 99 takes the place of
    // SecondActivity's magId.
    waterfall = new WaterfallLayout(context, list, null, loadingView, 99, this, this);
    // Old children are removed first, so a second call replaces the list rather than stacking a
    // new one under it.
    container.removeAllViews();
    container.addView(waterfall.rootView);
  }
  
  void resetPage()
  {
    pageNumber = 0;
    loading = false;
  }
  
  void resetShopList()
  {
    // Only drops the reference and the count; the views already in container stay on screen until
    // replaced.
    waterfall = null;
    pageCount = 0;
  }
  
  public final void showEmptyState()
  {
    container.removeAllViews();
    container.addView(inflater.inflate(R.layout.error_layout, null));
    // The refresh button is enabled again so the user can retry through MagShopRetryClickListener.
    rightButton.setEnabled(true);
  }
  
  @Override
  public final void onItemClick(PuBuVO vo)
  {
    // The item's id, title and image are passed under the keys "articleid", "title" and
    // "indexImg".
    String str = vo.getArticleid();
    Intent localIntent = new Intent(this, MagShopArticleActivity.class);
    Bundle localBundle = new Bundle();
    localBundle.putString("articleid", str);
    localBundle.putString("title", vo.getTitle());
    localBundle.putString("indexImg", vo.getImg());
    localIntent.putExtras(localBundle);
    startActivity(localIntent);
  }
  
  @Override
  public final void onLoadMore()
  {
    // Posting defers the load to the main loop instead of running it inside the waterfall's
    // callback.
    handler.post(new MagShopLoadRunnable(this));
  }
  
  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    context = this;
    inflater = LayoutInflater.from(context);
    setContentView(R.layout.shoparticlelist);
    Bundle bundle = getIntent().getExtras();
    if (bundle != null)
      type = bundle.getString("shangcheng");
    try
    {
      sessionKey = MagFanApplication.getInstance().getArticleListContentDir();
    }
    catch (MagFanException localMagFanException)
    {
      // The failure is only printed, and sessionKey stays null.
      localMagFanException.printStackTrace();
    }
    loggedIn = NetworkUtils.isNetworkAvailable(this);
    container = ((LinearLayout)findViewById(R.id.container));
    leftButton = ((Button)findViewById(R.id.imageView1));
    rightButton = ((Button)findViewById(R.id.button_shuaxin));
    headerImage = ((ImageView)findViewById(R.id.textView_title));
    rootLayout = ((RelativeLayout)findViewById(R.id.relativeLayout1));
    if ("shangcheng".equals(type))
    {
      rootLayout.setBackgroundResource(R.drawable.shangchengtitlebgrepeat);
      headerImage.setImageResource(R.drawable.shangchengtitle);
    }
    leftButton.setOnClickListener(new MagShopBackClickListener(this));
    rightButton.setOnClickListener(new MagShopRetryClickListener(this));
    // Runs last, after every view and listener above is in place, because the load threads act on
    // this activity.
    loadData();
  }
  
  final void loadData()
  {
    // Offline case: data comes from local storage instead of the network thread.
    if (!loggedIn)
    {
      LocalShopLoadThread localLocalShopLoadThread = new LocalShopLoadThread(this);
      localLocalShopLoadThread.start();
      return;
    }
    MagShopRefreshThread localMagShopRefreshThread = new MagShopRefreshThread(this);
    localMagShopRefreshThread.start();
  }
  
  @Override
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // Back opens MainActivity rather than returning to whatever started this screen.
    if (paramInt == KeyEvent.KEYCODE_BACK)
    {
      Intent localIntent = new Intent(this, MainActivity.class);
      startActivity(localIntent);
      finish();
      return false;
    }
    return super.onKeyDown(paramInt, paramKeyEvent);
  }
  
  @Override
  public void onPause()
  {
    super.onPause();
    MobclickAgent.onPause(this);
  }
  
  @Override
  public void onResume()
  {
    super.onResume();
    MobclickAgent.onResume(this);
  }
}
