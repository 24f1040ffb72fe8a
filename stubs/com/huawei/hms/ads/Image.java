/*
 * Ad library stand-in (stubs/): no ad service is reached; see Inventory.
 */
package com.huawei.hms.ads;

import android.net.Uri;

public class Image {
    private final Uri uri;

    public Image(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
