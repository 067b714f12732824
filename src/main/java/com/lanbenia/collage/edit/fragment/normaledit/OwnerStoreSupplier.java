/*
 * Gives tabViewModel$delegate the ViewModelStore of the activity the fragment is attached to, so
 * the PageViewModel outlives this fragment. requireActivity throws IllegalStateException when the
 * fragment is detached.
 */
package com.lanbenia.collage.edit.fragment.normaledit;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
  public final Fragment fragment;

  public OwnerStoreSupplier(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final ViewModelStore invoke() {
    ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
    return viewModelStore;
  }
}
