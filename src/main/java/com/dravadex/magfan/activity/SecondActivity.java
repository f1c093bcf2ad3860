/*
 * Shows a magazine's articles, chosen by the magId extra, as a waterfall list with a rotating
 * banner at its top. onCreate styles the header by magId, records network availability, disables
 * refresh, and calls loadData, which starts MagazineCacheLoadThread offline or
 * SecondNetworkLoadThread otherwise. initWaterfall builds the banner header, starts
 * SecondBannerLoadThread and installs the list. setupBanner then fills the banner from
 * bannerItems, re-enables refresh and starts SecondRefreshThread. Item clicks, load-more and the
 * placeholder are posted to the handler, so they run on the main thread.
 */
package com.dravadex.magfan.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;
import com.dravadex.magfan.MagFanApplication;
import com.dravadex.magfan.R;
import com.dravadex.magfan.base.components.lunbo.MyViewPager;
import com.dravadex.magfan.base.components.lunbo.ViewPgerFocusView;
import com.dravadex.magfan.base.components.pubuliu.WaterfallItemListener;
import com.dravadex.magfan.base.components.pubuliu.WaterfallLayout;
import com.dravadex.magfan.base.components.pubuliu.WaterfallLoadListener;
import com.dravadex.magfan.base.exception.MagFanException;
import com.dravadex.magfan.base.net.client.NetClient;
import com.dravadex.magfan.utils.NetworkUtils;
import com.dravadex.magfan.vo.AboveRollingVO;
import com.dravadex.magfan.vo.PuBuVO;

import java.util.ArrayList;

public class SecondActivity
  extends BaseActivity 
  implements WaterfallItemListener, WaterfallLoadListener
{
  Context context;
  LayoutInflater inflater;
  NetClient apiClient;
  WaterfallLayout waterfall;
  LinearLayout container;
  View loadingView;
  /**
   * rowCount and currentPage hold paging state for the list; resetForReload puts currentPage back
   * to 0.
   */
  int rowCount;
  String sessionKey;
  boolean loggedIn = false;
  private Button leftButton;
  Button rightButton;
  Handler handler = new Handler();
  int currentPage = 0;
  ViewPgerFocusView bannerIndicator;
  LinearLayout bannerContainer;
  View bannerView;
  MyViewPager bannerPager;
  RollingPagerAdapter bannerAdapter;
  ArrayList<AboveRollingVO> bannerItems;
  /**
   * Bundle.getInt returns 0 for a missing key, so no extra means the switch default and the plain
   * header.
   */
  int magId = 0;
  private ImageView headerImage;
  private RelativeLayout rootLayout;
  private Button ctaButton;
  private Button extraButton;
  boolean dataLoaded = false;
  boolean bannerReady = false;
  boolean listReady = false;
  /**
   * True means the banner has not been started yet; setupBanner clears it, and onResume restarts
   * scrolling only when it is false.
   */
  private boolean autoScroll = true;
  
  protected static boolean isNullOrEmpty(String paramString)
  {
    // The literal "null" counts as empty too, so "null" gives true and " " gives false.
    return paramString == null || "".equals(paramString) || "null".equals(paramString);
  }
  
  // Builds the banner header and the waterfall list of the loaded items
  void initWaterfall(ArrayList list)
  {
    View header = inflater.inflate(R.layout.lunbo_loading_view, null);
    // The header is full width and as tall as the first_listview_item_viewpager_height dimen.
    header.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
        context.getResources().getDimensionPixelSize(R.dimen.first_listview_item_viewpager_height)));
    bannerContainer = ((LinearLayout)header.findViewById(R.id.view_pager_container));
    bannerView = inflater.inflate(R.layout.lunbo_view, null);
    bannerPager = ((MyViewPager)bannerView.findViewById(R.id.viewpager));
    bannerIndicator = ((ViewPgerFocusView)bannerView.findViewById(R.id.viewpger_focusview));
    // The banner load starts before the waterfall exists, which is why setupBanner checks
    // bannerContainer and bannerPager for null.
    new SecondBannerLoadThread(this).start();
    loadingView = inflater.inflate(R.layout.boutique_item2, null);
    loadingView.setVisibility(View.INVISIBLE);
    // Unlike the shop list, this passes the banner header and the real magId.
    waterfall = new WaterfallLayout(context, list, header, loadingView, magId, this, this);
    container.removeAllViews();
    container.addView(waterfall.rootView);
  }
  
  // Before a reload from page 0: the old banner is discarded and the list starts again
  void resetForReload()
  {
    autoScroll = true;
    bannerReady = false;
    // Together with waterfall = null, this makes the next load rebuild the list from page 0.
    currentPage = 0;
    waterfall = null;
    dataLoaded = false;
  }
  
  final void loadData()
  {
    if (!loggedIn)
    {
      new MagazineCacheLoadThread(this).start();
      return;
    }
    new SecondNetworkLoadThread(this).start();
  }
  
  public final void refreshBanner()
  {
    // Posted so the placeholder is shown on the main thread.
    handler.post(new SecondPlaceholderRunnable(this));
  }
  
  @Override
  public final void onItemClick(PuBuVO vo)
  {
    // The click is handed on with its item, so the article opens from the main loop.
    handler.post(new SecondOpenArticleRunnable(this, vo));
  }
  
  @Override
  public final void onLoadMore()
  {
    handler.post(new SecondLoadRunnable(this));
  }
  
  /**
   * Does nothing while bannerItems is null or empty (a retry clears it).
   */
  public final void setupBanner()
  {
    if (bannerItems == null || bannerItems.isEmpty())
      return;
    if (bannerContainer != null)
    {
      bannerContainer.removeAllViews();
      bannerContainer.addView(bannerView);
      bannerAdapter = new RollingPagerAdapter(this);
      if (bannerPager != null)
      {
        bannerPager.setAdapter(bannerAdapter);
        bannerPager.setOnPageChangeListener(new RollingPageListener(this));
        bannerIndicator.setCount(bannerItems.size());
        // The start position is the largest multiple of the item count not above 1000. With 3
        // items, i = 333 and j = 999, and 999 % 3 gives index 0. With more than 1000 items, i is 0
        // and the pager starts at 0.
        int i = 1000 / bannerItems.size();
        int j = bannerItems.size() * i;
        bannerPager.setCurrentItem(j);
        // The index is read back from the pager, so the indicator and title follow the position
        // the pager actually took.
        int k = bannerPager.getCurrentItem() % bannerItems.size();
        bannerIndicator.setCurrentIndex(k);
        String str = bannerItems.get(k).getTitle();
        bannerIndicator.setTitle(str);
        bannerPager.startAutoScroll();
        // Marks the banner as started, so onResume restarts auto scroll after a pause.
        autoScroll = false;
        bannerReady = true;
        rightButton.setEnabled(true);
      }
    }
    // Runs whether or not the banner views existed, as long as bannerItems had entries.
    SecondRefreshThread localSecondRefreshThread = new SecondRefreshThread(this);
    localSecondRefreshThread.start();
  }
  
  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    context = this;
    inflater = LayoutInflater.from(context);
    apiClient = NetClient.getInstance();
    setContentView(R.layout.second_page);
    Bundle localBundle = getIntent().getExtras();
    if (localBundle != null)
      magId = localBundle.getInt("magId");
    try
    {
      sessionKey = MagFanApplication.getInstance().getArticleListContentDir();
    }
    catch (MagFanException localMagFanException)
    {
      // The failure is only printed, and sessionKey stays null.
      localMagFanException.printStackTrace();
    }
    // Screen size is initialized before any layout that depends on it is built.
    MagFanApplication.getInstance().initScreenSize(this);
    loggedIn = NetworkUtils.isNetworkAvailable(this);
    ctaButton = ((Button)findViewById(R.id.button_bottom_store));
    extraButton = ((Button)findViewById(R.id.button_bottom_app));
    leftButton = ((Button)findViewById(R.id.imageView1));
    rightButton = ((Button)findViewById(R.id.button_shuaxin));
    // Kept disabled until setupBanner has shown the banner, or the empty placeholder is shown.
    rightButton.setEnabled(false);
    headerImage = ((ImageView)findViewById(R.id.textView_title));
    rootLayout = ((RelativeLayout)findViewById(R.id.relativeLayout1));
    container = ((LinearLayout)findViewById(R.id.container));
    
    // Only ids 1, 4, 5 and 27 have a title and background; any other value keeps the layout's own.
    switch (magId)
    {
    case 1:
  	  rootLayout.setBackgroundResource(R.drawable.fenserepeat);
  	  headerImage.setImageResource(R.drawable.minatitle);
  	  break;
    case 4:
  	  rootLayout.setBackgroundResource(R.drawable.huangserepeat);
  	  headerImage.setImageResource(R.drawable.jinrititle);
  	  break;
    case 5:
  	  rootLayout.setBackgroundResource(R.drawable.ziserepeat);
  	  headerImage.setImageResource(R.drawable.kanatitle);
  	  break;
    case 27:
  	  rootLayout.setBackgroundResource(R.drawable.purple_repeat);
  	  headerImage.setImageResource(R.drawable.nvkantitle);
  	  break;
    default:
  	  break;
    }
    
    leftButton.setOnClickListener(new SecondBackToMainClickListener(this));
    // The retry listener is wired here even though the button stays disabled until the banner or
    // the placeholder enables it.
    rightButton.setOnClickListener(new SecondRetryClickListener(this));
    ctaButton.setOnClickListener(new SecondCollectClickListener(this));
    extraButton.setOnClickListener(new SecondAppClickListener(this));
    
    // Called last, after every view and listener is set up.
    loadData();
  }
  
  @Override
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // This screen just closes, returning to the one below it.
    if (paramInt == KeyEvent.KEYCODE_BACK)
    {
      // finish() returns to the previous screen; unlike the shop list, MainActivity is not started
      // again.
      finish();
      return false;
    }
    return super.onKeyDown(paramInt, paramKeyEvent);
  }
  
  @Override
  protected void onPause()
  {
    super.onPause();
    // bannerPager is null until initWaterfall runs, so a pause before then skips the stop.
    if (bannerPager != null)
      bannerPager.stopAutoScroll();
    MobclickAgent.onPause(this);
  }
  
  @Override
  protected void onResume()
  {
    super.onResume();
    // Restarts scrolling only after setupBanner has run and only when the pager exists.
    if (!autoScroll)
    {
      if (bannerPager != null)
      {
    	  bannerPager.startAutoScroll();
    	  autoScroll = false;
      }
    }
    MobclickAgent.onResume(this);
  }
}
