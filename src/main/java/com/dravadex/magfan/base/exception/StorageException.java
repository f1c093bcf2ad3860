/*
 * Unchecked base for storage failures; it carries no message or cause.
 */
package com.dravadex.magfan.base.exception;

public class StorageException extends RuntimeException {
}
