/*
 * Binds the result home layout, whose views have no expressions. The constructor collects four
 * views into slots, hands three to the base and keeps the root. setFragment only stores the
 * fragment and executeBindings only clears the dirty flags, so binding never changes a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lanbenia.collage.R;
import com.lanbenia.collage.result.fragment.ResultHomeFragment;

public class ResultHomeImplBinding extends ResultHomeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The ids map to slots 1 to 3. Each must match an id in the layout, or the slot stays null
        // and the casts below yield null fields.
        viewsWithIds.put(R.id.share_layout, 1);
        viewsWithIds.put(R.id.ads_fragment_container, 2);
        viewsWithIds.put(R.id.preview_image, 3);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public ResultHomeImplBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
                INCLUDES, viewsWithIds));
    }

    public ResultHomeImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, the ads container, becomes container. Slot 3, the preview image, becomes
        // imageView, and slot 1, the share layout, becomes contentLayout.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[2]
                , (SubsamplingScaleImageView) bindings[3]
                , (LinearLayout) bindings[1]
        );
        // Slot 0, the root, comes from mapBindings without an entry in the id map. It is the only
        // view whose tag is cleared.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The constructor's invalidateAll replaces -1 with 2. Within this class only invalidateAll and
     * executeBindings write it.
     */
    public long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // Id 2 is the fragment; any other id returns false.
        if (2 == variableId) {
            setFragment((ResultHomeFragment) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable ResultHomeFragment fragment) {
        // Only stores the reference: no dirty bit is set, no change is announced and no rebind is
        // requested.
        this.mFragment = fragment;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
