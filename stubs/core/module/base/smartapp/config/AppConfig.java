// Stand-in for the maker's app framework (not served anywhere): the configuration the app hands to it.
package core.module.base.smartapp.config;

import android.content.Context;

public class AppConfig {
    public final Context context;
    public String channel;
    public Class<?> mainActivityClass;

    public AppConfig(Context context) {
        this.context = context;
    }
}
