package com.dravadex.magfan;

/**
 * The styleable arrays repeat these values as literals, so change both together.
 */
public final class R$attr {
        public static final int lookviewpager=0x7f010002;
        public static final int opentype=0x7f010001;
        public static final int sidebuffer=0x7f010000;
}
