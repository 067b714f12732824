/*
 * Runs the mode-0 collage editor end to end with a 40x60 red and a 60x40 blue image, stored afresh
 * before each test. The tests cover layout choice, aspect ratio, the border slider, swapping cells
 * by drag, saving as JPEG or PNG and viewing the result. Checks read the CollageGroupLayer at
 * project child 1 from the EditViewModel and the bounds of the saved file. The last test
 * interrupts a load once by recreation and once by finishing, and listens for uncaught exceptions
 * on the test thread.
 */
package com.lanbenia.collage.edit;

import static com.lanbenia.collage.StartApp.settle;
import static com.lanbenia.collage.edit.EditorTesting.drag;
import static com.lanbenia.collage.edit.EditorTesting.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;
import com.lanbenia.collage.result.ResultActivity;
import com.qixinginc.module.editview.EditView;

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
import java.util.ArrayList;

import app.collage.layout.ui.LayoutListAdapter;
import app.dialog.ProgressDialog;
import app.editview.model.EditViewModel;
import app.shape.CollageGroupLayer;
import app.shape.CollagePiece;
import app.shape.Layer;
import ui.aspectratio.adapter.AspectRatioListAdapter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NormalCollageTest {
    /**
     * This is set again before every test, so each test sees two newly stored images.
     */
    private ArrayList<Uri> images;

    @Before
    public void pickTwoImages() throws Exception {
        images = EditorTesting.putImages(new int[]{40, 60, Color.RED}, new int[]{60, 40, Color.BLUE});
    }

    @Test
    public void makesSavesAndShowsANormalCollage() throws Exception {
        EditActivity activity = EditorTesting.open(0, images);
        EditViewModel model = EditorTesting.model(activity);
        // In mode 0, child 0 is the background and child 1 is the collage, with one piece per
        // picked image.
        CollageGroupLayer collage = (CollageGroupLayer) model.getProjectState().getValue().children.get(1);
        assertEquals(2, collage.pieces.size());

        // Another layout from the list.
        View root = activity.getWindow().getDecorView();
        RecyclerView layouts = find(root, RecyclerView.class, v -> v.getAdapter() instanceof LayoutListAdapter);
        // The list fills after layout, and row 1 must exist before it can be clicked.
        settle(() -> layouts.getChildCount() > 1);
        // The old shape layer is kept to check by identity that the collage object stays while its
        // shape layer is replaced.
        Layer first = collage.shapeLayer;
        layouts.getChildAt(1).performClick();
        settle(() -> collage.shapeLayer != first);
        assertNotSame(first, collage.shapeLayer);
        assertEquals(2, collage.pieces.size());

        // Another aspect ratio.
        find(root, TabLayout.class).getTabAt(1).select();
        RecyclerView[] ratios = new RecyclerView[1];
        // The test needs more than two rows so that row 2 can be clicked.
        settle(() -> (ratios[0] = find(root, RecyclerView.class, v -> v.getAdapter() instanceof AspectRatioListAdapter)) != null
                && ratios[0].getChildCount() > 2);
        float ratio = model.getNormalizedWidth() / model.getNormalizedHeight();
        ratios[0].getChildAt(2).performClick();
        // The condition is already true, so this call only gives the click's queued work the
        // settling that settle does before it returns.
        settle(() -> true);
        assertNotEquals(ratio, model.getNormalizedWidth() / model.getNormalizedHeight(), 0.001f);

        // The border slider, dragged by the user.
        find(root, TabLayout.class).getTabAt(2).select();
        Slider[] slider = new Slider[1];
        settle(() -> (slider[0] = find(root, Slider.class)) != null && slider[0].getWidth() > 0);
        // y is the slider's vertical middle, so the drag stays on the track.
        float offset = collage.borderOffset, y = slider[0].getHeight() / 2f;
        // The drag goes from the middle of the slider to 80 % of its width, so the border value
        // must change.
        drag(slider[0], slider[0].getWidth() / 2f, y, slider[0].getWidth() * 0.8f, y);
        assertNotEquals(offset, collage.borderOffset, 0.0001f);

        // A drag from one cell to the other swaps their images.
        EditView canvas = find(root, EditView.class);
        Object one = collage.pieces.get(0).content, other = collage.pieces.get(1).content;
        // inside returns the average canvas point of each cell, so the drag starts in one cell and
        // ends in the other.
        float[] from = inside(canvas, collage.pieces.get(0)), to = inside(canvas, collage.pieces.get(1));
        drag(canvas, from[0], from[1], to[0], to[1]);
        assertSame(other, collage.pieces.get(0).content);
        assertSame(one, collage.pieces.get(1).content);

        // Saved at the standard resolution (1920 wide, the project's ratio) as a JPEG, then shown.
        Intent result = EditorTesting.save(activity);
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        // The saved height follows the project ratio at a width of 1920. For example, a ratio of
        // 0.75 gives 1920 / 0.75 = 2560, and the int cast drops any fraction.
        int height = (int) (1920 * model.getNormalizedHeight() / model.getNormalizedWidth());
        assertSaved(result, "image/jpeg", height);
        // ResultActivity is opened with the save result intent itself, so it reads the same
        // extra_data Uri.
        ResultActivity shown = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        SubsamplingScaleImageView image = find(shown.getWindow().getDecorView(), SubsamplingScaleImageView.class);
        settle(image::isImageLoaded);
        // getSWidth is the source image width, which must be the full 1920 and not a subsampled
        // size.
        assertEquals(1920, image.getSWidth());
    }

    @Test
    public void savesAPngWhenThatIsTheChosenFormat() throws Exception {
        // commit writes the preference synchronously, before the editor opens and saves. The
        // expected height of 1920 means the unchanged project is square.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("image_format", "png").commit();
        assertSaved(EditorTesting.save(EditorTesting.open(0, images)), "image/png", 1920);
    }

    @Test
    public void aLoadCutShortByARecreationLoadsAgainAndOneCutShortByLeavingStops() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class)
                .putExtra("extra_mode", 0).putParcelableArrayListExtra("extra_data", images);
        // The recreate method reference is the interruption that interruptLoad applies here.
        EditActivity activity = EditorTesting.<EditActivity>interruptLoad(intent, ActivityController::recreate).get();
        EditViewModel model = EditorTesting.model(activity);
        settle(() -> model.getProjectState().getValue() != null
                && find(activity.getSupportFragmentManager(), ProgressDialog.class) == null);
        // After recreation the collage still has exactly two pieces, one per image.
        assertEquals(2, ((CollageGroupLayer) model.getProjectState().getValue().children.get(1)).pieces.size());
        assertNull(find(activity.getSupportFragmentManager(), ProgressDialog.class));

        // Leaving while the sizes are probed: the load stops without reaching the closed screen.
        Throwable[] crash = {null};
        // The thread's handler is swapped out so that a crash from the abandoned load is recorded
        // instead of propagating. The finally block restores the old handler.
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            // This interruption finishes the activity and then drives it through pause, stop and
            // destroy. The returned controller is what interruptLoad receives back.
            EditorTesting.<EditActivity>interruptLoad(intent, leaving -> {
                leaving.get().finish();
                return leaving.pause().stop().destroy();
            });
            // This allows up to 20 rounds of running the main looper plus 50 ms of sleep, about
            // one second, and stops early once a crash is recorded.
            for (int i = 0; i < 20 && crash[0] == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        assertNull(crash[0]);
    }

    /**
     * With inJustDecodeBounds, decodeStream fills only outMimeType, outWidth and outHeight and
     * decodes no pixels. The width is always expected to be 1920.
     */
    private static void assertSaved(Intent result, String type, int height) throws Exception {
        Uri saved = result.getParcelableExtra("extra_data");
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(saved)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        assertEquals(type, bounds.outMimeType);
        assertEquals(1920, bounds.outWidth);
        assertEquals(height, bounds.outHeight);
    }

    /** A point of the canvas in the middle of the piece's cell. */
    private static float[] inside(EditView canvas, CollagePiece piece) {
        // The canvas is sampled every 8 pixels, and every sample the piece contains is averaged.
        // If no sample hits, n stays 0 and the float divisions give NaN.
        float sx = 0, sy = 0;
        int n = 0;
        for (int x = 0; x < canvas.getWidth(); x += 8) {
            for (int y = 0; y < canvas.getHeight(); y += 8) {
                if (piece.containsPoint(x, y, EditView.a(canvas), EditView.b(canvas))) {
                    sx += x;
                    sy += y;
                    n++;
                }
            }
        }
        return new float[]{sx / n, sy / n};
    }
}
