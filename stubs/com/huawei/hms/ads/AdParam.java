/*
 * Ad library stand-in (stubs/): no ad service is reached; see Inventory.
 */
package com.huawei.hms.ads;

public class AdParam {
    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
