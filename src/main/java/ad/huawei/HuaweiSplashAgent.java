/*
 * Shows Huawei splash ads for two kinds of ADParam: the launch splash, which has an id of -1, and
 * placement splashes with any other id. For a launch splash on a device whose settings allow it,
 * openSplash first binds the fast splash service and posts a 400 ms fallback message. Otherwise,
 * or when that message fires, showSplash inflates a container, loads a SplashView and starts a
 * 4000 ms load timer. Load, display and click callbacks, the timer and onResume feed closeSplash
 * and removeSplash. These report through ADParam events for the launch splash and ADParam status
 * calls otherwise, using the shared boolean fields to decide what to report.
 */
package ad.huawei;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.splash.SplashAdDisplayListener;
import com.huawei.hms.ads.splash.SplashView;
import com.vimedia.ad.common.ADContainer;
import com.vimedia.ad.common.ADManager;
import com.vimedia.ad.common.ADParam;
import com.vimedia.core.common.utils.LogUtils;
import com.vimedia.core.common.utils.ThreadUtil;
import com.vimedia.core.common.view.ViewUtil;
import sdk.common.base.core.ad.ADConfig;
import app.lib.base.core.common.AppHolder;

import java.util.Arrays;

public class HuaweiSplashAgent {
    private ADParam adParam = null;
    private SplashView splashView;
    /**
     * Set by removeSplash once teardown starts and reset by openSplash; it stops a second removal
     * and keeps onAdLoaded from marking an ad shown after close.
     */
    private boolean isClosed = false;
    /**
     * Guards splashView.destroyView against running twice within one showSplash; showSplash resets
     * it to false.
     */
    private boolean isRemoving = false;
    /**
     * Set on click and read by removeSplash to pick the 500 ms delay or an early return; onResume
     * clears it once it has reported.
     */
    private boolean adClicked = false;
    /**
     * Set in onAdLoaded, not on display, and reset by showSplash; removeSplash treats false as the
     * ad never having shown.
     */
    private boolean adShown;
    /**
     * False from showSplash until removeSplash or a load failure sets it back, so openSplash
     * ignores calls while a splash is up.
     */
    private boolean canShow = true;
    private RelativeLayout mSplashContainer = null;
    /**
     * Only created for the launch splash; hidden on onAdShowed, then shown again or replaced
     * during removal.
     */
    private View fallbackView;
    // 添加Handler：监听极速开屏广告打开结果，超时则请求普通开屏广告
    private Handler mainHandler = null;
    /**
     * At most one timer runs: startLoadTimer cancels any earlier one, and closeSplash cancels and
     * clears it.
     */
    private CountDownTimer loadTimer;

    public void release() {
    }

    /**
     * Fires once after time ms and fails the splash with code -15 on the UI thread; it ticks every
     * 100 ms but onTick does nothing. onAdLoaded and closeSplash cancel it, so it only fires when
     * nothing loaded in time.
     */
    private void startLoadTimer(long time) {
        //开屏广告总的加载时间设置4秒钟
        if (loadTimer != null) {
            loadTimer.cancel();
        }
        loadTimer = new CountDownTimer(time, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                LogUtils.d("ad-huawei", "HuaweiSplash splash 2s load timeout");
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onSplashFailed("-15", "load timeout", "", "");
                    }
                });
            }
        };
        loadTimer.start();
    }

    /**
     * Only a launch splash takes the fast path, and only when isSpeedSplashSupported is true;
     * every other case goes straight to showSplash with the placement code. The handler is created
     * on the first call and reused afterwards.
     */
    public void openSplash(ADParam adParam, ADContainer container) {
        LogUtils.d("ad-huawei", "HuaweiSplash splash openSplash - canShow = " + canShow + "， adparam=" + adParam.toString());
        if (!canShow) return;

        this.adParam = adParam;
        isClosed = false;
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    // Message 0 is the fast splash timeout posted by startSpeedSplash; its obj
                    // carries the placement code for the normal request.
                    if (msg.what == 0) {
                        // 超时
                        LogUtils.d("ad-huawei", "HuaweiSplash 极速开屏超时，请求普通开屏");
                        showSplash((String)msg.obj);
                    }
                }
            };
        }
        LogUtils.d("ad-huawei", "HuaweiSplash splash openSplash - id = " + adParam.getCode() + "  appKey = " + adParam.getAppKey());
        if (isSpeedSplashSupported(AppHolder.getInstance().getApplication()) && this.adParam.getId() == -1) {
            LogUtils.d("ad-huawei", "HuaweiSplash splash EMUI版本支持极速开屏");
            startSpeedSplash(adParam.getCode());
        } else {
            LogUtils.d("ad-huawei", "HuaweiSplash splash EMUI版本不支持极速开屏，请求普通开屏广告");
            showSplash(adParam.getCode());
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public boolean isSpeedSplashSupported(Context context) {
        if (context == null) {
            return false;
        }

        String packageName = context.getPackageName();
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }

        try {
            String blockList = Settings.Global.getString(context.getContentResolver(), "ex_splash_block_list");
            // Each entry must equal the package name exactly after splitting on semicolons, so a
            // prefix or an entry with spaces around it does not match.
            if ((!TextUtils.isEmpty(blockList)) && Arrays.asList(blockList.split(";")).contains(packageName)) {
                return false;
            }

            if (Settings.Global.getInt(context.getContentResolver(), "ex_splash_func_status", 0) == 0) {
                return false;
            }

            String allowList = Settings.Global.getString(context.getContentResolver(), "ex_splash_list");
            if (TextUtils.isEmpty(allowList)) {
                return false;
            }

            return Arrays.asList(allowList.split(";")).contains(packageName);
        } catch (Throwable throwable) {
            LogUtils.logError("ad-huawei", "HuaweiSplash exception happen: " + throwable.getClass().getSimpleName(), throwable);
        }

        return false;
    }

    // 调用极速开屏
    private void startSpeedSplash(String code) {
        // 响应极速开屏广告打开的结果
        HuaweiAdManager.getInstance().setSplashListener(new HuaweiAdManager.SplashListener() {
            @Override
            public void onResult(boolean result) {
                // Any result, success or failure, removes the pending 400 ms message, so after a
                // result arrives handleMessage never starts a normal request.
                if (mainHandler != null) {
                    mainHandler.removeMessages(0);
                }
                LogUtils.d("ad-huawei", "HuaweiSplash splash 极速开屏广告打开" + (result ? "成功" : "失败"));

            }
        });

        // Binds to the fast splash service in the HMS Core package through the ADManager activity;
        // the bind result is only logged, and the fallback below is posted either way.
        Intent intent = new Intent("com.huawei.hms.ads.EXSPLASH_SERVICE");
        intent.setPackage("com.huawei.hwid");

        boolean bindResult = ADManager.getInstance().getActivity().bindService(intent, new HuaweiSplashConnection(), Context.BIND_AUTO_CREATE);
        LogUtils.d("ad-huawei", "HuaweiSplash splash bindService result: " + bindResult);

        if (mainHandler != null) {
            // 启动超时任务
            Message msg = new Message();
            // If no result removes this message within 400 ms, handleMessage passes the code to
            // showSplash for a normal splash.
            msg.obj = code;
            msg.what = 0;
            mainHandler.sendMessageDelayed(msg, 400);
        }
    }

    /**
     * A non-launch ad gets openFail. The launch splash only reports LOADFAIL with its placement
     * code, like its other events, since it has no open status to fail. Both then close, which
     * also cancels the load timer.
     */
    private void onSplashFailed(String code, String error, String failCode, String reason) {
        if (adParam.getId() != -1) {
            LogUtils.d("ad-huawei", "HuaweiSplash splash mADParam.openFail");
            adParam.openFail(code, error, failCode, reason);
        } else {
            ADParam.reportEvent("huawei", ADParam.EventType.LOADFAIL, adParam.getCode());
        }

        closeSplash(true);
    }

    private void removeSplash(boolean failed) {
        LogUtils.d("ad-huawei", "HuaweiSplash splash removeSplash");
        // Reset before the guards, so even a call that removes nothing lets openSplash run again.
        canShow = true;
        // Once a close has begun this returns, so only the first of the timer, load failure,
        // dismissal or click paths reaches the teardown below.
        if (mSplashContainer == null || isClosed) {
            return;
        }
        if (splashView != null) {
            if (isRemoving) {
                return;
            }
            isRemoving = true;
            // isClosed is set before destroyView so an onAdLoaded arriving during or after
            // teardown returns before marking the ad shown.
            isClosed = true;

            splashView.destroyView();
            // For the launch splash, a background replaces the ad and the container stays up
            // briefly: 500 ms after a click, otherwise 3000 ms. LOADSUCC and CLOSE are sent here
            // only when shown and not clicked; after a click, onResume sends them.
            if (adParam.getId() == -1) {
                LogUtils.d("ad-huawei", "HuaweiSplash splash removeSplash isSplash");
                // In custom mode the fallback is dropped and a newly created splash view fills the
                // emptied container; otherwise the fallback that onAdShowed hid is made visible
                // again.
                if (ADConfig.getInstance().isCustomSplash()) {
                    ViewUtil.removeFromParent(fallbackView);
                    mSplashContainer.removeAllViews();
                    View bgView = ADConfig.getInstance().createSplashView(AppHolder.getInstance().getApplication(), false);
                    if (bgView != null) {
                        mSplashContainer.addView(bgView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    } else {
                        LogUtils.i("ad-huawei", "createSplashView为空");
                    }
                } else {
                    if (fallbackView != null) {
                        fallbackView.setVisibility(View.VISIBLE);
                    }
                }
                ThreadUtil.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.d("ad-huawei", "HuaweiSplash splash removeSplash setStatusClosed");
                        ViewUtil.removeFromParent(mSplashContainer);
                        // When the ad never loaded no event is sent here; the failure paths have
                        // already sent LOADFAIL through onSplashFailed before closing.
                        if (!adClicked && adShown) {
                            ADParam.reportEvent("huawei", ADParam.EventType.LOADSUCC, adParam.getCode());
                            ADParam.reportEvent("huawei", ADParam.EventType.CLOSE, adParam.getCode());
                            
                        }
                    }
                }, adClicked ? 500 : 3000);
            } else {
                // The container is removed at once. Not shown ends in openFail "-10", unless the
                // failed close has reported its own, and shown without a click ends in
                // openSuccess; both are then closed. A click returns without a status, leaving
                // success and close to onResume.
                LogUtils.d("ad-huawei", "HuaweiSplash splash removeSplash not Splash");
                ViewUtil.removeFromParent(mSplashContainer);
                if (!adShown) {
                    if (!failed) {
                        adParam.openFail("-10", "splash ad not showed", "", "");
                    }
                } else if (adClicked) {
                    return;
                } else {
                    adParam.openSuccess();
                }
                adParam.setStatusClosed();
            }
        }

    }

    /**
     * The timer is cancelled and cleared before removal so a late timeout cannot fail an ad that
     * has already closed. failed is true only from onSplashFailed, which has reported the
     * failure.
     */
    public void closeSplash(boolean failed) {
        if (loadTimer != null) {
            loadTimer.cancel();
            loadTimer = null;
        }
        removeSplash(failed);
    }

    private void showSplash(String code) {
        LogUtils.i("ad-huawei", "HuaweiSplash splash showSplash code=" + adParam.getCode());
        // Resets the per-show flags, then builds the view tree under ADManager's splash container
        // and loads the SplashView with the placement code and configured orientation.
        adClicked = false;
        canShow = false;
        isRemoving = false;
        adShown = false;
        // Drops any pending fast-splash fallback so handleMessage cannot call showSplash a second
        // time for the same open.
        mainHandler.removeMessages(0);

        mSplashContainer = (RelativeLayout) View.inflate(ADManager.getInstance().getActivity(), R.layout.hw_activity_splash, null);
        if (adParam.getId() == -1) {
            // 添加背景图
            fallbackView = ADConfig.getInstance().createSplashView(ADManager.getInstance().getActivity(), ADConfig.getInstance().isCustomSplash());
            // Added after inflation, so it is drawn above the layout's own views and covers the
            // SplashView until onAdShowed hides it.
            mSplashContainer.addView(fallbackView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // Every removal path detaches mSplashContainer from this parent with
        // ViewUtil.removeFromParent.
        ADManager.getInstance().getContainer("splash").addView(mSplashContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        AdParam adRequest = new AdParam.Builder().build();
        int orientation = ADConfig.getInstance().getScreenOrientation();
        splashView = mSplashContainer.findViewById(R.id.pps_splash_view);
        FrameLayout clickView = mSplashContainer.findViewById(R.id.click_view);
        // Both views must be in the inflated layout; if either is missing no load starts and the
        // open fails with -10.
        if (splashView != null && clickView != null) {
            splashView.setLogoResId(R.drawable.icon);
            SplashView.SplashAdLoadListener loadListener = new SplashView.SplashAdLoadListener() {
                @Override
                public void onAdLoaded() {
                    LogUtils.i("ad-huawei", "HuaweiSplash splash onAdLoaded isClose:" + isClosed);
                    // LOADDATA or onDataLoaded is reported even when the splash already closed,
                    // for example after the timeout fired.
                    if (adParam.getId() == -1) {
                        ADParam.reportEvent("huawei", ADParam.EventType.LOADDATA, adParam.getCode());
                    } else {
                        adParam.onDataLoaded();
                    }

                    if (isClosed) {
                        return;
                    }

                    // removeSplash later reads adShown to choose success over failure; cancelling
                    // the timer stops the 4000 ms timeout from failing an ad that has loaded.
                    adShown = true;
                    if (loadTimer != null) {
                        loadTimer.cancel();
                    }
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    LogUtils.e("ad-huawei", "HuaweiSplash splash onAdFailedToLoad: " + errorCode);
                    // canShow is reset here without waiting for removeSplash. The failure is
                    // posted to the UI thread because onSplashFailed removes views, and the SDK
                    // error code goes in as failCode.
                    canShow = true;
                    ThreadUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onSplashFailed("", "ad failed to load", "" + errorCode, "ad failed to load");
                        }
                    });
                }

                @Override
                public void onAdDismissed() {
                    LogUtils.i("ad-huawei", "HuaweiSplash splash onAdDismissed");
                    // Closes 500 ms after dismissal with failed false, so removeSplash uses
                    // adShown to choose between success and the -10 failure; new Handler() uses
                    // the calling thread's looper.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            closeSplash(false);
                        }
                    }, 500);
                }
            };
            LogUtils.i("ad-huawei", "HuaweiSplash splashAdView.load");

            //设置开屏广告展示监听器
            SplashAdDisplayListener adDisplayListener = new SplashAdDisplayListener() {
                @Override
                public void onAdShowed() {
                    // Hiding the fallback reveals the ad underneath.
                    if (fallbackView != null) {
                        fallbackView.setVisibility(View.GONE);
                    }
                    // A launch splash reports SELFSHOW then SHOW as events; a placement splash
                    // reveals the ad tag from the layout and calls onADShow.
                    if (adParam.getId() == -1) {
                        ADParam.reportEvent("huawei", ADParam.EventType.SELFSHOW, adParam.getCode());
                        ADParam.reportEvent("huawei", ADParam.EventType.SHOW, adParam.getCode());
                    } else {
                        ImageView adTag = mSplashContainer.findViewById(R.id.ad_tag);
                        if (adTag != null) {
                            adTag.setVisibility(View.VISIBLE);
                        }
                        adParam.onADShow();
                    }
                }

                @Override
                public void onAdClick() {
                    LogUtils.i("ad-huawei", "HuaweiSplash click_view click");
                    // Set before the close so removeSplash takes the 500 ms delay for a launch
                    // splash and returns without a status for a placement splash; onResume then
                    // reports the outcome.
                    adClicked = true;
                    if (adParam.getId() == -1) {
                        ADParam.reportEvent("huawei", ADParam.EventType.CLICKED, adParam.getCode());
                    } else {
                        adParam.onClicked();
                    }
                    ThreadUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            closeSplash(false);
                        }
                    });
                }
            };
            splashView.setAdDisplayListener(adDisplayListener);
            splashView.load(adParam.getCode(), orientation, adRequest, loadListener);
            // Started after load returns, so the 4000 ms limit counts from the request.
            startLoadTimer(4000);
        } else {
            // The failure goes through closeSplash, which cancels any timer and resets canShow.
            onSplashFailed("-10", "HuaweiSplash splash splashAdView or click_view is null", "", "");
        }
    }

    public void onResume() {
        LogUtils.d("ad-huawei", "HuaweiSplash splash onResume");
        // Only a click leaves work for onResume. The flag is cleared first so a later resume
        // reports nothing more; 500 ms later the launch splash sends LOADSUCC and CLOSE, and a
        // placement splash calls openSuccess then setStatusClosed.
        if (adClicked) {
            adClicked = false;
            ThreadUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (adParam.getId() == -1) {
                        ADParam.reportEvent("huawei", ADParam.EventType.LOADSUCC, adParam.getCode());
                        ADParam.reportEvent("huawei", ADParam.EventType.CLOSE, adParam.getCode());
                    } else {
                        adParam.openSuccess();
                        adParam.setStatusClosed();
                    }
                }
            }, 500);
        }
    }
}
