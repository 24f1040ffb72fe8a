/*
 * Ad library stand-in (stubs/): no ad service is reached; see com.huawei.hms.ads.Inventory.
 */
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.Inventory;

public class NativeAdLoader {
    private final String adId;
    private final NativeAd.NativeAdLoadedListener loadedListener;
    private final AdListener adListener;

    NativeAdLoader(String adId, NativeAd.NativeAdLoadedListener loadedListener, AdListener adListener) {
        this.adId = adId;
        this.loadedListener = loadedListener;
        this.adListener = adListener;
    }

    public void loadAd(AdParam param) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (Inventory.serves(adId, "native")) {
                loadedListener.onNativeAdLoaded(new NativeAd(adId, adListener));
            } else {
                adListener.onAdFailed(Inventory.ERROR_NO_AD);
            }
        });
    }

    public static class Builder {
        private final String adId;
        private NativeAd.NativeAdLoadedListener loadedListener;
        private AdListener adListener = new AdListener();

        public Builder(Context context, String adId) {
            this.adId = adId;
        }

        /**
         * The configuration is ignored in this stub, while the HMS loader applies it to the native
         * ads it loads.
         */
        public Builder setNativeAdOptions(NativeAdConfiguration configuration) {
            return this;
        }

        public Builder setNativeAdLoadedListener(NativeAd.NativeAdLoadedListener listener) {
            this.loadedListener = listener;
            return this;
        }

        public Builder setAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(adId, loadedListener, adListener);
        }
    }
}
