package ad.huawei;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.hms.ads.nativead.NativeView;
import com.vimedia.ad.common.ADContainer;
import com.vimedia.ad.common.ADManager;
import com.vimedia.ad.common.ADParam;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import sdk.common.base.core.ad.ADConfig;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The host's part for the tests: an activity handed to the host, params, taps and the host log. */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTestBase {
    protected Activity activity;
    protected HuaweiAdManager ads;
    private int nextId = 1;

    @Before
    public void setUpHost() throws Exception {
        // Robolectric keeps static fields from test to test: start each with a new plug-in.
        java.lang.reflect.Field instance = HuaweiAdManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        java.lang.reflect.Field bannerState = BannerAgent.class.getDeclaredField("bannerState");
        bannerState.setAccessible(true);
        bannerState.set(null, 0);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ADManager.getInstance().setActivity(activity);
        ADConfig.getInstance().setAdTest(false);
        ADConfig.getInstance().setCustomSplash(false);
        shadowOf(activity.getApplication()).grantPermissions("com.huawei.permission.app.DOWNLOAD");
        ads = HuaweiAdManager.getInstance();
        ads.init();
    }

    protected ADParam param(String type, String code) {
        HashMap<String, String> values = new HashMap<>();
        values.put("id", String.valueOf(nextId++));
        values.put("type", type);
        values.put("code", code);
        return new ADParam(values);
    }

    protected ADContainer container(String name) {
        return new ADContainer(activity, ADManager.getInstance().getContainer(name));
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The host log of one param: its callbacks with their arguments, in order. */
    protected static String log(ADParam param) {
        return log(param.getId(), param.getType());
    }

    protected static String log(int id, String type) {
        return hostLog("id=" + id + " type=" + type + " ");
    }

    /** The launch splash's (id -1) events. */
    protected static String events() {
        return hostLog("id=-1 huawei ");
    }

    private static String hostLog(String prefix) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(ADParam.HOST_LOG)) {
            if (item.msg.startsWith(prefix)) {
                lines.add(item.msg.substring(prefix.length()));
            }
        }
        return String.join("; ", lines);
    }

    /** The Close control of the ad shown last. */
    protected View closeControl() {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, "Close", View.FIND_VIEWS_WITH_TEXT);
        return found.get(found.size() - 1);
    }

    /** The first view of that class under root, or null. */
    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A user's tap on the native ad in that container: a touch on the plug-in's overlay. */
    protected void tapNative(String container) {
        NativeView nativeView = find(ADManager.getInstance().getContainer(container), NativeView.class);
        View overlay = nativeView.getChildAt(nativeView.getChildCount() - 1);
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }
}
