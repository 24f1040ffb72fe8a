/*
 * Ad library stand-in (stubs/): no ad service is reached; see Inventory.
 */
package com.huawei.hms.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.Inventory;

public class BannerView extends FrameLayout {
    private String adId;
    private AdListener listener = new AdListener();

    public BannerView(Context context) {
        super(context);
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setBannerAdSize(BannerAdSize size) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Shows the banner and reports it loaded and seen, or fails for an id not served. */
    public void loadAd(AdParam param) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!Inventory.serves(adId, "banner")) {
                listener.onAdFailed(Inventory.ERROR_NO_AD);
                return;
            }
            Inventory.fill(this, adId, v -> listener.onAdClicked(), v -> listener.onAdClosed());
            listener.onAdLoaded();
            listener.onAdImpression();
        });
    }
}
