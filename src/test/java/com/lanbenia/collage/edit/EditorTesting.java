package com.lanbenia.collage.edit;

import static com.lanbenia.collage.StartApp.settle;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.lanbenia.collage.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

import app.dialog.ResolutionDialog;
import app.editview.model.EditViewModel;
import app.geometry.MediaStoreHelper;
import media.MediaStoreProvider;

/** What the editor tests share: the picked images, the editor opened as the gallery opens it, taps and drags, save. */
public final class EditorTesting {
    private EditorTesting() {
    }

    /** Puts one solid image of each size and colour in the phone ({w, h, colour} each) and grants the gallery's permissions. */
    public static ArrayList<Uri> putImages(int[]... images) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The view-model factory singleton keeps the Application of the first test run in this JVM.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        ArrayList<Uri> uris = new ArrayList<>();
        for (int[] image : images) {
            ContentValues values = new ContentValues();
            values.put("_display_name", uris.size() + ".png");
            values.put("mime_type", "image/png");
            values.put("date_added", System.currentTimeMillis() / 1000);
            values.put("width", image[0]);
            values.put("height", image[1]);
            Uri uri = app.getContentResolver().insert(MediaStoreHelper.getImageContentUri(), values);
            Bitmap bitmap = Bitmap.createBitmap(image[0], image[1], Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(image[2]);
            try (OutputStream out = app.getContentResolver().openOutputStream(uri)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            uris.add(uri);
        }
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_MEDIA_LOCATION);
        return uris;
    }

    /** Opens EditActivity in the mode with the images, as the gallery does, and waits for the first project. */
    public static EditActivity open(int mode, ArrayList<Uri> images) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class)
                .putExtra("extra_mode", mode).putParcelableArrayListExtra("extra_data", images);
        EditActivity activity = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        EditViewModel model = model(activity);
        settle(() -> model.getProjectState().getValue() != null);
        return activity;
    }

    public static EditViewModel model(EditActivity activity) {
        return new ViewModelProvider(activity).get(EditViewModel.class);
    }

    /** Taps the editor's save button, takes the standard resolution and returns the intent of the screen opened next. */
    public static Intent save(EditActivity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        find(root, Button.class, b -> b.getText().equals(activity.getString(R.string.layout_save))).performClick();
        ResolutionDialog[] dialog = new ResolutionDialog[1];
        settle(() -> (dialog[0] = find(activity.getSupportFragmentManager(), ResolutionDialog.class)) != null
                && dialog[0].getView() != null);
        dialog[0].getBinding().actionButton.performClick();
        Intent[] next = new Intent[1];
        settle(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** A finger put down and lifted at (x, y), then half a second for the tap to count as single. */
    public static void tap(View view, float x, float y) throws Exception {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle(() -> SystemClock.uptimeMillis() > t + 500);
    }

    /** A finger moved in ten steps from (x0, y0) to (x1, y1). */
    public static void drag(View view, float x0, float y0, float x1, float y1) throws Exception {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x1, y1, 0));
        settle(() -> true);
    }

    /** The first added fragment of the type in the manager or its children. */
    public static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            T found = find(fragment.getChildFragmentManager(), type);
            if (found != null) return found;
        }
        return null;
    }

    public static <T extends View> T find(View view, Class<T> type) {
        return find(view, type, v -> true);
    }

    /** The first shown view of the type in the tree that matches. */
    public static <T extends View> T find(View view, Class<T> type, Predicate<T> matches) {
        if (type.isInstance(view) && view.isShown() && matches.test(type.cast(view))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, matches);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens the screen of the intent with the phone's media held, so its first load waits; takes the step (a rotation, leaving) and lets the media go. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> interruptLoad(
            Intent intent, UnaryOperator<ActivityController<T>> step) throws Exception {
        HeldMedia.hold();
        try {
            return step.apply(Robolectric.buildActivity(
                    (Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup());
        } finally {
            HeldMedia.gate.countDown();
        }
    }

    /** Stands in front of the phone's media provider and holds each query until the gate opens. */
    public static final class HeldMedia extends ContentProvider {
        static ContentProvider media;
        static CountDownLatch gate;

        static void hold() {
            ContentProvider shown = RuntimeEnvironment.getApplication().getContentResolver()
                    .acquireContentProviderClient("media").getLocalContentProvider();
            if (!(shown instanceof HeldMedia)) media = shown;
            gate = new CountDownLatch(1);
            Robolectric.setupContentProvider(HeldMedia.class, "media");
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            try {
                gate.await(20, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return media.query(uri, projection, selection, args, order);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return media.openFile(uri, mode);
        }

        @Override
        public String getType(Uri uri) {
            return media.getType(uri);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return media.insert(uri, values);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return media.delete(uri, selection, args);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return media.update(uri, values, selection, args);
        }
    }
}
