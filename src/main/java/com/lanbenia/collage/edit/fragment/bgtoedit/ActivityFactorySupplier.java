/*
 * Zero-argument function that a lazy view model lookup calls to get its factory. Each invoke
 * returns the host activity's default view model factory, read at call time rather than at
 * construction. The fragment must be attached by then, since requireActivity throws otherwise.
 */
package com.lanbenia.collage.edit.fragment.bgtoedit;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityFactorySupplier extends Lambda<ViewModelProvider.Factory>
        implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;

    public ActivityFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.requireActivity()
                .getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}
