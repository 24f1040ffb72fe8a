/*
 * Checks the banner, interstitial and rewarded-video paths through HuaweiAdManager. Each test
 * opens ads in host containers, advances the main looper and compares each param's host log with
 * the expected callback sequence. Every test starts from HostTestBase's fresh plug-in and
 * activity. The codes banner01, plaque01 and video01 are expected to load within 100 ms of idle,
 * and "nope" is expected to fail. Error codes such as -10, -17, -18 and -20 appear as the first
 * field of onOpenFail and setStatusLoadFail.
 */
package ad.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.media.AudioManager;
import android.view.ViewGroup;

import com.huawei.hms.ads.banner.BannerView;
import com.vimedia.ad.common.ADManager;
import com.vimedia.ad.common.ADParam;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import sdk.common.base.core.ad.ADConfig;

/** The banner, interstitial and rewarded-video rules. */
public class FormatRulesTest extends HostTestBase {

    /**
     * Counts only the direct children of the banner container that are BannerViews. A nested one
     * would not be counted.
     */
    private int bannerViews() {
        ViewGroup banners = ADManager.getInstance().getContainer("banner");
        int count = 0;
        for (int i = 0; i < banners.getChildCount(); i++) {
            count += banners.getChildAt(i) instanceof BannerView ? 1 : 0;
        }
        return count;
    }

    /**
     * A second open while the first is still loading is expected to log nothing. After the load,
     * onLoaded, onOpenSuccess and onShown follow. An open of the shown banner then reports
     * onOpenSuccess again, and the container still holds exactly one BannerView.
     */
    @Test
    public void bannerOpenedWhileLoadingOrLoadedBuildsNoSecondView() {
        ADParam banner = param("banner", "banner01");
        ads.openAd(banner, container("banner"));
        ads.openAd(banner, container("banner"));
        assertEquals("onOpenSuccess", log(banner));
        idle(100);
        ads.openAd(banner, container("banner"));
        assertEquals("onOpenSuccess; onLoaded; onOpenSuccess; onShown; onOpenSuccess", log(banner));
        assertEquals(1, bannerViews());
    }

    /**
     * With a null container, the open fails at once with -10 and no load is attempted.
     */
    @Test
    public void bannerWithoutContainerFailsWith10() {
        ADParam banner = param("banner", "banner01");
        ads.openAd(banner, null);
        assertEquals("onOpenFail -10,Can't show banner,,", log(banner));
    }

    /**
     * The failed load of "nope" must not block the next open. A new param with a working code
     * loads and shows normally.
     */
    @Test
    public void bannerLoadFailureFailsWith20AndLetsANewOpenTry() {
        ADParam unknown = param("banner", "nope");
        ads.openAd(unknown, container("banner"));
        idle(100);
        assertEquals("onOpenFail -20,,3,banner ad failed to load", log(unknown));
        ADParam banner = param("banner", "banner01");
        ads.openAd(banner, container("banner"));
        idle(100);
        assertEquals("onLoaded; onOpenSuccess; onShown", log(banner));
    }

    /**
     * clearTimeOutAd drops the shown banner, so the next open loads a fresh one. The view count
     * stays at 1, which shows that the old view was removed.
     */
    @Test
    public void bannerRemovedByClearTimeOutAdLetsTheNextOpenBuildOne() {
        ADParam banner = param("banner", "banner01");
        ads.openAd(banner, container("banner"));
        idle(100);
        ads.clearTimeOutAd(banner);
        ads.openAd(banner, container("banner"));
        idle(100);
        assertEquals("onLoaded; onOpenSuccess; onShown; onLoaded; onOpenSuccess; onShown", log(banner));
        assertEquals(1, bannerViews());
    }

    /**
     * After a tap, the close control leaves the banner in place, and the onClosed after onClicked
     * comes from closeAd. Once the banner is reopened, it is untapped, and the close control
     * removes it.
     */
    @Test
    public void bannerCloseControlClosesItUnlessItWasTapped() {
        ADParam banner = param("banner", "banner01");
        ads.openAd(banner, container("banner"));
        idle(100);
        BannerView view = find(ADManager.getInstance().getContainer("banner"), BannerView.class);
        view.performClick();
        closeControl().performClick();
        assertEquals(1, bannerViews());
        ads.closeAd(banner);
        ads.openAd(banner, container("banner"));
        idle(100);
        closeControl().performClick();
        assertEquals(0, bannerViews());
        assertEquals("onLoaded; onOpenSuccess; onShown; onClicked; onClosed; onLoaded; onOpenSuccess; onShown; onClosed", log(banner));
    }

    /**
     * The failed load is remembered. The later open reports -20 with "ad failed to show" and then
     * setStatusClosed, without a new load.
     */
    @Test
    public void interstitialFailsToLoadThenFailsToShowAndCloses() {
        ADParam plaque = param("plaque", "nope");
        ads.loadAd(plaque);
        idle(100);
        ads.openAd(plaque, container("plaque"));
        idle(100);
        assertEquals("setStatusLoadFail -20,,3,ad failed to load; onOpenFail -20,,3,ad failed to show; setStatusClosed", log(plaque));
    }

    /**
     * The failure of the second plaque is logged under its own param only, and the shown plaque's
     * log stays at onOpened.
     */
    @Test
    public void interstitialLoadFailureWhileAnotherIsShownIsALoadFailure() {
        ADParam shown = param("plaque", "plaque01");
        ads.loadAd(shown);
        idle(100);
        ads.openAd(shown, container("plaque"));
        ADParam unknown = param("plaque", "nope");
        ads.loadAd(unknown);
        idle(100);
        assertEquals("setStatusLoadFail -20,,3,ad failed to load", log(unknown));
        assertEquals("onDataLoaded; setStatusLoadSuccess; onOpened", log(shown));
    }

    /**
     * In ad-test mode with a null container, the plaqueVideo type is only loaded. Nothing is
     * opened, so no onOpened appears.
     */
    @Test
    public void interstitialInAdTestModeWithoutContainerIsOnlyLoaded() {
        ADConfig.getInstance().setAdTest(true);
        ADParam plaqueVideo = param("plaqueVideo", "plaque01");
        ads.openAd(plaqueVideo, null);
        idle(100);
        assertEquals("onDataLoaded; setStatusLoadSuccess", log(plaqueVideo));
    }

    /**
     * Opening before any loadAd fails at once with -18.
     */
    @Test
    public void interstitialNeverLoadedFailsWith18() {
        ADParam plaque = param("plaque", "plaque01");
        ads.openAd(plaque, container("plaque"));
        assertEquals("onOpenFail -18,interstitialAd is null,,interstitialAd is null", log(plaque));
    }

    /**
     * The first video watched for 16000 ms succeeds. The second is closed after 1000 ms, before
     * its reward, so it fails with -17 and shows a toast. The volume is changed to 2 during
     * playback and is expected back at 6 afterwards.
     */
    @Test
    public void videoClosedBeforeItsRewardFailsWith17AndRestoresTheVolume() {
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 6, 0);
        ADParam watched = param("video", "video01");
        ads.loadAd(watched);
        idle(100);
        ads.openAd(watched, container("video"));
        idle(16000);
        closeControl().performClick();
        assertEquals("onDataLoaded; setStatusLoadSuccess; onShown; onOpenSuccess; setStatusClosed", log(watched));

        ADParam skipped = param("video", "video01");
        ads.loadAd(skipped);
        idle(100);
        ads.openAd(skipped, container("video"));
        idle(1000);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
        closeControl().performClick();
        idle(16000);
        assertEquals("onDataLoaded; setStatusLoadSuccess; onShown; onOpenFail -17,Didn't finish watching the video,,; setStatusClosed", log(skipped));
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertNotNull(ShadowToast.getLatestToast());
    }

    /**
     * The padded code " video01 " loads, which shows that the code is trimmed. The "nope" load
     * fails with -20, and opening it then reports onShowError 3.
     */
    @Test
    public void videoCodeIsTrimmedAndAFailedLoadFailsToShow() {
        ADParam padded = param("video", " video01 ");
        ads.loadAd(padded);
        ADParam unknown = param("video", "nope");
        ads.loadAd(unknown);
        idle(100);
        ads.openAd(unknown, container("video"));
        idle(100);
        assertEquals("onDataLoaded; setStatusLoadSuccess", log(padded));
        assertEquals("setStatusLoadFail -20,,3,video ad failed to load; onShowError 3,video ad error:3", log(unknown));
    }
}
