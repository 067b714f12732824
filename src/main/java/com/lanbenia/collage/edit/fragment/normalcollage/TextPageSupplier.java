/*
 * Supplies the page for position 5 of the collage pager. Every invoke call builds a new
 * ButtonModel, and super(0) marks invoke as taking no arguments.
 */
package com.lanbenia.collage.edit.fragment.normalcollage;

import androidx.fragment.app.Fragment;

import ui.textcolor.dialog.ButtonModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TextPageSupplier extends Lambda<Fragment> implements Function0<Fragment> {
  public static final TextPageSupplier INSTANCE = new TextPageSupplier();

  public TextPageSupplier() {
    super(0);
  }

  @Override
  public final Fragment invoke() {
    return new ButtonModel();
  }
}
