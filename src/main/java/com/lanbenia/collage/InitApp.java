/*
 * Supplies the app-wide configuration: createConfig builds an AppConfig from the application
 * context, tags it with a fixed channel string and names MainActivity as the main screen class.
 */
package com.lanbenia.collage;

import com.lanbenia.collage.main.MainActivity;
import com.qixinginc.module.smartapp.app.QXApplication;

import core.module.base.smartapp.config.AppConfig;

public final class InitApp extends QXApplication {
    @Override
    public AppConfig createConfig() {
        AppConfig config = new AppConfig(getApplicationContext());
        config.channel = "xiaomi";
        config.mainActivityClass = MainActivity.class;
        return config;
    }
}
