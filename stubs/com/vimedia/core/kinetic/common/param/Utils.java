/*
 * Host framework replacement (stubs/): device parameters.
 */
package com.vimedia.core.kinetic.common.param;

import android.provider.Settings;

import app.lib.base.core.common.AppHolder;

public class Utils {
    public static String get_androidid() {
        return Settings.Secure.getString(AppHolder.getInstance().getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
