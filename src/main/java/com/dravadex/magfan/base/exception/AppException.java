/*
 * Checked base exception for app errors, holding only a message.
 */
package com.dravadex.magfan.base.exception;

public class AppException extends Exception {

	public AppException(String message) {
		super(message);
	}
}
