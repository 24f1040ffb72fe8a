/*
 * Receives a loaded NativeAd, copies its text, icon, images and render type into a NativeAdData,
 * and reports the result through the ADParam. Ads without images count as load failures. For loaded
 * ads it attaches CloseListener and AdViewListener, which reach the agent and ADParam through this
 * object, and stores the data in the agent's nativeAds. In test mode with a container, it opens
 * the ad right away through ADManager.
 */
package ad.huawei;

import android.text.TextUtils;

import com.huawei.hms.ads.Image;
import com.huawei.hms.ads.nativead.MediaView;
import com.huawei.hms.ads.nativead.NativeAd;
import com.vimedia.ad.common.ADContainer;
import com.vimedia.ad.common.ADParam;
import com.vimedia.ad.common.ADManager;
import com.vimedia.ad.nat.NativeAdData;
import com.vimedia.core.common.utils.LogUtils;
import app.lib.base.core.common.AppHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the state of one load request: the agent, the ADParam, the placement id and an optional
 * container. The fields are package-visible so the close and view listeners can read them.
 */
class AdLoadedListener implements NativeAd.NativeAdLoadedListener {

    final HuaweiNativeAgent agent;
    final ADParam adInfo;
    final String adId;
    final ADContainer container;

    AdLoadedListener(HuaweiNativeAgent agent, ADParam adInfo, String adId, ADContainer container) {
        this.agent = agent;
        this.adInfo = adInfo;
        this.adId = adId;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // The data-loaded signal goes out before the image check, so the same request can report
        // data loaded and then a load failure.
        if (adInfo.getId() == -1) {
            ADParam.reportEvent("huawei", ADParam.EventType.LOADDATA, adInfo.getCode());
        } else {
            adInfo.onDataLoaded();  //广告数据加载回调
        }

        NativeAdData nativeAdData = new NativeAdData(AppHolder.getInstance().getApplication(), adInfo);

        // Stored as the ad data, which registerView later casts back to NativeAd.
        nativeAd.setAutoDownloadApp(true);
        nativeAdData.setAdData(nativeAd);
        //用于存放广告所有信息

        nativeAdData.setTitle(nativeAd.getTitle());
        nativeAdData.setDesc(nativeAd.getDescription());
        nativeAdData.setButtonText(nativeAd.getCallToAction());

        if (!TextUtils.isEmpty(nativeAd.getAdSource())) {
            nativeAdData.setAdSource(nativeAd.getAdSource());
        }
        // The icon is passed on as its URI string; ads without an icon leave it unset.
        if (nativeAd.getIcon() != null) {
            nativeAdData.setIconUrl(nativeAd.getIcon().getUri().toString());
        }
        List<Image> images = nativeAd.getImages();
        if (images != null && images.size() > 0) {
            LogUtils.v("ad-huawei", adInfo.getId() != -1 ? "HuaweiNativeAgent " + adInfo.getType() + " onAdsLoaded success" : "HuaweiNativeAgent natSplash onAdsLoaded success");
            //判断是否为视频类型
            if (TextUtils.equals(adInfo.getType(), "natVideo")) {
                MediaView mediaView = new MediaView(ADManager.getInstance().getApplication());

                nativeAdData.setMediaView(mediaView);
                nativeAdData.setRenderType("video");

            } else {
                //判断是否为多图类型
                if (nativeAd.getImages().size() > 1) {
                    //多图广告
                    nativeAdData.setRenderType("GroupImgs");
                } else if (nativeAd.getImages().size() == 1) {
                    nativeAdData.setRenderType("SignleImg");
                }
            }

            // Images with a null or empty URI are skipped. If none remain, the list is not set,
            // but the ad still counts as loaded.
            ArrayList<String> urls = new ArrayList<String>();
            for (Image image : images) {
                if ((image.getUri() != null && !TextUtils.isEmpty(image.getUri().toString()))) {
                    urls.add(image.getUri().toString());
                }
            }
            if (urls.size() > 0) {
                nativeAdData.setImageList(urls);
            }
            //关闭回调

            adInfo.setCloseListener(new CloseListener(this));


            nativeAdData.setAdViewListener(new AdViewListener(this, nativeAdData));

            // Id -1 data is never stored, so registerView receives it only from the caller.
            if (adInfo.getId() != -1) {
                agent.nativeAds.put(adInfo.getId(), nativeAdData);
            }

            if (adInfo.getId() != -1 && (container != null) && AdTestUtil.isAdTest()) {
                LogUtils.d("ad-huawei", "HuaweiNativeAgent setStatusLoadSuccess isAdTest = true, type " + adInfo.getType() + ",openType=" + adInfo.getOpenType());
                // Any type not listed returns here, without reporting success or opening the ad.
                switch (adInfo.getType()) {
                    case "natBanner":
                    case "natPlaque":
                    case "natVideo":
                        adInfo.setStatusLoadSuccess();
                        break;
                    case "msg":
                    case "natSplash":
                        adInfo.setNativeDataLoadSuccess(nativeAdData);
                        break;
                    default:
                        return;
                }
                ADManager.getInstance().openAd(adInfo, container);
            } else {
                // Outside test mode, msg and natSplash hand the data itself to the ADParam, while
                // other types only get a success status.
                if (TextUtils.equals(adInfo.getType(), "msg") ||
                        TextUtils.equals(adInfo.getType(), "natSplash")) {
                    LogUtils.d("ad-huawei", "HuaweiNativeAgent setNativeDataLoadSuccess type " + adInfo.getType() + ",openType=" + adInfo.getOpenType());
                    adInfo.setNativeDataLoadSuccess(nativeAdData);
                } else {
                    LogUtils.d("ad-huawei", "HuaweiNativeAgent setStatusLoadSuccess type " + adInfo.getType() + ",openType=" + adInfo.getOpenType());
                    adInfo.setStatusLoadSuccess();
                }
            }

        } else {
            // No images means no renderable content, so the load is reported as failed.
            if (adInfo.getId() == -1) {
                ADParam.reportEvent("huawei", ADParam.EventType.LOADFAIL, adInfo.getCode());
            } else {
                adInfo.setStatusLoadFail("-13", "ad image is null", "", "");
            }
        }
    }
}
