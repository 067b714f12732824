/*
 * Tests the editor's workspace tools: colour and online backgrounds; online, saved and gallery
 * stickers; the text dialog; sticker handles; two-finger rotation; transparency; and replacing a
 * sticker's image. One content server runs for the whole class, and each test opens a fresh mode-0
 * editor with two stored images, though one test reopens it in mode 4. The list helper selects a
 * workspace tab and then a page of the host fragment's own tabs, and waits for the list of a given
 * adapter. Canvas gestures are placed from the sticker frame that bounds computes, by way of tap,
 * drag and synthetic MotionEvents. layers() counts project children from index 2 on.
 */
package com.lanbenia.collage.edit;

import static com.lanbenia.collage.StartApp.settle;
import static com.lanbenia.collage.edit.EditorTesting.drag;
import static com.lanbenia.collage.edit.EditorTesting.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;
import com.lanbenia.collage.R;
import com.lanbenia.collage.StartApp;
import com.lanbenia.collage.edit.workspace.sticker.image.fragment.ImageStickerFragment;
import com.lanbenia.collage.gallery.GalleryActivity;
import com.qixinginc.module.editview.EditView;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.background.viewmodel.MediaItem;
import app.collage.edit.background.local.PagerTab;
import app.color.adapter.ColorBackgroundAdapter;
import app.edit.EditElement;
import app.edit.ShapeFactory;
import app.edit.adjust.AdjustToolListAdapter;
import app.editview.model.EditViewModel;
import app.gallery.adapter.MediaListAdapter;
import app.media.MediaStorage;
import app.onlineimage.adapter.OnlineImageListAdapter;
import app.savedimage.adapter.SavedImageListAdapter;
import app.tabs.pager.TabsFragment;
import editview.sticker.layer.SolidColorSticker;
import sticker.StickerLayer;
import sticker.image.ImageSticker;
import sticker.text.TextSticker;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WorkspaceToolsTest {
    private static HttpServer files;
    private ArrayList<Uri> images;
    private EditActivity activity;
    private EditViewModel model;
    private View root;

    @BeforeClass
    public static void startTheContentServer() throws Exception {
        files = StartApp.serveContent();
    }

    @AfterClass
    public static void stopTheContentServer() {
        StartApp.stopServing(files);
    }

    @Before
    public void openANormalCollage() throws Exception {
        images = EditorTesting.putImages(new int[]{40, 60, Color.RED}, new int[]{60, 40, Color.BLUE});
        activity = EditorTesting.open(0, images);
        model = EditorTesting.model(activity);
        root = activity.getWindow().getDecorView();
    }

    @Test
    public void aColourSwatchSetsThatColourAsTheBackground() throws Exception {
        // Workspace tab 3 is the background PagerTab, and its page 1 holds the colour swatches.
        RecyclerView swatches = list(3, PagerTab.class, 1, ColorBackgroundAdapter.class);
        int blue = ContextCompat.getColor(activity, android.R.color.holo_blue_dark);
        swatches.getChildAt(1).performClick();
        // The type check comes first so that the cast is only reached on a SolidColorSticker. The
        // wait then holds until its colour is the swatch's colour.
        settle(() -> children().get(0) instanceof SolidColorSticker && ((SolidColorSticker) children().get(0)).color == blue);
        assertEquals(blue, ((SolidColorSticker) children().get(0)).color);
        // The background is replaced in place, so the collage stays and the count remains 2.
        assertEquals(2, children().size());
    }

    @Test
    public void aFreeCollageColourSwatchSetsAFreeBackgroundOfThatColour() throws Exception {
        activity = EditorTesting.open(4, images);
        model = EditorTesting.model(activity);
        root = activity.getWindow().getDecorView();
        // This copy holds the elements as they were before the swatch, whatever later happens to
        // the list from children().
        List<EditElement> before = new ArrayList<>(children());
        int blue = ContextCompat.getColor(activity, android.R.color.holo_blue_dark);
        // Passing -1 skips the workspace tab, because TabsFragment is already the first panel
        // shown in mode 4.
        RecyclerView swatches = list(-1, TabsFragment.class, 1, ColorBackgroundAdapter.class);
        swatches.getChildAt(1).performClick();
        settle(() -> children().get(0) instanceof SolidColorSticker && ((SolidColorSticker) children().get(0)).color == blue);
        assertEquals(blue, ((SolidColorSticker) children().get(0)).color);
        // The images are laid out again as new free layers.
        assertEquals(3, children().size());
        // The first free layer must be a StickerLayer that was not in the snapshot, so it was
        // newly made.
        assertTrue(children().get(1) instanceof StickerLayer && !before.contains(children().get(1)));
    }

    @Test
    public void anOnlineBackgroundSetsAnImageBackgroundAndKeepsTheLayers() throws Exception {
        EditElement collage = children().get(1);
        RecyclerView online = list(3, PagerTab.class, 0, OnlineImageListAdapter.class);
        // The test expects the online background list to start with an image item, so the cast
        // holds.
        MediaItem item = ((OnlineImageListAdapter.ListItem.ImageItem) ((OnlineImageListAdapter) online.getAdapter())
                .getCurrentList().get(0)).getOnlineImage();
        online.getChildAt(0).performClick();
        settle(() -> children().get(0) instanceof editview.sticker.layer.ImageSticker);
        // The background's path must end with the item's data key, which ties the new background
        // to the chosen item.
        assertTrue(((editview.sticker.layer.ImageSticker) children().get(0)).image.getUri().getPath().endsWith(item.asset.getDataKey()));
        // The collage at child 1 must be the same object as before the tap.
        assertSame(collage, children().get(1));
    }

    @Test
    public void anOnlineStickerAddsAnImageLayer() throws Exception {
        // Workspace tab 4 is ImageStickerFragment, and its page 0 lists online stickers.
        RecyclerView online = list(4, ImageStickerFragment.class, 0, OnlineImageListAdapter.class);
        OnlineImageListAdapter adapter = (OnlineImageListAdapter) online.getAdapter();
        // The online list can hold items other than images, so the test looks up the adapter
        // position of the first ImageItem.
        int first = adapter.getCurrentList().indexOf(adapter.getCurrentList().stream()
                .filter(i -> i instanceof OnlineImageListAdapter.ListItem.ImageItem).findFirst().get());
        MediaItem item = ((OnlineImageListAdapter.ListItem.ImageItem) adapter.getCurrentList().get(first)).getOnlineImage();
        // The view is found by adapter position rather than child index, because that position
        // need not be child 0.
        online.findViewHolderForAdapterPosition(first).itemView.performClick();
        settle(() -> layers().size() == 1);
        assertTrue(image(layers().get(0)).lazyImage.getUri().getPath().endsWith(item.asset.getDataKey()));
    }

    @Test
    public void aSavedStickerAndAGalleryImageAddImageLayers() throws Exception {
        // A 30x20 PNG written into the media directory should appear as the first entry of the
        // saved-images page.
        File saved = new File(MediaStorage.instance.mediaDirectory(activity), "saved.png");
        Bitmap bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(saved)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Page 1 of the sticker panel lists saved images.
        list(4, ImageStickerFragment.class, 1, SavedImageListAdapter.class).getChildAt(0).performClick();
        settle(() -> layers().size() == 1);
        assertEquals(Uri.fromFile(saved), image(layers().get(0)).lazyImage.getUri());

        addGallerySticker();
        assertEquals(2, layers().size());
        // The gallery sticker's Uri must be one of the two images stored in @Before.
        assertTrue(images.contains(image(layers().get(1)).lazyImage.getUri()));
    }

    @Test
    public void theTextDialogAddsATextLayerWithTheTypedTextAndColour() throws Exception {
        View dialog = openTextDialog();
        ok(dialog).performClick(); // empty: nothing is added
        settle(() -> true);
        assertEquals(0, layers().size());

        EditText input = find(dialog, EditText.class);
        // Swatch 2 is expected to be the dark green colour checked below.
        StickerLayer layer = addText(dialog, "Hi, Anna!", 2);
        TextSticker text = (TextSticker) layer.content;
        assertEquals("Hi, Anna!", text.text.text);
        assertEquals(ContextCompat.getColor(activity, android.R.color.holo_green_dark), text.text.textColor);
        // The one-line sticker's box is the text's, not the dialog's width nor that of the longer hint.
        assertEquals(1, text.text.getLines().size());
        // The allowed width is the typed text's measured width plus the EditText's horizontal
        // padding.
        assertTrue(text.text.getRectWidth() <= input.getPaint().measureText("Hi, Anna!")
                + input.getPaddingLeft() + input.getPaddingRight());
    }

    @Test
    public void aOneLineTextStickersEditIconReopensItsTextAndItsScaleHandleEnlargesIt() throws Exception {
        // Swatch 0 is picked, and only the text matters for this test.
        StickerLayer sticker = addText(openTextDialog(), "Salut 2024", 0);
        tap(corner(sticker, true, false)); // edit, bottom left
        View[] dialog = new View[1];
        settle(() -> (dialog[0] = dialogRoot()) != null && find(dialog[0], EditText.class) != null);
        assertEquals("Salut 2024", find(dialog[0], EditText.class).getText().toString());
        // The dialog's cancel icon is found by its content description.
        find(dialog[0], ImageView.class, v -> activity.getString(android.R.string.cancel).equals(v.getContentDescription())).performClick();
        settle(() -> dialogRoot() == null);

        RectF before = bounds(sticker);
        // Dragging the bottom-right corner 60 px right and 20 px down must widen the frame by more
        // than 20 %.
        drag(canvas(), before.right, before.bottom, before.right + 60, before.bottom + 20); // scale, bottom right
        assertTrue(bounds(sticker).width() > before.width() * 1.2f);
        assertEquals(1, layers().size());
    }

    @Test
    public void transparencyOnATextLayerDrawsAndSavesTheTextBlended() throws Exception {
        StickerLayer sticker = addText(openTextDialog(), "Hello", 8); // black
        adjustTool(sticker, 0); // transparency
        Slider[] slider = new Slider[1];
        settle(() -> (slider[0] = find(root, Slider.class)) != null && slider[0].getWidth() > 0);
        // x sits at 40 % of the slider track itself, past the side padding. A drag that starts and
        // ends there acts as a tap, which sets the value to 40.
        float x = slider[0].getTrackSidePadding() + slider[0].getTrackWidth() * 0.4f, y = slider[0].getHeight() / 2f;
        drag(slider[0], x, y, x, y);
        assertEquals(40, sticker.getOpacity());
        canvas().draw(new Canvas(Bitmap.createBitmap(canvas().getWidth(), canvas().getHeight(), Bitmap.Config.ARGB_8888)));
        // An opacity of 40 % becomes a paint alpha of 0.4 × 255 = 102 once the canvas has drawn
        // the sticker.
        assertEquals(102, ((TextSticker) sticker.content).textPaint.getAlpha());
        // The panel's save icon closes the adjust panel, and the slider disappears with it.
        find(root, ImageView.class, v -> activity.getString(R.string.layout_save).equals(v.getContentDescription())).performClick();
        settle(() -> find(root, Slider.class) == null);

        // PNG is chosen before saving so the pixel check below reads exact colours.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("image_format", "png").commit();
        Bitmap saved;
        try (InputStream in = activity.getContentResolver().openInputStream(
                EditorTesting.save(activity).getParcelableExtra("extra_data"))) {
            saved = BitmapFactory.decodeStream(in);
        }
        // Black at 40 % over any colour leaves its brightest channel near 153, never near 0.
        int blended = 0, black = 0;
        // Every second pixel in both directions is sampled. black counts near-black pixels and
        // blended counts pixels whose brightest channel lies between 140 and 170.
        for (int py = 0; py < saved.getHeight(); py += 2) {
            for (int px = 0; px < saved.getWidth(); px += 2) {
                int c = saved.getPixel(px, py);
                int max = Math.max(Color.red(c), Math.max(Color.green(c), Color.blue(c)));
                if (max < 40) black++;
                if (max > 140 && max < 170) blended++;
            }
        }
        assertEquals(0, black);
        assertTrue(blended > 50);
    }

    @Test
    public void aClonedTextStickerKeepsItsOwnTransparency() throws Exception {
        StickerLayer sticker = addText(openTextDialog(), "Hello", 8);
        tap(corner(sticker, false, true)); // clone, top right
        settle(() -> layers().size() == 2);
        // The clone is added after the original, so it is layer 1.
        StickerLayer copy = (StickerLayer) layers().get(1);
        adjustTool(copy, 0); // transparency
        Slider[] slider = new Slider[1];
        settle(() -> (slider[0] = find(root, Slider.class)) != null && slider[0].getWidth() > 0);
        float y = slider[0].getHeight() / 2f;
        // Dragging from 90 % to 30 % of the width must take the clone's opacity below 60.
        drag(slider[0], slider[0].getWidth() * 0.9f, y, slider[0].getWidth() * 0.3f, y);
        assertTrue(copy.getOpacity() < 60);
        // The original must keep full opacity, 100, after the clone's slider changes.
        assertEquals(100, sticker.getOpacity());
    }

    @Test
    public void aTwoFingerTurnRotatesTheStickerWithTheFingers() throws Exception {
        StickerLayer sticker = addGallerySticker();
        RectF bounds = bounds(sticker);
        float cx = bounds.centerX(), cy = bounds.centerY();
        // Every event shares the down time t. The second finger lands 10 ms after the first.
        long t = SystemClock.uptimeMillis();
        canvas().dispatchTouchEvent(fingers(t, t, MotionEvent.ACTION_DOWN, cx, cy, 0));
        // The pointer index 1 is shifted into the action, so this event reports the second finger
        // going down.
        canvas().dispatchTouchEvent(fingers(t, t + 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx, cy, 0));
        for (int i = 1; i <= 10; i++) {
            // There are ten moves 20 ms apart, each turning both fingers 3 degrees further, so the
            // last move is at 30 degrees.
            canvas().dispatchTouchEvent(fingers(t, t + 10 + 20 * i, MotionEvent.ACTION_MOVE, cx, cy, 3 * i));
        }
        canvas().dispatchTouchEvent(fingers(t, t + 230, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx, cy, 30));
        canvas().dispatchTouchEvent(fingers(t, t + 240, MotionEvent.ACTION_UP, cx, cy, 30));
        settle(() -> true);
        // Both fingers turned 30 degrees clockwise about the sticker's centre: so did the sticker.
        float[] m = new float[9];
        sticker.matrix.getValues(m);
        // atan2 of the matrix's skew-Y and scale-X entries gives its rotation angle, here expected
        // to be 30 degrees within 1.
        assertEquals(30, Math.toDegrees(Math.atan2(m[Matrix.MSKEW_Y], m[Matrix.MSCALE_X])), 1);
    }

    @Test
    public void deleteAndCloneOnASelectedSticker() throws Exception {
        StickerLayer sticker = addGallerySticker();
        // The opacity is set directly before cloning to check that the clone copies it, 40, rather
        // than the default.
        image(sticker).lazyImage.opacity = 40;
        tap(corner(sticker, false, true)); // clone, top right
        settle(() -> layers().size() == 2);
        StickerLayer copy = (StickerLayer) layers().get(1);
        assertNotSame(sticker, copy);
        assertEquals(image(sticker).lazyImage.getUri(), image(copy).lazyImage.getUri());
        assertEquals(40, image(copy).lazyImage.opacity);

        tap(corner(copy, true, true)); // delete, top left
        settle(() -> layers().size() == 1);
        // Deleting the copy leaves the original as the only layer above the collage.
        assertSame(sticker, layers().get(0));
    }

    @Test
    public void theTransparencySliderSetsTheOpacityAndSaveKeepsIt() throws Exception {
        StickerLayer sticker = addGallerySticker();
        adjustTool(sticker, 0); // transparency
        Slider[] slider = new Slider[1];
        settle(() -> (slider[0] = find(root, Slider.class)) != null && slider[0].getWidth() > 0);
        float y = slider[0].getHeight() / 2f;
        drag(slider[0], slider[0].getWidth() * 0.9f, y, slider[0].getWidth() * 0.3f, y);
        // The opacity is read before saving, so the check after the panel closes compares against
        // the slider's own result.
        int opacity = image(sticker).lazyImage.opacity;
        assertTrue(opacity < 60);
        find(root, ImageView.class, v -> activity.getString(R.string.layout_save).equals(v.getContentDescription())).performClick();
        settle(() -> find(root, Slider.class) == null);
        assertEquals(opacity, image(sticker).lazyImage.opacity);
    }

    @Test
    public void replaceImagePutsThePickedImageInTheLayer() throws Exception {
        StickerLayer sticker = addGallerySticker();
        // Adjust tool 3 starts GalleryActivity for a result instead of changing the layer at once.
        adjustTool(sticker, 3); // replace
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(GalleryActivity.class.getName(), pick.getComponent().getClassName());
        // The test picks whichever stored image the sticker does not show yet, so the replacement
        // is visible.
        Uri other = images.get(images.get(0).equals(image(sticker).lazyImage.getUri()) ? 1 : 0);
        // The gallery result is sent back with extra_data as a list holding that one Uri.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("extra_data", new ArrayList<>(List.of(other))));
        settle(() -> image(sticker).lazyImage.getUri().equals(other));
        assertEquals(other, image(sticker).lazyImage.getUri());
    }

    private List<EditElement> children() {
        return model.getProjectState().getValue().children;
    }

    /** The layers above the background and the collage. */
    private List<EditElement> layers() {
        // This is a view of children from index 2 on, so it reflects later changes to the project
        // list.
        return children().subList(2, children().size());
    }

    private static ImageSticker image(EditElement layer) {
        return (ImageSticker) ((StickerLayer) layer).content;
    }

    /** Adds the first gallery image as a sticker through the sticker tab and returns its layer. */
    private StickerLayer addGallerySticker() throws Exception {
        // The count is taken before the click, and the wait holds until the list grows. The newest
        // layer is the last one.
        int count = layers().size();
        // Page 2 of the sticker panel lists gallery images, and row 0 is taken.
        list(4, ImageStickerFragment.class, 2, MediaListAdapter.class).getChildAt(0).performClick();
        settle(() -> layers().size() > count);
        return (StickerLayer) layers().get(layers().size() - 1);
    }

    /** Taps the sticker until it is the selected layer (a new sticker shows its icons but is not yet the selected layer: a first tap deselects it), then taps the adjust panel's tool at the position. */
    private void adjustTool(StickerLayer sticker, int position) throws Exception {
        RectF bounds = bounds(sticker);
        // There are at most two taps at the sticker's centre, and they stop as soon as the model
        // reports it selected.
        for (int i = 0; i < 2 && model.getSelectedLayer().getValue() != sticker; i++) {
            tap(new float[]{bounds.centerX(), bounds.centerY()});
        }
        RecyclerView[] tools = new RecyclerView[1];
        // More than position rows must exist before the row at that position can be clicked.
        settle(() -> (tools[0] = find(root, RecyclerView.class, v -> v.getAdapter() instanceof AdjustToolListAdapter)) != null
                && tools[0].getChildCount() > position);
        tools[0].getChildAt(position).performClick();
        settle(() -> true);
    }

    /** Opens the text tab's Add text dialog and waits for its colour list. */
    private View openTextDialog() throws Exception {
        // Workspace tab 5 is the text panel with its add-text button.
        find(root, TabLayout.class).getTabAt(5).select();
        Button[] add = new Button[1];
        settle(() -> (add[0] = find(root, Button.class, b -> b.getText().equals(activity.getString(R.string.layout_add_text)))) != null);
        add[0].performClick();
        View[] dialog = new View[1];
        // The dialog counts as open once its colour list shows more than eight rows.
        settle(() -> (dialog[0] = dialogRoot()) != null && find(dialog[0], RecyclerView.class).getChildCount() > 8);
        return dialog[0];
    }

    /** Types the text as a user does (laid out before the next tap), picks the colour swatch and submits. */
    private StickerLayer addText(View dialog, String text, int swatch) throws Exception {
        find(dialog, EditText.class).setText(text);
        RecyclerView colours = find(dialog, RecyclerView.class);
        // The list is scrolled first so the swatch's view holder exists before it is clicked.
        colours.scrollToPosition(swatch);
        settle(() -> colours.findViewHolderForAdapterPosition(swatch) != null);
        colours.findViewHolderForAdapterPosition(swatch).itemView.performClick();
        // The wait for the EditText's layout lets the typed text be laid out before OK is tapped.
        settle(() -> find(dialog, EditText.class).getLayout() != null);
        ok(dialog).performClick();
        // This waits for exactly one layer, so addText only works while no other layer is above
        // the collage.
        settle(() -> layers().size() == 1);
        return (StickerLayer) layers().get(0);
    }

    private ImageView ok(View dialog) {
        return find(dialog, ImageView.class, v -> activity.getString(android.R.string.ok).equals(v.getContentDescription()));
    }

    private View dialogRoot() {
        ui.textcolor.dialog.TextColorDialogFragment dialog =
                EditorTesting.find(activity.getSupportFragmentManager(), ui.textcolor.dialog.TextColorDialogFragment.class);
        // This returns null while the dialog fragment is absent or has not yet created its dialog.
        return dialog == null || dialog.getDialog() == null ? null : dialog.getDialog().getWindow().getDecorView();
    }

    private EditView canvas() {
        return find(root, EditView.class);
    }

    /** The sticker's frame on the canvas. */
    private RectF bounds(StickerLayer sticker) {
        RectF bounds = new RectF();
        // The frame starts as the bounds of the sticker shape's path, in the sticker's own
        // coordinates.
        ShapeFactory.createFeatures$default(sticker.shape, 0, 0, 0, 0, false, false, 63, null).getPath().computeBounds(bounds, true);
        Matrix matrix = new Matrix(sticker.matrix);
        // The sticker matrix is applied first and the canvas-level matrix after it, which maps the
        // frame into canvas view coordinates.
        matrix.postConcat(EditView.a(canvas()).getMatrix(EditView.b(canvas())));
        // mapRect gives the axis-aligned box around the mapped frame, which for a rotated sticker
        // is the enclosing rectangle.
        matrix.mapRect(bounds);
        return bounds;
    }

    private float[] corner(StickerLayer sticker, boolean left, boolean top) {
        RectF bounds = bounds(sticker);
        return new float[]{left ? bounds.left : bounds.right, top ? bounds.top : bounds.bottom};
    }

    /** Two fingers 40 px either side of (cx, cy), on a line turned by the degrees (clockwise on the screen); one finger for DOWN and UP. */
    private static MotionEvent fingers(long down, long t, int action, float cx, float cy, double degrees) {
        // DOWN and UP carry one pointer, and every other action carries both.
        int count = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP ? 1 : 2;
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            ids[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            at[i] = new MotionEvent.PointerCoords();
            // Finger i sits at angle degrees + 180 × i, so the two fingers are always opposite. At
            // 0 degrees they are at (cx − 40, cy) and (cx + 40, cy). At 90 degrees finger 0 is at
            // (cx, cy − 40), above the centre, because screen y grows downward.
            double r = Math.toRadians(degrees + 180 * i);
            at[i].x = cx - 40 * (float) Math.cos(r);
            at[i].y = cy - 40 * (float) Math.sin(r);
        }
        // The trailing arguments give meta state 0, button state 0, precision 1 on both axes, and
        // device id, edge flags, source and flags all 0.
        return MotionEvent.obtain(down, t, action, count, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private void tap(float[] at) throws Exception {
        EditorTesting.tap(canvas(), at[0], at[1]);
    }

    /** Selects the workspace tab (if tab >= 0), then the page of the host fragment's own tabs, and waits for the list of that adapter. */
    private RecyclerView list(int tab, Class<? extends Fragment> host, int page, Class<?> adapter) throws Exception {
        // A negative tab leaves the current workspace tab as it is.
        if (tab >= 0) find(root, TabLayout.class).getTabAt(tab).select();
        Fragment[] tabs = new Fragment[1];
        // The host fragment must exist and its view must be shown before its inner tab bar is
        // used.
        settle(() -> (tabs[0] = EditorTesting.find(activity.getSupportFragmentManager(), host)) != null
                && tabs[0].getView() != null && tabs[0].getView().isShown());
        find(tabs[0].getView(), TabLayout.class).getTabAt(page).select();
        RecyclerView[] list = new RecyclerView[1];
        // The adapter is matched with isInstance, and the list must have at least one child before
        // it is returned.
        settle(() -> (list[0] = find(root, RecyclerView.class, v -> adapter.isInstance(v.getAdapter()))) != null
                && list[0].getChildCount() > 0);
        return list[0];
    }
}
