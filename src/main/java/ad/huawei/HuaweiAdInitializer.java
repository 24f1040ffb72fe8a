package ad.huawei;

import android.content.Context;

import com.huawei.hms.ads.HwAds;
import com.vimedia.core.common.utils.LogUtils;

/**
 * Starts the Huawei ad library for the application. Only the first init call does anything.
 */
public class HuaweiAdInitializer
{
    private static HuaweiAdInitializer instance = null;
    private boolean initialized;

    /**
     * Created lazily on first call. No synchronization is done here.
     */
    public static HuaweiAdInitializer getInstance() {
        if (instance == null) {
            instance = new HuaweiAdInitializer();
        }
        return instance;
    }

    public void init(Context context) {
        if (!this.initialized) {
            this.initialized = true;
            LogUtils.d("ad-huawei", "HuaweiAdInitializer init");
            HwAds.init(context.getApplicationContext());
        }
    }
}
