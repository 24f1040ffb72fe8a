/*
 * Ad library stand-in (stubs/): no ad service is reached; see Inventory.
 */
package com.huawei.hms.ads;

public class AdListener {
    public void onAdClosed() {
    }

    public void onAdClicked() {
    }

    public void onAdFailed(int errorCode) {
    }

    public void onAdImpression() {
    }

    public void onAdLeave() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
