package com.dravadex.magfan;

/**
 * Listed by name, not by ID. transparent is entry 1 and text_num_gray is entry 2.
 */
public final class R$color {
    public static final int gray=0x7f050000;
    public static final int text_num_gray=0x7f050002;
    public static final int transparent=0x7f050001;
}
