/*
 * Resolves and lazily creates the app's folder tree on external storage, and holds the Application
 * instance that onCreate sets up. Every directory getter builds its path from getAppDir, so each
 * call first makes sure the base folder exists, then creates its own subfolder if absent and
 * returns the path as a string. onCreate sets AppConfig.maxCacheSize from the heap limit, points
 * AppConfig.cachePath at temp/pic_temp and starts crash reporting for non-debuggable builds.
 */
package com.dravadex.magfan;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.Display;

import com.dravadex.magfan.config.AppConfig;
import com.dravadex.magfan.base.exception.MagFanException;
import com.dravadex.magfan.utils.CrashReporter;

import java.io.File;
import java.io.IOException;

public class MagFanApplication extends Application {
	
	/**
	 * Assigned in onCreate; getInstance constructs a new object only while this is still null.
	 */
	private static MagFanApplication instance;
	
	public static String getAppDir() {
		// When the storage root is null or absent, getAppDir throws MagFanException instead of
		// returning null, and every getter built on it passes that exception on.
		if (Environment.getExternalStorageDirectory() != null
				&& Environment.getExternalStorageDirectory().exists()) {
			String dir = Environment.getExternalStorageDirectory()
					+ File.separator + ".com.dravadex.magfan";
			File dirFile = new File(dir);
			// The .nomedia marker is only created together with a freshly made base folder, so a
			// base folder that already exists without it is left as is; the results of mkdirs and
			// createNewFile are not checked.
			if(!dirFile.exists()) {
				dirFile.mkdirs();
				File noMediaFile = new File(dir,".nomedia");
				if(!noMediaFile.exists()) {
					try {
						noMediaFile.createNewFile();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			return dir;
		} else {
			// MagFanException is thrown without being declared
			throw MagFanApplication.<RuntimeException>sneakyThrow(new MagFanException());
		}
	}
	
	public static String getArticleTempDir(String articleId) {
		// An empty articleId makes the path end in the separator, which File resolves to the
		// temp/article folder itself.
		String articleTempDir = getAppDir() + File.separator + "temp" + File.separator + "article" + File.separator + articleId;
		File dirFile = new File(articleTempDir);
		if(!dirFile.exists()) {
			dirFile.mkdirs();
		}
		return articleTempDir;
	}
	
	public static void initScreenSize(Activity activity) {
		// Must be called with a live Activity before code reads AppConfig.screenWidth or
		// screenHeight, since nothing else in this class sets them.
		Display display = activity.getWindowManager()
				.getDefaultDisplay();
		AppConfig.screenWidth = display.getWidth();
		AppConfig.screenHeight = display.getHeight();
	}
	
	public static String getCrashLogDir() {
		String crashLogDir = getAppDir()
				+ File.separator + "CrashLog";
		File logFileDir = new File(crashLogDir);
		if(!logFileDir.exists()){
			logFileDir.mkdirs();
		}
		return crashLogDir;
	}

	public static String getArticleDir(String articleId) {
		String dir = MagFanApplication.getAppDir() + File.separator
				+ "article" + File.separator + articleId;
		File dirFile = new File(dir);
		if (!dirFile.exists()) {
			dirFile.mkdirs();
		}
		return dir;
	}
	
	public static String getNewCoverDir() {
		String newCoverDir = getAppDir() + File.separator + "newcover";
		File dirFile = new File(newCoverDir);
		if(!dirFile.exists()) {
			dirFile.mkdirs();
		}
		return newCoverDir;
	}

	/**
	 * An articleId of "pic" resolves to the same folder that getPicStoreDir returns.
	 */
	public static String getStoreDir(String articleId) {
		String dir = MagFanApplication.getAppDir() + File.separator + "store"
				+ File.separator + articleId;
		File dirFile = new File(dir);
		if (!dirFile.exists()) {
			dirFile.mkdirs();
		}
		return dir;
	}
	
	public static String getTempCoverDir() {
		String tempCoverDir = getAppDir() + File.separator + "temp" + File.separator + AppConfig.coverDirName;
		File dirFile = new File(tempCoverDir);
		if(!dirFile.exists()) {
			dirFile.mkdirs();
		}
		return tempCoverDir;
	}

	public static String getPicStoreDir() {
		String dir = MagFanApplication.getAppDir() + File.separator + "store"
				+ File.separator + "pic";
		File dirFile = new File(dir);
		if (!dirFile.exists()) {
			dirFile.mkdirs();
		}
		return dir;
	}
	
	public static String getArticleIdsDir() {
		String articleIdsDir = getAppDir() + File.separator + "temp"
				+ File.separator + "articleids";
		File articleidsDirFile = new File(articleIdsDir);
		if (!articleidsDirFile.exists()) {
			articleidsDirFile.mkdirs();
		}
		return articleIdsDir;
	}

	public static String getArticleListContentDir () {
		String articleContentDir = getAppDir() + File.separator + "temp"
				+ File.separator + "articlelist" + File.separator + "content";
		File articleContentDirFile = new File(articleContentDir);
		if (!articleContentDirFile.exists()) {
			articleContentDirFile.mkdirs();
		}
		return articleContentDir;
	}

	public static String getAppInfoDir () {
		String appInfoDir = getAppDir() + File.separator + "AppInfo";		
		File appInfoDirFile = new File(appInfoDir);
		if (!appInfoDirFile.exists()) {
			// A single-level mkdir is enough here because getAppDir has already created the parent
			// folder; getZcomUserDir relies on the same thing.
			appInfoDirFile.mkdir();
		}		
		return appInfoDir;
	}

	public static String getZcomUserDir () {
		String zcomUserDir = getAppDir() + File.separator + "ZcomUser";		
		File zcomUserDirFile = new File(zcomUserDir);
		if (!zcomUserDirFile.exists()) {
			zcomUserDirFile.mkdir();
		}
		return zcomUserDir;
	}

	public static MagFanApplication getInstance(){
		if (instance == null){
			instance = new MagFanApplication();
		}
		return instance;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		this.instance = this;
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
    	// getMemoryClass is in megabytes, so the cache gets a quarter of the heap limit in bytes:
    	// a class of 64 gives 64*1024*1024/4 = 16777216.
    	AppConfig.maxCacheSize = am.getMemoryClass() * 1024 * 1024 /4;
    	try{
			String tempDir = MagFanApplication.getAppDir()
					+ File.separator + "temp"
					+ File.separator + "pic_temp";
			File tempFile = new File(tempDir);
			if (!tempFile.exists()) {
				tempFile.mkdirs();
			}
			
			AppConfig.cachePath = tempDir;
		} catch (Exception e) {
			// getAppDir() throws MagFanException without declaring it
			if (!(e instanceof MagFanException)) {
				throw e;
			}
			e.printStackTrace();
		}
    	
    	int flg = 0;
    	try { 
    		// If the package lookup fails, flg stays 0, which reads as not debuggable, so crash
    		// reporting is still started.
    		flg = getPackageManager().getPackageInfo(getPackageName(), 0).applicationInfo.flags;
    	} catch (PackageManager.NameNotFoundException e) { 
    		e.printStackTrace(); 
    	}
    	// CrashReporter is initialized only when the debuggable flag is clear; debuggable builds
    	// never call init.
    	if((flg&ApplicationInfo.FLAG_DEBUGGABLE)==0) {
    		CrashReporter.getInstance().init(this);
    	}
	}

	// Throws a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at the call site, so the compiler accepts the throw
		// without a declaration, and the erased cast leaves the original exception object
		// unchanged at runtime. The RuntimeException return type only lets callers write throw
		// before the call.
		throw (T) thrown;
	}
	
}
