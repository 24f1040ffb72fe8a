/*
 * The start: plays an app and its host ad framework under Robolectric. It hands the host its
 * Activity and settings, calls HuaweiAdManager as a host does, acts as the user (waits, taps,
 * closes) and prints the host log of each job. Run it with: mvn -q -Pexample test
 */
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ad.huawei.HuaweiAdManager;
import ad.huawei.HuaweiNativeAgent;
import com.huawei.hms.ads.ExSplashService;
import com.huawei.hms.ads.nativead.NativeView;
import com.vimedia.ad.common.ADContainer;
import com.vimedia.ad.common.ADManager;
import com.vimedia.ad.common.ADParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import sdk.common.base.core.ad.ADConfig;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs all eleven jobs in one test method, so the plug-in singleton and its state carry from one
 * job to the next. Each job prints only the host log lines added since the previous job.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    /**
     * The activity handed to ADManager. Both container() and the view lookups search this
     * activity's window.
     */
    private Activity activity;
    /**
     * Index of the first host log line not yet printed. print() advances it, so each line is
     * printed once.
     */
    private int printed;
    /**
     * Each param() call takes the next value, starting at 1, so no two params share an id.
     */
    private int nextId = 1;

    /** Stands for the phone's speed-splash service. */
    public static class SpeedSplashService extends Service {
        @Override
        public IBinder onBind(Intent intent) {
            return new ExSplashService.Stub() {
                @Override
                public void enableUserInfo(boolean enable) {
                    System.out.println("  (speed-splash service: enableUserInfo " + enable + ")");
                }
            };
        }
    }

    @Test
    public void run() {
        // setup() takes the activity through create, start and resume, so its window and decor
        // view exist before any find or closeControl call.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Application app = activity.getApplication();
        // The activity is handed over before the first ad call. Ad-test and custom-splash modes
        // are switched off so the normal load paths run. Job 10 turns ad-test mode on for itself
        // only.
        ADManager.getInstance().setActivity(activity);
        ADConfig.getInstance().setAdTest(false);
        ADConfig.getInstance().setCustomSplash(false);
        // The phone's ad service sends its splash broadcasts holding this permission.
        shadowOf(app).grantPermissions("com.huawei.permission.app.DOWNLOAD");
        HuaweiAdManager ads = HuaweiAdManager.getInstance();

        job("1. init, twice (the second does nothing)");
        ads.init();
        ads.init();
        print();

        job("2. splash in the app: shown, dismissed at the end of its display time");
        ads.openAd(param("splash", "splash01"), container("app"));
        // Ads load and time out through tasks posted to the main looper. These tasks run only when
        // idle() advances the clock, and 4000 ms covers the splash's display time.
        idle(4000);
        print();

        job("3. launch splash: tapped, then releaseAll as the app resumes");
        ads.openSplashWithParams("splash01", "app-1", "avm-1", "splash");
        idle(100);
        // find returns the last SplashView in the window, which is the one this open added.
        tap(find(com.huawei.hms.ads.splash.SplashView.class));
        idle(1000);
        // releaseAll comes after the tap, and the following idle lets the callbacks it posts run
        // before printing.
        ads.releaseAll();
        idle(1000);
        print();

        job("4. speed splash: displayed by the phone's service; then no broadcast, so the normal splash follows");
        // The global settings turn the speed-splash feature on and list this package. The next
        // line registers the stub's binder as the answer to a bindService for that intent.
        Settings.Global.putInt(app.getContentResolver(), "ex_splash_func_status", 1);
        Settings.Global.putString(app.getContentResolver(), "ex_splash_list", app.getPackageName());
        Intent service = new Intent("com.huawei.hms.ads.EXSPLASH_SERVICE").setPackage("com.huawei.hwid");
        IBinder binder = Robolectric.buildService(SpeedSplashService.class).create().get().onBind(service);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service, new ComponentName("com.huawei.hwid", "ExSplashService"), binder);
        ads.openSplashWithParams("splash01", "app-1", "avm-1", "splash");
        idle(100);
        app.sendBroadcast(new Intent("com.huawei.hms.ads.EXSPLASH_DISPLAYED"));
        idle(1000);
        // A second open with no broadcast sent afterwards. 8000 ms lets the wait for the broadcast
        // run out, so the normal splash follows.
        ads.openSplashWithParams("splash01", "app-1", "avm-1", "splash");
        idle(8000);
        // Switching the feature off keeps the later jobs away from the speed-splash path.
        Settings.Global.putInt(app.getContentResolver(), "ex_splash_func_status", 0);
        print();

        job("5. banner: loaded, opened, tapped, closed");
        ADParam banner = param("banner", "banner01");
        ads.loadAd(banner);
        ads.openAd(banner, container("banner"));
        idle(100);
        tap(find(com.huawei.hms.ads.banner.BannerView.class));
        ads.closeAd(banner);
        print();

        job("6. interstitial: loaded, opened, tapped, closed by its close control");
        ADParam plaque = param("plaque", "plaque01");
        ads.loadAd(plaque);
        idle(100);
        ads.openAd(plaque, container("plaque"));
        idle(100);
        // Tapping the close control's parent counts as a click on the ad itself. Tapping the
        // control then closes it. closeControl picks the control of the ad shown last.
        tap((View) closeControl().getParent());
        tap(closeControl());
        print();

        job("7. rewarded video: loaded, watched to its reward, closed");
        ADParam video = param("video", "video01");
        ads.loadAd(video);
        idle(100);
        ads.openAd(video, container("video"));
        // 16000 ms lets the video play until its reward before the close control is tapped.
        idle(16000);
        tap(closeControl());
        print();

        job("8. native: msg and natPlaque shown by the host, tapped, closed; natVideo with its MediaView");
        // Both native types are opened and closed through ADManager, as the host does. This way
        // the host's own native rendering runs.
        for (String[] ad : new String[][] {{"msg", "native01"}, {"natPlaque", "native02"}}) {
            ADParam nat = param(ad[0], ad[1]);
            ads.loadAd(nat);
            idle(100);
            ADManager.getInstance().openAd(nat, container(ad[0]));
            tapNative(ad[0]);
            ADManager.getInstance().closeAd(nat);
        }
        ADParam natVideo = param("natVideo", "natvideo01");
        // natVideo is loaded through a new HuaweiNativeAgent with its container, because
        // HuaweiAdManager.loadAd logs nothing for this type.
        new HuaweiNativeAgent().loadAd(natVideo, container("natVideo"));
        idle(100);
        ADManager.getInstance().openAd(natVideo, container("natVideo"));
        tapNative("natVideo");
        ADManager.getInstance().closeAd(natVideo);
        print();

        job("9. native splash: shown by the host in its splash container, tapped, released");
        ads.openSplashWithParams("native02", "app-1", "avm-1", "natSplash");
        idle(100);
        tapNative("splash");
        // releaseCache and releaseAll are separated by an idle, so callbacks posted by the first
        // run before the second.
        ads.releaseCache();
        idle(1000);
        ads.releaseAll();
        print();

        job("10. ad-test mode: banner only marked loaded, plaque loaded and shown at once");
        // Ad-test mode is switched off again at the end of this job, so job 11 loads normally.
        ADConfig.getInstance().setAdTest(true);
        ads.loadAd(param("banner", "banner01"));
        ads.openAd(param("plaque", "plaque01"), container("plaque"));
        idle(100);
        tap(closeControl());
        ADConfig.getInstance().setAdTest(false);
        print();

        job("11. clearTimeOutAd of a loaded video, then its open fails");
        ADParam stale = param("video", "video01");
        ads.loadAd(stale);
        idle(100);
        // Clearing a loaded video makes the following openAd report onOpenFail.
        ads.clearTimeOutAd(stale);
        ads.openAd(stale, container("video"));
        print();
    }

    /**
     * Builds a new map for each call. The "openType" value is set only here, not in the tests'
     * param().
     */
    private ADParam param(String type, String code) {
        HashMap<String, String> values = new HashMap<>();
        values.put("id", String.valueOf(nextId++));
        values.put("type", type);
        values.put("code", code);
        values.put("openType", "example");
        return new ADParam(values);
    }

    /**
     * Wraps the host's named container view, taken from ADManager, together with the activity.
     */
    private ADContainer container(String name) {
        return new ADContainer(activity, ADManager.getInstance().getContainer(name));
    }

    /**
     * Advances the Robolectric main looper's clock by millis and runs every task that falls due
     * within that time.
     */
    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * performClick runs the view's click listener at once, so its log lines exist before the next
     * print.
     */
    private static void tap(View view) {
        System.out.println("  (user taps " + view.getClass().getSimpleName() + ")");
        view.performClick();
    }

    /** A tap on the native ad in that container: a touch on the overlay the plug-in laid over it. */
    private void tapNative(String container) {
        // The last child of the NativeView is taken as the overlay. It gets a single ACTION_DOWN
        // at (0,0) with time 0, with no ACTION_UP.
        NativeView nativeView = find(ADManager.getInstance().getContainer(container), NativeView.class);
        System.out.println("  (user taps the native ad)");
        View overlay = nativeView.getChildAt(nativeView.getChildCount() - 1);
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    private View closeControl() {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText collects the matching views in tree order. The last one found is the
        // control of the ad added most recently, and the call throws if none matches.
        activity.getWindow().getDecorView().findViewsWithText(found, "Close", View.FIND_VIEWS_WITH_TEXT);
        return found.get(found.size() - 1);
    }

    /** The last view of that class in the activity. */
    private <T extends View> T find(Class<T> type) {
        // Unlike HostTestBase.find, which returns the first match or null, this lookup returns the
        // last match and throws when there is none.
        return find(activity.getWindow().getDecorView(), type);
    }

    private static <T extends View> T find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        return found.get(found.size() - 1);
    }

    /**
     * Visits the tree depth-first with each parent before its children, so later entries in found
     * lie deeper or further right.
     */
    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /**
     * Prints a blank line and then the job's title, so each job's output starts in its own block.
     */
    private void job(String name) {
        System.out.println();
        System.out.println(name);
    }

    /** The host log lines written since the last print. */
    private void print() {
        List<ShadowLog.LogItem> log = ShadowLog.getLogsForTag(ADParam.HOST_LOG);
        // Continues from printed to the current size of the shared HOST_LOG list, so lines from
        // earlier jobs are skipped.
        for (; printed < log.size(); printed++) {
            System.out.println("  host: " + log.get(printed).msg);
        }
    }
}
