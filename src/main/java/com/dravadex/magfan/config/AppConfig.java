package com.dravadex.magfan.config;

/**
 * 保存一些全局变量，方便使用
 */
public final class AppConfig {

    /** 是否处于阅读状态 */
    public static int readState = 0;

    /** 是否处于新刊下载阶段 */
    public static int downloadState = 0;
    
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
