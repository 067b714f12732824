/*
 * Supplies the first sticker tab's page: every invoke builds a new OnlineImageStickerFragment, and
 * the single INSTANCE is shared.
 */
package com.lanbenia.collage.edit.workspace.sticker.image.fragment;

import androidx.fragment.app.Fragment;

import app.collage.edit.sticker.onlineimage.OnlineImageStickerFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StickerTabOneFactory extends Lambda<Fragment> implements Function0<Fragment> {
    public static final StickerTabOneFactory INSTANCE = new StickerTabOneFactory();

    public StickerTabOneFactory() {
        // Arity 0 marks it as a function that takes no arguments.
        super(0);
    }

    @Override
    public final Fragment invoke() {
        return new OnlineImageStickerFragment();
    }
}
