/*
 * Sends shareText with picPath through the tencentClient it creates, then sorts the JSON reply by
 * its errcode and ret numbers and posts one result runnable to the activity's handler. 0 and 0 is
 * success; 67 with 4 posts DismissAndFinishToastRunnable; 37 with 3 sends a refresh-token request
 * and, if its reply parses, stores the new access_token, expiry and refresh_token in
 * activity.prefs and posts DismissAndFinishRunnable. Any other pair, including a missing code read
 * as -1, posts ErrorCodeToastRunnable with both numbers. The next refresh reads the refresh_token
 * stored here.
 */
package com.dravadex.magfan.activity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

final class WeiboShareThread extends Thread {
    final WeiboShareClickListener clickListener;

    WeiboShareThread(WeiboShareClickListener weiboshareclicklistener) {
        super();
        clickListener = weiboshareclicklistener;
    }

    /**
     * The client id and refresh token are formatted into this query and also sent again as form
     * pairs below.
     */
    private static final String REFRESH_TOKEN_URL = "https://open.t.qq.com/cgi-bin/oauth2/access_token?client_id=%s&grant_type=refresh_token&refresh_token=%s";
	private static final String CLIENT_ID_PARAM_NAME = "client_id";
	private static final String GRANT_TYPE_PARAM_NAME = "grant_type";
	private static final String GRANT_TYPE_PARAM_VALUE = "refresh_token";
	private static final String REFRESH_TOKEN_PARAM_NAME = "refresh_token";
	private static final String CLIENT_ID_PARAM_VALUE = "YOUR_TENCENT_CLIENT_ID";
	
	public void run() {
        // A new client is made for every send; its a() further down runs after both the normal and
        // the exception path.
        clickListener.activity.tencentClient = new com.tencent.weibo.a.c("2.a");
        try {
        	// If this call throws, pendingText is cleared (no earlier reply is read) and the failure
        	// is shown with both codes -1.
        	clickListener.activity.pendingText = clickListener.activity.tencentClient
                    .a(clickListener.activity.weiboApi, "json",
                    		clickListener.activity.shareText, "127.0.0.1",
                            clickListener.activity.picPath);
        } catch (Exception exception) {
            exception.printStackTrace();
            // Clearing the reply is what skips the parsing block below, so this path posts exactly
            // one runnable.
            clickListener.activity.pendingText = null;
            clickListener.activity.handler
                    .post(new ErrorCodeToastRunnable(this, -1, -1));
        }
        clickListener.activity.tencentClient.a();
        if (clickListener.activity.pendingText != null) {
            // Reads the number after each key, so {"errcode":0,"ret":0,...} yields 0 and 0; a
            // missing key or number reads -1, which falls to the error toast below.
            int errcode = code(clickListener.activity.pendingText, "errcode");
            int ret = code(clickListener.activity.pendingText, "ret");
            if (errcode == 0 && ret == 0) {
                clickListener.activity.handler
                        .post(new WeiboShareSuccessRunnable(this));
            } else if (errcode == 67 && ret == 4) {
                clickListener.activity.handler
                        .post(new DismissAndFinishToastRunnable(this));
            } else if (errcode == 37 && ret == 3) {
            	// The refresh token is read from prefs under "refresh_token"; an empty string is
            	// used when none is saved.
            	String url = String
						.format(REFRESH_TOKEN_URL,
								CLIENT_ID_PARAM_VALUE,
								clickListener.activity.prefs.getString(
										REFRESH_TOKEN_PARAM_NAME, ""));
				// The same three values as in the URL query, built from the constants above.
				List<NameValuePair> nvps = new ArrayList<NameValuePair>();
				nvps.add(new BasicNameValuePair(CLIENT_ID_PARAM_NAME,
						CLIENT_ID_PARAM_VALUE));
				nvps.add(new BasicNameValuePair(GRANT_TYPE_PARAM_NAME,
						GRANT_TYPE_PARAM_VALUE));
				nvps.add(new BasicNameValuePair(REFRESH_TOKEN_PARAM_NAME,
						clickListener.activity.prefs.getString(REFRESH_TOKEN_PARAM_NAME,
								"")));
                try {
                    // The reply is read as a query string, not JSON: each value runs from just
                    // after its key and "=" to the next "&", 13 and 14 being those key lengths.
                    url = new com.tencent.weibo.f.c().b(url, nvps,
                    		clickListener.activity.weiboApi);
                    clickListener.activity.prefs
                            .putString("access_token",
                                    url.substring(
                                            url.indexOf("access_token=") + 13,
                                            url.indexOf("&",
                                                    url.indexOf("access_token="))));
                    // With expires_in=3600 the stored expiry is now plus 3,600,000 milliseconds; a
                    // reply like access_token=abc&expires_in=3600&refresh_token=xyz& stores abc,
                    // that time and xyz.
                    clickListener.activity.prefs
                            .putLong("at_expired_date",
                                    (new Date()).getTime()
                                            + 1000L
                                            * Long.parseLong(url
                                                    .substring(
                                                            url.indexOf("expires_in=") + 11,
                                                            url.indexOf("&",
                                                                    url.indexOf("expires_in=")))));
                    // refresh_token must also be followed by "&": with none, indexOf gives -1 and
                    // substring throws into the catch below.
                    clickListener.activity.prefs
                            .putString("refresh_token",
                                    url.substring(
                                            url.indexOf("refresh_token=") + 14,
                                            url.indexOf("&",
                                                    url.indexOf("refresh_token="))));
                    // A completed refresh posts DismissAndFinishRunnable, not
                    // WeiboShareSuccessRunnable.
                    clickListener.activity.handler
                            .post(new DismissAndFinishRunnable(this));
                } catch (Exception exception1) {
                    exception1.printStackTrace();
                    // A refused refresh or an incomplete reply ends as a failed send.
                    clickListener.activity.handler
                            .post(new ErrorCodeToastRunnable(this, errcode, ret));
                }
            } else {
                clickListener.activity.handler
                        .post(new ErrorCodeToastRunnable(this, errcode, ret));
            }
        }
    }

    /** The number after "key": in the JSON reply, or -1 when the key or its number is missing. */
    private static int code(String reply, String key) {
        // At most nine digits are taken, so parseInt cannot overflow; a longer number yields its
        // first nine. find uses the key's first occurrence in the reply.
        Matcher matcher = Pattern.compile("\"" + key + "\":\\s*(-?\\d{1,9})").matcher(reply);
        return matcher.find() ? Integer.parseInt(matcher.group(1)) : -1;
    }
}
