package com.lanbenia.collage.gallery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The badge on a photo in the gallery grid: how many times the photo is in the selection.
 * Hidden while the photo is not selected.
 */
public final class SelectedStateView extends AppCompatTextView {
    public SelectedStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectedCount(int count) {
        setText(count > 0 ? String.valueOf(count) : null);
        setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
