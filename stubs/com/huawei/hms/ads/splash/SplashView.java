/*
 * Ad library stand-in (stubs/): no ad service is reached; see com.huawei.hms.ads.Inventory.
 */
package com.huawei.hms.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.Inventory;

/** A splash ad: shown once loaded, dismissed when its display time ends; a tap is a click. */
public class SplashView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int logoResId;
    private SplashAdDisplayListener displayListener = new SplashAdDisplayListener();

    public static class SplashAdLoadListener {
        public void onAdLoaded() {
        }

        public void onAdFailedToLoad(int errorCode) {
        }

        public void onAdDismissed() {
        }
    }

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLogoResId(int logoResId) {
        this.logoResId = logoResId;
    }

    public void setAdDisplayListener(SplashAdDisplayListener listener) {
        this.displayListener = listener;
    }

    /**
     * orientation and param are ignored in this stub, which takes the outcome and its timing from
     * Inventory by ad id alone; the HMS SplashView uses both in its ad request.
     */
    public void load(String adId, int orientation, AdParam param, SplashAdLoadListener listener) {
        handler.postDelayed(() -> {
            if (!Inventory.serves(adId, "splash")) {
                listener.onAdFailedToLoad(Inventory.ERROR_NO_AD);
                return;
            }
            listener.onAdLoaded();
            Inventory.fill(this, adId, v -> displayListener.onAdClick(), v -> {
                handler.removeCallbacksAndMessages(null);
                listener.onAdDismissed();
            });
            ImageView logo = new ImageView(getContext());
            logo.setImageResource(logoResId);
            addView(logo, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
            displayListener.onAdShowed();
            handler.postDelayed(listener::onAdDismissed, Inventory.millis(adId, "time"));
        }, Inventory.millis(adId, "delay"));
    }

    public void destroyView() {
        handler.removeCallbacksAndMessages(null);
        removeAllViews();
    }
}
