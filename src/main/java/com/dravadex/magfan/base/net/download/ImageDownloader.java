/*
 * Queues each picture save on a shared two-thread pool, so save returns at once and many calls run
 * two at a time. The target directory is chosen on the worker, and a file already present is left
 * untouched.
 */
package com.dravadex.magfan.base.net.download;

import android.content.Context;

import com.dravadex.magfan.MagFanApplication;
import com.dravadex.magfan.base.net.client.NetClient;
import com.dravadex.magfan.utils.FileNameUtils;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Saves a web page's picture as dir/toFileName(url).jpg, the name the rewritten article HTML
 * points at, off the calling thread.
 */
public class ImageDownloader {

	private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);

	public ImageDownloader(Context context) {
	}

	/** dir is the article's temp dir when toTemp, else its article dir. Non-http URLs are skipped. */
	public void save(final String url, final String aid, final boolean toTemp) {
		// Checked on the caller's thread, so data: or relative URLs never reach the pool.
		if (!url.startsWith("http")) {
			return;
		}
		EXECUTOR.execute(new Runnable() {
			public void run() {
				try {
					String dir = toTemp ? MagFanApplication.getArticleTempDir(aid) : MagFanApplication.getArticleDir(aid);
					File file = new File(dir, FileNameUtils.toFileName(url) + ".jpg");
					if (!file.exists()) {
						NetClient.save(url, file);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
}
