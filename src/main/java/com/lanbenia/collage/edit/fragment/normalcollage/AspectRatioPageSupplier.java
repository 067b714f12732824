/*
 * Supplies the page for position 1 of the collage pager. Every invoke call creates a new
 * AspectRatioFragment for PageAdapter.
 */
package com.lanbenia.collage.edit.fragment.normalcollage;

import androidx.fragment.app.Fragment;

import ui.aspectratio.adapter.AspectRatioFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AspectRatioPageSupplier extends Lambda<Fragment> implements Function0<Fragment> {
  public static final AspectRatioPageSupplier INSTANCE = new AspectRatioPageSupplier();

  public AspectRatioPageSupplier() {
    super(0);
  }

  @Override
  public final Fragment invoke() {
    return new AspectRatioFragment();
  }
}
