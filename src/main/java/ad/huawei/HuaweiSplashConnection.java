/*
 * Acts as a one-shot connection callback: on connect it wraps the binder as an ExSplashService
 * proxy, calls enableUserInfo(true) once, then unbinds itself from the AppHolder application.
 * Failures are only logged.
 */
package ad.huawei;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.huawei.hms.ads.ExSplashService;

import com.vimedia.core.common.utils.LogUtils;

import app.lib.base.core.common.AppHolder;

public final class HuaweiSplashConnection implements ServiceConnection {
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        ExSplashService exService = ExSplashService.Stub.asInterface(service);
        // A null proxy skips both the call and the unbind.
        if (exService != null) {
            try {
                exService.enableUserInfo(true);
            } catch (RemoteException e) {
                LogUtils.logError("ad-huawei", "HuaweiSplash enableUserInfo error", e);
            } catch (Exception e) {
                LogUtils.logError("ad-huawei", "HuaweiSplash enableUserInfo error", e);
            } finally {
                // Unbinding sits in finally, so it also runs when the remote call throws.
                try {
                    AppHolder.getInstance().getApplication().unbindService(this);
                } catch (IllegalArgumentException e) {
                    LogUtils.logError("ad-huawei", "HuaweiSplash enableUserInfo error", e);
                }
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        LogUtils.d("ad-huawei", "HuaweiSplash onServiceDisconnected");
    }
}
