/*
 * Runs NetClient.load on a shared pool of two threads and hands back the Future, so get() blocks
 * until the bitmap, or null, is ready.
 */
package com.dravadex.magfan.base.net;

import android.content.Context;
import android.graphics.Bitmap;

import com.dravadex.magfan.base.net.client.NetClient;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Future-style image fetch over NetClient's caches; http(s) and file:// URLs and plain paths. The
 * future gives null on failure.
 */
public class ImageLoader {

	private static ImageLoader instance;

	private final ExecutorService executor = Executors.newFixedThreadPool(2);

	/**
	 * Created on first use; synchronized so two threads cannot each create a pool.
	 */
	public static synchronized ImageLoader getInstance() {
		if (instance == null) {
			instance = new ImageLoader();
		}
		return instance;
	}

	public Future<Bitmap> loadBitmap(Context context, final String urlOrPath) {
		return executor.submit(new Callable<Bitmap>() {
			public Bitmap call() {
				return NetClient.getInstance().load(urlOrPath);
			}
		});
	}
}
