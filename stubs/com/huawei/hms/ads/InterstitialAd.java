/*
 * Ad library stand-in (stubs/): no ad service is reached; see Inventory.
 */
package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adId;
    private AdListener listener = new AdListener();
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdParam param) {
        // The AdParam is ignored in this stub, which only looks the id up in the inventory,
        // whereas the HMS library sends its parameters with the ad request.
        handler.post(() -> {
            loaded = Inventory.serves(adId, "interstitial");
            if (loaded) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailed(Inventory.ERROR_NO_AD);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** A full-screen view in the activity; an ad that is not loaded fails to show. */
    public void show(Activity activity) {
        if (!loaded) {
            handler.post(() -> listener.onAdFailed(Inventory.ERROR_NO_AD));
            return;
        }
        loaded = false;
        FrameLayout view = new FrameLayout(activity);
        Inventory.fill(view, adId, v -> listener.onAdClicked(), v -> {
            ((ViewGroup) view.getParent()).removeView(view);
            listener.onAdClosed();
        });
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        handler.post(listener::onAdOpened);
    }
}
