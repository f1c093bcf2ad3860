package com.dravadex.magfan;

/**
 * Layout IDs use type byte 0x03, with entries 0x00 to 0x2e in name order and no gaps. So about is
 * entry 0 and welcome is entry 46.
 */
public final class R$layout {
        public static final int about=0x7f030000;
        public static final int ad_slide_item=0x7f030001;
        public static final int apprecommend=0x7f030002;
        public static final int apprecommend_item=0x7f030003;
        public static final int apprecommend_wait_item=0x7f030004;
        public static final int articlelist=0x7f030005;
        public static final int articlelistitem=0x7f030006;
        public static final int bind_weibo=0x7f030007;
        public static final int boutique_item2=0x7f030008;
        public static final int boutique_item3=0x7f030009;
        public static final int collect_listview=0x7f03000a;
        public static final int coverstory=0x7f03000b;
        public static final int crash=0x7f03000c;
        public static final int dialog_parent=0x7f03000d;
        public static final int downloadapk=0x7f03000e;
        public static final int elastic_scroll_view=0x7f03000f;
        public static final int error_dialog=0x7f030010;
        public static final int error_layout=0x7f030011;
        public static final int howuse=0x7f030012;
        public static final int lunbo_loading_view=0x7f030013;
        public static final int lunbo_neterro=0x7f030014;
        public static final int lunbo_view=0x7f030015;
        public static final int magarticle=0x7f030016;
        public static final int mainpage=0x7f030017;
        public static final int menu_magzine=0x7f030018;
        /**
         * more and suggestion also exist in R$string (0x7f08003d and 0x7f08003e), with unrelated
         * indices.
         */
        public static final int more=0x7f030019;
        public static final int quit_clear=0x7f03001a;
        public static final int second_page=0x7f03001b;
        public static final int share_page=0x7f03001c;
        public static final int share_window=0x7f03001d;
        public static final int sharetoweibo_dialog=0x7f03001e;
        public static final int shoparticlelist=0x7f03001f;
        public static final int store=0x7f030020;
        public static final int storeitem=0x7f030021;
        public static final int suggestion=0x7f030022;
        public static final int tengxun_share_view=0x7f030023;
        public static final int viewpage=0x7f030024;
        public static final int wait_layout=0x7f030025;
        public static final int wait_layout_article=0x7f030026;
        public static final int wait_layout_cover=0x7f030027;
        public static final int wangyi_share_view=0x7f030028;
        public static final int wangyiauth=0x7f030029;
        public static final int waterfall_item=0x7f03002a;
        public static final int waterfall_page=0x7f03002b;
        /**
         * webview here is a layout. The view ID is R$id.webView1, a different name and type.
         */
        public static final int webview=0x7f03002c;
        public static final int weibo=0x7f03002d;
        /**
         * welcome is also a drawable name (0x7f0200a2). Each class's constant resolves only within
         * its own type.
         */
        public static final int welcome=0x7f03002e;
    }
