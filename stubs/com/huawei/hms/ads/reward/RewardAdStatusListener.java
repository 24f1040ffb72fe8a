/*
 * Ad library stand-in (stubs/): no ad service is reached; see com.huawei.hms.ads.Inventory.
 */
package com.huawei.hms.ads.reward;

public class RewardAdStatusListener {
    public void onRewardAdOpened() {
    }

    public void onRewardAdFailedToShow(int errorCode) {
    }

    public void onRewardAdClosed() {
    }

    public void onRewarded(Reward reward) {
    }
}
