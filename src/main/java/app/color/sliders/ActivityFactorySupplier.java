package app.color.sliders;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the host activity's default ViewModelProvider.Factory, which works with
 * ActivityStoreSupplier so the activity-scoped view model is created the same way the activity
 * would create it.
 */
public final class ActivityFactorySupplier extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelProvider.Factory invoke() {
        // Like the store lookup, this throws IllegalStateException through requireActivity if the
        // fragment is detached.
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }

    public ActivityFactorySupplier(Fragment fragment) {
        // The 0 passed to Lambda is the arity of the no-argument invoke.
        super(0);
        this.fragment = fragment;
    }
}
