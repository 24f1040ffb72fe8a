/*
 * Tests the native agent both directly and through the manager. The tests cover load failures and
 * their codes, the render type chosen from images and video, binding to a MediaView, how
 * registerView sizes the wrapped view, ad-test mode and clearTimeOutAd. The agent's nativeAds map,
 * keyed by param id, exposes each loaded NativeAdData. Tests read it to check the render type and
 * to remove the media view.
 */
package ad.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.huawei.hms.ads.nativead.MediaView;
import com.huawei.hms.ads.nativead.NativeView;
import com.vimedia.ad.common.ADManager;
import com.vimedia.ad.common.ADParam;
import com.vimedia.ad.nat.NativeAdData;

import org.junit.Test;

import sdk.common.base.core.ad.ADConfig;

import java.util.ArrayList;

public class NativeRulesTest extends HostTestBase {
    /**
     * A separate agent for each test instance. Ads loaded through it are kept in its own nativeAds
     * map.
     */
    private final HuaweiNativeAgent agent = new HuaweiNativeAgent();

    /**
     * native03 loads but has no images, so the msg fails with -13. The launch splash for the same
     * code reports LOADDATA and then LOADFAIL.
     */
    @Test
    public void adWithoutImagesFailsWith13AndTheLaunchSplashReportsEvents() {
        ADParam msg = param("msg", "native03");
        ads.loadAd(msg);
        ads.openSplashWithParams("native03", "app", "avm", "natSplash");
        idle(100);
        assertEquals("onDataLoaded; setStatusLoadFail -13,ad image is null,,", log(msg));
        assertEquals("LOADDATA native03; LOADFAIL native03", events());
    }

    /**
     * A failure inside the loader gives -20. The launch splash then reports LOADFAIL with no
     * LOADDATA before it.
     */
    @Test
    public void loaderFailureFailsWith20AndTheLaunchSplashReportsLoadFail() {
        ADParam msg = param("msg", "nope");
        ads.loadAd(msg);
        ads.openSplashWithParams("nope", "app", "avm", "natSplash");
        idle(100);
        assertEquals("setStatusLoadFail -20,,3,native ad failed to load", log(msg));
        assertEquals("LOADFAIL nope", events());
    }

    @Test
    public void renderTypeFollowsTheImagesAndVideo() {
        ADParam group = param("msg", "native01");
        ADParam single = param("natPlaque", "native02");
        ADParam video = param("natVideo", "natvideo01");
        agent.preloadNativeAd(group);
        agent.preloadNativeAd(single);
        agent.loadAd(video, container("natVideo"));
        idle(100);
        // The render type strings are checked exactly as the code spells them.
        assertEquals("GroupImgs", agent.nativeAds.get(group.getId()).getRenderType());
        assertEquals("SignleImg", agent.nativeAds.get(single.getId()).getRenderType());
        assertEquals("video", agent.nativeAds.get(video.getId()).getRenderType());
    }

    @Test
    public void videoAdIsBoundToItsMediaViewAndFailsWithoutOne() {
        ADParam video = param("natVideo", "natvideo01");
        agent.loadAd(video, container("natVideo"));
        idle(100);
        ADManager.getInstance().openAd(video, container("natVideo"));
        MediaView mediaView = find(ADManager.getInstance().getContainer("natVideo"), MediaView.class);
        // The MediaView's text is expected to hold the video value given for natvideo01.
        assertEquals("content://stand-in/video/natvideo01", mediaView.getText().toString());

        ADParam noMedia = param("natVideo", "natvideo01");
        agent.loadAd(noMedia, container("other"));
        idle(100);
        // Removing the media view between load and open makes the open fail with -10.
        agent.nativeAds.get(noMedia.getId()).setMediaView(null);
        ADManager.getInstance().openAd(noMedia, container("other"));
        assertEquals("onDataLoaded; setStatusLoadSuccess; onOpenFail -10,NativeAdData's mediaView cannot be cast to NativeVideoView, "
                + "Please check whether mediaView is correct,,", log(noMedia));
    }

    @Test
    public void registerViewSizesTheWrappedViewByItsLayout() {
        ADParam msg = param("msg", "native01");
        agent.preloadNativeAd(msg);
        idle(100);
        NativeAdData data = agent.nativeAds.get(msg.getId());

        // The ad's parent sits in a ConstraintLayout: 0 becomes MATCH_PARENT.
        ConstraintLayout outer = new ConstraintLayout(activity);
        FrameLayout parent = new FrameLayout(activity);
        // A width of 0 inside a ConstraintLayout is expected to become MATCH_PARENT on the ad
        // view, while the height of 300 is kept.
        outer.addView(parent, new ConstraintLayout.LayoutParams(0, 300));
        LinearLayout adView = new LinearLayout(activity);
        parent.addView(adView);
        data.registerView(adView, new ArrayList<View>());
        NativeView nativeView = (NativeView) parent.getChildAt(0);
        // The ad view ends up as the first child of the NativeView's first child, and the
        // NativeView takes its place in the parent.
        assertSame(adView, ((ViewGroup) nativeView.getChildAt(0)).getChildAt(0));
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, adView.getLayoutParams().width);
        assertEquals(300, adView.getLayoutParams().height);

        // The ad's only child is a ConstraintLayout: its size is kept.
        parent = new FrameLayout(activity);
        adView = new LinearLayout(activity);
        // The inner view's 120 by 80 size is expected on the ad view itself.
        adView.addView(new ConstraintLayout(activity), new ViewGroup.LayoutParams(120, 80));
        parent.addView(adView);
        data.registerView(adView, new ArrayList<View>());
        assertEquals(120, adView.getLayoutParams().width);
        assertEquals(80, adView.getLayoutParams().height);

        // Otherwise the NativeView takes the ad's own size.
        parent = new FrameLayout(activity);
        adView = new LinearLayout(activity);
        // The NativeView gets the 200 width, and the ad view is reset to WRAP_CONTENT.
        parent.addView(adView, new ViewGroup.LayoutParams(200, 100));
        data.registerView(adView, new ArrayList<View>());
        assertEquals(200, parent.getChildAt(0).getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, adView.getLayoutParams().width);
    }

    @Test
    public void adTestModeOpensNativeTypesAtOnceInTheirContainer() {
        // In ad-test mode, loadAd with a container opens the ad at once, so a NativeView appears
        // in each container without an openAd.
        ADConfig.getInstance().setAdTest(true);
        ADParam natPlaque = param("natPlaque", "native02");
        agent.loadAd(natPlaque, container("natPlaque"));
        ADParam msg = param("msg", "native01");
        agent.loadAd(msg, container("msg"));
        idle(100);
        assertEquals("onDataLoaded; setStatusLoadSuccess", log(natPlaque));
        assertNotNull(find(ADManager.getInstance().getContainer("natPlaque"), NativeView.class));
        assertEquals("onDataLoaded; setNativeDataLoadSuccess", log(msg));
        assertNotNull(find(ADManager.getInstance().getContainer("msg"), NativeView.class));
    }

    @Test
    public void clearTimeOutAdDetachesAShownNativeAd() {
        ADParam msg = param("msg", "native01");
        ads.loadAd(msg);
        idle(100);
        ADManager.getInstance().openAd(msg, container("msg"));
        NativeView nativeView = find(ADManager.getInstance().getContainer("msg"), NativeView.class);
        // clearTimeOutAd on a shown ad empties the NativeView's wrapper frame.
        ads.clearTimeOutAd(msg);
        assertEquals(0, ((ViewGroup) nativeView.getChildAt(0)).getChildCount());
    }
}
