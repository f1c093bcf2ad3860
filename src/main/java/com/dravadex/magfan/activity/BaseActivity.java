/*
 * Base screen for the app's activities: it builds a bottom popup menu and a share popup and offers
 * shared dialogs. onCreate inflates the sub_menu view, wraps it in the PopupWindow pw, fills list
 * with three menu labels and registers the WeChat API object. When the options menu is about to
 * open, onPrepareOptionsMenu lays the labels from list into the popup's two rows and shows the
 * popup instead. Subclasses can change the labels beforehand with setMenu or setSubMenuList. The
 * three dialog helpers share the manage field, so each call replaces the dialog it refers to.
 */
package com.dravadex.magfan.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.dravadex.magfan.R;
import com.dravadex.magfan.base.components.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends Activity {

	public LayoutInflater mInflater;
	/**
	 * Popup around the sub_menu view; created in onCreate, and created again by showPopupwindow if
	 * it has become null.
	 */
	public PopupWindow pw;
	/**
	 * Built lazily on the first showShareWindow call and reused afterwards, so its click listeners
	 * are bound only once.
	 */
	public PopupWindow shareWindow;
	// 主窗口view
	View vPopupWindow;
	// 子窗口集合
	ArrayList<TextView> list;
	/**
	 * Set in onCreate; the dialog helpers pass it to LoadingDialog, so they must not run before
	 * onCreate.
	 */
	private Context context;
	// 加载载入子窗口
	private boolean flag = true;
	// 记录菜单是否show出来
	public boolean ismenushow = true;
	protected IWXAPI api;
	// 微信分享
	protected String WXWebTitle;
	protected String WXWebAlbum;
	protected String WXWebURL;
	protected Boolean ifHasWx;
	/**
	 * Replaced by a new dialog on every showProgressDialog call.
	 */
	protected ProgressDialog m_pDialog;
	protected SharedPreferences sp;
	/**
	 * The dialog last opened by showIsDownloadApkDialog, showNetErrorDialog or showMenuQuitDialog;
	 * each of them overwrites it with a new LoadingDialog.
	 */
	LoadingDialog manage;

	// 添加子view
	private void initSubMenu() {
		// 添加收藏图标
		TextView collect = new TextView(this);
		// All three labels are built the same way: white text, an equal layout weight of 1.0 so
		// they share a row's width, and an icon drawn above the text. Their order in list
		// (collect, apps, more) decides their slot when onPrepareOptionsMenu lays them out.
		collect.setTextColor(Color.rgb(0xff, 0xff, 0xff));
		collect.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
		collect.setCompoundDrawablesWithIntrinsicBounds(0,
				R.drawable.reader_favorite_ic, 0, 0);
		collect.setGravity(Gravity.CENTER);
		collect.setText(R.string.collect);
		collect.setOnClickListener(new BaseCollectListener(this));
		list.add(collect);
		// 添加应用图标
		TextView app = new TextView(this);
		app.setTextColor(Color.rgb(0xff, 0xff, 0xff));
		app.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
		app.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.reader_app_ic,
				0, 0);
		app.setGravity(Gravity.CENTER);
		app.setText(R.string.apps);
		app.setOnClickListener(new BaseAppListener(this));
		list.add(app);
		// 添加更多图标
		TextView more = new TextView(this);
		more.setTextColor(Color.rgb(0xff, 0xff, 0xff));
		more.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
		more.setCompoundDrawablesWithIntrinsicBounds(0,
				R.drawable.more_gengduo_ic, 0, 0);
		more.setGravity(Gravity.CENTER);
		// The spaces around the text widen this label's measured content beyond the other two.
		more.setText("    " + getResources().getString(R.string.more) + "    ");
		more.setOnClickListener(new BaseMoreListener(this));
		list.add(more);
	}



	/**
	 * Replaces everything inside the LinearLayout with the given id by one centred message that
	 * fills it, at size 25 in the default sp unit. The id must refer to a LinearLayout in the
	 * current content view.
	 */
	protected void noSdCardTip(String text, int id) {
		LinearLayout linearLayout = (LinearLayout) findViewById(id);
		linearLayout.removeAllViews();
		TextView textView = new TextView(BaseActivity.this);
		textView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		textView.setGravity(Gravity.CENTER);
		textView.setTextSize(25);
		textView.setText(text);
		linearLayout.addView(textView);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mInflater = LayoutInflater.from(this);
		context=this;
		// 获取菜单
		vPopupWindow = mInflater.inflate(R.layout.sub_menu, null, false);
		// The last argument makes pw focusable from the start, so it takes key and touch focus
		// whenever it is shown.
		pw = new PopupWindow(vPopupWindow, LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, true);
		// list has to exist before initSubMenu appends to it.
		list = new ArrayList<TextView>();
		initSubMenu();

		// Each subclass screen creates and registers its own WeChat API object; ifHasWx keeps
		// whatever api.isWXAppInstalled() returns at this point.
		api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true);
		ifHasWx = api.isWXAppInstalled();
		// 向微信注册
		api.registerApp("WX_APP_ID_PLACEHOLDER");

	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {

		// More than six labels fall back to the normal options menu; six or fewer are laid out in
		// the popup.
		if (list.size() > 6) {
			return super.onPrepareOptionsMenu(menu);
		} else {

			// Re-inflates the menu view if it is missing, although pw keeps wrapping the view it
			// was created with.
			if (vPopupWindow == null) {
				vPopupWindow = mInflater.inflate(R.layout.sub_menu, null, false);
			}

			// flag lets the layout run only once, on the first menu press. A list of exactly four
			// labels sets it back every time, so four labels are laid out again on each press.
			// With the default three labels, later presses just show the popup again.
			if (list.size() == 4) {
				flag = true;
			}

			if (flag) {
				flag = false;

				LinearLayout sub_menu_top_layout = (LinearLayout) vPopupWindow
						.findViewById(R.id.sub_menu_top_layout);
				LinearLayout sub_menu_bottom_layout = (LinearLayout) vPopupWindow
						.findViewById(R.id.sub_menu_bottom_layout);
				// Both rows are emptied first, which detaches every label from its parent; adding
				// a view that still has a parent would throw.
				sub_menu_top_layout.removeAllViews();
				sub_menu_bottom_layout.removeAllViews();

				// One to three labels all go in the top row; four or five put two on top and the
				// rest below; six put three in each row. The first label of each row gets menu_bg0
				// and the others get menu_bg1 (top) or menu_bg3 (bottom). For example, five labels
				// give top bg0, bg1 and bottom bg0, bg3, bg3. An empty list matches no branch and
				// shows an empty popup.
				if (list != null && list.size() == 1) {
					list.get(0).setBackgroundResource(R.drawable.menu_bg0);
					list.get(0).setPadding(0, 21, 0, 12);
					sub_menu_top_layout.addView(list.get(0), 0);

				} else if (list != null && list.size() == 2) {

					for (int i = 0; i < list.size(); i++) {
						if (i == 0) {
							list.get(i).setBackgroundResource(R.drawable.menu_bg0);
						} else {
							list.get(i).setBackgroundResource(R.drawable.menu_bg1);
						}
						list.get(i).setPadding(0, 21, 0, 12);
						sub_menu_top_layout.addView(list.get(i), i);
					}
				} else if (list != null && list.size() == 3) {

					for (int i = 0; i < list.size(); i++) {
						if (i == 0) {
							list.get(i).setBackgroundResource(R.drawable.menu_bg0);
						} else {
							list.get(i).setBackgroundResource(R.drawable.menu_bg1);
						}
						list.get(i).setPadding(0, 21, 0, 12);
						sub_menu_top_layout.addView(list.get(i), i);
					}
				} else if (list != null && list.size() == 4) {
					for (int i = 0; i < list.size(); i++) {
						if (i < 2) {
							if (i == 0) {
								list.get(i).setBackgroundResource(
										R.drawable.menu_bg0);
							} else {
								list.get(i).setBackgroundResource(
										R.drawable.menu_bg1);
							}
							list.get(i).setPadding(0, 21, 0, 12);

							sub_menu_top_layout.addView(list.get(i), i);
						} else {
							if (i == 2) {
								list.get(i).setBackgroundResource(
										R.drawable.menu_bg0);
							} else {
								list.get(i).setBackgroundResource(
										R.drawable.menu_bg3);
							}
							list.get(i).setPadding(0, 21, 0, 12);

							sub_menu_bottom_layout.addView(list.get(i));
						}
					}
				} else if (list != null && list.size() == 5) {
					for (int i = 0; i < list.size(); i++) {
						if (i < 2) {
							if (i == 0) {
								list.get(i).setBackgroundResource(
										R.drawable.menu_bg0);
							} else {
								list.get(i).setBackgroundResource(
										R.drawable.menu_bg1);
							}
							list.get(i).setPadding(0, 21, 0, 12);

							sub_menu_top_layout.addView(list.get(i), i);
						} else {
							if (i == 2) {
								list.get(i).setBackgroundResource(
										R.drawable.menu_bg0);
							} else {
								list.get(i).setBackgroundResource(
										R.drawable.menu_bg3);
							}
							list.get(i).setPadding(0, 21, 0, 12);

							sub_menu_bottom_layout.addView(list.get(i));
						}
					}
				} else if (list != null && list.size() == 6) {
					for (int i = 0; i < list.size(); i++) {
						if (i < 3) {
							if (i == 0) {
								list.get(i).setBackgroundResource(
										R.drawable.menu_bg0);
							} else {
								list.get(i).setBackgroundResource(
										R.drawable.menu_bg1);
							}
							list.get(i).setPadding(0, 21, 0, 12);

							sub_menu_top_layout.addView(list.get(i), i);
						} else {
							if (i == 3) {
								list.get(i).setBackgroundResource(
										R.drawable.menu_bg0);
							} else {
								list.get(i).setBackgroundResource(
										R.drawable.menu_bg3);
							}
							list.get(i).setPadding(0, 21, 0, 12);

							sub_menu_bottom_layout.addView(list.get(i));
						}
					}

				}
			}
			// Returning false keeps the system options menu from opening, so only the popup
			// appears.
			showPopupwindow(this, vPopupWindow);
			return false;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	// 菜单删掉setMenuId这一项
	public void setMenu(int setMenuId) {

		// Removes by index, not by value; an index outside the list throws
		// IndexOutOfBoundsException, and an empty list is left as it is.
		if (list != null && list.size() > 0) {
			list.remove(setMenuId);
		}

	}

	// 菜单删掉这两项
	public void setMenu(int showSetMenuId, int setMenuId) {
		// The second index applies after the first removal has shifted the list. For [collect,
		// apps, more], setMenu(0, 1) removes collect and then more.
		setMenu(showSetMenuId);
		setMenu(setMenuId);
	}

	public void setSubMenuList(List<TextView> list) {
		// Copies into the existing list object, so later changes to the argument do not reach the
		// menu. flag is not reset here, so a new list is laid out only if the popup has not been
		// built yet or the list has four entries.
		this.list.clear();
		this.list.addAll(list);
	}

	// 显示内容1.包含了菜单，2.包含了应用分享
	public void showPopupwindow(Context con, View clickmenu) {
		if (pw == null) {
			pw = new PopupWindow(vPopupWindow,
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT, true);
		}

		// The key listener goes on the passed view, which needs focus in touch mode to receive key
		// events while the popup is up.
		clickmenu.setFocusableInTouchMode(true);
		clickmenu.setOnKeyListener(new BaseMenuKeyListener(this));
		// A background drawable lets the focusable popup be dismissed by an outside touch or by
		// the back key.
		pw.setBackgroundDrawable(new BitmapDrawable());
		pw.setAnimationStyle(R.style.SubMenuPopupAnimation);
		pw.setFocusable(true);
		// update applies the focus and animation settings to a window that may already exist from
		// an earlier call.
		pw.update();

		pw.showAtLocation(clickmenu, Gravity.BOTTOM, 0, 0);
	}

	public void showShareWindow(Context con, final View rootView) {

		rootView.setFocusableInTouchMode(true);

		// Built once per activity; later calls reuse the same window and the same five share
		// listeners plus the cancel listener.
		if (shareWindow == null) {
			LayoutInflater inflater = LayoutInflater.from(con);
			View v = inflater.inflate(R.layout.share, null);

			TextView neteasy = (TextView) v.findViewById(R.id.neteasy);
			TextView sina = (TextView) v.findViewById(R.id.sina);
			TextView tencent = (TextView) v.findViewById(R.id.tencent);
			TextView wx = (TextView) v.findViewById(R.id.wx);
			TextView qzone = (TextView) v.findViewById(R.id.qzone);
			Button btnCancel = (Button) v.findViewById(R.id.btnCancel);

			neteasy.setOnClickListener(new NeteasyShareListener(this));
			sina.setOnClickListener(new SinaShareListener(this));
			tencent.setOnClickListener(new TencentShareListener(this));
			wx.setOnClickListener(new ShareWxListener(this));
			qzone.setOnClickListener(new ShareQzoneListener(this));
			btnCancel.setOnClickListener(new DismissShareWindowListener(this));

			shareWindow = new PopupWindow(v,
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT, true);
		}

		shareWindow.setBackgroundDrawable(new BitmapDrawable());
		shareWindow.setAnimationStyle(R.style.SubMenuPopupAnimation);
		shareWindow.setFocusable(true);
		shareWindow.update();

		shareWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);

		// 分享窗口的按键处理
		rootView.setOnKeyListener(new ShareWindowKeyListener(this));

	}

	/**
	 * The five share methods do nothing in this class; a subclass gives them behaviour by
	 * overriding them.
	 */
	protected void shareToSina() {
	}

	protected void shareToQzone() {
	}

	protected void shareToWx() {
	}

	protected void shareToNeteasy() {
	}

	protected void shareToTencent() {
	}

	protected void showIsDownloadApkDialog(final String md5, final String wxApkurl) {
		// md5 and wxApkurl go to the confirm button's listener. The dialog reuses the cache_clear
		// layout for its confirm and cancel buttons.
		manage = new LoadingDialog(context,getResources().getString(R.string.prompt));
		    View v = mInflater.inflate(R.layout.cache_clear, null);
		    Button btnConfirm = (Button) v.findViewById(R.id.btn_confirm);
				Button btnCancel = (Button) v.findViewById(R.id.btn_cancel);
				btnConfirm.setOnClickListener(new BaseDownloadListener(this,md5,wxApkurl));
				btnCancel.setOnClickListener(new BaseManageCloseListener(this));
				manage.setContent(v);
				manage.show();
	}

	public void showNetErrorDialog() {
		// Puts the err_net view in a new dialog whose settings button gets
		// BaseWifiSettingsListener; manage no longer points to any earlier dialog.
		manage = new LoadingDialog(context,getResources().getString(R.string.prompt));
		View view = mInflater.inflate(R.layout.err_net, null);
		Button netSettingsButton = (Button) view.findViewById(R.id.net_error_settings);
		netSettingsButton.setOnClickListener(new BaseWifiSettingsListener(this));
		manage.setContent(view);
		manage.show();
		
	}

	/**
	 * 退出对话框，可选择是否清除缓存数据(menu菜单退出栏按钮，专用的)
	 * 
	 */
	protected void showMenuQuitDialog() {
		manage = new LoadingDialog(context,getResources().getString(R.string.exit_app));
		View view = mInflater.inflate(R.layout.menu_exit, null);
		CheckBox menuExitCacheCheckBox = (CheckBox) view.findViewById(R.id.menu_exit_cache_selected);
		Button  menuExitConfirmButton = (Button) view.findViewById(R.id.btn_confirm);
		Button  menuExitConcelButton = (Button) view.findViewById(R.id.btn_cancel);
		// The checkbox itself is passed, so the listener can read whether it is ticked when
		// confirm is pressed, not when the dialog opens.
		menuExitConfirmButton.setOnClickListener(new BaseCacheClearListener(this,menuExitCacheCheckBox));
		menuExitConcelButton.setOnClickListener(new BaseManageListener(this));
		manage.setContent(view);
		manage.show();
	}

	/** 显示进度 **/
	protected void showProgressDialog() {
		// Each call makes a new non-cancelable horizontal dialog. Progress is set to 100 before it
		// shows, and incrementProgressBy(0) leaves it there.
		m_pDialog = new ProgressDialog(this);
		// 设置进度条风格，风格为水平进度条
		m_pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		// 设置ProgressDialog 标题
		m_pDialog.setTitle(getResources().getString(R.string.prompt));
		// 设置ProgressDialog 提示信息
		m_pDialog.setMessage(getResources().getString(R.string.geting_app_file));
		// 设置ProgressDialog 标题图标
		m_pDialog.setIcon(R.drawable.prompt);
		// 设置ProgressDialog 的进度
		m_pDialog.setProgress(100);
		// 设置ProgressDialog 是否可以按退回按键取消
		m_pDialog.setCancelable(false);
		// 设置ProgressDialog 的进度条是否不明确
		m_pDialog.setIndeterminate(false);
		m_pDialog.incrementProgressBy(0);

		m_pDialog.show();
	}

}
