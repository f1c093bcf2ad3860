/*
 * Callback from NetClient.download with the caller's index and the url key.
 */
package com.dravadex.magfan.base.net.callback;

public interface ImageLoadCallback {

	/** Called on a worker thread once the image of url is in the memory cache. */
	void onImageLoaded(int index, String url);
}
