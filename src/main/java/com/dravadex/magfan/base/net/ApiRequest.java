/*
 * Performs one blocking HTTP call for a request object and keeps the body and headers for the
 * caller to read afterwards. The getters return data only after execute finishes without throwing;
 * a failed call leaves the earlier values in place. When AppConfig holds a session id, it goes out
 * as a PHPSESSID cookie.
 */
package com.dravadex.magfan.base.net;

import com.dravadex.magfan.base.exception.ApiException;
import com.dravadex.magfan.config.AppConfig;
import com.dravadex.magfan.utils.ParcelMap;
import com.dravadex.magfan.utils.file.FileUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One synchronous HTTP exchange: POST form-encoded when params are set, GET otherwise. The body
 * is the content and the headers are the metadata. A result=error answer does not throw; a
 * transport error or a non-2xx status throws IOException.
 */
public class ApiRequest {

	private final UnEncryptionRequestParcelable request;
	private String responseString;
	/**
	 * Header names are lowercased, and only the first value of each header is kept.
	 */
	private ParcelMap parcelMap;

	public ApiRequest(UnEncryptionRequestParcelable request) {
		this.request = request;
	}

	public void execute() throws ApiException, IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(request.url).openConnection();
		try {
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			if (AppConfig.phpSessionId != null && AppConfig.phpSessionId.length() > 0) {
				conn.setRequestProperty("Cookie", "PHPSESSID=" + AppConfig.phpSessionId);
			}
			// A non-null params map, even an empty one, turns the call into a POST; an empty map
			// sends an empty body.
			if (request.params != null) {
				StringBuilder form = new StringBuilder();
				for (Map.Entry<String, String> param : request.params.entrySet()) {
					if (form.length() > 0) {
						form.append('&');
					}
					form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
							.append(URLEncoder.encode(param.getValue() == null ? "" : param.getValue(), "UTF-8"));
				}
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				OutputStream out = conn.getOutputStream();
				out.write(form.toString().getBytes("UTF-8"));
				out.close();
			}
			int status = conn.getResponseCode();
			// Integer division accepts 200-299 only; a 304 or 404 throws before any body is read.
			if (status / 100 != 2) {
				throw new IOException("HTTP " + status + " for " + request.url);
			}
			ParcelMap map = new ParcelMap();
			for (Map.Entry<String, List<String>> header : conn.getHeaderFields().entrySet()) {
				// The status line comes back under a null key and is skipped.
				if (header.getKey() != null && !header.getValue().isEmpty()) {
					map.put(header.getKey().toLowerCase(Locale.US), header.getValue().get(0));
				}
			}
			responseString = new String(FileUtil.readStream(conn.getInputStream()), "UTF-8");
			// Both fields are set only after the body has been read in full, so a read failure
			// leaves neither changed.
			parcelMap = map;
		} finally {
			conn.disconnect();
		}
	}

	/** The response body as UTF-8 text; "" when empty, null before a successful execute(). */
	public String getResponseString() {
		return responseString;
	}

	/** The response headers; non-null after a successful execute(). */
	public ParcelMap getParcelMap() {
		return parcelMap;
	}
}
