/*
 * Returns the hosting activity's ViewModelStore for a fragment. Any view model kept there is
 * shared with the activity and lives as long as the activity does, not the fragment.
 */
package com.lanbenia.collage.edit.fragment.freecollage;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
  public final Fragment fragment;

  @Override
  public final ViewModelStore invoke() {
    // Throws IllegalStateException if the fragment is not attached when invoked.
    ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
    return viewModelStore;
  }

  public EditViewModelStoreProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
