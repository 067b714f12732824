/*
 * Robolectric tests of the gallery picker. Setup inserts three PNG rows into a media provider and
 * keeps their Uris newest first, the order the grid shows them. Helpers open the activity and wait
 * until one image cell per inserted row is on screen. Other helpers find the navigation host's
 * current fragment and its list, tap a cell and wait for the shared selection view model's count
 * to change, and press confirm and then drain the main looper. The tests cover editor launch,
 * album filtering, the result contract, camera capture and the pick limit.
 */
package com.lanbenia.collage.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.lanbenia.collage.StartApp.settle;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbenia.collage.R;
import com.lanbenia.collage.edit.EditActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.gallery.adapter.MediaListAdapter;
import app.gallery.adapter.PhotoSelectFragment;
import app.gallery.model.ImageSelectionViewModel;
import app.geometry.MediaStoreHelper;
import media.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    /** A 1x1 PNG, as a phone's photo library would hold it. */
    private static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0);
    private final Application app = RuntimeEnvironment.getApplication();
    /** Newest first, as the gallery lists them: two in the camera bucket, one screenshot. */
    private final List<Uri> images = new ArrayList<>();


    @Before
    public void putImagesInThePhone() throws Exception {
        // Registers the provider under the "media" authority so the resolver inserts below reach
        // it; it must come before any insert.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // Seconds, because MediaStore's date_added column is in seconds; the offsets of 30, 20 and
        // 10 seconds ago make b.png oldest and a.png newest.
        long now = System.currentTimeMillis() / 1000;
        // Each row is display name, date_added, bucket id and bucket name; bucket 11 (Camera)
        // holds b.png and a.png.
        Object[][] rows = {{"b.png", now - 30, 11L, "Camera"}, {"s.png", now - 20, 22L, "Screenshots"},
                {"a.png", now - 10, 11L, "Camera"}};
        for (Object[] row : rows) {
            ContentValues values = new ContentValues();
            values.put("_display_name", (String) row[0]);
            values.put("date_added", (Long) row[1]);
            values.put("mime_type", "image/png");
            values.put("bucket_id", (Long) row[2]);
            values.put("bucket_display_name", (String) row[3]);
            Uri uri = app.getContentResolver().insert(MediaStoreHelper.getImageContentUri(), values);
            try (OutputStream out = app.getContentResolver().openOutputStream(uri)) {
                out.write(PNG);
            }
            // Inserting at index 0 reverses the insertion order, giving images = [a, s, b], which
            // is newest first.
            images.add(0, uri);
        }
        // Granted to the application before any activity is built.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_MEDIA_LOCATION);
    }

    private GalleryActivity open(Intent intent) throws Exception {
        // setup() drives the activity through create, start and resume; the list fills later, so
        // the wait below is still needed.
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        settle(() -> imageViews(list(activity)).size() == images.size());
        return activity;
    }

    private static Bundle data(int max) {
        Bundle data = new Bundle();
        data.putInt("extra_max_count", max);
        data.putString("extra_confirm_text", "Go");
        return data;
    }

    /**
     * Returns the navigation host's primary fragment, which can be null while the host is still
     * starting.
     */
    private static Fragment current(GalleryActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static RecyclerView list(GalleryActivity activity) {
        // Every step checks for null because this runs inside settle polls, before the fragment or
        // its view may exist.
        View home = current(activity) == null ? null : current(activity).getView();
        View media = home == null ? null : home.findViewById(R.id.media_list_container);
        return media == null ? null : media.findViewById(R.id.recycler_view);
    }

    /** The image cells (view type 0) on screen, in list order. */
    private static List<View> imageViews(RecyclerView list) {
        List<View> cells = new ArrayList<>();
        // A null list yields an empty result. Only attached children are walked, so only on-screen
        // cells count. Positions below zero (children without an adapter position) and non-zero
        // view types such as the date header are skipped.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            int position = list.getChildAdapterPosition(list.getChildAt(i));
            if (position >= 0 && list.getAdapter().getItemViewType(position) == 0) cells.add(list.getChildAt(i));
        }
        return cells;
    }

    private static ImageSelectionViewModel selection(GalleryActivity activity) {
        return new ViewModelProvider(activity).get(ImageSelectionViewModel.class);
    }

    private static void tap(GalleryActivity activity, View cell) throws Exception {
        // The wait needs the count to change, so this helper suits only taps that add or remove a
        // selection; aPickPastTheMaximumIsRefused clicks its refused cell directly.
        int before = selection(activity).getSelected().size();
        cell.performClick();
        settle(() -> selection(activity).getSelected().size() != before);
    }

    private static Button button(GalleryActivity activity) {
        // The pick bar is found by the divider_view id in the activity's own fragment manager, not
        // the navigation host's.
        return ((PhotoSelectFragment) activity.getSupportFragmentManager().findFragmentById(R.id.divider_view))
                .binding.button;
    }

    private static void confirm(GalleryActivity activity) {
        button(activity).performClick();
        // Draining the looper runs the posted click work, so a started activity or a set result is
        // recorded before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickingTwoImagesOpensTheCollageEditor() throws Exception {
        // Mode 1 with a limit of 1000. Cells 0 and 2 are a.png and b.png, and the selection keeps
        // tap order.
        Intent intent = new Intent(app, GalleryActivity.class).putExtra("extra_mode", 1)
                .putExtra("extra_data", data(1000));
        GalleryActivity activity = open(intent);
        List<View> cells = imageViews(list(activity));
        assertEquals(3, cells.size());
        tap(activity, cells.get(0));
        tap(activity, cells.get(2));
        assertEquals(Arrays.asList(images.get(0), images.get(2)), selection(activity).getSelectedUris());

        confirm(activity);
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        // The editor is expected with mode 0 and the picked Uris, in tap order, as extra_data.
        assertEquals(0, edit.getIntExtra("extra_mode", -1));
        assertEquals(Arrays.asList(images.get(0), images.get(2)), edit.getParcelableArrayListExtra("extra_data"));
    }

    @Test
    public void anAlbumListsOnlyItsBucket() throws Exception {
        GalleryActivity activity = open(new Intent(app, GalleryActivity.class).putExtra("extra_mode", 1)
                .putExtra("extra_data", data(1000)));
        RecyclerView albums = current(activity).getView().findViewById(R.id.album_list_container)
                .findViewById(R.id.recycler_view);
        settle(() -> albums.getChildCount() > 0);
        // Two buckets from three rows: Camera (bucket 11) and Screenshots (bucket 22).
        assertEquals(2, albums.getAdapter().getItemCount()); // Camera (newest first), Screenshots
        albums.getChildAt(0).performClick();
        settle(() -> current(activity).getClass().getSimpleName().equals("AlbumDetailsFragment")
                && ((RecyclerView) current(activity).getView().findViewById(R.id.recycler_view)).getChildCount() > 0);
        RecyclerView details = current(activity).getView().findViewById(R.id.recycler_view);
        // Camera holds two images, so tapping both selects a.png then b.png, which are images 0
        // and 2.
        assertEquals(2, details.getAdapter().getItemCount());
        tap(activity, details.getChildAt(0));
        tap(activity, details.getChildAt(1));
        assertEquals(Arrays.asList(images.get(0), images.get(2)), selection(activity).getSelectedUris());
    }

    @Test
    public void contractReturnsThePickedImages() throws Exception {
        GalleryActivity.Contract contract = new GalleryActivity.Contract();
        Bundle data = data(9);
        // With no confirm text given, the button is expected to fall back to the
        // gallery_confirm_change string.
        data.remove("extra_confirm_text"); // as both of its callers give it
        GalleryActivity activity = open(contract.createIntent(app, data));
        assertEquals(app.getString(R.string.gallery_confirm_change), button(activity).getText().toString());
        // Cell 1 is s.png, the screenshot.
        tap(activity, imageViews(list(activity)).get(1));
        confirm(activity);
        // Through the contract, confirming finishes with a result instead of starting the editor,
        // and parseResult reads back that single Uri.
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(Arrays.asList(images.get(1)),
                contract.parseResult(shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent()));
    }

    @Test
    public void aCameraPhotoShowsInTheGridUnderTodayAndIsSelected() throws Exception {
        GalleryActivity activity = open(new Intent(app, GalleryActivity.class).putExtra("extra_mode", 1)
                .putExtra("extra_data", data(1000)));
        RecyclerView list = list(activity);
        // Adapter position 0 is today's date header and 1 is the camera cell, so image cells begin
        // at 2.
        list.findViewHolderForAdapterPosition(1).itemView.performClick(); // the camera cell, after the date
        // The camera app: it writes its photo to the Uri it is given and answers OK.
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The test plays the camera: it writes the PNG to the EXTRA_OUTPUT Uri before answering
        // RESULT_OK.
        try (OutputStream out = app.getContentResolver().openOutputStream(photo)) {
            out.write(PNG);
        }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        // Waits for a fourth image cell and for the new photo to be selected on its own.
        settle(() -> imageViews(list).size() == 4 && selection(activity).getSelected().size() == 1);
        List<MediaListAdapter.ListItem> items = ((MediaListAdapter) list.getAdapter()).getCurrentList();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()),
                ((MediaListAdapter.ListItem.DateItem) items.get(0)).getFormatDate());
        assertEquals(photo, ((MediaListAdapter.ListItem.ImageItem) items.get(2)).getImage().getContentUri());
        assertEquals(Arrays.asList(photo), selection(activity).getSelectedUris());
    }

    @Test
    public void aPickPastTheMaximumIsRefused() throws Exception {
        GalleryActivity activity = open(new Intent(app, GalleryActivity.class).putExtra("extra_mode", 1)
                .putExtra("extra_data", data(2)));
        List<View> cells = imageViews(list(activity));
        tap(activity, cells.get(0));
        tap(activity, cells.get(1));
        // A plain click, not tap(), because a refused third pick leaves the count at 2 and tap's
        // wait would never end.
        cells.get(2).performClick();
        // Waits one second of wall time so any late selection change would show before the assert.
        long until = System.currentTimeMillis() + 1000;
        settle(() -> System.currentTimeMillis() > until);
        assertEquals(Arrays.asList(images.get(0), images.get(1)), selection(activity).getSelectedUris());
    }
}
