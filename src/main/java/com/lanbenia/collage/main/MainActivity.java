package com.lanbenia.collage.main;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.lanbenia.collage.R;
import com.qixinginc.module.smartapp.app.QXActivity;

/**
 * Home screen opened by the start screen; activity_main holds MainHomeFragment.
 */
public final class MainActivity extends QXActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_main);
    }
}
