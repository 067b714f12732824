/*
 * Supplies the page for position 0 of the collage pager. Every invoke call builds a new DataItem,
 * and super(0) marks invoke as taking no arguments.
 */
package com.lanbenia.collage.edit.fragment.normalcollage;

import androidx.fragment.app.Fragment;

import app.collage.layout.ui.DataItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LayoutPageSupplier extends Lambda<Fragment> implements Function0<Fragment> {
  public static final LayoutPageSupplier INSTANCE = new LayoutPageSupplier();

  public LayoutPageSupplier() {
    super(0);
  }

  @Override
  public final Fragment invoke() {
    return new DataItem();
  }
}
