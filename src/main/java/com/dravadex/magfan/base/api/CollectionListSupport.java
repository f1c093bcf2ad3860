package com.dravadex.magfan.base.api;

/**
 * Empty final class with no members or behaviour of its own.
 */
public final class CollectionListSupport {
}
