package com.dravadex.magfan;

/**
 * String IDs use type byte 0x08. Names are in alphabetical order but indices are not; for example,
 * app_name is 0x00 while about_us is 0x36.
 */
public final class R$string {
    public static final int about_banquan=0x7f080039;
    public static final int about_download=0x7f080038;
    public static final int about_hezuo=0x7f08003b;
    public static final int about_magfan=0x7f080037;
    public static final int about_tell=0x7f08003a;
    public static final int about_us=0x7f080036;
    public static final int about_weibo=0x7f08003c;
    public static final int app_name=0x7f080000;
    public static final int app_version=0x7f080001;
    public static final int attention=0x7f080009;
    public static final int bunengchongfufabu=0x7f080012;
    public static final int buttonsend=0x7f080045;
    public static final int cancel=0x7f08000c;
    public static final int cancel_share=0x7f08001b;
    public static final int chaoliubibei=0x7f080025;
    public static final int cleartemp=0x7f080040;
    public static final int close=0x7f080003;
    /**
     * del_pic shares its name with a drawable (0x7f020021). The type byte, 0x08 here and 0x02
     * there, keeps them apart.
     */
    public static final int del_pic=0x7f080008;
    public static final int delete_all=0x7f08000a;
    public static final int delete_bookmarks=0x7f08004b;
    
    public static final int diyige=0x7f080034;
    public static final int downloadfinish=0x7f080029;
    /**
     * The four errcode_ entries hold consecutive indices 0x16 to 0x19 in the order success,
     * cancel, deny, unknown, which is not the order listed.
     */
    public static final int errcode_cancel=0x7f080017;
    public static final int errcode_deny=0x7f080018;
    public static final int errcode_success=0x7f080016;
    public static final int errcode_unknown=0x7f080019;
    public static final int fankuineirongkong=0x7f08002f;
    public static final int fasongchenggong=0x7f080031;
    
    public static final int fasongshibai=0x7f080032;
    public static final int fenxiang=0x7f080006;
    
    public static final int fenxiangzi=0x7f080057;
    public static final int gengduo=0x7f080024;
    public static final int globe_textview_wait=0x7f08002b;
    public static final int huancunqingchushibai=0x7f08002e;
    public static final int huancunyiqingchu=0x7f08002d;
    public static final int is_quit=0x7f080023;
    public static final int is_saved=0x7f080033;
    public static final int jianyishuru=0x7f080043;
    
    public static final int jingpinghuodong=0x7f08004c;
    public static final int jinrifengcai=0x7f080060;
    public static final int juedeneironghenjingcai=0x7f080063;
    public static final int kana=0x7f08005e;
    public static final int laizi=0x7f080058;
    public static final int lianxifangshi=0x7f080042;
    public static final int lianxifangshikong=0x7f080030;
    public static final int manageweibo=0x7f08003f;
    public static final int mina=0x7f08005d;
    public static final int more=0x7f08003d;
    public static final int net_erro=0x7f08002a;
    public static final int noWX=0x7f08005b;
    public static final int ok=0x7f08000b;
    public static final int prompt=0x7f08001e;
    public static final int quit=0x7f080022;
    
    public static final int quxiaogengxin=0x7f080027;
    /**
     * qzone (0x1a) also names a view ID in R$id. Only this constant loads text.
     */
    public static final int qzone=0x7f08001a;
    public static final int sdkabucunzai=0x7f08002c;
    public static final int send=0x7f080004;
    public static final int send_failed=0x7f08000e;
    public static final int send_sucess=0x7f08000d;
    
    
    public static final int sending=0x7f080044;
    public static final int settings_remove_cache_title=0x7f080021;
    public static final int share_dialog_title=0x7f080005;
    public static final int shifougengxin=0x7f080028;
    /**
     * shoucang shares its name with R$id.shoucang (0x7f070040). Only this constant loads text.
     */
    public static final int shoucang=0x7f08004f;
    public static final int shoucangchenggong=0x7f08004d;
    public static final int shoucangquxiaochenggong=0x7f080047;
    public static final int shoucangquxiaoshibai=0x7f080048;
    public static final int shoucangshibai=0x7f08004e;
    public static final int shouquanchenggong=0x7f08000f;
    public static final int shouquanshibai=0x7f080010;
    /**
     * sina holds index 0x02. R$id.sina is a view ID with the same name.
     */
    public static final int sina=0x7f080002;
    public static final int suggestion=0x7f08003e;
    public static final int tengxunweibo=0x7f080054;
    public static final int thanks=0x7f080041;
    public static final int tip_net_error_info=0x7f080020;
    public static final int unSupportWX=0x7f08005c;
    public static final int updating=0x7f08001f;
    public static final int userpersonalcenterweibo=0x7f080053;
    public static final int wangluolianjieshibai=0x7f080046;
    public static final int wangyiweibo=0x7f080011;
    public static final int weibocontrol=0x7f08001c;
    public static final int weibocontrol_info=0x7f08001d;
    public static final int weibofabuchenggong=0x7f080050;
    
    public static final int weixin=0x7f080013;
    public static final int weixinAll=0x7f080015;
    public static final int weixinSingle=0x7f080014;
    public static final int woganggang=0x7f080062;
    /**
     * xihuanshoucang (0x26) and xihuanshouchang (0x49) differ by one letter and are separate
     * strings, so using one for the other shows different text.
     */
    public static final int xihuanshoucang=0x7f080026;
    public static final int xihuanshouchang=0x7f080049;
    public static final int xinlangfuwuqicuowu=0x7f080052;
    public static final int xiumeide=0x7f08005f;
    public static final int yiquxiaobangding=0x7f080064;
    public static final int yixiaoshisanshitiao=0x7f080051;
    public static final int youkuohao=0x7f080056;
    public static final int zanwushoucang=0x7f08004a;
    public static final int zazhi=0x7f080061;
    public static final int zazhifantuijian=0x7f08005a;
    public static final int zcomzazhifan=0x7f080059;
    public static final int zhengzaifabu=0x7f080007;
    public static final int zuihouyige=0x7f080035;
    public static final int zuokuohao=0x7f080055;
}
