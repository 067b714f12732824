/*
 * Supplies the page for position 4 of the collage pager. Every invoke call returns a new
 * ImageStickerFragment, so a page the pager recreates starts without the previous instance's
 * fields.
 */
package com.lanbenia.collage.edit.fragment.normalcollage;

import androidx.fragment.app.Fragment;

import com.lanbenia.collage.edit.workspace.sticker.image.fragment.ImageStickerFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImageStickerSupplier extends Lambda<Fragment> implements Function0<Fragment> {
  public static final ImageStickerSupplier INSTANCE = new ImageStickerSupplier();

  public ImageStickerSupplier() {
    super(0);
  }

  @Override
  public final Fragment invoke() {
    return new ImageStickerFragment();
  }
}
