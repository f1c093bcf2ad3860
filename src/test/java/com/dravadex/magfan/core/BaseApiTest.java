/*
 * Calls the API helpers directly against the stub server and checks both their parsed results and
 * the files some of them write as a side effect. setUp starts and resets the server, empties the
 * session id so each test begins logged out, and grants READ_PHONE_STATE to the application before
 * any call.
 */
package com.dravadex.magfan.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.dravadex.magfan.MagFanApplication;
import com.dravadex.magfan.base.api.ArticleListFetcher;
import com.dravadex.magfan.base.api.CollectionListApi;
import com.dravadex.magfan.base.api.ShopIdFetcher;
import com.dravadex.magfan.base.api.SuggestionApi;
import com.dravadex.magfan.base.exception.ApiException;
import com.dravadex.magfan.config.AppConfig;
import com.dravadex.magfan.stub.StubServer;
import com.dravadex.magfan.utils.file.FileUtil;
import com.dravadex.magfan.vo.MagazineVO;
import com.dravadex.magfan.vo.PageInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The base/api calls over ApiRequest, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class BaseApiTest {

	@Before
	public void setUp() {
		StubServer.start();
		StubServer.reset();
		AppConfig.phpSessionId = "";
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
	}

	@Test
	public void secondPageComesWithTotalCount() throws Exception {
		PageInfo<MagazineVO> page = ArticleListFetcher.fetchArticles("4", "5", "1", "480");
		assertEquals(12, page.getTotalCount());
		assertEquals(5, page.getList().size());
		assertEquals(406, page.getList().get(0).getArticleId());
		// The total count of 12 is also written as plain text to 4.log in the article-list
		// directory, named after the first argument.
		assertEquals("12", new String(FileUtil.readFileBytes(MagFanApplication.getArticleListContentDir(), "4.log"), "UTF-8"));
	}

	@Test
	public void errorCodeIsThrown() {
		try {
			// A blank suggestion is answered with an error code, which reaches the caller as an
			// ApiException whose message is that code, "103".
			SuggestionApi.sendSuggestion(" ", "reader@example.com");
			fail("no ApiException");
		} catch (ApiException e) {
			assertEquals("103", e.getMessage());
		}
	}

	@Test
	public void error102LogsInAndRetries() throws Exception {
		// The session id is empty from setUp, so the first request meets error 102. The helper
		// logs in, stores a new session id and repeats the request, returning two collected
		// articles, 101 then 402.
		PageInfo<MagazineVO> page = CollectionListApi.getCollections("10", "0");
		assertFalse(AppConfig.phpSessionId.isEmpty());
		assertEquals(2, page.getTotalCount());
		assertEquals(101, page.getList().get(0).getArticleId());
		assertEquals(402, page.getList().get(1).getArticleId());
	}

	@Test
	public void idListIsSplitAndKept() throws Exception {
		String[] ids = ShopIdFetcher.fetchShopIds();
		assertEquals(12, ids.length);
		assertEquals("9001", ids[0]);
		// The twelve ids are written to shangcheng.log joined by commas in their original order,
		// so the file holds exactly the split list.
		assertEquals(String.join(",", ids), new String(FileUtil.readFileBytes(MagFanApplication.getArticleIdsDir(), "shangcheng.log"), "UTF-8"));
	}
}
