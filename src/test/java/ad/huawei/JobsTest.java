/*
 * Replays the example's jobs, one test each, on a fresh plug-in from HostTestBase. The tests act
 * as the user through performClick, closeControl and tapNative. They advance time with idle, so
 * posted loads, timers and broadcasts run before the assertions. Assertions read the host log of
 * each param through log(param) and the launch splash's id -1 events through events(). Some tests
 * also check view state, such as whether a splash or banner is gone from its container or a native
 * ad's wrapper frame has been emptied.
 */
package ad.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.hms.ads.ExSplashService;
import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.nativead.NativeView;
import com.huawei.hms.ads.splash.SplashView;
import com.vimedia.ad.common.ADManager;
import com.vimedia.ad.common.ADParam;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import sdk.common.base.core.ad.ADConfig;

/** One test a job, driven through HuaweiAdManager as the host calls it. */
public class JobsTest extends HostTestBase {

    @Test
    public void initStartsTheSdkOnce() {
        // setUpHost has already called init. This second call still returns true, and the log
        // keeps only the one line from the first call.
        assertTrue(ads.init());
        assertEquals(1, ShadowLog.getLogsForTag(ADParam.HOST_LOG).size());
        assertEquals("sdkInitState=1", ShadowLog.getLogsForTag(ADParam.HOST_LOG).get(0).msg);
    }

    @Test
    public void splashInTheAppIsShownThenDismissed() {
        ADParam splash = param("splash", "splash01");
        ads.openAd(splash, container("app"));
        idle(4000);
        // After 4000 ms, the splash's status is setStatusClosed and no SplashView is left in the
        // splash container.
        assertEquals("onDataLoaded; onShown; onOpenSuccess; setStatusClosed", log(splash));
        assertEquals("setStatusClosed", splash.getStatus());
        assertNull(find(ADManager.getInstance().getContainer("splash"), SplashView.class));
    }

    @Test
    public void launchSplashTappedIsReportedWhenTheAppResumes() {
        ads.openSplashWithParams("splash01", "app", "avm", "splash");
        idle(100);
        find(ADManager.getInstance().getContainer("splash"), SplashView.class).performClick();
        idle(1000);
        // Before the release, the events stop at CLICKED. LOADSUCC and CLOSE follow only after
        // releaseAll and an idle.
        assertEquals("LOADDATA splash01; SELFSHOW splash01; SHOW splash01; CLICKED splash01", events());
        ads.releaseAll();
        idle(1000);
        assertTrue(events().endsWith("CLICKED splash01; LOADSUCC splash01; CLOSE splash01"));
    }

    @Test
    public void speedSplashDisplayedByThePhoneServiceStopsTheNormalSplash() {
        Application app = activity.getApplication();
        Settings.Global.putInt(app.getContentResolver(), "ex_splash_func_status", 1);
        Settings.Global.putString(app.getContentResolver(), "ex_splash_list", app.getPackageName());
        // A one-element array lets the anonymous stub record the value it receives.
        boolean[] userInfo = new boolean[1];
        Intent service = new Intent("com.huawei.hms.ads.EXSPLASH_SERVICE").setPackage("com.huawei.hwid");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service, new ComponentName("com.huawei.hwid", "Service"),
                new ExSplashService.Stub() {
                    @Override
                    public void enableUserInfo(boolean enable) {
                        userInfo[0] = enable;
                    }
                });
        ads.openSplashWithParams("splash01", "app", "avm", "splash");
        idle(100);
        app.sendBroadcast(new Intent("com.huawei.hms.ads.EXSPLASH_DISPLAYED"));
        idle(1000);
        // The stub must have received true, and the launch splash must have logged no events at
        // all.
        assertTrue(userInfo[0]);
        assertEquals("", events());
    }

    @Test
    public void bannerIsLoadedOpenedTappedAndClosed() {
        ADParam banner = param("banner", "banner01");
        ads.loadAd(banner);
        ads.openAd(banner, container("banner"));
        idle(100);
        find(ADManager.getInstance().getContainer("banner"), BannerView.class).performClick();
        ads.closeAd(banner);
        // For a banner, loadAd logs only markLoaded, and the actual load happens at openAd.
        // closeAd is expected to remove the BannerView.
        assertEquals("markLoaded; onLoaded; onOpenSuccess; onShown; onClicked; onClosed", log(banner));
        assertNull(find(ADManager.getInstance().getContainer("banner"), BannerView.class));
    }

    @Test
    public void interstitialIsLoadedOpenedTappedAndClosed() {
        ADParam plaque = param("plaque", "plaque01");
        ads.loadAd(plaque);
        idle(100);
        ads.openAd(plaque, container("plaque"));
        idle(100);
        ((View) closeControl().getParent()).performClick();
        closeControl().performClick();
        assertEquals("onDataLoaded; setStatusLoadSuccess; onOpened; onClicked; onClosed; setStatusClosed", log(plaque));
    }

    @Test
    public void rewardedVideoWatchedToItsRewardSucceeds() {
        ADParam video = param("video", "video01");
        ads.loadAd(video);
        idle(100);
        ads.openAd(video, container("video"));
        idle(16000);
        closeControl().performClick();
        assertEquals("onDataLoaded; setStatusLoadSuccess; onShown; onOpenSuccess; setStatusClosed", log(video));
    }

    @Test
    public void nativeAdShownByTheHostIsTappedAndClosed() {
        ADParam msg = param("msg", "native01");
        ads.loadAd(msg);
        idle(100);
        ADManager.getInstance().openAd(msg, container("msg"));
        NativeView nativeView = find(ADManager.getInstance().getContainer("msg"), NativeView.class);
        // The NativeView's first child is the frame with id huawei_msg_framlayout_id. Closing the
        // ad leaves that frame empty.
        assertEquals(R.id.huawei_msg_framlayout_id, nativeView.getChildAt(0).getId());
        tapNative("msg");
        ADManager.getInstance().closeAd(msg);
        assertEquals("onDataLoaded; setNativeDataLoadSuccess; onClicked; setStatusClosed", log(msg));
        assertEquals(0, ((ViewGroup) nativeView.getChildAt(0)).getChildCount());
    }

    @Test
    public void nativeSplashIsShownAtOnceTappedAndReleased() {
        ads.openSplashWithParams("native02", "app", "avm", "natSplash");
        idle(100);
        NativeView nativeView = find(ADManager.getInstance().getContainer("splash"), NativeView.class);
        tapNative("splash");
        ads.releaseCache();
        idle(1000);
        ads.releaseAll();
        // Only LOADDATA goes to the launch splash's events. The tap and the release are logged
        // under id -1 with type natSplash.
        assertEquals("LOADDATA native02", events());
        assertEquals("setNativeDataLoadSuccess; onClicked; setStatusClosed", log(-1, "natSplash"));
        assertEquals(0, ((ViewGroup) nativeView.getChildAt(0)).getChildCount());
    }

    @Test
    public void adTestModeOnlyMarksBannersLoadedAndShowsInterstitialsAtOnce() {
        ADConfig.getInstance().setAdTest(true);
        ADParam banner = param("banner", "banner01");
        ads.loadAd(banner);
        ADParam plaque = param("plaque", "plaque01");
        ads.openAd(plaque, container("plaque"));
        idle(100);
        // In ad-test mode, a banner loadAd is only marked, and opening a plaque loads and shows it
        // at once.
        assertEquals("markLoaded", log(banner));
        assertEquals("onDataLoaded; setStatusLoadSuccess; onOpened", log(plaque));
    }

    @Test
    public void clearTimeOutAdDropsALoadedVideo() {
        ADParam video = param("video", "video01");
        ads.loadAd(video);
        idle(100);
        ads.clearTimeOutAd(video);
        ads.openAd(video, container("video"));
        // The open after clearTimeOutAd fails with -18, and the param's status becomes onOpenFail.
        assertEquals("onDataLoaded; setStatusLoadSuccess; onOpenFail -18,video open failed,,", log(video));
        assertEquals("onOpenFail", video.getStatus());
    }
}
