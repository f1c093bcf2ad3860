/*
 * Tests CoverArticleActivity on a cover unzipped to disk. open builds the reader's intent for a
 * cover date and article id. The first test copies a stub cover into the app's new-cover directory
 * and follows the page's picture, link and WeChat share paths. The second opens a date with
 * nothing copied and expects the failure message in place of a WebView.
 */
package com.dravadex.magfan.articles;

import static com.dravadex.magfan.articles.Articles.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravadex.magfan.MagFanApplication;
import com.dravadex.magfan.R;
import com.dravadex.magfan.activity.CoverADArticleActivity;
import com.dravadex.magfan.vo.CoverArticleActivity;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The cover article reader, as SlideArticleClickListener opens it on an unzipped cover. */
@RunWith(RobolectricTestRunner.class)
public class CoverArticleTest {

	static CoverArticleActivity open(int date, int articleid) {
		// The title goes in url-encoded; the share check below expects %2B decoded to Mina+spring.
		Intent i = new Intent().putExtra("categoryid", 1).putExtra("articleid", articleid).putExtra("title", "Mina%2Bspring")
				.putExtra("link", "http://www.stub.example/cover/" + date).putExtra("date", date)
				.putExtra("indexImg", "http://img.stub.example/cover/" + date + "/image/1.jpg");
		return Robolectric.buildActivity(CoverArticleActivity.class, i).setup().get();
	}

	@Test
	public void readsTheCoverArticleWithItsPictures() throws Exception {
		// Only the article html and the one picture it names are copied, laid out as
		// 20240301/101.html and 20240301/image/1.jpg under getNewCoverDir.
		Path src = Paths.get("stubs/data/covers/20240301");
		Path dst = Paths.get(MagFanApplication.getNewCoverDir(), "20240301");
		Files.createDirectories(dst.resolve("image"));
		Files.copy(src.resolve("101.html"), dst.resolve("101.html"));
		Files.copy(src.resolve("image/1.jpg"), dst.resolve("image/1.jpg"));

		CoverArticleActivity a = open(20240301, 101);
		View layout = a.findViewById(R.id.webViewLayout);
		waitFor(() -> webViews(layout).size() == 1);
		WebView w = webViews(layout).get(0);
		assertEquals("file://" + dst + "/", shadowOf(w).getLastLoadDataWithBaseURL().baseUrl);
		assertTrue(html(w).contains("src=\"./image/1.jpg\""));
		assertTrue(html(w).contains("<a href=\"http://www.stub.example/article/101\">"));

		tapPicture(w, 0);
		Intent big = shadowOf(a).getNextStartedActivity();
		assertEquals("fengmian", big.getStringExtra("type"));
		assertEquals(20240301, big.getIntExtra("date", 0));
		String picture = big.getCharSequenceArrayListExtra("imagePath").get(0).toString();
		assertTrue(new File(picture.substring("file://".length())).isFile());

		// A link in a cover page opens CoverADArticleActivity with the link as its url extra.
		shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, "http://www.stub.example/article/101");
		Intent link = shadowOf(a).getNextStartedActivity();
		assertEquals(CoverADArticleActivity.class.getName(), link.getComponent().getClassName());
		assertEquals("http://www.stub.example/article/101", link.getStringExtra("url"));

		// WXAPIFactory's static installed flag is set so sharing goes ahead, and lastReq is
		// cleared so the wait sees only this share. installed is reset in finally so later tests
		// find it unset.
		WXAPIFactory.installed = true;
		WXAPIFactory.lastReq = null;
		try {
			a.findViewById(R.id.id_btn_share_article).performClick();
			a.shareWindow.getContentView().findViewById(R.id.wx).performClick();
			waitFor(() -> WXAPIFactory.lastReq != null);
			assertTrue(((SendMessageToWX.Req) WXAPIFactory.lastReq).message.title.contains("Mina+spring"));
		} finally {
			WXAPIFactory.installed = false;
		}
	}

	@Test
	public void missingArticleShowsTheFailureView() throws Exception {
		// Nothing is copied for 20240302, so the article cannot be loaded.
		CoverArticleActivity a = open(20240302, 0);
		LinearLayout layout = (LinearLayout) a.findViewById(R.id.webViewLayout);
		// Waits until the progress bar placeholder is replaced; the replacement is a LinearLayout
		// whose first child is the message TextView.
		waitFor(() -> !(layout.getChildAt(0) instanceof ProgressBar));
		assertEquals(0, webViews(layout).size());
		assertEquals("The article could not be loaded.",
				((TextView) ((LinearLayout) layout.getChildAt(0)).getChildAt(0)).getText().toString());
	}
}
