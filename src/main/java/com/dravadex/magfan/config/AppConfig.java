package com.dravadex.magfan.config;

/**
 * 保存一些全局变量，方便使用
 */
public final class AppConfig {

    /** 屏幕宽度（像素） */
    public static int screenWidth = 0;

    /** 屏幕高度（像素） */
    public static int screenHeight = 0;
    
    /** 缓存目录的目录名称caches */
    public static String cacheDirName = "caches"; 

    /** Directory name of the temp covers under temp */
    public static String coverDirName = "cover";

    /** 存储卡根目录的绝对路径  */
    public static String cachePath;
    
    /** phpsessid */
    public static String phpSessionId = "";

    /** 最大缓存容量 */
    public static int maxCacheSize = 1024*1024;
}
