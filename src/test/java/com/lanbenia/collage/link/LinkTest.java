/*
 * Robolectric tests, with native graphics, of the vertical and horizontal link screens that join
 * the intent's images into one saved picture. Setup writes three solid-colour photos through
 * EditorTesting and stores "png" as the image_format preference. open launches a screen with the
 * images as extra_data and waits for its list. dragPastNext reorders items with synthetic touches
 * on a handle. save presses save, accepts the resolution dialog and decodes the picture handed to
 * ResultActivity, so the tests can check its size and sample one pixel per photo.
 */
package com.lanbenia.collage.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static com.lanbenia.collage.StartApp.settle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbenia.collage.R;
import com.lanbenia.collage.edit.EditorTesting;
import com.lanbenia.collage.result.ResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.dialog.ProgressDialog;
import app.dialog.ResolutionDialog;
import app.nav.directions.ImageListAdapter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h1000dp-mdpi") // the whole list on screen: a drag then needs no auto-scroll
public class LinkTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /** Three photos of different sizes, one solid colour each. */
    private static final int[][] PHOTOS = {{240, 240, Color.RED}, {480, 240, Color.GREEN}, {960, 480, Color.BLUE}};
    /**
     * Not final: horizontalLinkDrawsAPortraitPhotoInAPortraitSlot replaces it before opening a
     * screen.
     */
    private ArrayList<Uri> images;

    @Before
    public void putImagesInThePhone() throws Exception {
        images = EditorTesting.putImages(PHOTOS);
        // PNG is lossless, so in this format the sampled pixels keep their exact colours.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("image_format", "png").apply();
    }

    /** Opens the screen as the gallery does and waits for the list of the intent's images. */
    private <T extends FragmentActivity> RecyclerView open(Class<T> type, int host) throws Exception {
        Intent intent = new Intent(app, type).putParcelableArrayListExtra("extra_data", images);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // A one-slot array, so the lambda can hand back the list found on its last poll.
        RecyclerView[] list = {null};
        settle(() -> {
            Fragment shown = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(host))
                    .getChildFragmentManager().getPrimaryNavigationFragment();
            list[0] = shown == null || shown.getView() == null ? null : shown.getView().findViewById(R.id.recycler_view);
            // More than one child, not just any, so the wait lasts until the list has filled past
            // its first item.
            return list[0] != null && list[0].getChildCount() > 1;
        });
        return list[0];
    }

    /** Taps save, takes the dialog's 1920 preset and returns the image handed to ResultActivity. */
    private Bitmap save(RecyclerView list) throws Exception {
        Activity activity = (Activity) list.getContext();
        ((View) list.getParent()).findViewById(R.id.link_save).performClick();
        // Idling lets the save click show the dialog before it is looked up by its "resolution"
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        ResolutionDialog dialog = (ResolutionDialog) ((FragmentActivity) activity).getSupportFragmentManager()
                .getPrimaryNavigationFragment().getChildFragmentManager().findFragmentByTag("resolution");
        dialog.getBinding().actionButton.performClick();
        // peek leaves the intent in place for the wait; getNextStartedActivity then takes it.
        settle(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        try (InputStream in = app.getContentResolver().openInputStream(result.getParcelableExtra("extra_data"))) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /** Drags the item at `from` by its handle past the next item, as a finger would. */
    private static void dragPastNext(RecyclerView list, int from) {
        View item = list.findViewHolderForAdapterPosition(from).itemView;
        View next = list.findViewHolderForAdapterPosition(from + 1).itemView;
        View handle = item.findViewById(R.id.move_handle);
        // Centre of the handle in the list's coordinates: the item's offset plus the handle's
        // offset inside the item.
        float x = item.getLeft() + handle.getLeft() + handle.getWidth() / 2f;
        float y = item.getTop() + handle.getTop() + handle.getHeight() / 2f;
        // The gap between the two items' bottoms plus 10 pixels carries the dragged item just past
        // the next one.
        float dy = next.getBottom() - item.getBottom() + 10;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of dy/10 each, with 20 ms of looper time between them, make a gradual drag
        // rather than one jump.
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_MOVE, x, y + dy * step / 10, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void verticalLinkStacksTheDraggedOrderAtTheChosenWidthAndOpensTheResult() throws Exception {
        RecyclerView list = open(VerticalLinkActivity.class, R.id.nav_host_fragment);
        // Moving item 0 past item 1 gives the order GREEN (480x240), RED, BLUE.
        dragPastNext(list, 0);
        Bitmap saved = save(list);
        // Width 1920; each photo scaled to it: 480x240 -> 960 high, 240x240 -> 1920, 960x480 -> 960.
        assertEquals(1920, saved.getWidth());
        assertEquals(960 + 1920 + 960, saved.getHeight());
        // Samples the middle of each band: 480 is half of 960, 960+960 is the middle of the 1920
        // band, and 2880+480 the middle of the last.
        assertEquals(Arrays.asList(Color.GREEN, Color.RED, Color.BLUE), Arrays.asList(
                saved.getPixel(960, 480), saved.getPixel(960, 960 + 960), saved.getPixel(960, 2880 + 480)));
    }

    @Test
    public void horizontalLinkLinesThemUpAtTheChosenHeight() throws Exception {
        // No drag here, so the order stays RED, GREEN, BLUE.
        Bitmap saved = save(open(HorizontalLinkActivity.class, R.id.nav_drawer_host));
        // Width 1920 over ratios 1 + 2 + 2 gives height 384; widths 384, 768, 768.
        assertEquals(384, saved.getHeight());
        assertEquals(384 + 768 + 768, saved.getWidth());
        // Middles of the bands: 192, 384+384 = 768, and 1152+384 = 1536, all at half the 384
        // height.
        assertEquals(Arrays.asList(Color.RED, Color.GREEN, Color.BLUE), Arrays.asList(
                saved.getPixel(192, 192), saved.getPixel(384 + 384, 192), saved.getPixel(1152 + 384, 192)));
    }

    @Test
    public void horizontalLinkDrawsAPortraitPhotoInAPortraitSlot() throws Exception {
        // A portrait 180x320 yellow photo comes first, followed by the red square.
        images = EditorTesting.putImages(new int[]{180, 320, Color.YELLOW}, PHOTOS[0]);
        View slot = open(HorizontalLinkActivity.class, R.id.nav_drawer_host).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.image_view);
        // Expects the slot's ratio of 180/320 = 0.5625 to within 0.01.
        assertEquals(180 / 320f, slot.getWidth() / (float) slot.getHeight(), 0.01f);
    }

    @Test
    public void eachLinkScreenRecreatedWhileProbingListsTheImagesAndClosesItsDialog() throws Exception {
        for (Class<? extends FragmentActivity> type : Arrays.asList(VerticalLinkActivity.class, HorizontalLinkActivity.class)) {
            // interruptLoad recreates the controller's activity, and get() returns the activity
            // that then runs.
            FragmentActivity activity = EditorTesting.<FragmentActivity>interruptLoad(
                    new Intent(app, type).putParcelableArrayListExtra("extra_data", images), ActivityController::recreate).get();
            RecyclerView[] list = {null};
            // The list is assigned inside the condition; the wait ends once it holds all 3 images
            // and no progress dialog is left.
            settle(() -> (list[0] = EditorTesting.find(activity.getWindow().getDecorView(), RecyclerView.class)) != null
                    && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == 3
                    && EditorTesting.find(activity.getSupportFragmentManager(), ProgressDialog.class) == null);
            assertEquals(type.getName(), 3, list[0].getAdapter().getItemCount());
            assertNull(EditorTesting.find(activity.getSupportFragmentManager(), ProgressDialog.class));
        }
    }

    @Test
    public void deleteRemovesAnImageFromTheList() throws Exception {
        RecyclerView list = open(VerticalLinkActivity.class, R.id.nav_host_fragment);
        // Deleting the item at 1 leaves images 0 and 2, in their original order.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ImageListAdapter adapter = (ImageListAdapter) list.getAdapter();
        assertEquals(Arrays.asList(images.get(0), images.get(2)),
                Arrays.asList(adapter.getItems().get(0).uri, adapter.getItems().get(1).uri));
    }
}
