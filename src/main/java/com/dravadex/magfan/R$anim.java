package com.dravadex.magfan;

/**
 * Animation IDs use type byte 0x04. The low 16 bits run 0x0000 to 0x000a with no gaps.
 */
public final class R$anim {
    public static final int anim_out=0x7f040000;
    public static final int enteralpha=0x7f040001;
    public static final int exitalpha=0x7f040002;
    public static final int menu_in=0x7f040003;
    public static final int menu_out=0x7f040004;
    
    public static final int push_left_in=0x7f040005;
    public static final int push_left_out=0x7f040006;
    public static final int push_right_in=0x7f040007;
    public static final int push_right_out=0x7f040008;
    
    public static final int share_window_in=0x7f040009;
    public static final int share_window_out=0x7f04000a;
}
