/*
 * Hosts the settings screen. onCreate inflates a toolbar layout whose back icon finishes the
 * activity, places the preference fragment and an ad container fragment, then attaches a popup
 * manager and loads it under the key "settings_popup". onBackPressed asks that manager, with the
 * same key, to handle back first.
 */
package com.lanbenia.collage.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.preference.PreferenceFragmentCompat;

import com.lanbenia.collage.R;
import com.qixinginc.module.smartapp.app.QXActivity;

import app.databinding.FrameToolbarBinding;
import core.module.base.smartapp.ui.fragment.ContainerFragment;

public final class SettingsActivity extends QXActivity {

    @Override
    public void onBackPressed() {
        // The popup gets first claim on back; only when it reports nothing handled does the
        // default path close the activity.
        boolean handled = this.getPopupManager().handleBackPressed("settings_popup");
        if (handled) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FrameToolbarBinding binding = DataBindingUtil.setContentView(this,
                R.layout.activity_settings);
        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.toolbar.setNavigationOnClickListener(v -> finish());

        // Only on a fresh start: on recreation the fragment manager restores both fragments
        // itself, so replacing them again would rebuild them.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, new SettingsFragment())
                    .commit();

            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.ads_fragment_container, ContainerFragment.newInstance())
                    .commit();
        }
        // Runs on every creation, including restores, because the attachment is tied to this
        // activity instance and its newly inflated views.
        getPopupManager().attach(binding.leftFrame);
        getPopupManager().load("settings_popup");
    }

    public static final class SettingsFragment extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(@Nullable Bundle savedInstanceState, @Nullable String rootKey) {
            // Passing rootKey through lets the fragment open at a nested preference screen when a root
            // key is given.
            setPreferencesFromResource(R.xml.preference_headers, rootKey);
        }
    }
}
