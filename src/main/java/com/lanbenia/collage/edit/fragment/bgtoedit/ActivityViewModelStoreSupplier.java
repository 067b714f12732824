/*
 * Zero-argument function that returns the host activity's view model store, so view models looked
 * up through it are shared by the activity's fragments. It resolves the activity only when
 * invoked, and the fragment must be attached at that point.
 */
package com.lanbenia.collage.edit.fragment.bgtoedit;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Fragment fragment;

    public ActivityViewModelStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = fragment.requireActivity()
                .getViewModelStore();
        return viewModelStore;
    }
}
