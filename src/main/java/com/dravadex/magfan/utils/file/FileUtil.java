/*
 * Reads whole files or streams into byte arrays; readFileBytes checks the path and then delegates
 * to readStream, which copies 8 KB chunks into a growing buffer.
 */
package com.dravadex.magfan.utils.file;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class FileUtil {

	/** The whole file dir/name, or null when it is missing or unreadable. */
	public static byte[] readFileBytes(String dir, String name) {
		File file = new File(dir, name);
		// isFile rejects missing paths and directories before any stream is opened.
		if (!file.isFile()) {
			return null;
		}
		try {
			return readStream(new FileInputStream(file));
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/** Reads in to its end and closes it. */
	public static byte[] readStream(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		} finally {
			// The stream is closed even when a read throws, so callers must not reuse it.
			in.close();
		}
	}
}
