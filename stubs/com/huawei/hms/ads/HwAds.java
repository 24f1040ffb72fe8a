/*
 * Ad library stand-in (stubs/): no ad service is reached; see Inventory.
 */
package com.huawei.hms.ads;

import android.content.Context;
import android.util.Log;

public class HwAds {
    public static void init(Context context) {
        Log.i("HwAds", "init " + context.getPackageName());
    }
}
