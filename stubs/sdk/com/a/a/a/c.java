package com.a.a.a;

/** Stand-in for the Netease Weibo SDK's post result: a() is the new post's id, "" when nothing was posted. */
public class c {
	private final String id;

	public c(String id) {
		this.id = id;
	}

	public String a() {
		return id;
	}
}
