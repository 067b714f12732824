/*
 * Supplies the second sticker tab's page: every invoke builds a new SavedImageStickerFragment, and
 * the single INSTANCE is shared.
 */
package com.lanbenia.collage.edit.workspace.sticker.image.fragment;

import androidx.fragment.app.Fragment;

import app.collage.edit.sticker.onlineimage.SavedImageStickerFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StickerTabTwoFactory extends Lambda<Fragment> implements Function0<Fragment> {
    public static final StickerTabTwoFactory INSTANCE = new StickerTabTwoFactory();

    public StickerTabTwoFactory() {
        // Arity 0 marks it as a function that takes no arguments.
        super(0);
    }

    @Override
    public final Fragment invoke() {
        return new SavedImageStickerFragment();
    }
}
