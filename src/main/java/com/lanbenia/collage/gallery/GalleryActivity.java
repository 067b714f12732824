package com.lanbenia.collage.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.lanbenia.collage.R;

import java.util.List;

import app.gallery.adapter.PhotoSelectFragment;
import app.gallery.model.ImageSelectionViewModel;

/**
 * Photo picker. activity_gallery holds the gallery navigation graph (permissions, then the photo
 * and album lists, then album details) in fragment_container; this adds PhotoSelectFragment, the
 * selected strip with the confirm button, to divider_view. The intent's "extra_data" Bundle
 * (extra_confirm_text, extra_min_count, extra_max_count) becomes that fragment's arguments and
 * extra_max_count the selection limit; "extra_mode" tells PhotoSelectFragment where the
 * selection goes.
 */
public final class GalleryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_gallery);

        Bundle data = getIntent().getBundleExtra("extra_data");
        new ViewModelProvider(this).get(ImageSelectionViewModel.class).setLimit(data.getInt("extra_max_count", 1));
        if (savedInstanceState == null) {
            PhotoSelectFragment selectFragment = new PhotoSelectFragment();
            selectFragment.setArguments(data);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.divider_view, selectFragment)
                    .commit();
        }
    }

    /**
     * Opens the gallery in mode 0 with the given Bundle as "extra_data" and answers the picked
     * uris, or null when the gallery was left without a result.
     */
    public static final class Contract extends ActivityResultContract<Bundle, List<Uri>> {
        @Override
        public Intent createIntent(Context context, Bundle input) {
            return new Intent(context, GalleryActivity.class)
                    .putExtra("extra_mode", 0)
                    .putExtra("extra_data", input);
        }

        @Override
        public List<Uri> parseResult(int resultCode, Intent intent) {
            if (resultCode != Activity.RESULT_OK || intent == null) {
                return null;
            }
            return intent.getParcelableArrayListExtra("extra_data");
        }
    }
}
