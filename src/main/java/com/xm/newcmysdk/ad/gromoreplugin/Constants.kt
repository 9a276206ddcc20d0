/*
 * Holds the plugin's source name and log tag, and turns PnpAdSdk numeric codes into readable names
 * for logging.
 */
package com.xm.newcmysdk.ad.gromoreplugin

const val AD_SOURCE_NAME = "c"
const val TAG = "gm_plu"

fun codeToMsg(code: Int): String {
    // Result codes sit at 0 and 4000 to 4013, ad events at 5000 to 5011, and commands at 2000 to
    // 2012; for example 4003 gives "CODE_NOT_READY".
    return when (code) {
        0 -> "CODE_SUCCESS"
        4000 -> "CODE_INVALID_PARAM"
        4001 -> "CODE_INVALID_COMMAND"
        4002 -> "CODE_EXCEPTION"
        4003 -> "CODE_NOT_READY"
        4004 -> "CODE_ERROR_INTERNAL"
        4005 -> "CODE_NOT_SUPPORT"
        4006 -> "CODE_NO_DATA"
        4007 -> "CODE_TIME_OUT"
        4010 -> "CODE_UNKNOWN_ERROR"
        4011 -> "CODE_INIT_ERROR"
        4012 -> "CODE_LOAD_ERROR"
        4013 -> "CODE_SHOW_ERROR"

        5000 -> "CODE_AD_SHOW"
        5001 -> "CODE_AD_CLOSE"
        5002 -> "CODE_AD_COMPLETE"
        5003 -> "CODE_AD_CLICK"
        5004 -> "CODE_AD_TIMEOUT"
        5005 -> "CODE_AD_IMPRESSION"
        5006 -> "CODE_AD_PAGE"
        5007 -> "CODE_AD_TICK"
        5008 -> "CODE_AD_LEAVE"
        5009 -> "CODE_AD_SKIP"
        5010 -> "CODE_AD_DISLIKE"
        5011 -> "CODE_AD_DOWNLOAD"

        2000 -> "COMMAND_INITIALIZE"
        2001 -> "COMMAND_VIDEO_LOAD"
        2002 -> "COMMAND_VIDEO_SHOW"
        2003 -> "COMMAND_REWARD_LOAD"
        2004 -> "COMMAND_REWARD_SHOW"
        2005 -> "COMMAND_SPLASH_LOAD"
        2006 -> "COMMAND_SPLASH_SHOW"
        2007 -> "COMMAND_BANNER_LOAD"
        2008 -> "COMMAND_BANNER_SHOW"
        2009 -> "COMMAND_FEED_LOAD"
        2010 -> "COMMAND_FEED_SHOW"
        2011 -> "COMMAND_NATIVE_LOAD"
        2012 -> "COMMAND_NATIVE_SHOW"
        else -> "null"
    }
}
