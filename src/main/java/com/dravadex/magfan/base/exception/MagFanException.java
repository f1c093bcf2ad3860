package com.dravadex.magfan.base.exception;

/**
 * Thrown when there is no external storage.
 */
public class MagFanException extends StorageException {
}
