package com.dravadex.magfan;

public final class R {}
