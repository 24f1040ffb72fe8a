/*
 * Reads the ad test flag from ADConfig, logs it under the ad-huawei tag, and returns it.
 */
package ad.huawei;

import com.vimedia.core.common.utils.LogUtils;
import sdk.common.base.core.ad.ADConfig;

public class AdTestUtil {

    public static boolean isAdTest() {
        boolean isTest = ADConfig.getInstance().isAdTest();
        LogUtils.d("ad-huawei", "isAdTest:" + isTest);
        return isTest;
    }
}
