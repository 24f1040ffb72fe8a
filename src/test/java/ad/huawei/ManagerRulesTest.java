/*
 * Checks how HuaweiAdManager dispatches loadAd, openAd, closeAd and openSplash according to the
 * param's type. Every test compares only the host log of each param. The expected logs show that
 * ad-test mode loads video and msg for real but only marks plaque. Splash loads are only marked,
 * loadAd ignores the yuans and natVideo types, and closeAd acts on banners only.
 */
package ad.huawei;

import static org.junit.Assert.assertEquals;

import com.vimedia.ad.common.ADParam;

import org.junit.Test;

import sdk.common.base.core.ad.ADConfig;

/** How HuaweiAdManager routes params by type. */
public class ManagerRulesTest extends HostTestBase {

    @Test
    public void adTestModeLoadsOnlyVideoAndMsgForReal() {
        ADConfig.getInstance().setAdTest(true);
        ADParam video = param("video", "video01");
        ADParam msg = param("msg", "native01");
        ADParam plaque = param("plaque", "plaque01");
        ads.loadAd(video);
        ads.loadAd(msg);
        ads.loadAd(plaque);
        idle(100);
        assertEquals("onDataLoaded; setStatusLoadSuccess", log(video));
        assertEquals("onDataLoaded; setNativeDataLoadSuccess", log(msg));
        assertEquals("markLoaded", log(plaque));
    }

    @Test
    public void loadAdMarksSplashLoadedAndIgnoresUnknownTypes() {
        ADParam splash = param("splash", "splash01");
        ADParam yuans = param("yuans", "native01");
        ADParam natVideo = param("natVideo", "natvideo01");
        ads.loadAd(splash);
        ads.loadAd(yuans);
        ads.loadAd(natVideo);
        idle(100);
        assertEquals("markLoaded", log(splash));
        // Empty logs for yuans and natVideo mean that loadAd ignores both types.
        assertEquals("", log(yuans) + log(natVideo));
    }

    @Test
    public void nativeOpenLoadsOnlyInAdTestMode() {
        // A native openAd without ad-test mode is expected to log nothing, while the same open in
        // ad-test mode loads the ad.
        ADParam msg = param("msg", "native01");
        ads.openAd(msg, container("msg"));
        idle(100);
        assertEquals("", log(msg));
        ADConfig.getInstance().setAdTest(true);
        ads.openAd(msg, container("msg"));
        idle(100);
        assertEquals("onDataLoaded; setNativeDataLoadSuccess", log(msg));
    }

    @Test
    public void closeAdClosesBannersOnly() {
        ADParam plaque = param("plaque", "plaque01");
        ADParam unknown = param("other", "banner01");
        ADParam banner = param("banner", "banner01");
        ads.closeAd(plaque);
        ads.closeAd(unknown);
        ads.closeAd(banner);
        assertEquals("", log(plaque) + log(unknown));
        assertEquals("onClosed", log(banner));
    }

    @Test
    public void openSplashSendsNatSplashToTheNativeAgent() {
        ADParam nat = param("natSplash", "native02");
        ADParam splash = param("splash", "splash01");
        // openSplash with the type "natSplash" goes to the native agent, which logs
        // setNativeDataLoadSuccess. With a null type, the splash path is taken and logs onShown.
        ads.openSplash(nat, "natSplash");
        ads.openSplash(splash, null);
        idle(100);
        assertEquals("onDataLoaded; setNativeDataLoadSuccess", log(nat));
        assertEquals("onDataLoaded; onShown", log(splash));
    }
}
