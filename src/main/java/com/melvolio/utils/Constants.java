/*
 * Holds app-wide constants and mutable static fields that other classes read and write directly;
 * the mutable values live only in memory and start from these initial values in each new process.
 */
package com.melvolio.utils;

public class Constants {

    /**
     * Written by MyFirebaseMessagingService.CustomNotification each time a URL push arrives, so it
     * holds the most recent such URL.
     */
    public static String WEBURL="";
    /**
     * Serves both as the data-payload key in incoming messages and as the intent extra name read
     * by PushNotificationActivity.
     */
    public static final String KEY_URL="url";
    public static final String KEY_PLAYSTORE="playstore";
    /**
     * Channel ID that CustomNotification creates and posts on.
     */
    public static final String NOTIFICATION_CHANEL="com_melvolio_utils_NOTIFICATION_CHANEL";

    public static boolean isBanglaFontSupported = false;
    public static boolean isArabicFontSupported = false;

    public static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    public static boolean isAdloaded = false;
    public static int appLaunched = 1;
    public static String duaTableName = "";

    /**
     * Key strings only; each value equals its constant's name.
     */
    public static final String TITLE_TEXT_SIZE = "TITLE_TEXT_SIZE";
    public static final String DUA_TEXT_SIZE = "DUA_TEXT_SIZE";
    public static final String SOURCE_TEXT_SIZE = "SOURCE_TEXT_SIZE";
    public static final String DETAILS_NAME_TEXT_SIZE = "DETAILS_NAME_TEXT_SIZE";
    public static final String DETAILS_TEXT_SIZE = "DETAILS_TEXT_SIZE";
    public static final String MEANING_TEXT_SIZE = "MEANING_TEXT_SIZE";
    public static final String TRANS_TEXT_SIZE = "TRANS_TEXT_SIZE";

    public static final String DUATOS_DIRECTORY = "duatos";
    public static final String DUATOS_STANDARD_URL = "http://cdn.example/dua/";

}
