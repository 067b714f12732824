/*
 * Gives editViewModel$delegate the activity's default factory, which is used only if the activity
 * store holds no EditViewModel yet. Like the other suppliers, requireActivity throws
 * IllegalStateException while the fragment is detached.
 */
package com.lanbenia.collage.edit.fragment.normaledit;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HostFactorySupplier extends Lambda<ViewModelProvider.Factory>
    implements Function0<ViewModelProvider.Factory> {
  public final Fragment fragment;

  public HostFactorySupplier(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final ViewModelProvider.Factory invoke() {
    ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
    return factory;
  }
}
