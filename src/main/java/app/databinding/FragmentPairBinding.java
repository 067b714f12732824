/*
 * Binds a layout with a fragment container and a divider view; it has no variables and no
 * expressions. The constructor collects three views into slots and keeps the root, and
 * executeBindings only clears the dirty flags, so a rebind changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.lanbenia.collage.R;

public class FragmentPairBinding extends FragmentPairBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.fragment_container, 1);
        // Slot 0, the root layout, comes from mapBindings without an entry in this map.
        viewsWithIds.put(R.id.divider_view, 2);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentPairBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                INCLUDES, viewsWithIds));
    }

    public FragmentPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives the divider_view slot first and the fragment_container slot second,
        // both cast as fragment container views.
        super(bindingComponent, root, 0
                , (FragmentContainerView) bindings[2]
                , (FragmentContainerView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * A single bit, 1, marks a full rebind. The -1 lasts only until the constructor's
     * invalidateAll sets 1.
     */
    public long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int id, Object object, int localFieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
