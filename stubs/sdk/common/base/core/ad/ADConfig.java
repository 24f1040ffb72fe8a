/*
 * Host framework replacement (stubs/): the host's ad settings, as the app gives them, and the
 * app's own splash background.
 */
package sdk.common.base.core.ad;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class ADConfig {
    private static ADConfig instance;
    private boolean adTest;
    private boolean customSplash;
    private int screenOrientation;

    public static ADConfig getInstance() {
        if (instance == null) {
            instance = new ADConfig();
        }
        return instance;
    }

    public void setAdTest(boolean adTest) {
        this.adTest = adTest;
    }

    public boolean isAdTest() {
        return adTest;
    }

    public void setCustomSplash(boolean customSplash) {
        this.customSplash = customSplash;
    }

    public boolean isCustomSplash() {
        return customSplash;
    }

    public void setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
    }

    public int getScreenOrientation() {
        return screenOrientation;
    }

    /** The app's splash background: a plain coloured view. */
    public View createSplashView(Context context, boolean customSplash) {
        View view = new View(context);
        view.setBackgroundColor(Color.rgb(0x2E, 0x7D, 0x32));
        return view;
    }
}
