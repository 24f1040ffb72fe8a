/*
 * Ad library stand-in (stubs/): no ad service is reached; see com.huawei.hms.ads.Inventory.
 */
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.Inventory;

public class RewardAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adId;
    private boolean loaded;
    private FrameLayout view;

    public RewardAd(Context context, String adId) {
        this.adId = adId;
    }

    public void loadAd(AdParam param, RewardAdLoadListener listener) {
        handler.post(() -> {
            loaded = Inventory.serves(adId, "reward");
            if (loaded) {
                listener.onRewardedLoaded();
            } else {
                listener.onRewardAdFailedToLoad(Inventory.ERROR_NO_AD);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** No ad server verifies the stand-in's rewards. */
    public void setRewardVerifyConfig(RewardVerifyConfig config) {
    }

    /** The stand-in reports to the status listener given to show. */
    public void setRewardAdListener(RewardAdListener listener) {
    }

    /**
     * Plays the video in a view of the activity; the reward comes after its play time. Closing it
     * before then gives no reward. An ad that is not loaded fails to show.
     */
    public void show(Activity activity, RewardAdStatusListener listener) {
        if (!loaded) {
            handler.post(() -> listener.onRewardAdFailedToShow(Inventory.ERROR_NO_AD));
            return;
        }
        loaded = false;
        view = new FrameLayout(activity);
        Inventory.fill(view, adId, null, v -> {
            destroy();
            listener.onRewardAdClosed();
        });
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        handler.post(listener::onRewardAdOpened);
        handler.postDelayed(() -> listener.onRewarded(new Reward()), Inventory.millis(adId, "time"));
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        loaded = false;
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
