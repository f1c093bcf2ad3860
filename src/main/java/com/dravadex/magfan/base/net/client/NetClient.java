/*
 * Finds images in the shared in-memory LRU cache first, then in files on disk, then on the
 * network, and keeps every decoded bitmap in memory under the exact string asked for. load does
 * this synchronously, while download runs it on a three-thread pool and keeps each Future so
 * cancelAll can interrupt pending work. The static save and fetch helpers are also used by the
 * downloaders, which name files with FileNameUtils.
 */
package com.dravadex.magfan.base.net.client;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.LruCache;

import com.dravadex.magfan.MagFanApplication;
import com.dravadex.magfan.base.net.callback.ImageLoadCallback;
import com.dravadex.magfan.config.AppConfig;
import com.dravadex.magfan.utils.FileNameUtils;
import com.dravadex.magfan.utils.file.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The image client: one memory cache (keyed by the exact string passed in) over a disk cache
 * under AppConfig.cachePath and the network. Plain file paths and file:// URLs are decoded
 * directly.
 */
public class NetClient {

	private static NetClient instance;

	private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);

	/**
	 * Sized by bytes, so AppConfig.maxCacheSize is a byte budget: a 100x100 ARGB_8888 bitmap
	 * counts 40000.
	 */
	private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(AppConfig.maxCacheSize) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getByteCount();
		}
	};

	/**
	 * Vector keeps adds from worker callers and cancelAll's walk from clashing. Finished futures
	 * stay in the list until cancelAll clears it.
	 */
	private final Vector<Future<?>> tasks = new Vector<Future<?>>();

	public static synchronized NetClient getInstance() {
		if (instance == null) {
			instance = new NetClient();
		}
		return instance;
	}

	public boolean hasBitmap(String url) {
		return url != null && CACHE.get(url) != null;
	}

	public Bitmap getBitmap(String url) {
		return CACHE.get(url);
	}

	public boolean needsDownload(String url) {
		return !hasBitmap(url);
	}

	/**
	 * Loads url on a worker thread and calls cb there once it is cached; at once when it already
	 * is. A failed load calls nothing.
	 */
	public void download(Context context, final int index, final String url, final ImageLoadCallback cb) {
		// A cache hit calls back at once on the caller's thread, not on a worker.
		if (hasBitmap(url)) {
			cb.onImageLoaded(index, url);
			return;
		}
		tasks.add(EXECUTOR.submit(new Runnable() {
			public void run() {
				if (load(url) != null) {
					cb.onImageLoaded(index, url);
				}
			}
		}));
	}

	public void cancelAll() {
		for (Future<?> task : tasks) {
			task.cancel(true);
		}
		tasks.clear();
	}

	/** Memory, then the stored pictures and the disk cache, then the network; null on failure. */
	public Bitmap load(String url) {
		Bitmap bitmap = getBitmap(url);
		if (bitmap != null) {
			return bitmap;
		}
		try {
			if (!url.startsWith("http")) {
				bitmap = BitmapFactory.decodeFile(url.startsWith("file://") ? Uri.parse(url).getPath() : url);
			} else if (AppConfig.cachePath == null) {
				byte[] data = fetch(url);
				bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
			} else {
				String name = FileNameUtils.toFileName(url);
				File file = new File(MagFanApplication.getPicStoreDir(), name);
				// A kept picture wins over the cache dir; both use the same MD5 file name.
				if (!file.exists()) {
					file = new File(AppConfig.cachePath, name);
				}
				if (!file.exists()) {
					save(url, file);
				}
				bitmap = BitmapFactory.decodeFile(file.getPath());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (bitmap != null) {
			CACHE.put(url, bitmap);
		}
		return bitmap;
	}

	/** GET url; a non-2xx status throws. */
	public static byte[] fetch(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			// Integer division accepts 200-299 only; anything else throws before the body is read.
			if (conn.getResponseCode() / 100 != 2) {
				throw new IOException("HTTP " + conn.getResponseCode() + " for " + url);
			}
			return FileUtil.readStream(conn.getInputStream());
		} finally {
			conn.disconnect();
		}
	}

	/** Downloads url into file, which appears only once complete. */
	public static void save(String url, File file) throws IOException {
		byte[] data = fetch(url);
		// Written beside the target as ".part" and renamed at the end, so a check with exists()
		// never sees a half-written file.
		File part = new File(file.getPath() + ".part");
		FileOutputStream out = new FileOutputStream(part);
		try {
			out.write(data);
		} finally {
			out.close();
		}
		if (!part.renameTo(file)) {
			throw new IOException("cannot write " + file);
		}
	}
}
