/*
 * Copies a directory tree: subdirectories recurse, and each file is read whole into memory by
 * FileUtil.readStream, which closes the input, before being written under dst.
 */
package com.dravadex.magfan.utils.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileCopier {

	/** Copies src into dst recursively, overwriting files that exist. */
	public static void copyDir(String src, String dst) throws IOException {
		new File(dst).mkdirs();
		File[] children = new File(src).listFiles();
		// listFiles returns null when src is missing or not a directory, leaving dst empty.
		if (children == null) {
			return;
		}
		for (File child : children) {
			File target = new File(dst, child.getName());
			if (child.isDirectory()) {
				copyDir(child.getPath(), target.getPath());
			} else {
				FileOutputStream out = new FileOutputStream(target);
				try {
					out.write(FileUtil.readStream(new FileInputStream(child)));
				} finally {
					out.close();
				}
			}
		}
	}
}
