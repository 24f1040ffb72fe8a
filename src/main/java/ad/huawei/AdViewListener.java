/*
 * Forwards the host's view registration for a loaded native ad to the agent's registerView, which
 * wraps the view in a NativeView and binds the ad.
 */
package ad.huawei;

import android.view.View;
import android.view.ViewGroup;

import com.vimedia.ad.nat.NativeAdData;

import java.util.List;

class AdViewListener implements NativeAdData.RegisterViewListener {

    final AdLoadedListener listener;
    final NativeAdData nativeAdData;

    AdViewListener(AdLoadedListener listener, NativeAdData nativeAdData) {
        this.listener = listener;
        this.nativeAdData = nativeAdData;
    }

    @Override
    public void onRegisterView(ViewGroup adView, List<View> clickViews) {
        listener.agent.registerView(adView, clickViews, listener.adId, listener.adInfo, nativeAdData);
    }
}
