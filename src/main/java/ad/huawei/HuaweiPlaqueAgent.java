/*
 * Loads and shows interstitial ads, keeping one InterstitialAd per ADParam id from load until it is
 * closed or removed. Library callbacks report load, open, click and close back to the ADParam. The
 * plaqueShown flag of each id, set just before showing, lets onAdFailed tell a show failure from a
 * load failure. In test mode, a loaded ad with a container is shown straight away.
 */
package ad.huawei;

import android.content.ContextWrapper;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;
import com.vimedia.ad.common.ADContainer;
import com.vimedia.ad.common.ADParam;
import com.vimedia.core.common.utils.LogUtils;
import app.lib.base.core.common.AppHolder;

public class HuaweiPlaqueAgent {

    /**
     * True from showInterstitial until the ad closes or fails, one flag per id.
     */
    private SparseBooleanArray plaqueShown = new SparseBooleanArray();
    private SparseArray<InterstitialAd> interstitialAds = new SparseArray<>();

    public void removeInterstitial(ADParam adInfo) {
        interstitialAds.remove(adInfo.getId());
    }

    /**
     * The ad is stored before loading, so showInterstitial can find it by id even before the load
     * completes. A second load for the same id replaces the earlier ad.
     */
    public void loadInterstitial(final ADParam adInfo, final ADContainer container) {

        ContextWrapper ctx = container != null ? container.getActivity() : AppHolder.getInstance().getApplication();

        InterstitialAd interstitialAd = new InterstitialAd(ctx);
        interstitialAd.setAdId(adInfo.getCode());
        //监听广告状态
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                LogUtils.d("ad-huawei", "HuaweiPlaqueAgent plaque onAdClicked " + " getId:" + adInfo.getId());
                adInfo.onClicked();
            }

            @Override
            public void onAdClosed() {
                LogUtils.d("ad-huawei", "HuaweiPlaqueAgent plaque onAdClosed " + " getId:" + adInfo.getId());
                // Clearing the flag and the entry first means a later failure is read as a load
                // failure and a later show finds nothing.
                plaqueShown.delete(adInfo.getId());
                interstitialAds.remove(adInfo.getId());
                adInfo.onClosed();
                adInfo.setStatusClosed();
            }

            @Override
            public void onAdFailed(int errorCode) {
                //发生错误会回调此方法
                LogUtils.i("ad-huawei", "HuaweiPlaqueAgent plaque onAdFailed " + " errorCode = " + errorCode + " getId:" + adInfo.getId());
                // Example: a failure before any show reports a load failure with code -20. After a
                // show, it reports an open failure and marks the ad closed.
                if (!plaqueShown.get(adInfo.getId())) {
                    adInfo.setStatusLoadFail("-20", "", "" + errorCode, "ad failed to load");
                } else {
                    plaqueShown.delete(adInfo.getId());
                    adInfo.onOpenFail("-20", "", "" + errorCode, "ad failed to show");
                    adInfo.setStatusClosed();
                }
            }

            @Override
            public void onAdImpression() {
            }

            @Override
            public void onAdLeave() {
            }

            @Override
            public void onAdLoaded() {
                //广告加载成功
                LogUtils.d("ad-huawei", "HuaweiPlaqueAgent plaque onAdLoaded " + " getId=" + adInfo.getId());
                adInfo.onDataLoaded();
                adInfo.setStatusLoadSuccess();

                // Test mode skips waiting for an explicit show call when a container can host it.
                if (AdTestUtil.isAdTest() && container != null) {
                    showInterstitial(adInfo, container);
                }
            }

            @Override
            public void onAdOpened() {
                LogUtils.d("ad-huawei", "HuaweiPlaqueAgent plaque onAdOpened ");
                adInfo.onOpened();
            }
        });
        interstitialAds.put(adInfo.getId(), interstitialAd);
        AdParam adParam = new AdParam.Builder().build();
        interstitialAd.loadAd(adParam);
    }

    public void showInterstitial(ADParam adInfo, ADContainer container) {
        LogUtils.d("ad-huawei", "HuaweiPlaqueAgent openIntersitial id=" + adInfo.getId());

        // Only ads stored by loadInterstitial can be shown. The container must be non-null,
        // because its activity hosts the ad.
        InterstitialAd interstitialAd = interstitialAds.get(adInfo.getId());
        if (interstitialAd != null) {
            plaqueShown.put(adInfo.getId(), true);
            interstitialAd.show(container.getActivity());
        } else {
            LogUtils.i("ad-huawei", "HuaweiPlaqueAgent open plaque failed rewardAd=" + interstitialAd + " -- id=" + adInfo.getId()
                    + " -- isload:" + (interstitialAd != null && interstitialAd.isLoaded()));
            // A missing ad reports open failure -18 and leaves nothing shown.
            plaqueShown.delete(adInfo.getId());

            adInfo.onOpenFail("-18", "interstitialAd is null", "", "interstitialAd is null");
        }
    }
}
