package com.dravadex.magfan;

/**
 * Style IDs use type byte 0x09, with entries 0 to 4.
 */
public final class R$style {
    
    public static final int AnimationPreview=0x7f090003;
    public static final int ContentOverlay=0x7f090001;
    public static final int NoTitleDialog=0x7f090002;
    public static final int ShareWindowAnimation=0x7f090004;
    public static final int ThemeDialog=0x7f090000;
}
