// Stand-in for the maker's app framework (not served anywhere): an AppCompatActivity with a popup
// manager. The popups are the maker's promotions: this manager shows nothing and handles no back press.
package com.qixinginc.module.smartapp.app;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

public class QXActivity extends AppCompatActivity {
    private final PopupManager popupManager = new PopupManager();

    public PopupManager getPopupManager() {
        return popupManager;
    }

    public static class PopupManager {
        public void attach(FrameLayout container) {
        }

        public void load(String key) {
        }

        public boolean handleBackPressed(String key) {
            return false;
        }
    }
}
