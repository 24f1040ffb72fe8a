/*
 * Ad library stand-in (stubs/): no ad service is reached; see com.huawei.hms.ads.Inventory.
 */
package com.huawei.hms.ads.reward;

/** No ad server verifies the stand-in's rewards, so its data changes nothing. */
public class RewardVerifyConfig {
    public static class Builder {
        public Builder setData(String data) {
            return this;
        }

        public Builder setUserId(String userId) {
            return this;
        }

        public RewardVerifyConfig build() {
            return new RewardVerifyConfig();
        }
    }
}
