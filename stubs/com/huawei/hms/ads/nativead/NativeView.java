/*
 * Ad library stand-in (stubs/): no ad service is reached; see com.huawei.hms.ads.Inventory.
 */
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

/** The view a native ad is bound to; a tap on its call-to-action view is the ad's click. */
public class NativeView extends RelativeLayout {
    private NativeAd nativeAd;

    public NativeView(Context context) {
        super(context);
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    /** The media view already sits in the ad's view; the stand-in plays no video in it. */
    public void setMediaView(MediaView mediaView) {
    }

    public void setCallToActionView(View view) {
        view.setOnClickListener(v -> {
            if (nativeAd != null) {
                nativeAd.onClick();
            }
        });
    }
}
