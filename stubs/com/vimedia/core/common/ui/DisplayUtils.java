/*
 * Host framework replacement (stubs/): display helpers.
 */
package com.vimedia.core.common.ui;

import android.content.Context;

public class DisplayUtils {
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
