/*
 * Error carrying a code string as its message; callers read getMessage() for the code.
 */
package com.dravadex.magfan.base.exception;

/**
 * Carries the server's error-code (or a client code such as "901") as its message.
 */
public class ApiException extends AppException {

	public ApiException(String code) {
		super(code);
	}
}
