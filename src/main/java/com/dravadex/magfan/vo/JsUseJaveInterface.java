/*
 * Receives image taps from the page's JavaScript and opens BigPictureActivity at the tapped
 * picture.
 */
package com.dravadex.magfan.vo;

import android.content.Intent;
import android.os.Bundle;

import com.dravadex.magfan.activity.BigPictureActivity;

final class JsUseJaveInterface {

	final CoverArticleActivity activity;

	JsUseJaveInterface(CoverArticleActivity activity) {
		this.activity = activity;
	}

	@android.webkit.JavascriptInterface
	public void setImgSrc(String imgurl) {
		int i = 0;
		// Does nothing until MyWebViewClient has recorded an image. indexOf gives -1 when imgurl
		// is not in the list, and that -1 is passed on as the index.
		if (activity.imageUrls != null && activity.imageUrls.size() > 0) {
			i = activity.imageUrls.indexOf(imgurl);
			Intent intent = new Intent(activity, BigPictureActivity.class);
			Bundle b = new Bundle();
			b.putCharSequenceArrayList("imagePath", activity.imageUrls);
			b.putInt("index", i);
			b.putString("type", "fengmian");
			b.putInt("date", activity.date);
			intent.putExtras(b);
			activity.startActivity(intent);
		}

	}

}
