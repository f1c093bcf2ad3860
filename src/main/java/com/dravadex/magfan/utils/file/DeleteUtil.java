/*
 * Recursive delete that removes children before their parent, since File.delete only removes empty
 * directories; no result is reported.
 */
package com.dravadex.magfan.utils.file;

import java.io.File;

public final class DeleteUtil {

	/** Deletes path and everything under it. */
	public static void deleteDir(String path) {
		delete(new File(path));
	}

	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}
}
