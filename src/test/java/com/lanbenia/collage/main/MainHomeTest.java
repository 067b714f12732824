/*
 * Drives the app's home screen under Robolectric. openHome launches IndexActivity, follows the
 * MainActivity intent it starts and waits for the home fragment's template list to fill. The tests
 * then check that list against the bundled hot_list.json asset, the intents each home button
 * starts, a template tap while unpaid, and the settings screen's image-format preference. Started
 * activities are read from the application shadow's queue, where each getNextStartedActivity call
 * takes one intent, so every check reads the intent its own click produced.
 */
package com.lanbenia.collage.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.lanbenia.collage.StartApp.settle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbenia.collage.base.activity.IndexActivity;
import com.lanbenia.collage.base.activity.SettingsActivity;
import com.lanbenia.collage.edit.EditActivity;
import com.lanbenia.collage.gallery.GalleryActivity;
import com.lanbenia.collage.main.fragment.MainHomeFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class MainHomeTest {
    private final Application app = RuntimeEnvironment.getApplication();


    /**
     * MainActivity is built from the exact intent IndexActivity started, so it gets whatever
     * extras the launcher passes. Waiting for child views means the list is bound and laid out
     * before a test counts or taps rows.
     */
    private MainActivity openHome() throws Exception {
        Robolectric.buildActivity(IndexActivity.class).setup();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle(() -> homeFragment(home).binding.materialList.getChildCount() > 0);
        return home;
    }

    /**
     * Assumes the home fragment is the first fragment the activity's manager holds; any other
     * fragment in that place makes the cast throw ClassCastException.
     */
    private static MainHomeFragment homeFragment(FragmentActivity activity) {
        return (MainHomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void launcherOpensHomeListingTheHotTemplates() throws Exception {
        MainActivity home = openHome();
        int templates = 0;
        // The "\\A" delimiter makes Scanner return the whole stream as one token, that is, the
        // complete JSON text.
        try (InputStream in = app.getAssets().open("cache/hot/hot_list.json")) {
            JSONArray list = new JSONObject(new Scanner(in).useDelimiter("\\A").next()).getJSONArray("hot_list");
            for (int i = 0; i < list.length(); i++) {
                // Only entries of type 1 are counted, so the adapter must leave out every other
                // type; for example, three type-1 entries and one other entry must give 3 rows.
                if (list.getJSONObject(i).getInt("type") == 1) templates++;
            }
        }
        // Requiring at least two templates keeps the count comparison from passing on an empty or
        // one-entry list.
        assertTrue(templates >= 2);
        RecyclerView list = homeFragment(home).binding.materialList;
        assertEquals(templates, list.getAdapter().getItemCount());
        assertTrue(list.getChildCount() > 0);
    }

    @Test
    public void homeButtonsStartTheirScreens() throws Exception {
        MainHomeFragment home = homeFragment(openHome());
        View[] gallery = {home.binding.btnGalleryMode1, home.binding.btnGalleryMode2, home.binding.btnGalleryMode3,
                home.binding.btnLimitedGallery, home.binding.btnGalleryMode5};
        // modes and max run parallel to gallery: button i must start GalleryActivity with mode
        // modes[i] and max count max[i]. So btnLimitedGallery gives mode 4 with at most 9 images,
        // while the other buttons allow 1000.
        int[] modes = {1, 2, 3, 4, 5};
        int[] max = {1000, 1000, 1000, 9, 1000};
        for (int i = 0; i < gallery.length; i++) {
            gallery[i].performClick();
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(GalleryActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(modes[i], intent.getIntExtra("extra_mode", -1));
            Bundle data = intent.getBundleExtra("extra_data");
            assertEquals(max[i], data.getInt("extra_max_count"));
            assertEquals(app.getString(com.lanbenia.collage.R.string.gallery_confirm_change),
                    data.getString("extra_confirm_text"));
        }

        home.binding.btnSettings.performClick();
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The single image goes through the gallery's result contract, then into the normal editor.
        home.binding.btnSingleImage.performClick();
        Activity activity = home.requireActivity();
        // This picker is started for a result from the activity, so its intent lands in the
        // activity shadow's queue rather than the application's.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(GalleryActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(0, pick.getIntExtra("extra_mode", -1));
        assertEquals(1, pick.getBundleExtra("extra_data").getInt("extra_max_count"));
        Uri image = Uri.parse("content://media/external/images/media/7");
        // Delivering RESULT_OK with a one-Uri list under "extra_data" acts as the gallery
        // returning one picked image, which the home screen must pass unchanged to EditActivity.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("extra_data", new ArrayList<>(Arrays.asList(image))));
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(EditActivity.MODE_NORMAL_EDIT, edit.getIntExtra("extra_mode", -1));
        assertEquals(Arrays.asList(image), edit.getParcelableArrayListExtra("extra_data"));
    }

    @Test
    public void templateStaysClosedWhileVipIsUnpaid() throws Exception {
        MainHomeFragment home = homeFragment(openHome());
        home.binding.materialList.getChildAt(0).performClick();
        // Idling the main looper runs any work the click posted, so the two null checks see its
        // outcome.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(home.getParentFragmentManager().findFragmentByTag("loading"));
    }

    @Test
    public void settingsStoreTheImageFormat() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SettingsActivity.SettingsFragment fragment = null;
        // The SettingsFragment is picked out by type; if none is present, fragment stays null and
        // findPreference throws NullPointerException.
        for (Object f : settings.getSupportFragmentManager().getFragments()) {
            if (f instanceof SettingsActivity.SettingsFragment) fragment = (SettingsActivity.SettingsFragment) f;
        }
        ListPreference format = fragment.findPreference("image_format");
        assertNotNull(format);
        // "jpg" is the value before any choice. After setValue, the default shared preferences
        // must already hold "png" under the same key.
        assertEquals("jpg", format.getValue());
        format.setValue("png");
        assertEquals("png", PreferenceManager.getDefaultSharedPreferences(app).getString("image_format", "jpg"));

        Toolbar toolbar = settings.findViewById(com.lanbenia.collage.R.id.toolbar);
        // Every ImageButton child of the toolbar is clicked, which includes its navigation button;
        // one of those clicks must finish the settings activity.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(settings.isFinishing());
    }
}
