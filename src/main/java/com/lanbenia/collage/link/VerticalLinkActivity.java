package com.lanbenia.collage.link;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.lanbenia.collage.R;

/**
 * Vertical link screen: inflates activity_vertical_link, whose navigation host starts at the
 * permissions step and then shows the vertical link list of the intent's "extra_data" images.
 */
public final class VerticalLinkActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DataBindingUtil.setContentView(this, R.layout.activity_vertical_link);
    }
}
