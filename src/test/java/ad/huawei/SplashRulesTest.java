/*
 * Checks the splash rules through the host's ad manager under Robolectric. A slow load fails with
 * -15. A failed load leaves the next splash free to open. A clicked in-app splash reports success
 * only after release. Speed splash needs three global settings and is used only for the launch
 * splash. Splash broadcasts reach the listener. Each test idles the main looper and then compares
 * the expected sequence with either the callback string logged for one ADParam or the event
 * string.
 */
package ad.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.huawei.hms.ads.splash.SplashView;
import com.vimedia.ad.common.ADManager;
import com.vimedia.ad.common.ADParam;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class SplashRulesTest extends HostTestBase {

    @Test
    public void splashNotLoadedInFourSecondsFailsWith15() {
        // By the assertion, splash02 does not load within the limit, so six idle seconds end in a
        // -15 load-timeout failure followed by a close.
        ADParam splash = param("splash", "splash02");
        ads.openAd(splash, container("app"));
        idle(6000);
        assertEquals("onOpenFail -15,load timeout,,; setStatusClosed", log(splash));
    }

    @Test
    public void failedSplashLoadLetsTheNextSplashOpen() {
        ADParam unknown = param("splash", "nope");
        ads.openAd(unknown, container("app"));
        idle(100);
        assertEquals("onOpenFail ,ad failed to load,3,ad failed to load; setStatusClosed", log(unknown));
        ADParam next = param("splash", "splash01");
        ads.openAd(next, container("app"));
        idle(100);
        assertEquals("onDataLoaded; onShown", log(next));
    }

    @Test
    public void failedLaunchSplashReportsOnlyItsLoadFailure() {
        // A failing launch splash gives LOADFAIL alone within five seconds, with no timeout or
        // close event after it.
        ads.openSplashWithParams("nope", "app", "avm", "splash");
        idle(5000);
        assertEquals("LOADFAIL nope", events());
    }

    @Test
    public void clickedSplashInTheAppIsReportedOnlyOnResume() {
        ADParam splash = param("splash", "splash01");
        ads.openAd(splash, container("app"));
        idle(100);
        View splashContainer = ADManager.getInstance().getContainer("splash");
        // Once the splash shows, the ad tag inside the splash container is visible.
        assertEquals(View.VISIBLE, splashContainer.findViewById(R.id.ad_tag).getVisibility());
        find(splashContainer, SplashView.class).performClick();
        // Five idle seconds after the click add only onClicked; onOpenSuccess and the close appear
        // only after releaseAll.
        idle(5000);
        assertEquals("onDataLoaded; onShown; onClicked", log(splash));
        ads.releaseAll();
        idle(1000);
        assertEquals("onDataLoaded; onShown; onClicked; onOpenSuccess; setStatusClosed", log(splash));
    }

    @Test
    public void speedSplashNeedsTheFunctionOnAndThePackageAllowedAndNotBlocked() {
        Application app = activity.getApplication();
        ContentResolver settings = app.getContentResolver();
        HuaweiSplashAgent agent = new HuaweiSplashAgent();
        // Trace: listing the package alone gives false; adding ex_splash_func_status 1 gives true;
        // a block list naming the package gives false; with the block list emptied, a list without
        // the package gives false again.
        Settings.Global.putString(settings, "ex_splash_list", "other.app;" + app.getPackageName());
        assertFalse(agent.isSpeedSplashSupported(app));
        Settings.Global.putInt(settings, "ex_splash_func_status", 1);
        assertTrue(agent.isSpeedSplashSupported(app));
        Settings.Global.putString(settings, "ex_splash_block_list", app.getPackageName());
        assertFalse(agent.isSpeedSplashSupported(app));
        Settings.Global.putString(settings, "ex_splash_block_list", "");
        Settings.Global.putString(settings, "ex_splash_list", "other.app");
        assertFalse(agent.isSpeedSplashSupported(app));
    }

    @Test
    public void speedSplashIsForTheLaunchSplashAndFallsBackAfter400ms() {
        Application app = activity.getApplication();
        Settings.Global.putInt(app.getContentResolver(), "ex_splash_func_status", 1);
        Settings.Global.putString(app.getContentResolver(), "ex_splash_list", app.getPackageName());
        ADParam inApp = param("splash", "splash01");
        // An in-app splash does not use speed splash even with both settings on, so it loads and
        // shows as usual.
        ads.openAd(inApp, container("app"));
        idle(100);
        assertEquals("onDataLoaded; onShown", log(inApp));
        // The first splash's pending work runs during this idle before the launch splash is
        // opened.
        idle(8000);

        ads.openSplashWithParams("splash01", "app", "avm", "splash");
        // No event exists at 350 ms, but by 450 ms the launch splash has fallen back to a normal
        // load and show, so the 400 ms limit lies between the two checks.
        idle(350);
        assertEquals("", events());
        idle(100);
        assertEquals("LOADDATA splash01; SELFSHOW splash01; SHOW splash01", events());
    }

    @Test
    public void splashBroadcastsReachTheListenerAndDismissalNeedsThePermission() {
        Application app = activity.getApplication();
        List<Boolean> results = new ArrayList<>();
        ads.setSplashListener(results::add);
        // DISPLAYED reaches the splash listener as true and AD_DISMISS as false.
        app.sendBroadcast(new Intent("com.huawei.hms.ads.EXSPLASH_DISPLAYED"));
        app.sendBroadcast(new Intent("com.huawei.hms.ads.EXSPLASH_AD_DISMISS"));
        idle(100);
        assertEquals(List.of(true, false), results);
        // Once the download permission is denied, a further dismiss broadcast adds nothing to the
        // results.
        shadowOf(app).denyPermissions("com.huawei.permission.app.DOWNLOAD");
        app.sendBroadcast(new Intent("com.huawei.hms.ads.EXSPLASH_AD_DISMISS"));
        idle(100);
        assertEquals(List.of(true, false), results);
    }
}
