/*
 * Ad library stand-in (stubs/): no ad service is reached; see com.huawei.hms.ads.Inventory.
 */
package com.huawei.hms.ads.reward;

public interface RewardAdListener {
    void onRewardAdOpened();

    void onRewarded(Reward reward);

    void onRewardAdFailedToLoad(int errorCode);

    void onRewardAdLoaded();

    void onRewardAdClosed();

    void onRewardAdStarted();

    void onRewardAdCompleted();

    void onRewardAdLeftApp();
}
