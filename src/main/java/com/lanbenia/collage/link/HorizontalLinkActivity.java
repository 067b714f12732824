package com.lanbenia.collage.link;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.lanbenia.collage.R;

/**
 * Horizontal link screen: inflates activity_horizontal_link, whose navigation host starts at the
 * permissions step and then shows the horizontal link list of the intent's "extra_data" images.
 */
public final class HorizontalLinkActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DataBindingUtil.setContentView(this, R.layout.activity_horizontal_link);
    }
}
