/*
 * Drives the editor activity in modes 1 to 5 under Robolectric. Each test stores small coloured
 * images through EditorTesting and opens EditActivity with a mode number and their URIs. It then
 * reads the project's layer list and normalized size from the EditViewModel. openTabs walks the
 * workspace tabs in order and waits for each panel fragment, and most tests end by saving and
 * checking that the save intent targets ResultActivity. Poster tests get their templates either
 * from the local content server started through StartApp or from a template zip named in the
 * intent.
 */
package com.lanbenia.collage.edit;

import static com.lanbenia.collage.StartApp.settle;
import static com.lanbenia.collage.edit.EditorTesting.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lanbenia.collage.R;
import com.lanbenia.collage.StartApp;
import com.lanbenia.collage.edit.workspace.sticker.image.fragment.ImageStickerFragment;
import com.lanbenia.collage.result.ResultActivity;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.collage.edit.background.local.PagerTab;
import app.dialog.ProgressDialog;
import app.edit.adjust.WorkSpaceAdjustFragment;
import app.editview.model.EditViewModel;
import app.shape.CollageGroupLayer;
import app.tabs.pager.TabsFragment;
import app.template.list.TemplateListAdapter;
import app.template.list.TemplateListFragment;
import editview.sticker.layer.ImageSticker;
import editview.sticker.layer.SolidColorSticker;
import sticker.StickerLayer;
import ui.textcolor.dialog.ButtonModel;

/** The editors of modes 1 to 5, each opened from EditActivity as the home screen and gallery open them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EditorsTest {

    /**
     * Mode 1 with one 40x60 red image: the image becomes child 0, and the project takes its ratio,
     * 40 / 60 ≈ 0.667.
     */
    @Test
    public void normalEditPutsTheImageAsBackgroundAndSaves() throws Exception {
        ArrayList<Uri> image = EditorTesting.putImages(new int[]{40, 60, Color.RED});
        EditActivity activity = EditorTesting.open(1, image);
        assertBackground(EditorTesting.model(activity), image.get(0), 40f / 60f);
        // Mode 1 shows three workspace tabs in this order, and openTabs also asserts that the tab
        // count equals the number of classes passed.
        openTabs(activity, ImageStickerFragment.class, ButtonModel.class, WorkSpaceAdjustFragment.class);
        assertEquals(ResultActivity.class.getName(), EditorTesting.save(activity).getComponent().getClassName());
        // The back button must start finishing the activity, not just hide a panel.
        activity.findViewById(R.id.back_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cutToEditAddsTheImageAsALayerAndSaves() throws Exception {
        // Mode 2 keeps a separate background at child 0 and adds the image as a sticker layer at
        // child 1, so two children in all.
        ArrayList<Uri> image = EditorTesting.putImages(new int[]{40, 60, Color.RED});
        EditActivity activity = EditorTesting.open(2, image);
        List<?> children = EditorTesting.model(activity).getProjectState().getValue().children;
        assertEquals(2, children.size());
        StickerLayer layer = (StickerLayer) children.get(1);
        // This uses assertSame, not assertEquals, so the layer must hold the identical Uri object
        // from the list passed to open.
        assertSame(image.get(0), ((sticker.image.ImageSticker) layer.content).lazyImage.uri);
        // Mode 2 has four tabs, with the background pager first.
        openTabs(activity, PagerTab.class, ImageStickerFragment.class, ButtonModel.class, WorkSpaceAdjustFragment.class);
        assertEquals(ResultActivity.class.getName(), EditorTesting.save(activity).getComponent().getClassName());
    }

    @Test
    public void backgroundToEditPutsTheImageAsBackgroundAndSaves() throws Exception {
        ArrayList<Uri> image = EditorTesting.putImages(new int[]{60, 40, Color.BLUE});
        // A 60x40 image checks that mode 3 also follows the image's ratio, here 60 / 40 = 1.5.
        EditActivity activity = EditorTesting.open(3, image);
        assertBackground(EditorTesting.model(activity), image.get(0), 60f / 40f);
        openTabs(activity, ImageStickerFragment.class, ButtonModel.class, WorkSpaceAdjustFragment.class);
        assertEquals(ResultActivity.class.getName(), EditorTesting.save(activity).getComponent().getClassName());
    }

    @Test
    public void freeCollageLaysTheImagesOnWhiteAndSaves() throws Exception {
        // Mode 4 gets two images, and each becomes its own free layer above a white colour
        // background.
        ArrayList<Uri> images = EditorTesting.putImages(new int[]{40, 60, Color.RED}, new int[]{60, 40, Color.BLUE});
        EditActivity activity = EditorTesting.open(4, images);
        List<?> children = EditorTesting.model(activity).getProjectState().getValue().children;
        assertEquals(Color.WHITE, ((SolidColorSticker) children.get(0)).color);
        assertEquals(3, children.size());
        // Image i is expected at child i + 1, so the layers keep the order of the picked images.
        for (int i = 0; i < 2; i++) {
            StickerLayer piece = (StickerLayer) children.get(i + 1);
            assertSame(images.get(i), ((sticker.image.ImageSticker) piece.content).lazyImage.uri);
        }
        // Mode 4 has three tabs, and none of them is an adjust panel.
        openTabs(activity, TabsFragment.class, ImageStickerFragment.class, ButtonModel.class);
        assertEquals(ResultActivity.class.getName(), EditorTesting.save(activity).getComponent().getClassName());
    }

    @Test
    public void posterCollageAppliesTheFirstTemplateThenAChosenOneAndSaves() throws Exception {
        // The templates for mode 5 come from this server, and the finally block stops it even when
        // an assertion fails.
        HttpServer files = StartApp.serveContent();
        try {
            EditActivity activity = EditorTesting.open(5, EditorTesting.putImages(
                    new int[]{40, 60, Color.RED}, new int[]{60, 40, Color.BLUE}));
            EditViewModel model = EditorTesting.model(activity);
            // The first template for two images (the heaviest): a colour, a two-cell collage and one sticker.
            List<?> children = model.getProjectState().getValue().children;
            // The expected colour is the first template's background exactly as it is stored.
            assertEquals(0xFF50B281, ((SolidColorSticker) children.get(0)).color);
            assertEquals(2, ((CollageGroupLayer) children.get(1)).pieces.size());
            assertTrue(children.get(2) instanceof StickerLayer);
            // Width over height is 1 here, so the first template is square.
            assertEquals(1f, model.getNormalizedWidth() / model.getNormalizedHeight(), 0.001f);

            // The other template from the list: an image background at 3:4.
            RecyclerView[] list = new RecyclerView[1];
            // This polls until the template list exists and shows exactly two rows. The
            // one-element array lets the lambda hand the found view out.
            settle(() -> (list[0] = find(activity.getWindow().getDecorView(), RecyclerView.class,
                    v -> v.getAdapter() instanceof TemplateListAdapter)) != null && list[0].getChildCount() == 2);
            // Row 1 is the second template, which has an image background.
            list[0].getChildAt(1).performClick();
            // Applying a template is asynchronous, so the test waits until child 0 has become an
            // image sticker.
            settle(() -> model.getProjectState().getValue().children.get(0) instanceof ImageSticker);
            // 0.75 is width over height for a 3:4 project.
            assertEquals(0.75f, model.getNormalizedWidth() / model.getNormalizedHeight(), 0.001f);

            openTabs(activity, TemplateListFragment.class, ImageStickerFragment.class, ButtonModel.class);
            assertEquals(ResultActivity.class.getName(), EditorTesting.save(activity).getComponent().getClassName());
        } finally {
            StartApp.stopServing(files);
        }
    }

    @Test
    public void posterCollageAppliesTheTemplateChosenOnTheHomeScreen() throws Exception {
        // This is the home-screen path: mode 5 with extra_template pointing at a local zip file,
        // so no content server is needed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class).putExtra("extra_mode", 5)
                .putParcelableArrayListExtra("extra_data", EditorTesting.putImages(
                        new int[]{40, 60, Color.RED}, new int[]{60, 40, Color.BLUE}))
                .putExtra("extra_template", Uri.fromFile(new File("stubs/www/files/template/t2b.zip").getAbsoluteFile()));
        // The activity is built and set up directly rather than through EditorTesting.open, so the
        // custom intent is used as is.
        EditViewModel model = EditorTesting.model(Robolectric.buildActivity(EditActivity.class, intent).setup().get());
        // The template loads after setup, so the project state may still be null at first.
        settle(() -> model.getProjectState().getValue() != null);
        assertTrue(model.getProjectState().getValue().children.get(0) instanceof ImageSticker);
        assertEquals(0.75f, model.getNormalizedWidth() / model.getNormalizedHeight(), 0.001f);
    }

    @Test
    public void eachEditorRecreatedWhileLoadingLoadsOnceAndClosesItsDialog() throws Exception {
        // Modes 1 to 3 receive only the first image and modes 4 and 5 receive both. Every mode
        // also gets the template extra.
        for (int mode = 1; mode <= 5; mode++) {
            ArrayList<Uri> images = EditorTesting.putImages(new int[]{40, 60, Color.RED}, new int[]{60, 40, Color.BLUE});
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class).putExtra("extra_mode", mode)
                    .putParcelableArrayListExtra("extra_data", new ArrayList<>(images.subList(0, mode <= 3 ? 1 : 2)))
                    .putExtra("extra_template", Uri.fromFile(new File("stubs/www/files/template/t2b.zip").getAbsoluteFile()));
            // interruptLoad gets the intent and the recreate method reference as the action it
            // applies to the activity controller. get() returns the resulting activity.
            EditActivity activity = EditorTesting.<EditActivity>interruptLoad(intent, ActivityController::recreate).get();
            EditViewModel model = EditorTesting.model(activity);
            // The wait needs both conditions at once: a loaded project and no progress dialog left
            // in the fragment manager.
            settle(() -> model.getProjectState().getValue() != null
                    && find(activity.getSupportFragmentManager(), ProgressDialog.class) == null);
            assertNotNull("mode " + mode, model.getProjectState().getValue());
            assertNull("mode " + mode, find(activity.getSupportFragmentManager(), ProgressDialog.class));
            // Cut to edit: the background and the image's one layer, not one layer per load.
            if (mode == 2) assertEquals(2, model.getProjectState().getValue().children.size());
        }
    }

    /**
     * Child 0 is cast to editview.sticker.layer.ImageSticker, a different class from the
     * sticker.image.ImageSticker used for layers. The ratio is compared within 0.001.
     */
    private static void assertBackground(EditViewModel model, Uri image, float ratio) {
        Object background = model.getProjectState().getValue().children.get(0);
        assertSame(image, ((ImageSticker) background).image.uri);
        assertEquals(ratio, model.getNormalizedWidth() / model.getNormalizedHeight(), 0.001f);
    }

    /** Taps each tab of the workspace in turn (the first is shown at the start); each shows its panel. */
    @SafeVarargs
    private static void openTabs(EditActivity activity, Class<? extends Fragment>... panels) throws Exception {
        // The tab bar must have exactly one tab per panel class passed in.
        TabLayout tabs = find(activity.getWindow().getDecorView(), TabLayout.class);
        assertEquals(panels.length, tabs.getTabCount());
        for (int i = 0; i < panels.length; i++) {
            // Tab 0 is already shown, so selecting it again only needs its panel to exist already.
            tabs.getTabAt(i).select();
            // The panel is copied to a local variable because the lambda below cannot capture the
            // changing loop index.
            Class<? extends Fragment> panel = panels[i];
            settle(() -> find(activity.getSupportFragmentManager(), panel) != null);
            assertNotNull(find(activity.getSupportFragmentManager(), panel));
        }
    }
}
