/*
 * Ad library stand-in (stubs/): no ad service is reached; see com.huawei.hms.ads.Inventory.
 */
package com.huawei.hms.ads.reward;

/** The data and user id that the ad service would pass to the app's server with the reward. */
public class RewardVerifyConfig {
    private final String data;
    private final String userId;

    RewardVerifyConfig(String data, String userId) {
        this.data = data;
        this.userId = userId;
    }

    public static class Builder {
        private String data;
        private String userId;

        public Builder setData(String data) {
            this.data = data;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public RewardVerifyConfig build() {
            return new RewardVerifyConfig(data, userId);
        }
    }
}
