/*
 * Writes the thumbnail under its MD5 name, the one NetClient.load looks for, and skips it when it
 * is already present. Failures are printed and swallowed, so the caller cannot tell whether a file
 * was saved.
 */
package com.dravadex.magfan.base.net.download;

import com.dravadex.magfan.MagFanApplication;
import com.dravadex.magfan.base.net.client.NetClient;
import com.dravadex.magfan.utils.FileNameUtils;

import java.io.File;

/**
 * Saves an article's thumbnail where NetClient finds it offline.
 */
public class CoverDownloader {

	/** Synchronous; keep saves under the stored pictures, otherwise under the temp covers. */
	public void downloadCover(String url, boolean keep) {
		try {
			String dir = keep ? MagFanApplication.getPicStoreDir() : MagFanApplication.getTempCoverDir();
			File file = new File(dir, FileNameUtils.toFileName(url));
			if (!file.exists()) {
				NetClient.save(url, file);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
