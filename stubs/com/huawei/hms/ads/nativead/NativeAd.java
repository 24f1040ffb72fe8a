/*
 * Ad library stand-in (stubs/): no ad service is reached; see com.huawei.hms.ads.Inventory.
 */
package com.huawei.hms.ads.nativead;

import android.net.Uri;
import android.text.TextUtils;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.Image;
import com.huawei.hms.ads.Inventory;

import java.util.ArrayList;
import java.util.List;

/** A native ad of the inventory: its texts, icon, images and video. */
public class NativeAd {
    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    private final String adId;
    private final AdListener listener;

    NativeAd(String adId, AdListener listener) {
        this.adId = adId;
        this.listener = listener;
    }

    public String getTitle() {
        return Inventory.get(adId, "title");
    }

    public String getDescription() {
        return Inventory.get(adId, "description");
    }

    public String getCallToAction() {
        return Inventory.get(adId, "cta");
    }

    public String getAdSource() {
        return Inventory.get(adId, "source");
    }

    public Image getIcon() {
        String icon = Inventory.get(adId, "icon");
        return icon == null ? null : new Image(Uri.parse(icon));
    }

    public List<Image> getImages() {
        List<Image> images = new ArrayList<>();
        String uris = Inventory.get(adId, "images");
        if (!TextUtils.isEmpty(uris)) {
            for (String uri : uris.split(" ")) {
                images.add(new Image(Uri.parse(uri)));
            }
        }
        return images;
    }

    /** The video's address, or null for an ad without one. */
    public Uri getMediaContent() {
        String video = Inventory.get(adId, "video");
        return video == null ? null : Uri.parse(video);
    }

    /** The stand-in downloads no apps. */
    public void setAutoDownloadApp(boolean autoDownloadApp) {
    }

    void onClick() {
        listener.onAdClicked();
    }
}
