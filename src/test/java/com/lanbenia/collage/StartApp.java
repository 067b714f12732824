package com.lanbenia.collage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.lanbenia.collage.base.activity.IndexActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The start command (not a test: it asserts nothing). Robolectric is the host: it creates InitApp from the
 * manifest, starts the launcher activity, follows each activity the app opens and writes a screenshot of
 * each screen it reaches to target/start-N-Name.png. Run: see README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        serveContent();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity activity = Robolectric.buildActivity(IndexActivity.class, launch).setup().get();
        Intent next;
        for (int screen = 1; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; screen++) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next).setup().get();
            long shown = System.currentTimeMillis() + 2000;
            settle(() -> System.currentTimeMillis() > shown);
            screenshot(activity, "start-" + screen + "-" + type.getSimpleName());
        }
    }

    /** Starts the content server's stand-in (stubs/server) on a free port and points the app's setting remote.base.url at it. */
    public static HttpServer serveContent() throws IOException {
        HttpServer files = server.FileServer.start(new File("stubs/www"), 0);
        System.setProperty("remote.base.url", "http://127.0.0.1:" + files.getAddress().getPort() + "/");
        return files;
    }

    public static void stopServing(HttpServer files) {
        files.stop(0);
        System.clearProperty("remote.base.url");
    }

    /** Runs the main looper until the condition holds, letting the app's background loads post their results. */
    public static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(System.getProperty("start.out", "target"), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + activity.getClass().getName() + " -> " + file);
    }
}
