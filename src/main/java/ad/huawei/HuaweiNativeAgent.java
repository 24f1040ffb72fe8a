/*
 * Loads native ads through NativeAdLoader and, once the caller hands back a loaded NativeAdData,
 * re-parents the caller's ad view inside a NativeView so the ad library can bind and track it.
 * AdLoadedListener receives each loaded ad and stores its data in nativeAds, keyed by ADParam id.
 * registerView records the shown view in adViews, and closeAd or destroyView later drop both
 * entries for that id. Splash ads take an extra path: registerView remembers the latest natSplash
 * ADParam and view, a touch on the overlay sets splashClicked, and checkSplashClick and
 * onSplashClosed read that flag. An ADParam id of -1 is never stored in the maps, and its load
 * results go through the static ADParam.reportEvent instead of the ADParam's own callbacks.
 */
package ad.huawei;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.VideoConfiguration;
import com.huawei.hms.ads.nativead.MediaView;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdConfiguration;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.nativead.NativeView;
import com.vimedia.ad.common.ADContainer;
import com.vimedia.ad.common.ADParam;
import com.vimedia.ad.common.ADManager;
import com.vimedia.ad.nat.NativeAdData;
import com.vimedia.core.common.utils.LogUtils;
import com.vimedia.core.common.utils.ThreadUtil;
import com.vimedia.core.common.view.ViewUtil;
import app.lib.base.core.common.AppHolder;

import java.util.List;

/**
 * 华为信息流，横幅，开屏
 */
public class HuaweiNativeAgent {

    /**
     * Loaded ad data keyed by ADParam id. AdLoadedListener writes it, which is why it is
     * package-visible, and closeAd or destroyView clear it.
     */
    SparseArray<NativeAdData> nativeAds = new SparseArray<>();

    /**
     * Caller ad views passed to registerView, keyed by ADParam id. closeAd and destroyView detach
     * the stored view from its current parent, which is the inner frame once wrapping has
     * happened.
     */
    private SparseArray<View> adViews = new SparseArray<View>();

    /**
     * Set on ACTION_DOWN over a natSplash overlay. checkSplashClick only reads it, and only
     * onSplashClosed resets it.
     */
    private boolean splashClicked = false;
    /**
     * Last natSplash ADParam and view given to registerView. A later splash overwrites them, and
     * closeAd with id -1 clears them.
     */
    private ADParam splashAd = null;
    private View splashView = null;


    /**
     * Builds the hierarchy NativeView, then FrameLayout, then adView, and puts the NativeView
     * where adView was. It then adds a click-reporting overlay and binds the NativeAd. Call it
     * only with data filled by AdLoadedListener, because the ad data is cast to NativeAd.
     */
    final void registerView(ViewGroup adView, List<View> clickViews, String adId, final ADParam adInfo, final NativeAdData nativeAdData) {
        if (adInfo != null)
            LogUtils.d("ad-huawei", "HuaweiNativeAgent registerView type " + adInfo.getType() + ",openType=" + adInfo.getOpenType());
        Context context = adView.getContext();

        NativeAd nativeAd = (NativeAd) nativeAdData.getAdData();


        NativeView nativeView = new NativeView(context);
        FrameLayout frameLayout = new FrameLayout(context);
        // The fixed id is what the overlay's alignment rules below refer to.
        frameLayout.setId(R.id.huawei_msg_framlayout_id);
        nativeView.addView(frameLayout);
        // 将要展示内容的原始View解除父子关系，增加到新添加的frameLayout内，再将NativeView添加回父布局中

        ViewParent parent = adView.getParent();
        // If adView has no ViewGroup parent, it is not wrapped and the NativeView is never
        // attached anywhere. The overlay and the binding still run.
        if (parent instanceof ViewGroup) {
            ViewGroup oldParent = (ViewGroup) parent;
            ViewGroup.LayoutParams oldLayoutParams = oldParent.getLayoutParams();
            // Default size for the NativeView itself. Only the last branch below replaces it, with
            // adView's own old params.
            ViewGroup.LayoutParams newAdParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ViewGroup.LayoutParams newFrameParam;
            // These are the parent's own layout params, not adView's. Example: if the parent sits
            // in a ConstraintLayout with width 0 and height 300, the frame gets MATCH_PARENT by
            // 300.
            if (oldLayoutParams instanceof ConstraintLayout.LayoutParams) {
                int width = oldLayoutParams.width;
                int height = oldLayoutParams.height;
                // 父布局在ConstraintLayout中时，宽高为0则改为MATCH_PARENT
                if (width == 0) {
                    width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                if (height == 0) {
                    height = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                newFrameParam = new ViewGroup.LayoutParams(width, height);
            } else {
                // When adView's only child is a ConstraintLayout, the frame copies that child's
                // width and height. In every other case, the NativeView takes over adView's old
                // params and the frame wraps its content.
                if (adView.getChildCount() == 1 && adView.getChildAt(0) instanceof ConstraintLayout) {
                    // 沿用唯一子ConstraintLayout的宽高
                    View child = adView.getChildAt(0);
                    ViewGroup.LayoutParams childParams = child.getLayoutParams();
                    newFrameParam = new ViewGroup.LayoutParams(childParams.width, childParams.height);
                } else {
                    newAdParam = adView.getLayoutParams();
                    newFrameParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
            // Remove adView first, because a view can have only one parent and adding it to the
            // frame would otherwise throw.
            oldParent.removeView(adView);
            frameLayout.addView(adView, newFrameParam);

            // The NativeView is appended at the end of the old parent, not at adView's former
            // index.
            oldParent.addView(nativeView, newAdParam);
        }

        // Only real ids are tracked, so that closeAd and destroyView can find the view again.
        if (adInfo.getId() != -1) {
            adViews.put(adInfo.getId(), adView);
        }
        // Each natSplash registration replaces the previously saved splash pair.
        if (TextUtils.equals(adInfo.getType(), "natSplash")) {
            LogUtils.i("ad-huawei", "HuaweiNativeAgent type " + adInfo.getType() + ", add touchView");
            splashAd = adInfo;
            splashView = adView;
        }

        // 覆盖在广告内容上的透明View，按下时上报点击
        View touchView = new View(context);
        // Aligning to all four edges of the frame sizes the overlay to the frame's bounds,
        // whatever its wrap-content size would be.
        RelativeLayout.LayoutParams touchViewLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        touchViewLp.addRule(RelativeLayout.ALIGN_TOP, frameLayout.getId());
        touchViewLp.addRule(RelativeLayout.ALIGN_BOTTOM, frameLayout.getId());
        touchViewLp.addRule(RelativeLayout.ALIGN_LEFT, frameLayout.getId());
        touchViewLp.addRule(RelativeLayout.ALIGN_RIGHT, frameLayout.getId());
        nativeView.addView(touchView, touchViewLp);
        touchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the down event counts, so one tap reports one click. Returning false leaves
                // the event unconsumed, so it can still reach the ad view underneath.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    LogUtils.i("ad-huawei", "HuaweiNativeAgent onTouch");
                    if (TextUtils.equals(adInfo.getType(), "natSplash"))
                        splashClicked = true;
                    adInfo.onClicked();
                }
                return false;
            }
        });


        // Video ads need the MediaView that AdLoadedListener creates for natVideo. Without it, the
        // method reports a failure and returns before anything is bound.
        if (TextUtils.equals(nativeAdData.getRenderType(), "video")) {//视频类型
            View mediaView = nativeAdData.getMediaView();
            MediaView videoView = null;
            if (mediaView instanceof MediaView) {
                videoView = (MediaView) mediaView;
            }
            if (videoView == null) {
                // Tracked requests get an open failure on their ADParam; id -1 requests get a
                // LOADFAIL status report for adId instead.
                if (adInfo.getId() != -1) {
                    adInfo.onOpenFail("-10", "NativeAdData's mediaView cannot be cast to NativeVideoView, Please check whether mediaView is correct", "", "");
                } else {
                    ADParam.reportEvent("huawei", ADParam.EventType.LOADFAIL, adId);
                }
                return;
            }
            nativeView.setMediaView(videoView);
            videoView.setMediaContent(nativeAd.getMediaContent());
        }

        // The whole wrapped ad view acts as the call-to-action. setNativeAd comes last, after the
        // media and action views are assigned.
        nativeView.setCallToActionView(adView);
        nativeView.setNativeAd(nativeAd);
    }

    /**
     * If the splash overlay was tapped, removes the saved splash view from its parent 500 ms
     * later. The flag is left set here.
     */
    public void checkSplashClick() {
        LogUtils.i("ad-huawei", "HuaweiNativeAgent isSplashClicked=" + splashClicked);
        if (splashClicked) {
            ThreadUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ViewUtil.removeFromParent(splashView);
                }
            }, 500L);

        }
    }

    /**
     * Detaches the registered view and forgets both map entries for this id. Unlike closeAd, it
     * never touches the saved splash fields.
     */
    public void destroyView(ADParam adInfo) {
        View adView = adViews.get(adInfo.getId());
        if (adView != null) {
            ViewUtil.removeFromParent(adView);
        }
        adViews.remove(adInfo.getId());
        nativeAds.remove(adInfo.getId());
    }

    /**
     * Uses the ADParam's code as the placement id passed to the loader.
     */
    public void loadAd(ADParam adInfo, ADContainer container) {
        loadNativeAd(adInfo.getCode(), adInfo, container);
    }

    /**
     * Uses the container's activity as context when a container is given, and the application
     * otherwise. Success goes to AdLoadedListener; failure is handled here.
     */
    public void loadNativeAd(String adId, final ADParam adInfo, final ADContainer container) {
        ContextWrapper ctx = container != null ? container.getActivity() : AppHolder.getInstance().getApplication();
        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(ctx, adId);
        // Only natVideo requests set options, so their videos start muted.
        if (adInfo != null && TextUtils.equals(adInfo.getType(), "natVideo")) {
            //VideoConfiguration 用于控制视频自动播放、静音等行为 ，setStartMuted 设置启动时是否静音。
            VideoConfiguration videoConfiguration = new VideoConfiguration.Builder().setStartMuted(true).build();
            NativeAdConfiguration adConfiguration = new NativeAdConfiguration.Builder()
                    .setVideoConfiguration(videoConfiguration).build();
            builder.setNativeAdOptions(adConfiguration);
        }

        // The container is passed on so that the listener can open the ad at once in test mode.
        NativeAdLoader nativeAdLoader = builder.setNativeAdLoadedListener(new AdLoadedListener(this, adInfo, adId, container))
                .setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdFailed(int errorCode) {
                        //发生错误会回调此方法
                        if (adInfo.getId() == -1) {
                            // Id -1 requests have no tracked slot, so the failure is reported by
                            // placement code.
                            ADParam.reportEvent("huawei", ADParam.EventType.LOADFAIL, adInfo.getCode());
                        } else {
                            LogUtils.i("ad-huawei", "HuaweiNativeAgent " + adInfo.getType() + " fail to load ad, errorCode is:" + errorCode);
                            adInfo.setStatusLoadFail("-20", "", "" + errorCode, "native ad failed to load");
                        }
                    }
                }).build();


        // Each call sends one request with default parameters; the loader is not kept after this.
        nativeAdLoader.loadAd(new AdParam.Builder().build());
    }

    /**
     * Closes the saved splash ad through ADManager only if its overlay was tapped. It then resets
     * the flag so the next splash starts unclicked.
     */
    public void onSplashClosed() {
        if (splashClicked) {
            splashClicked = false;
            if (splashAd != null) {
                ADManager.getInstance().closeAd(splashAd);
            }

        }
    }

    /**
     * Like destroyView, but with id -1 it also forgets the splash ADParam and view. Id -1 is never
     * put in the maps, so for it only the splash fields change.
     */
    public void closeAd(ADParam adInfo) {
        LogUtils.d("ad-huawei", "HuaweiNativeAgent msg closeMsg");
        View adView = adViews.get(adInfo.getId());
        if (adView != null) {
            ViewUtil.removeFromParent(adView);
        }
        if (adInfo.getId() == -1) {
            splashView = null;
            splashAd = null;
        }
        adViews.remove(adInfo.getId());
        nativeAds.remove(adInfo.getId());
    }

    /**
     * With no container, the loader uses the application context, and the listener skips its
     * test-mode auto-open.
     */
    public void preloadNativeAd(ADParam adInfo) {
        loadNativeAd(adInfo.getCode(), adInfo, null);
    }
}
