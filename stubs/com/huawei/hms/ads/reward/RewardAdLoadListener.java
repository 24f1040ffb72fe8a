/*
 * Ad library stand-in (stubs/): no ad service is reached; see com.huawei.hms.ads.Inventory.
 */
package com.huawei.hms.ads.reward;

public class RewardAdLoadListener {
    public void onRewardedLoaded() {
    }

    public void onRewardAdFailedToLoad(int errorCode) {
    }
}
