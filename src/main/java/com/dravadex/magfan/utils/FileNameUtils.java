/*
 * Hashes the UTF-8 URL with MD5 and writes the hex padded to 32 characters, so equal URLs always
 * map to the same file name.
 */
package com.dravadex.magfan.utils;

import java.math.BigInteger;
import java.security.MessageDigest;

public final class FileNameUtils {

	/** MD5 hex of url: a file name that is also a valid relative URL. */
	public static String toFileName(String url) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
			// %032x keeps the leading zeros that BigInteger's own formatting would drop.
			return String.format("%032x", new BigInteger(1, digest));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
