/*
 * Compound button that inflates an icon-plus-label layout into itself. It then fills that layout
 * from the CommonButton styled attributes given in XML: the icon drawable, the label text and the
 * label colour, which falls back to black when unset.
 */
package com.lanbenia.collage.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbenia.collage.R;

public final class CommonButton extends LinearLayout {
    public CommonButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout.inflate(context, R.layout.view_common_button, this);

        TypedArray ta = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.CommonButton, 0, 0);
        try {
            // Attribute indices: 0 icon, 1 text, 2 text color
            ((ImageView) findViewById(R.id.icon)).setImageDrawable(
                    ta.getDrawable(0));
            ((TextView) findViewById(R.id.text)).setText(
                    ta.getText(1));
            ((TextView) findViewById(R.id.text)).setTextColor(
                    ta.getColor(2, Color.BLACK));
        }
        finally {
            // Done in finally so the attribute array is returned even if a lookup or cast throws.
            ta.recycle();
        }
    }
}
