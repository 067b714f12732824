// Stand-in for the maker's app framework (not served anywhere): the application base class. It only
// keeps the AppConfig that the app's createConfig() gives, for QXIndexActivity to open its main screen.
package com.qixinginc.module.smartapp.app;

import android.app.Application;

import core.module.base.smartapp.config.AppConfig;

public abstract class QXApplication extends Application {
    private static AppConfig config;

    public abstract AppConfig createConfig();

    @Override
    public void onCreate() {
        super.onCreate();
        config = createConfig();
    }

    public static AppConfig getConfig() {
        return config;
    }
}
