/*
 * Host framework replacement (stubs/): the host's log, written through android.util.Log.
 */
package com.vimedia.core.common.utils;

import android.util.Log;

public class LogUtils {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void logError(String tag, String msg, Throwable throwable) {
        Log.e(tag, msg, throwable);
    }
}
