/*
 * Editing screen that only sets its data-bound layout and keeps no reference to the binding. It
 * also exposes a mode constant and a companion holder with no members, whose marker-taking
 * constructor just delegates to the no-argument one.
 */
package com.lanbenia.collage.edit;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.lanbenia.collage.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EditActivity extends AppCompatActivity {
    public static final int MODE_NORMAL_EDIT = 1;
    public static final Companion companion = new Companion(null);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DataBindingUtil.setContentView(this, R.layout.activity_edit);

    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
