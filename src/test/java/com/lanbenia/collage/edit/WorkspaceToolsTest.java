package com.lanbenia.collage.edit;

import static com.lanbenia.collage.StartApp.settle;
import static com.lanbenia.collage.edit.EditorTesting.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

import app.color.adapter.ColorBackgroundAdapter;
import app.editview.model.EditViewModel;
import editview.sticker.layer.SolidColorSticker;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WorkspaceToolsTest {
    private ArrayList<Uri> images;
    private EditActivity activity;
    private EditViewModel model;
    private View root;

    @Before
    public void openANormalCollage() throws Exception {
        images = EditorTesting.putImages(new int[]{40, 60, Color.RED}, new int[]{60, 40, Color.BLUE});
        activity = EditorTesting.open(0, images);
        model = EditorTesting.model(activity);
        root = activity.getWindow().getDecorView();
    }

    @Test
    public void aColourSwatchSetsThatColourAsTheBackground() throws Exception {
        RecyclerView swatches = list(3, 1, ColorBackgroundAdapter.class);
        int blue = ContextCompat.getColor(activity, android.R.color.holo_blue_dark);
        swatches.getChildAt(1).performClick();
        settle(() -> background() instanceof SolidColorSticker && ((SolidColorSticker) background()).color == blue);
        assertEquals(blue, ((SolidColorSticker) background()).color);
    }

    private Object background() {
        return model.getProjectState().getValue().children.get(0);
    }

    /** Selects the workspace tab, then the page of its own tabs (if page >= 0), and waits for the list of that adapter. */
    private RecyclerView list(int tab, int page, Class<?> adapter) throws Exception {
        find(root, TabLayout.class).getTabAt(tab).select();
        if (page >= 0) {
            TabLayout[] tabs = new TabLayout[1];
            settle(() -> (tabs[0] = find(root, TabLayout.class, t -> t != find(root, TabLayout.class))) != null);
            tabs[0].getTabAt(page).select();
        }
        RecyclerView[] list = new RecyclerView[1];
        settle(() -> (list[0] = find(root, RecyclerView.class, v -> adapter.isInstance(v.getAdapter()))) != null
                && list[0].getChildCount() > 1);
        return list[0];
    }
}
