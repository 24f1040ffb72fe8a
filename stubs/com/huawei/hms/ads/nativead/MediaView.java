/*
 * Ad library stand-in (stubs/): no ad service is reached; see com.huawei.hms.ads.Inventory.
 */
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.widget.TextView;

/** Where a native ad's video plays: the stand-in names the video it was given. */
public class MediaView extends TextView {
    public MediaView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        setTextColor(Color.WHITE);
    }

    public void setMediaContent(Uri content) {
        setText(String.valueOf(content));
    }
}
