/*
 * Gives editViewModel$delegate the attached activity's ViewModelStore, so the EditViewModel is the
 * instance shared across the activity. requireActivity throws IllegalStateException when no
 * activity is attached.
 */
package com.lanbenia.collage.edit.fragment.normaledit;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HostStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
  public final Fragment fragment;

  public HostStoreSupplier(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final ViewModelStore invoke() {
    ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
    return viewModelStore;
  }
}
