package com.lanbenia.collage.result;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.lanbenia.collage.R;

/**
 * Result screen: inflates activity_result, whose navigation host starts at the permissions step and
 * then shows the saved image passed as a Uri under "extra_data".
 */
public final class ResultActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DataBindingUtil.setContentView(this, R.layout.activity_result);
    }
}
