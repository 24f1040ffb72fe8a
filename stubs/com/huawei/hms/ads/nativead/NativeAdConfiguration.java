/*
 * Ad library stand-in (stubs/): no ad service is reached; see com.huawei.hms.ads.Inventory.
 */
package com.huawei.hms.ads.nativead;

import com.huawei.hms.ads.VideoConfiguration;

/** The stand-in plays no video, so its options change nothing. */
public class NativeAdConfiguration {
    public static class Builder {
        public Builder setVideoConfiguration(VideoConfiguration configuration) {
            return this;
        }

        public NativeAdConfiguration build() {
            return new NativeAdConfiguration();
        }
    }
}
