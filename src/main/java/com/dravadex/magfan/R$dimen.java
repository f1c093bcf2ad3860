package com.dravadex.magfan;

/**
 * Dimension IDs use type byte 0x06, with entries 0x00 to 0x0e. The order here is by name, so
 * dialog_top_margin (0x01) sits below dialog_left_margin (0x00).
 */
public final class R$dimen {
    public static final int dialog_bottom_margin=0x7f060003;
    public static final int dialog_btn_close_right_margin=0x7f060004;
    public static final int dialog_btn_close_top_margin=0x7f060005;
    public static final int dialog_left_margin=0x7f060000;
    public static final int dialog_right_margin=0x7f060002;
    public static final int dialog_top_margin=0x7f060001;
    public static final int first_listview_item_viewpager_height=0x7f060006;
    
    public static final int listview_slide_height=0x7f06000b;
    public static final int lunbo_fontsize=0x7f060007;
    public static final int pubu_item_padding=0x7f06000d;
    public static final int pubu_loadmore_height=0x7f06000c;
    
    public static final int share_window_height=0x7f06000e;
    public static final int viewpager_focusview_paddingleft_size=0x7f060008;
    public static final int viewpager_focusview_paddingright_size=0x7f060009;
    public static final int viewpager_focusview_text_padding_font=0x7f06000a;
}
