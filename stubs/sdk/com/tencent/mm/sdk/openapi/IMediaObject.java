package com.tencent.mm.sdk.openapi;

/** Stand-in for the WeChat SDK's IMediaObject: the content a WXMediaMessage carries. */
public interface IMediaObject {
}
