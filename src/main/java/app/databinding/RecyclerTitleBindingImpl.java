/*
 * Concrete binding for the template list layout. The four child views are found by id through
 * sViewsWithIds and handed to the parent constructor. No expression is bound, so executeBindings
 * only clears the dirty bits. The fragment variable is kept in its field without marking anything
 * dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lanbenia.collage.R;
import androidx.recyclerview.widget.RecyclerView;

import app.template.list.TemplateListFragment;

public class RecyclerTitleBindingImpl extends RecyclerTitleBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.get_more, 4);
    }

    public RecyclerTitleBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // Five slots: the root plus the four id-mapped views.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 5, sIncludes, sViewsWithIds));
    }

    public RecyclerTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (get_more) becomes more, slot 2 (line) recyclerDivider, slot 3 recyclerView and
        // slot 1 (title) titleView.
        super(bindingComponent, root, 0, (TextView) bindings[4], (View) bindings[2], (RecyclerView) bindings[3], (TextView) bindings[1]);
        // All bits are set while wiring; invalidateAll at the end narrows this to bit 2.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 only gets one bind pass queued; executeBindings tests no bit.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is the fragment variable; any other id returns false.
        if (2 != variableId) {
            variableSet = false;
        } else {
            setRecyclerItem((TemplateListFragment) variable);
        }
        return variableSet;
    }

    @Override // app.databinding.RecyclerTitleBinding
    public void setRecyclerItem(@Nullable TemplateListFragment RecyclerItem) {
        // Sets no bit and requests no rebind, since executeBindings reads no variable.
        this.mRecyclerItem = RecyclerItem;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // There is nothing to apply; clearing the bits makes hasPendingBindings return false.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
