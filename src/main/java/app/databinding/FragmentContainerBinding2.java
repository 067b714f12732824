package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Base binding that exposes a single fragment container and has no variables or inflate helpers.
 */
public abstract class FragmentContainerBinding2 extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView fragmentContainer;

    public FragmentContainerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                     FragmentContainerView fragmentContainer) {
        // The local field count is passed through unchanged. It is 0 in the concrete bindings
        // shown.
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }
}
