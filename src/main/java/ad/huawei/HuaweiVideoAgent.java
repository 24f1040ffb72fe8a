/*
 * Loads and shows Huawei rewarded video ads, holding one RewardAd per ADParam id in a SparseArray
 * from loadVideoAd until destroyVideoAd. openVideo saves the music stream volume and shows the
 * stored ad; its status listener reports display and show errors and sets the shared rewarded flag
 * when a reward arrives. On close, onVideoClosed turns that flag into openSuccess or an openFail
 * with a toast, closes the status, clears the flag and restores the saved volume. loadVideoAd
 * attaches reward verification data built from the trade id and sid before requesting the ad.
 */
package ad.huawei;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Toast;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdListener;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;
import com.huawei.hms.ads.reward.RewardVerifyConfig;
import com.vimedia.ad.common.ADContainer;
import com.vimedia.ad.common.ADParam;
import com.vimedia.core.common.utils.LogUtils;
import com.vimedia.core.kinetic.common.param.Utils;
import app.lib.base.core.common.AppHolder;

import org.json.JSONException;
import org.json.JSONObject;

public class HuaweiVideoAgent {
    /**
     * Keyed by ADParam.getId(); a later load with the same id replaces the stored instance.
     */
    private SparseArray<RewardAd> rewardAds = new SparseArray<RewardAd>();
    /**
     * A single flag for all ads, set by onRewarded during a show and cleared by onVideoClosed once
     * it has picked the result.
     */
    private boolean rewarded;

    /**
     * Music stream volume saved when openVideo starts; onVideoClosed writes it back with flags 0,
     * so no volume UI appears.
     */
    private int savedVolume = 0;

    public void destroyVideoAd(final ADParam adParam) {
        // Destroys the SDK ad if one exists; the remove does nothing when no ad is stored for the
        // id.
        RewardAd rewardAd = rewardAds.get(adParam.getId());
        if (rewardAd != null) {
            rewardAd.destroy();
        }
        rewardAds.remove(adParam.getId());
    }

    public void openVideo(final ADParam adParam, ADContainer container){
        AudioManager audioManager = (AudioManager) container.getActivity().getSystemService(Context.AUDIO_SERVICE);
        // Saved before the lookup, so the volume is recorded even when the open then fails.
        savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        final RewardAd rewardAd = rewardAds.get(adParam.getId());
        LogUtils.d("ad-huawei", "HuaweiVideoAgent openVideo code=" + adParam.getCode());
        LogUtils.d("ad-huawei", "HuaweiVideoAgent rewardAd=" + rewardAd + " -- id=" + adParam.getId() + " -- isload:" + (rewardAd != null ? rewardAd.isLoaded() : false));

        // isLoaded is only logged; show is called whenever an instance is stored for the id.
        if (rewardAd != null) {
            // 空实现，展示结果由下方的 RewardAdStatusListener 处理
            rewardAd.setRewardAdListener(new RewardAdListener() {
                @Override
                public void onRewardAdOpened() {
                }

                @Override
                public void onRewarded(Reward reward) {
                }

                @Override
                public void onRewardAdFailedToLoad(int errorCode) {
                }

                @Override
                public void onRewardAdLoaded() {
                }

                @Override
                public void onRewardAdClosed() {
                }

                @Override
                public void onRewardAdStarted() {
                }

                @Override
                public void onRewardAdCompleted() {
                }

                @Override
                public void onRewardAdLeftApp() {
                }
            });
            rewardAd.show(container.getActivity(), new RewardAdStatusListener() {
                @Override
                public void onRewardAdOpened() {
                    // 广告曝光回调
                    LogUtils.d("ad-huawei", "HuaweiVideoAgent video   onADShow");
                    adParam.onADShow();
                }

                @Override
                public void onRewardAdFailedToShow(int errorCode) {
                    // 视频广告播放失败
                    LogUtils.e("ad-huawei", "HuaweiVideoAgent video   adError:" + errorCode);
                    // Only onShowError is reported here; this path neither restores the volume nor
                    // clears rewarded.
                    if (adParam != null) {
                        adParam.onShowError("" + errorCode, ("video ad error:" + errorCode));
                    }
                }

                @Override
                public void onRewardAdClosed() {
                    // 视频广告播放结束，激励到账回调在onRewarded里面
                    LogUtils.d("ad-huawei", "HuaweiVideoAgent video   onADClose");
                    onVideoClosed(adParam);
                }

                @Override
                public void onRewarded(Reward reward) {
                    // 视频广告激励到账回调
                    LogUtils.d("ad-huawei", "HuaweiVideoAgent video   onReward");
                    if (adParam != null) {
                        rewarded = true;
                    }
                }
            });
        } else if (adParam != null) {
            // When no instance is stored for this id, because it was never loaded or was
            // destroyed, the open fails with -18.
            LogUtils.e("ad-huawei", "HuaweiVideoAgent video open failed rewardAd=" + rewardAd + " -- id=" + adParam.getId() + " -- isload:" + false);
            adParam.openFail("-18", "video open failed", "", "");
        }
    }

    public void onVideoClosed(final ADParam adParam) {
        // 如果没有放出奖励，仍然需要给用户弹框提示并相应惩罚
        if (adParam != null) {
            // Without a reward the open fails with -17 and a short toast tells the user; with one
            // it succeeds, and the status is closed either way.
            if (!rewarded) {
                adParam.openFail("-17", "Didn't finish watching the video", "", "");
                Toast.makeText(AppHolder.getInstance().getApplication(), "视频未播放完成", Toast.LENGTH_SHORT).show();
            } else {
                adParam.openSuccess();
            }
            adParam.setStatusClosed();
        }
        // Cleared even when adParam is null so the next video starts unrewarded.
        rewarded = false;

        AudioManager audioManager = (AudioManager) AppHolder.getInstance().getApplication().getSystemService(Context.AUDIO_SERVICE);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
    }

    public void loadVideoAd(final ADParam adParam) {
        Application context = AppHolder.getInstance().getApplication();
        String codeId = "";
        // A null or empty code becomes an empty string; otherwise surrounding spaces are trimmed,
        // so " 1234 " becomes "1234".
        if (!TextUtils.isEmpty(adParam.getCode())) {
            codeId = adParam.getCode().trim();
        }
        LogUtils.d("ad-huawei", "HuaweiVideoAgent new RewardAd code=" + codeId);
        RewardAd rewardAd = new RewardAd(context, codeId);
        // Stored before loading, so openVideo can find the instance and destroyVideoAd can release
        // it while the load is still pending.
        rewardAds.put(adParam.getId(), rewardAd);
        final RewardAdLoadListener rewardAdLoadListener = new RewardAdLoadListener() {
            @Override
            public void onRewardedLoaded() {
                //激励视频广告加载完毕回调。
                LogUtils.d("ad-huawei", "HuaweiVideoAgent video onAdLoaded  getId=" + adParam.getId());
                // onDataLoaded is called before setStatusLoadSuccess.
                adParam.onDataLoaded();
                adParam.setStatusLoadSuccess();
            }

            @Override
            public void onRewardAdFailedToLoad(int errorCode) {
                //激励视频广告加载失败回调，参数为错误码。
                LogUtils.e("ad-huawei", "HuaweiVideoAgent onRewardAdFailedToLoad errorCode=" + errorCode);
                // The SDK error code goes in the third argument, after the fixed -20 code and an
                // empty message.
                adParam.setStatusLoadFail("-20", "", "" + errorCode, "video ad failed to load");
            }
        };

        JSONObject json = new JSONObject();
        try {
            // The trade id and sid become a JSON string sent as reward verification data, together
            // with the user id returned by Utils.get_androidid.
            json.put("tradeId",adParam.getTradeId());
            json.put("sid",adParam.getSid());
            String tradeJson = json.toString();
            String userId = Utils.get_androidid();
            //设置服务器回调配置信息
            RewardVerifyConfig config =
                new RewardVerifyConfig.Builder()
                    //回调数据
                    .setData(tradeJson)
                    //回调数据userId
                    .setUserId(userId)
                    .build();
            rewardAd.setRewardVerifyConfig(config);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each load uses a default request, and the listener reports the result on the ADParam
        // captured in this call.
        AdParam request = new AdParam.Builder().build();
        rewardAd.loadAd(request, rewardAdLoadListener);
    }
}
