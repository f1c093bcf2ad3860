/*
 * Exercises the image client's three sources: a download from the stub server, a file already in
 * the disk cache, and the in-memory copy made after either. Results arrive through a callback that
 * appends "index url" strings to a list, and waitFor polls that list because loads finish on
 * another thread.
 */
package com.dravadex.magfan.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dravadex.magfan.base.net.ImageLoader;
import com.dravadex.magfan.base.net.callback.ImageLoadCallback;
import com.dravadex.magfan.base.net.client.NetClient;
import com.dravadex.magfan.config.AppConfig;
import com.dravadex.magfan.stub.StubServer;
import com.dravadex.magfan.utils.FileNameUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The image client's network, disk and memory paths. */
@RunWith(RobolectricTestRunner.class)
public class NetClientTest {

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * A copy-on-write list, because the callback may add entries from a download thread while the
	 * test thread reads them.
	 */
	private final List<String> loaded = new CopyOnWriteArrayList<String>();
	private final ImageLoadCallback callback = new ImageLoadCallback() {
		public void onImageLoaded(int index, String url) {
			loaded.add(index + " " + url);
		}
	};

	@Before
	public void setUp() {
		StubServer.start();
	}

	@Test
	public void networkImageIsKeptOnDiskThenServedFromMemory() throws Exception {
		String url = "http://img.stub.example/green.jpg?core"; // a key no other test has cached
		NetClient client = new NetClient();
		// Before the first download nothing is cached under this key, so needsDownload must be
		// true. Afterwards the bitmap is in memory and the file sits in cachePath under the name
		// toFileName derives from the URL.
		assertTrue(client.needsDownload(url));
		client.download(app, 7, url, callback);
		waitFor(1);
		assertEquals("7 " + url, loaded.get(0));
		assertNotNull(client.getBitmap(url));
		assertTrue(new File(AppConfig.cachePath, FileNameUtils.toFileName(url)).isFile());

		// in memory now: the callback comes at once, on this thread
		client.download(app, 8, url, callback);
		assertEquals("8 " + url, loaded.get(1));
	}

	@Test
	public void diskCacheAndLocalFilesNeedNoNetwork() throws Exception {
		String url = "http://img.stub.example/only-on-disk.jpg";
		File cached = new File(AppConfig.cachePath, FileNameUtils.toFileName(url));
		// The file is placed in the disk cache under the URL's cache name before any request, so
		// the client can find it on disk without fetching it.
		Files.copy(new File("stubs/data/img/blue.jpg").toPath(), cached.toPath());
		NetClient.getInstance().download(app, 1, url, callback);
		waitFor(1);
		assertTrue(NetClient.getInstance().hasBitmap(url));

		assertNotNull(ImageLoader.getInstance().loadBitmap(app, "file://" + cached.getPath()).get());
		// A URL that fails to load yields a null result and leaves nothing in memory under that
		// key.
		assertNull(ImageLoader.getInstance().loadBitmap(app, "http://img.stub.example/missing.jpg").get());
		assertFalse(NetClient.getInstance().hasBitmap("http://img.stub.example/missing.jpg"));
	}

	/**
	 * Polls every 100 ms for up to 100 rounds, about ten seconds, and returns quietly on timeout
	 * so the following assertion reports the failure.
	 */
	private void waitFor(int count) throws InterruptedException {
		for (int i = 0; i < 100 && loaded.size() < count; i++) {
			Thread.sleep(100);
		}
	}
}
