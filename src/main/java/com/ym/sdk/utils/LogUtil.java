package com.ym.sdk.utils;

import android.util.Log;

public class LogUtil {
    /**
     * Debug logs are written only while this is set.
     */
    public static boolean isDebug;

    public static void d(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, msg);
        }
    }

    /**
     * Error lines are written whether or not isDebug is set.
     */
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
