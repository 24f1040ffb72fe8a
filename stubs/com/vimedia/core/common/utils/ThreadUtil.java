/*
 * Host framework replacement (stubs/): runs work on the main looper.
 */
package com.vimedia.core.common.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtil {
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
