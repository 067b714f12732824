/*
 * Supplies the hosting activity's default ViewModelProvider.Factory to a lazily built view model.
 * It looks the factory up on each invoke, not at construction.
 */
package com.lanbenia.collage.edit.fragment.freecollage;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory>
    implements Function0<ViewModelProvider.Factory> {
  public final Fragment fragment;

  @Override
  public final ViewModelProvider.Factory invoke() {
    // requireActivity throws IllegalStateException while the fragment is detached, so this must
    // only run after attachment.
    ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    return factory;
  }

  public EditViewModelFactoryProvider(Fragment fragment) {
    // Arity 0 matches Function0's no-argument invoke.
    super(0);
    this.fragment = fragment;
  }
}
