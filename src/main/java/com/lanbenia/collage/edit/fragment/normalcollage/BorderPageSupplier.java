/*
 * Supplies the page for position 2 of the collage pager. Every invoke call creates a new
 * ColorSlidersFragment, and PageAdapter uses only the shared INSTANCE.
 */
package com.lanbenia.collage.edit.fragment.normalcollage;

import androidx.fragment.app.Fragment;

import app.color.sliders.ColorSlidersFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BorderPageSupplier extends Lambda<Fragment> implements Function0<Fragment> {
  public static final BorderPageSupplier INSTANCE = new BorderPageSupplier();

  public BorderPageSupplier() {
    super(0);
  }

  @Override
  public final Fragment invoke() {
    return new ColorSlidersFragment();
  }
}
