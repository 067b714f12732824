// Stand-in for the maker's app framework (not served anywhere): the start screen. No splash, privacy
// page or ads: it opens AppConfig.mainActivityClass and finishes.
package com.qixinginc.module.smartapp.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class QXIndexActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, QXApplication.getConfig().mainActivityClass));
        finish();
    }
}
