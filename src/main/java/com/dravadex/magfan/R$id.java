package com.dravadex.magfan;

/**
 * View IDs use type byte 0x07. Names are sorted with upper case first, so ItemImage comes before
 * back_btn. The indices themselves follow no name order.
 */
public final class R$id {
        public static final int ItemImage=0x7f07001e;
        public static final int back_btn=0x7f070068;
        public static final int boutique_app_describe=0x7f070013;
        public static final int boutique_app_download_btn=0x7f070016;
        public static final int boutique_app_icon=0x7f070011;
        public static final int boutique_app_name=0x7f070012;
        public static final int btnClose=0x7f070056;
        
        public static final int btnSend=0x7f070058;
        public static final int button1=0x7f07006d;
        public static final int button_bangding=0x7f07007c;
        public static final int button_bottom_app=0x7f07001d;
        public static final int button_bottom_store=0x7f07001c;
        public static final int button_fanhui=0x7f070021;
        public static final int button_fengshang=0x7f070044;
        
        public static final int button_fenxiang=0x7f070074;
        public static final int button_jinri=0x7f070041;
        public static final int button_kana=0x7f070042;
        public static final int button_mina=0x7f070043;
        public static final int button_shangcheng=0x7f070045;
        public static final int button_shoucang=0x7f070073;
        public static final int button_shuaxin=0x7f070019;
        public static final int button_tengxun=0x7f070084;
        public static final int button_wangyi=0x7f070080;
        public static final int cacheSize=0x7f070052;
        public static final int cancelBtn=0x7f07002c;
        public static final int categoryListview=0x7f070023;
        public static final int checkBox1=0x7f070054;
        public static final int confirmBtn=0x7f07002b;
        public static final int container=0x7f07000f;
        public static final int devider=0x7f070069;
        public static final int dialog_closeBtn=0x7f070027;
        public static final int dialog_parent_layout=0x7f070029;
        /**
         * dialog_title also names a drawable (0x7f020027). Only this value identifies a view.
         */
        public static final int dialog_title=0x7f070028;
        public static final int editText1=0x7f07006b;
        public static final int editText2=0x7f07006c;
        public static final int errorText=0x7f070035;
        public static final int error_ensure=0x7f070036;
        public static final int error_message=0x7f070037;
        public static final int etEdit=0x7f070060;
        public static final int flPic=0x7f07005d;
        public static final int footview=0x7f07007b;
        public static final int gallery1=0x7f07006e;
        /**
         * headView (0x2f) and headview (0x79) are separate IDs that differ only in case.
         * findViewById with the wrong one returns another view or null.
         */
        public static final int headView=0x7f07002f;
        public static final int headview=0x7f070079;
        public static final int imageView1=0x7f070002;
        
        public static final int imageView2=0x7f070049;
        public static final int imageView22=0x7f070053;
        public static final int imageView4=0x7f07004c;
        public static final int imageView5=0x7f07004f;
        public static final int imageView6=0x7f07004a;
        /**
         * imageView66 holds 0x87, the highest index listed here. A new ID must not reuse any value
         * shown in this class.
         */
        public static final int imageView66=0x7f070087;
        public static final int imageView8=0x7f07004d;
        
        public static final int imageView9=0x7f070050;
        public static final int imageView_tengxunlogo=0x7f070085;
        
        public static final int imageView_wangyilogo=0x7f070081;
        
        
        public static final int imageView_weibologo=0x7f07007d;
        public static final int img=0x7f07000e;
        public static final int ivDelPic=0x7f07005f;
        public static final int ivImage=0x7f07005e;
        public static final int jiazai=0x7f070025;
        public static final int layout=0x7f07002e;
        
        public static final int linearLayout1=0x7f070004;
        public static final int linearLayout2=0x7f070010;
        public static final int linearLayout3=0x7f070015;
        public static final int linearLayout7=0x7f07007f;
        
        public static final int linearLayout888=0x7f07003f;
        public static final int linearLayout_bottom=0x7f070072;
        public static final int linearLayout_tengxun=0x7f070083;
        public static final int listview=0x7f070020;
        public static final int llImage=0x7f070059;
        public static final int ll_text_limit_unit=0x7f07005b;
        public static final int mMyElasticScrollView=0x7f07001b;
        
        public static final int magGridView=0x7f070000;
        public static final int magbg=0x7f07003d;
        public static final int magkanlist01=0x7f07001a;
        public static final int mask=0x7f070034;
        public static final int menu_create_linearLayout1=0x7f070046;
        public static final int menu_create_linearLayout2=0x7f070047;
        public static final int myBookmarksLinearLayout=0x7f070026;
        public static final int neteasy=0x7f070061;
        public static final int news_list=0x7f070075;
        
        public static final int news_pic=0x7f070076;
        public static final int news_title=0x7f070077;
        public static final int parent_linearLayout1=0x7f07006f;
        public static final int picture_wall_ly=0x7f070031;
        
        public static final int progressBar1=0x7f070017;
        public static final int quick_jumps_btn=0x7f07001f;
        /**
         * qzone and sina here are view IDs. R$string has text entries with the same names but type
         * byte 0x08.
         */
        public static final int qzone=0x7f070065;
        public static final int ratingBar1=0x7f070014;
        public static final int relativeLayout1=0x7f070001;
        public static final int relativeLayout2=0x7f070048;
        public static final int relativeLayout4=0x7f07004b;
        public static final int relativeLayout5=0x7f07004e;
        public static final int relativeLayout7=0x7f070051;
        public static final int rlTitle=0x7f070055;
        public static final int rlTotal=0x7f07005a;
        public static final int rlcontainer=0x7f070071;
        public static final int save_imageButton1=0x7f070070;
        public static final int scrollView1=0x7f07006a;
        public static final int share_cancel_btn=0x7f070066;
        /**
         * shoucang here is a view ID. R$string.shoucang (0x7f08004f) is a text resource with the
         * same name.
         */
        public static final int shoucang=0x7f070040;
        public static final int sina=0x7f070062;
        public static final int sv=0x7f07002d;
        public static final int tencent=0x7f070064;
        public static final int text=0x7f070033;
        public static final int textTime=0x7f070030;
        public static final int textView1=0x7f070003;
        public static final int textView2=0x7f070005;
        public static final int textView3=0x7f070006;
        public static final int textView4=0x7f070008;
        public static final int textView5=0x7f070009;
        public static final int textView6=0x7f07000a;
        public static final int textView7=0x7f07000b;
        
        /**
         * textView8 holds 0x0d and textView9 holds 0x0c, so the numeric suffix says nothing about
         * index order.
         */
        public static final int textView8=0x7f07000d;
        public static final int textView9=0x7f07000c;
        public static final int textView_tengxunnicheng=0x7f070086;
        
        public static final int textView_title=0x7f070018;
        public static final int textView_version=0x7f070007;
        public static final int textView_wangyinicheng=0x7f070082;
        
        public static final int textView_weibonicheng=0x7f07007e;
        public static final int textview_isdownloadapk=0x7f07002a;
        public static final int tv_text_limit=0x7f07005c;
        public static final int viewPages=0x7f070038;
        public static final int view_pager_container=0x7f070039;
        public static final int viewpager=0x7f07003b;
        public static final int viewpger_focusview=0x7f07003c;
        public static final int wait_pb=0x7f070024;
        public static final int wait_tx=0x7f07003a;
        public static final int wall_progress_ly=0x7f070032;
        public static final int waterfall_container=0x7f07007a;
        public static final int waterfall_scroll=0x7f070078;
        /**
         * webView1 is a view ID. R$layout.webview is a different name under a different type byte.
         */
        public static final int webView1=0x7f070022;
        public static final int weibolist=0x7f070067;
        public static final int weibotitle=0x7f070057;
        public static final int wx=0x7f070063;
        public static final int zazhifanlogo=0x7f07003e;
    }
