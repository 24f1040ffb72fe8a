/*
 * Forwards an ADParam close to the agent's closeAd, which detaches the registered view and drops
 * that id's stored data.
 */
package ad.huawei;

import com.vimedia.ad.common.ADParam;
import com.vimedia.core.common.utils.LogUtils;

class CloseListener implements ADParam.OnCloseListener {

    final AdLoadedListener listener;

    CloseListener(AdLoadedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClose() {
        LogUtils.i("ad-huawei", "HuaweiNativeAgent nativeClose type=" + listener.adInfo.getType());
        listener.agent.closeAd(listener.adInfo);

    }
}
