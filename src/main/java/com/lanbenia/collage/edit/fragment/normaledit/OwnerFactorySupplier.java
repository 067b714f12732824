/*
 * Gives tabViewModel$delegate the activity's default ViewModelProvider.Factory, so the
 * PageViewModel is built the same way any other user of the activity store would get it.
 * requireActivity throws IllegalStateException if the fragment is detached.
 */
package com.lanbenia.collage.edit.fragment.normaledit;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerFactorySupplier extends Lambda<ViewModelProvider.Factory>
    implements Function0<ViewModelProvider.Factory> {
  public final Fragment fragment;

  public OwnerFactorySupplier(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final ViewModelProvider.Factory invoke() {
    ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
    return factory;
  }
}
