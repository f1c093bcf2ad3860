/*
 * Measures and empties the two cache directories returned by dirs(), skipping any that is null.
 * Sizes are summed over every file below each root, recursively.
 */
package com.dravadex.magfan.utils.file;

import com.dravadex.magfan.MagFanApplication;
import com.dravadex.magfan.config.AppConfig;

import java.io.File;
import java.util.Locale;

/**
 * The picture caches: AppConfig.cachePath and the temp covers.
 */
public class CacheManager {

	private static String[] dirs() {
		return new String[] { AppConfig.cachePath, MagFanApplication.getTempCoverDir() };
	}

	/** Their size, e.g. "3.2M" (or "850.0K" below a megabyte). */
	public static String getCacheSize() {
		long size = 0;
		for (String dir : dirs()) {
			if (dir != null) {
				size += sizeOf(new File(dir));
			}
		}
		// Example: 870400 bytes is below 1048576, so 870400/1024 gives "850.0K"; 3355443 bytes
		// gives 3355443/1048576, which is "3.2M". Locale.US keeps the decimal point a dot.
		return size < 1024 * 1024 ? String.format(Locale.US, "%.1fK", size / 1024f)
				: String.format(Locale.US, "%.1fM", size / (1024f * 1024f));
	}

	/** Empties them; true when nothing is left. */
	public static boolean clearCache() {
		boolean cleared = true;
		for (String dir : dirs()) {
			if (dir != null) {
				DeleteUtil.deleteDir(dir);
				// mkdirs returns false when the directory survived deletion or cannot be
				// recreated, which makes the result false.
				cleared &= new File(dir).mkdirs();
			}
		}
		return cleared;
	}

	private static long sizeOf(File file) {
		File[] children = file.listFiles();
		if (children == null) {
			return file.length();
		}
		long size = 0;
		for (File child : children) {
			size += sizeOf(child);
		}
		return size;
	}
}
