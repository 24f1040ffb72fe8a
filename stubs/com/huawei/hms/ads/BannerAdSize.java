/*
 * Ad library stand-in (stubs/): no ad service is reached; see Inventory.
 */
package com.huawei.hms.ads;

/** The stand-in's banners take the size their layout gives them. */
public class BannerAdSize {
    public static final BannerAdSize BANNER_SIZE_360_57 = new BannerAdSize();
}
