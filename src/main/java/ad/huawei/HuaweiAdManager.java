/*
 * Routes ad requests to one agent per ad format by matching the ADParam type string, and sets up
 * the HMS Ads SDK once. initSdk initialises the SDK and registers two broadcast receivers. These
 * report through the SplashListener whether an external splash was displayed (true) or dismissed
 * (false). loadAd prepares ads, openAd shows them, and closeAd and clearTimeOutAd tear them down.
 * The agents are created with the manager and kept for its lifetime, with separate interstitial
 * agents for the plaque and plaqueVideo types.
 */
package ad.huawei;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import app.lib.base.core.common.AppHolder;

import com.huawei.hms.ads.HwAds;
import sdk.common.base.core.ad.ADConfig;
import com.vimedia.ad.common.ADContainer;
import com.vimedia.ad.common.ADManager;
import com.vimedia.ad.common.ADParam;
import com.vimedia.core.common.utils.LogUtils;

import java.util.HashMap;

public class HuaweiAdManager
{
    private String tag = "HuaweiADManager";
    /**
     * Created on the first getInstance call and returned on every later one.
     */
    private static HuaweiAdManager instance = null;
    /**
     * Guards initSdk so SDK init and receiver registration run once per manager.
     */
    private boolean initialized;
    private BannerAgent bannerAgent = new BannerAgent();
    private HuaweiSplashAgent splashAgent = new HuaweiSplashAgent();
    private HuaweiNativeAgent nativeAgent = new HuaweiNativeAgent();
    private HuaweiPlaqueAgent plaqueAgent = new HuaweiPlaqueAgent();
    private HuaweiPlaqueAgent plaqueVideoAgent = new HuaweiPlaqueAgent();
    private HuaweiVideoAgent videoAgent = new HuaweiVideoAgent();
    /**
     * While this is null, splash broadcasts are only logged.
     */
    private SplashListener splashListener;

    public interface SplashListener {
        void onResult(boolean isDisplay);
    }

    public static HuaweiAdManager getInstance() {
        if (instance == null) {
            instance = new HuaweiAdManager();
        }
        return instance;
    }

    public void setSplashListener(SplashListener listener) {
        splashListener = listener;
    }

    public void preload(ADParam adparam) {
    }

    /**
     * Native types only preload when AdTestUtil.isAdTest() returns true. In every other case they
     * do nothing here, and so do "yuans", "natVideo" and unknown types.
     */
    public void openAd(ADParam adparam, ADContainer showlayout) {
        String type = adparam.getType();
        LogUtils.d("ad-huawei", this.tag + " openAD type " + type + ",openType=" + adparam.getOpenType());
        switch (type) {
            case "splash":
                splashAgent.openSplash(adparam, showlayout);
                break;
            case "natSplash":
            case "natPlaque":
            case "msg":
                if (AdTestUtil.isAdTest()) {
                    this.nativeAgent.preloadNativeAd(adparam);
                }
                break;
            case "banner":
                // hasReport is true, so a banner load failure reaches the param's onOpenFail.
                this.bannerAgent.openBanner(adparam, true, showlayout);
                break;
            case "plaque":
                // In test mode the plaque goes through loadInterstitial instead of
                // showInterstitial.
                if (AdTestUtil.isAdTest()) {
                    this.plaqueAgent.loadInterstitial(adparam, showlayout);
                    break;
                }
                plaqueAgent.showInterstitial(adparam, showlayout);
                break;
            case "plaqueVideo":
                // plaqueVideo uses its own HuaweiPlaqueAgent instance, so its interstitial is kept
                // apart from the plain plaque one.
                this.plaqueVideoAgent.loadInterstitial(adparam, showlayout);
                break;
            case "video":
                this.videoAgent.openVideo(adparam, showlayout);
                break;
            case "yuans":
            case "natVideo":
            default:
                break;
        }

    }

    /**
     * Splash path without a container: "natSplash" goes to the native agent, and any other type
     * goes to the splash agent.
     */
    public void openSplash(ADParam adParam, String type) {
        if(TextUtils.equals("natSplash", type)) {
            this.nativeAgent.loadAd(adParam, null);
        } else {
            this.splashAgent.openSplash(adParam, null);
        }

    }

    public void onInitEvent(ADConfig adConfig) {
        this.initSdk();
    }

    /**
     * Builds a param from raw values. The app key is stored under "appkey", and the id is always
     * "-1".
     */
    public void openSplashWithParams(String code, String appId, String appKey, String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("appid", appId);
        params.put("appkey", appKey);
        params.put("type", type);
        params.put("id", "-1");
        ADParam adParam = new ADParam(params);
        // The built param is routed exactly as openSplash routes one.
        if (TextUtils.equals("natSplash", type)) {
            this.nativeAgent.loadAd(adParam, null);
        } else {
            this.splashAgent.openSplash(adParam, null);
        }

    }

    /**
     * Every agent is asked to drop what it holds for this param, whatever its type, so a timed-out
     * ad is cleared from whichever agent owns it.
     */
    public void clearTimeOutAd(ADParam adparam) {
        LogUtils.i("ad-huawei", this.tag + " clearTimeOutAd 超时移除 adparam id:" + adparam.getId() + " 广告类型:" + adparam.getType());
        this.bannerAgent.removeBanner(adparam);
        this.nativeAgent.destroyView(adparam);
        this.plaqueAgent.removeInterstitial(adparam);
        this.plaqueVideoAgent.removeInterstitial(adparam);
        this.videoAgent.destroyVideoAd(adparam);
    }

    public boolean init() {
        this.initSdk();
        return true;
    }

    /**
     * On the first call it reports SDK state 1 to the framework and initialises HwAds and the app
     * initializer with the Application context. After that it registers the display and dismiss
     * receivers.
     */
    public void initSdk() {
        if(!this.initialized) {
            this.initialized = true;
            LogUtils.e("ad-huawei", this.tag + " huawei sdk init");
            ADManager.getInstance().setSdkInitState(1);
            Context app = AppHolder.getInstance().getApplication();
            HwAds.init(app);
            HuaweiAdInitializer.getInstance().init(app);
            IntentFilter filter = new IntentFilter("com.huawei.hms.ads.EXSPLASH_DISPLAYED");
            ExSplashDisplayReceiver displayReceiver = new ExSplashDisplayReceiver();
            app.registerReceiver(displayReceiver, filter);
            // Registering a null receiver returns the current sticky dismiss broadcast, if one
            // exists. That intent is removed so a leftover dismiss cannot reach the receiver
            // registered below.
            Intent intent = app.registerReceiver(null, new IntentFilter("com.huawei.hms.ads.EXSPLASH_AD_DISMISS"), "com.huawei.permission.app.DOWNLOAD", null);
            if(intent != null && intent.getAction() != null && intent.getAction().equals("com.huawei.hms.ads.EXSPLASH_AD_DISMISS")) {
                app.removeStickyBroadcast(intent);
            }

            ExSplashDismissReceiver dismissReceiver = new ExSplashDismissReceiver();
            // The dismiss receiver only accepts broadcasts from senders holding the permission
            // given here, the same one used for the sticky lookup.
            app.registerReceiver(dismissReceiver, new IntentFilter("com.huawei.hms.ads.EXSPLASH_AD_DISMISS"), "com.huawei.permission.app.DOWNLOAD", null);
        }

    }

    /**
     * Maps the type to a case number before acting on it. For example, "plaque" gives 7 and an
     * unknown type gives -1.
     */
    public void closeAd(ADParam adparam) {
        String type = adparam.getType();
        LogUtils.d("ad-huawei", this.tag + " Close type " + type + ",openType=" + adparam.getOpenType());
        int c;
        switch(type) {
            case "natBanner":
                c = 3;
                break;
            case "natPlaque":
                c = 5;
                break;
            case "natSplash":
                c = 1;
                break;
            case "banner":
                c = 2;
                break;
            case "plaque":
                c = 7;
                break;
            case "splash":
                c = 0;
                break;
            case "msg":
                c = 6;
                break;
            case "video":
                c = 9;
                break;
            case "yuans":
                c = 4;
                break;
            case "plaqueVideo":
                c = 8;
                break;
            case "natVideo":
                c = 10;
                break;
            default:
                c = -1;
                break;
        }

        // Only banners are closed here
        if (c == 2) {
            this.bannerAgent.closeBanner(adparam);
        }

    }

    /**
     * Runs the native agent's splash click check first, then releases the splash agent.
     */
    public void releaseCache() {
        this.nativeAgent.checkSplashClick();
        this.splashAgent.release();
    }

    /**
     * Dispatch runs in two stages. "video" and "msg" load at once in any mode. Other types are
     * only marked loaded in test mode; otherwise they are mapped to a load type. For example,
     * "banner" gives 4 and calls requestBanner, while "yuans" (5), "natVideo" (8) and unknown
     * types (-1) reach the default and do nothing.
     */
    public void loadAd(ADParam adparam) {
        String type = adparam.getType();
        int c = -1;
        switch(type) {
            case "video":
                c = 0;
                break;
            case "msg":
                c = 1;
                break;
        }

        switch(c) {
            case 0:
                LogUtils.d("ad-huawei", this.tag + " loadAD type " + type + ",openType=" + adparam.getOpenType());
                this.videoAgent.loadVideoAd(adparam);
                return;
            case 1:
                LogUtils.d("ad-huawei", this.tag + " loadAD type " + type + ",openType=" + adparam.getOpenType());
                this.nativeAgent.preloadNativeAd(adparam);
                return;
            default:
                if (AdTestUtil.isAdTest()) {
                    adparam.markLoaded();
                } else {
                    LogUtils.d("ad-huawei", this.tag + " loadAD type " + type + ",openType=" + adparam.getOpenType());
                    int loadType;
                    switch (type) {
                        case "natBanner":
                            loadType = 3;
                            break;
                        case "natPlaque":
                            loadType = 2;
                            break;
                        case "natSplash":
                            loadType = 1;
                            break;
                        case "banner":
                            loadType = 4;
                            break;
                        case "plaque":
                            loadType = 6;
                            break;
                        case "splash":
                            loadType = 0;
                            break;
                        case "yuans":
                            loadType = 5;
                            break;
                        case "plaqueVideo":
                            loadType = 7;
                            break;
                        case "natVideo":
                            loadType = 8;
                            break;
                        default:
                            loadType = -1;
                            break;
                    }
                    switch (loadType) {
                        case 0:
                            // Splash needs no preload here; the param is only marked loaded.
                            adparam.markLoaded();
                            return;
                        case 1:
                        // All three native types share preloadNativeAd.
                        case 2:
                        case 3:
                            this.nativeAgent.preloadNativeAd(adparam);
                            return;
                        case 4:
                            this.bannerAgent.requestBanner(adparam);
                            return;
                        case 6:
                            // No container exists at load time, so interstitials are loaded with
                            // null.
                            this.plaqueAgent.loadInterstitial(adparam, null);
                            return;
                        case 7:
                            this.plaqueVideoAgent.loadInterstitial(adparam, null);
                            return;
                        default:
                            return;
                    }
                }
        }
    }

    /**
     * Forwards only to the native agent's onSplashClosed and the splash agent's onResume.
     */
    public void releaseAll() {
        this.nativeAgent.onSplashClosed();
        this.splashAgent.onResume();
    }

    /**
     * An inner class so it can read the manager's splashListener. It reports true when the display
     * broadcast arrives and a listener is set.
     */
    public class ExSplashDisplayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent == null) return;
            LogUtils.d("ad-huawei", "HuaweiSplash ExSplashBroadcastReceiver getAction=" + intent.getAction());
            if(intent.getAction().equals("com.huawei.hms.ads.EXSPLASH_DISPLAYED") && splashListener != null) {

                splashListener.onResult(true);
            }
        }
    }

    /**
     * Reports false when the dismiss broadcast arrives and a listener is set.
     */
    public class ExSplashDismissReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent == null) return;
            LogUtils.d("ad-huawei", "HuaweiSplash ExSplashAdDismissReceiver getAction=" + intent.getAction());
            if(intent != null && intent.getAction() != null && intent.getAction().equals("com.huawei.hms.ads.EXSPLASH_AD_DISMISS"))
                if (splashListener != null) {
                splashListener.onResult(false);
            }
        }
    }
}
