/*
 * Host framework replacement (stubs/): holds the app's Application for the plug-in.
 */
package app.lib.base.core.common;

import android.app.Application;

public class AppHolder {
    private static AppHolder instance;
    private Application application;

    public static AppHolder getInstance() {
        if (instance == null) {
            instance = new AppHolder();
        }
        return instance;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }
}
