package com.dravadex.magfan.utils;

import java.util.HashMap;

/**
 * Response metadata of one ApiRequest: header names lower-cased, first value of each.
 */
public class ParcelMap extends HashMap<String, String> {
}
