/*
 * Supplies the page for position 3 of the collage pager. Every invoke call returns a new PagerTab,
 * and PageAdapter registers the shared INSTANCE under that key.
 */
package com.lanbenia.collage.edit.fragment.normalcollage;

import androidx.fragment.app.Fragment;

import app.collage.edit.background.local.PagerTab;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BackgroundPageSupplier extends Lambda<Fragment> implements Function0<Fragment> {
  public static final BackgroundPageSupplier INSTANCE = new BackgroundPageSupplier();

  public BackgroundPageSupplier() {
    super(0);
  }

  @Override
  public final Fragment invoke() {
    return new PagerTab();
  }
}
