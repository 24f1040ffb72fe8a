/*
 * Shows one HMS Ads banner at a time at the bottom of an ad container, tracked in a SparseArray
 * keyed by the ADParam id. openBanner builds and loads a BannerView only when the static
 * bannerState is 0. It sets the state to 2 while the load runs and to 1 once the listener reports
 * a load, and any other state just reports success again. The listener, closeBanner and
 * removeBanner reset the state to 0 so the next open builds a fresh view. requestBanner only marks
 * the param loaded, because loading happens at open time.
 */
package ad.huawei;

import android.util.SparseArray;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.banner.BannerView;
import com.vimedia.ad.common.ADContainer;
import com.vimedia.ad.common.ADParam;
import com.vimedia.core.common.ui.DisplayUtils;
import com.vimedia.core.common.view.ViewUtil;
import com.vimedia.core.common.utils.LogUtils;

public class BannerAgent
{
    /**
     * Static, so every BannerAgent instance shares it: 0 means no banner, 2 a load in flight, 1 a
     * loaded banner.
     */
    private static int bannerState = 0;
    /**
     * Set on a click and cleared on the next impression, so a close event that follows a click
     * does not tear the banner down.
     */
    private boolean clicked;
    /**
     * Banners by ADParam id; openBanner clears the map before its single put, so an open leaves
     * exactly one entry.
     */
    private SparseArray<BannerView> banners = new SparseArray<>();

    /**
     * Detaches the banner stored under the param's id and drops that entry; bannerState changes
     * only when a banner was actually stored.
     */
    public void removeBanner(ADParam adparam) {
        BannerView banner = banners.get(adparam.getId());
        if (adparam != null) {
            ViewUtil.removeFromParent(banner);
        }
        if (banner != null) {
            // The removed banner no longer holds the state, so the next open builds a new one.
            bannerState = 0;
        }
        banners.remove(adparam.getId());
    }

    /**
     * A null container fails at once, and a non-zero state reports success without a new view.
     * hasReport decides whether an SDK load failure is forwarded through onOpenFail.
     */
    public void openBanner(final ADParam adparam, final boolean hasReport, ADContainer container) {
        final String placeId = adparam.getCode();
        LogUtils.d("ad-huawei", "HuaweiAgent banner bannerState=" + bannerState);
        if(container != null) {
            if(bannerState == 0) {
                bannerState = 2;
                final BannerView bannerView = new BannerView(container.getActivity());
                // The previous banner leaves the screen and the map before the new one is added,
                // which keeps one banner per agent.
                if(banners.size() > 0) {
                    ViewUtil.removeFromParent(banners.valueAt(0));
                    banners.clear();
                }

                BannerAdSize bannerAdSize = BannerAdSize.BANNER_SIZE_360_57;
                bannerView.setAdId(placeId);
                bannerView.setBannerAdSize(bannerAdSize);
                bannerView.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        LogUtils.d("ad-huawei", "HuaweiAgent banner onAdClosed");
                        // After a click, the close event is ignored and the banner stays attached.
                        if (!clicked) {
                            closeBanner(adparam);
                        }
                    }

                    public void onAdClicked() {
                        LogUtils.d("ad-huawei", "HuaweiAgent banner onAdClicked");
                        clicked = true;
                        adparam.onClicked();
                    }

                    public void onAdFailed(int eCode) {
                        LogUtils.d("ad-huawei", "HuaweiAgent banner onAdFailedToLoad   eCode="+eCode);
                        if (hasReport) {
                            adparam.onOpenFail("-20", "", eCode + "", "banner ad failed to load");
                        }
                        // Back to 0 so a later openBanner retries with a new view instead of
                        // reporting success for a failed load.
                        BannerAgent.bannerState = 0;
                    }

                    public void onAdImpression() {
                        LogUtils.d("ad-huawei", "HuaweiAgent banner onAdImpression");
                        clicked = false;
                        adparam.onShown();
                    }

                    public void onAdLeave() {
                        LogUtils.d("ad-huawei", "HuaweiAgent banner onAdLeave");
                    }

                    public void onAdLoaded() {
                        LogUtils.d("ad-huawei", "HuaweiAgent banner  onAdLoaded");
                        // Marks the banner loaded, so further opens only report success until a
                        // close or removal resets the state.
                        BannerAgent.bannerState = 1;
                        adparam.onLoaded();
                        adparam.onOpenSuccess();
                    }

                    public void onAdOpened() {
                        LogUtils.d("ad-huawei", "HuaweiAgent banner  onAdOpened");
                    }
                });
                // The banner is as wide as the container and 50dp tall, anchored to the bottom
                // centre.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(container.getActivity(), 50.0F));
                params.gravity = Gravity.BOTTOM | Gravity.CENTER;
                bannerView.setLayoutParams(params);
                container.addADView(bannerView, "banner");
                AdParam param = new AdParam.Builder().build();
                bannerView.loadAd(param);
                // Stored only after loadAd starts, under this param's id; closeBanner and
                // removeBanner look it up from here.
                banners.put(adparam.getId(), bannerView);
                LogUtils.d("ad-huawei", "HuaweiAgent banner start load");
            }else {
                // A banner that is already loading or loaded counts as opened, and no second view
                // is built.
                adparam.onOpenSuccess();
            }
        } else {
            LogUtils.d("ad-huawei", "HuaweiAgent banner could not be open,set open failed");
            adparam.onOpenFail("-10", "Can't show banner", "", "");
        }
    }

    /**
     * Detaches the first stored banner whatever its key, then drops the entry under this param's
     * id. onClosed is reported even when nothing is stored.
     */
    public void closeBanner(ADParam param) {
        LogUtils.d("ad-huawei", "HuaweiAgent closeBanner");
        if(banners.size() > 0) {
            bannerState = 0;
            BannerView banner = banners.valueAt(0);
            ViewUtil.removeFromParent(banner);
            banners.remove(param.getId());
        }
        param.onClosed();
    }

    /**
     * Banners load inside openBanner, so a request only flags the param as loaded.
     */
    public void requestBanner(ADParam adparam) {
        adparam.markLoaded();
    }
}
