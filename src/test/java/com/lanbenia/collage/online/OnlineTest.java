package com.lanbenia.collage.online;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.lanbenia.collage.StartApp.settle;
import static com.lanbenia.collage.edit.EditorTesting.find;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbenia.collage.StartApp;
import com.lanbenia.collage.base.activity.IndexActivity;
import com.lanbenia.collage.edit.EditActivity;
import com.lanbenia.collage.edit.EditorTesting;
import com.lanbenia.collage.gallery.GalleryActivity;
import com.lanbenia.collage.main.MainActivity;
import com.lanbenia.collage.main.fragment.MainHomeFragment;
import com.qixinginc.module.editview.EditView;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import app.background.viewmodel.BackgroundViewModel;
import app.background.viewmodel.ItemGroup;
import app.background.viewmodel.MediaItem;
import app.dialog.ProgressDialog;
import app.download.RemoteData;
import app.edit.adjust.WorkSpaceAdjustFragment;
import app.geometry.CachePaths;
import app.material.model.Material;
import app.material.model.MaterialViewModel;
import app.sticker.image.model.OnlineStickerViewModel;
import app.template.list.TemplateListFragment;
import app.workspace.template.model.TemplateInfo;
import app.workspace.template.model.TemplateViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import sdk.base.BaseFragment;

/** Online content against the content server's stand-in (stubs/server/FileServer) serving stubs/www. */
@RunWith(RobolectricTestRunner.class)
public class OnlineTest {
    /**
     * Served files are read straight from this directory, so a remote URL is a path relative to
     * it, and downloaded bytes are compared with these files.
     */
    private static final File WWW = new File("stubs/www");
    private static HttpServer files;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        files = StartApp.serveContent();
    }

    @AfterClass
    public static void stopServer() {
        StartApp.stopServing(files);
    }

    /**
     * setVipPaid is static, so without this reset a test that marks the user paid would leave
     * later tests paid as well.
     */
    @After
    public void unpaid() {
        BaseFragment.setVipPaid(false);
    }

    private JSONObject asset(String path) throws Exception {
        try (InputStream in = app.getAssets().open(path)) {
            return new JSONObject(new Scanner(in).useDelimiter("\\A").next());
        }
    }

    private static <T> T value(LiveData<T> data) throws Exception {
        // An observer that is never removed keeps the LiveData active without a lifecycle owner.
        // The wait then lasts until the first non-null value is set.
        data.observeForever(v -> { });
        settle(() -> data.getValue() != null);
        return data.getValue();
    }

    /** Runs getDataUri on the main dispatcher as the app's fragments do, collecting the progress it reports. */
    @SuppressWarnings("unchecked")
    private Uri fetch(RemoteData data, List<Integer> progress, boolean cancelAtFirstProgress) throws Exception {
        // The lambda is the suspend block as Kotlin sees it, a function of the scope and a
        // continuation, which is why the continuation is cast for getDataUri.
        Deferred<Uri> result = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, cont) -> data.getDataUri(app, p -> {
                    // Progress values are recorded in arrival order, so callers can check the last
                    // one. With cancelAtFirstProgress set, cancel is called from inside the first
                    // report, which stops the download partway through.
                    progress.add(p);
                    if (cancelAtFirstProgress) data.cancel();
                    return Unit.INSTANCE;
                }, (Continuation<? super Uri>) cont));
        // getCompleted throws while the Deferred is still running, so the wait on isCompleted must
        // come first. The failure tests expect a null Uri here, not an exception.
        settle(result::isCompleted);
        return result.getCompleted();
    }

    private byte[] served(String url) throws Exception {
        return Files.readAllBytes(new File(WWW, url).toPath());
    }

    @Test
    public void listViewModelsYieldTheAssetEntries() throws Exception {
        JSONArray categories = asset("cache/sticker/sticker.json").getJSONArray("category_list");
        List<ItemGroup> groups = value(new OnlineStickerViewModel(app).getImages());
        assertEquals(categories.length(), groups.size());
        for (int i = 0; i < groups.size(); i++) {
            JSONArray stickers = categories.getJSONObject(i).getJSONArray("sticker_list");
            assertEquals(categories.getJSONObject(i).getString("category_name"), groups.get(i).name);
            assertEquals(stickers.length(), groups.get(i).items.size());
            // Index 1 is read in each category, so every category needs at least two stickers, or
            // the lookups throw.
            assertEquals(stickers.getJSONObject(1).getString("original_url"), groups.get(i).items.get(1).asset.getRemoteUrl());
        }

        JSONArray backgrounds = asset("cache/background/free_bg.json").getJSONArray("background_list");
        List<MediaItem> images = value(new BackgroundViewModel(app).getImages());
        assertEquals(backgrounds.length(), images.size());
        assertEquals(backgrounds.getJSONObject(1).getString("preview_md5"), images.get(1).source.md5);

        JSONArray hot = asset("cache/hot/hot_list.json").getJSONArray("hot_list");
        List<Material> materials = value(new MaterialViewModel(app).getItems());
        // The material list holds every hot_list entry, whatever its type, and entry 1's template
        // URL must reach its TemplateInfo.
        assertEquals(hot.length(), materials.size());
        assertEquals(hot.getJSONObject(1).getJSONObject("info").getString("template_url"),
                ((TemplateInfo) materials.get(1).getRefObject()).template.getRemoteUrl());

        TemplateViewModel templates = new TemplateViewModel(app);
        // For each count n from 1 to 9, queryItems(n) must return as many templates as size_n.json
        // lists, each needing n images; for example, n = 3 is checked against size_3.json.
        for (int n = 1; n <= 9; n++) {
            int count = n;
            Deferred<List<TemplateInfo>> result = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getMain(),
                    CoroutineStart.DEFAULT, (scope, cont) -> templates.queryItems(count, (Continuation) cont));
            settle(result::isCompleted);
            JSONArray list = asset("cache/template/size_" + n + ".json").getJSONArray("template_list");
            assertTrue(list.length() > 1);
            assertEquals(list.length(), result.getCompleted().size());
            for (TemplateInfo info : result.getCompleted()) assertEquals(n, info.getMatchImageCount());
        }
    }

    @Test
    public void stickerDownloadReachesTheCacheFileWithProgress() throws Exception {
        MediaItem sticker = value(new OnlineStickerViewModel(app).getImages()).get(0).items.get(0);
        List<Integer> progress = new ArrayList<>();
        Uri uri = fetch(sticker.asset, progress, false);
        // The download's data key names its cache file, and the returned Uri must point to that
        // file.
        File file = CachePaths.getCacheFile(app, sticker.asset.getDataKey());
        assertEquals(Uri.fromFile(file), uri);
        assertArrayEquals(served(sticker.asset.getRemoteUrl()), Files.readAllBytes(file.toPath()));
        assertEquals(100, (int) progress.get(progress.size() - 1));
        assertFalse(new File(file + ".temp").exists());
    }

    @Test
    public void cancelledDownloadLeavesNoFileAndResumesFromTheTempLength() throws Exception {
        // A background larger than one 4 KB chunk: cancelling at the first progress cuts it in the middle.
        RemoteData background = value(new BackgroundViewModel(app).getImages()).get(0).asset;
        byte[] whole = served(background.getRemoteUrl());
        File file = CachePaths.getCacheFile(app, background.getDataKey());
        File temp = new File(file + ".temp");

        // A cancelled fetch must give null and leave no final file; only the temp file keeps the
        // bytes already written.
        assertNull(fetch(background, new ArrayList<>(), true));
        assertFalse(file.exists());
        assertTrue(temp.length() > 0 && temp.length() < whole.length);

        // The rest is asked for from the temp file's length and written after it.
        assertEquals(Uri.fromFile(file), fetch(background, new ArrayList<>(), false));
        assertArrayEquals(whole, Files.readAllBytes(file.toPath()));
        assertFalse(temp.exists());
    }

    @Test
    public void aServerThatIgnoresTheRangeReplacesTheKeptBytes() throws Exception {
        RemoteData background = value(new BackgroundViewModel(app).getImages()).get(0).asset;
        byte[] whole = served(background.getRemoteUrl());
        File file = CachePaths.getCacheFile(app, background.getDataKey());
        // The cache folder is created by hand so that a 1000-byte temp file can be planted before
        // any download has run.
        file.getParentFile().mkdirs();
        Files.write(new File(file + ".temp").toPath(), Arrays.copyOf(whole, 1000));
        // Port 0 lets the system pick a free port. The "/" context answers every path with status
        // 200 and the whole file, whatever Range the client asked for.
        HttpServer plain = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        plain.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, whole.length);
            exchange.getResponseBody().write(whole);
            exchange.close();
        });
        plain.start();
        String content = System.getProperty("remote.base.url");
        // remote.base.url points at this server for the one fetch and is set back in the finally
        // block.
        System.setProperty("remote.base.url", "http://127.0.0.1:" + plain.getAddress().getPort() + "/");
        try {
            // The file must equal the served bytes exactly; keeping the 1000 planted bytes and
            // appending the full reply would make it 1000 bytes too long.
            assertEquals(Uri.fromFile(file), fetch(background, new ArrayList<>(), false));
            assertArrayEquals(whole, Files.readAllBytes(file.toPath()));
        } finally {
            plain.stop(0);
            System.setProperty("remote.base.url", content);
        }
    }

    /** The adjust panel takes the poster workspace's place and gives it back: the template grid shows each template once. */
    @Test
    public void theTemplateGridShowsEachTemplateOnceAfterTheAdjustPanelCloses() throws Exception {
        EditActivity activity = EditorTesting.open(5, EditorTesting.putImages(
                new int[]{40, 60, Color.RED}, new int[]{60, 40, Color.BLUE}));
        FragmentManager manager = activity.getSupportFragmentManager();
        // The count of 2 is taken before the adjust panel opens, so the same count afterwards
        // shows the returning list was not filled a second time.
        assertEquals(2, grid(manager).getAdapter().getItemCount());
        EditView canvas = find(activity.getWindow().getDecorView(), EditView.class);
        // Tapping the middle of the canvas opens the adjust panel. The one-element array lets the
        // waiting lambda hand out the fragment it found, since a lambda cannot assign a local
        // variable.
        EditorTesting.tap(canvas, canvas.getWidth() / 2f, canvas.getHeight() / 2f);
        WorkSpaceAdjustFragment[] panel = new WorkSpaceAdjustFragment[1];
        settle(() -> (panel[0] = EditorTesting.find(manager, WorkSpaceAdjustFragment.class)) != null && panel[0].getView() != null);
        panel[0].goBack();
        settle(() -> EditorTesting.find(manager, WorkSpaceAdjustFragment.class) == null);
        assertEquals(2, grid(manager).getAdapter().getItemCount());
    }

    private static RecyclerView grid(FragmentManager manager) throws Exception {
        // The grid counts as ready only once the TemplateListFragment has a view and its
        // RecyclerView has laid out at least one child.
        RecyclerView[] grid = new RecyclerView[1];
        settle(() -> {
            Fragment templates = EditorTesting.find(manager, TemplateListFragment.class);
            return templates != null && templates.getView() != null
                    && (grid[0] = find(templates.getView(), RecyclerView.class)) != null && grid[0].getChildCount() > 0;
        });
        return grid[0];
    }

    @Test
    public void missingFileOnTheServerFails() throws Exception {
        // No such file is served, so getDataUri must give null and create no cache file.
        RemoteData missing = new RemoteData("/files/sticker/missing.png", "0123456789abcdef", 100);
        assertNull(fetch(missing, new ArrayList<>(), false));
        assertFalse(CachePaths.getCacheFile(app, missing.getDataKey()).exists());
    }

    @Test
    public void paidTemplateTapDownloadsItAndOpensTheGallery() throws Exception {
        // The home screen is launched as from the launcher: IndexActivity's started intent builds
        // MainActivity, and the wait lets the hot list fill.
        Robolectric.buildActivity(IndexActivity.class).setup();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        MainHomeFragment home = (MainHomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        settle(() -> home.binding.materialList.getChildCount() > 0);
        // The tapped row is the first child, so it must match the first hot_list entry; that
        // entry's info block supplies the URL, key and image count the checks expect.
        JSONObject template = asset("cache/hot/hot_list.json").getJSONArray("hot_list").getJSONObject(0).getJSONObject("info");

        List<ProgressDialog> dialogs = new ArrayList<>();
        // Dialogs are captured as their views are created, so the test still holds the
        // ProgressDialog after it is dismissed. The false argument limits this to this manager's
        // own fragments.
        home.getParentFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                if (f instanceof ProgressDialog) dialogs.add((ProgressDialog) f);
            }
        }, false);

        BaseFragment.setVipPaid(true);
        home.binding.materialList.getChildAt(0).performClick();
        // peekNextStartedActivity leaves the intent on the queue, so getNextStartedActivity below
        // still reads it.
        settle(() -> shadowOf(app).peekNextStartedActivity() != null);

        ProgressDialog dialog = dialogs.get(0);
        // The dialog must have reached 100, and the "loading" fragment must be gone by the time
        // the gallery starts.
        assertEquals(100, dialog.progressIndicator.getProgress());
        assertNull(home.getParentFragmentManager().findFragmentByTag("loading"));
        Intent gallery = shadowOf(app).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(4, gallery.getIntExtra("extra_mode", -1));
        // The template is cached under "rd/" plus its template_md5, and the gallery receives that
        // file's Uri as extra_template.
        File file = CachePaths.getCacheFile(app, "rd/" + template.getString("template_md5"));
        assertEquals(Uri.fromFile(file), gallery.getParcelableExtra("extra_template"));
        assertArrayEquals(served(template.getString("template_url")), Files.readAllBytes(file.toPath()));
        Bundle data = gallery.getBundleExtra("extra_data");
        // Min and max count both equal match_image_count, so the gallery asks for exactly that
        // many images; for example, a count of 3 gives min 3 and max 3.
        assertEquals(template.getInt("match_image_count"), data.getInt("extra_min_count"));
        assertEquals(template.getInt("match_image_count"), data.getInt("extra_max_count"));
    }
}
