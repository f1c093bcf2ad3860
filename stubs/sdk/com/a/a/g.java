package com.a.a;

/** Stand-in for the Netease Weibo SDK's API version choice (V2 is the one the app uses). */
public enum g {
	V2
}
