package com.dravadex.magfan;

/**
 * Drawable IDs. Each value packs package byte 0x7f, type byte 0x02 and a 16-bit entry index, so
 * 0x7f020036 is entry 54 of this type. Every name needs its own index; two names sharing one would
 * load the same image.
 */
public final class R$drawable {
    /**
     * From here to ziserepeat, the indices rise by one in name order, 0x00 through 0xa9, with no
     * gaps.
     */
    public static final int arrow_left=0x7f020000;
    public static final int articlelist_bottom_app=0x7f020001;
    public static final int articlelist_bottom_app1=0x7f020002;
    public static final int articlelist_bottom_app2=0x7f020003;
    public static final int articlelist_bottom_store=0x7f020004;
    public static final int articlelist_bottom_store1=0x7f020005;
    public static final int articlelist_bottom_store2=0x7f020006;
    public static final int bangding1=0x7f020007;
    public static final int bangding2=0x7f020008;
    public static final int bangdingbutton=0x7f020009;
    public static final int bg2=0x7f02000a;
    public static final int bg3=0x7f02000b;
    public static final int bg4=0x7f02000c;
    public static final int bg5=0x7f02000d;
    public static final int bg6=0x7f02000e;
    public static final int bg_btn=0x7f02000f;
    public static final int bg_center_foot=0x7f020010;
    public static final int bg_center_foot2=0x7f020011;
    public static final int bg_center_top=0x7f020012;
    public static final int bg_center_top2=0x7f020013;
    public static final int bg_delwords=0x7f020014;
    public static final int bg_delwords_nor=0x7f020015;
    public static final int bg_delwords_sel=0x7f020016;
    public static final int bg_title=0x7f020017;
    public static final int bg_top_left=0x7f020018;
    public static final int bg_top_left2=0x7f020019;
    public static final int bgrepeat=0x7f02001a;
    public static final int blackline=0x7f02001b;
    public static final int blacklinerepeat=0x7f02001c;
    public static final int close_normal=0x7f02001d;
    public static final int close_press=0x7f02001e;
    /**
     * close_normal, close_press and close_selector are three distinct entries. Code that picks one
     * gets only that resource.
     */
    public static final int close_selector=0x7f02001f;
    public static final int collect_list_line=0x7f020020;
    /**
     * del_pic is also a string name (0x7f080008). The type byte, 02 here and 08 there, keeps the
     * two apart.
     */
    public static final int del_pic=0x7f020021;
    
    public static final int dialog_bg=0x7f020022;
    
    
    public static final int dialog_close1=0x7f020023;
    public static final int dialog_close2=0x7f020024;
    public static final int dialog_close_btn=0x7f020025;
    public static final int dialog_content=0x7f020026;
    /**
     * dialog_title also names a view ID (0x7f070028). The two values differ and cannot be swapped
     * for each other.
     */
    public static final int dialog_title=0x7f020027;
    public static final int divideline=0x7f020028;
    public static final int fanhui1=0x7f020029;
    public static final int fanhui2=0x7f02002a;
    public static final int fense_bg=0x7f02002b;
    public static final int fenserepeat=0x7f02002c;
    public static final int footer_bg=0x7f02002d;
    public static final int head_bg=0x7f02002e;
    public static final int howuse1=0x7f02002f;
    public static final int howuse2=0x7f020030;
    public static final int howuse3=0x7f020031;
    public static final int howuse4=0x7f020032;
    public static final int howuse5=0x7f020033;
    public static final int huangse_bg=0x7f020034;
    public static final int huangserepeat=0x7f020035;
    /**
     * ic_launcher and icon are separate entries (0x36 and 0x37). Replacing the image behind one
     * leaves the other unchanged.
     */
    public static final int ic_launcher=0x7f020036;
    public static final int icon=0x7f020037;
    public static final int icon_delwords=0x7f020038;
    
    public static final int image_background=0x7f020039;
    public static final int jinri1=0x7f02003a;
    public static final int jinri2=0x7f02003b;
    public static final int jinributton=0x7f02003c;
    public static final int jinrititle=0x7f02003d;
    public static final int kana1=0x7f02003e;
    public static final int kana2=0x7f02003f;
    public static final int kanabutton=0x7f020040;
    public static final int kanatitle=0x7f020041;
    /**
     * load1 to load5 are five separate entries, 0x42 to 0x46. Nothing in these values groups them.
     */
    public static final int load1=0x7f020042;
    public static final int load2=0x7f020043;
    public static final int load3=0x7f020044;
    public static final int load4=0x7f020045;
    public static final int load5=0x7f020046;
    public static final int lunbo_bg=0x7f020047;
    public static final int magfantitle=0x7f020048;
    public static final int main_top_store=0x7f020049;
    public static final int main_top_store1=0x7f02004a;
    public static final int main_top_store2=0x7f02004b;
    public static final int menu_center_foot=0x7f02004c;
    public static final int menu_center_top=0x7f02004d;
    public static final int menu_fenxiang=0x7f02004e;
    public static final int menu_gengduo=0x7f02004f;
    public static final int menu_shoucang=0x7f020050;
    public static final int menu_top_left=0x7f020051;
    public static final int menu_tuijian=0x7f020052;
    public static final int mina1=0x7f020053;
    public static final int mina2=0x7f020054;
    public static final int minabutton=0x7f020055;
    public static final int minatitle=0x7f020056;
    public static final int morentu=0x7f020057;
    public static final int morentu3=0x7f020058;
    public static final int morentu_2=0x7f020059;
    public static final int neteasyicon=0x7f02005a;
    public static final int news_item_bg_default=0x7f02005b;
    public static final int news_item_bg_fen=0x7f02005c;
    public static final int news_item_bg_huang=0x7f02005d;
    public static final int news_item_bg_pressed_fen=0x7f02005e;
    public static final int news_item_bg_pressed_huang=0x7f02005f;
    public static final int news_item_bg_pressed_red=0x7f020060;
    public static final int news_item_bg_pressed_zi=0x7f020061;
    public static final int news_item_bg_pressed_zi2=0x7f020062;
    public static final int news_item_bg_red=0x7f020063;
    public static final int news_item_bg_zi=0x7f020064;
    public static final int news_item_bg_zi2=0x7f020065;
    public static final int notification_zazhifan=0x7f020066;
    public static final int nvkan1=0x7f020067;
    public static final int nvkan2=0x7f020068;
    public static final int nvkanbutton=0x7f020069;
    public static final int nvkantitle=0x7f02006a;
    public static final int page_indicator=0x7f02006b;
    public static final int page_indicator_focused=0x7f02006c;
    public static final int pic_bg=0x7f02006d;
    public static final int picmoren=0x7f02006e;
    public static final int pubu_item_bg=0x7f02006f;
    public static final int purple_bg=0x7f020070;
    public static final int purple_repeat=0x7f020071;
    public static final int quxiaobangding1=0x7f020072;
    public static final int quxiaobangding2=0x7f020073;
    /**
     * Each logo name, with or without a 1 or 2 suffix, is its own entry, e.g. qzone_logo 0x74,
     * qzone_logo1 0x75, qzone_logo2 0x76.
     */
    public static final int qzone_logo=0x7f020074;
    public static final int qzone_logo1=0x7f020075;
    public static final int qzone_logo2=0x7f020076;
    public static final int repeat_bg=0x7f020077;
    public static final int repeat_collect_line=0x7f020078;
    public static final int rightarrows=0x7f020079;
    public static final int saveimage=0x7f02007a;
    public static final int saveimage1=0x7f02007b;
    public static final int saveimage2=0x7f02007c;
    public static final int send1=0x7f02007d;
    public static final int send2=0x7f02007e;
    public static final int sendbutton=0x7f02007f;
    public static final int shangcheng1=0x7f020080;
    public static final int shangcheng2=0x7f020081;
    public static final int shangchengbutton=0x7f020082;
    public static final int shangchengtitle=0x7f020083;
    public static final int shangchengtitlebg=0x7f020084;
    public static final int shangchengtitlebgrepeat=0x7f020085;
    public static final int share_btn=0x7f020086;
    public static final int share_cancel_btn1=0x7f020087;
    public static final int share_cancel_btn2=0x7f020088;
    public static final int share_cancle_btn=0x7f020089;
    public static final int share_selected_btn=0x7f02008a;
    public static final int sharebutton=0x7f02008b;
    public static final int shuaxin=0x7f02008c;
    public static final int shuaxin1=0x7f02008d;
    public static final int shuaxin2=0x7f02008e;
    public static final int sina_logo=0x7f02008f;
    public static final int sina_logo1=0x7f020090;
    public static final int sina_logo2=0x7f020091;
    public static final int smallshoucang2=0x7f020092;
    public static final int space=0x7f020093;
    public static final int tencent_logo=0x7f020094;
    public static final int tengxun_bg_content=0x7f020095;
    public static final int tengxun_logo1=0x7f020096;
    public static final int tengxun_logo2=0x7f020097;
    public static final int tiaoguo1=0x7f020098;
    public static final int tiaoguo2=0x7f020099;
    public static final int tiaoguobutton=0x7f02009a;
    public static final int wangyi_bg_content=0x7f02009b;
    public static final int wangyi_logo=0x7f02009c;
    public static final int wangyi_logo1=0x7f02009d;
    public static final int wangyi_logo2=0x7f02009e;
    public static final int weiboyindaotu=0x7f02009f;
    public static final int weixin_logo1=0x7f0200a0;
    public static final int weixin_logo2=0x7f0200a1;
    /**
     * welcome also names a layout (0x7f03002e). This constant refers only to the image resource.
     */
    public static final int welcome=0x7f0200a2;
    public static final int wx_logo=0x7f0200a3;
    public static final int xiangyou=0x7f0200a4;
    public static final int yinyingtiao=0x7f0200a5;
    public static final int yinyingtiaorepeat=0x7f0200a6;
    public static final int zhuxiaobutton=0x7f0200a7;
    public static final int zise_bg=0x7f0200a8;
    public static final int ziserepeat=0x7f0200a9;
    /**
     * black breaks the name order and takes 0xaa, the next index after ziserepeat. It is a
     * drawable, not a colour, and R$color has no black entry. Any further drawable needs an index
     * not already listed.
     */
    public static final int black = 0x7f0200aa;
}
