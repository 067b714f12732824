/*
 * Concrete binding for the workspace layout that maps the root and the recycler view and binds
 * nothing else. The data variable is stored on assignment, no listeners are created, and
 * executeBindings only clears the dirty flags. The constructor still calls invalidateAll, so one
 * empty binding pass is scheduled after creation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lanbenia.collage.R;

import app.collage.layout.ui.DataItem;

public class RecyclerViewBindingImpl extends RecyclerViewBinding  {

  @Nullable
  public static final IncludedLayouts includedLayouts = null;

  @Nullable
  public static final SparseIntArray viewIds = new SparseIntArray();
  static {
    // The recycler view goes in slot 1 of the two-slot array; slot 0 is the root.
    viewIds.put(R.id.recycler_view, 1);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  public RecyclerViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIds));
  }

  public RecyclerViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 2 is the data variable; a value that is not a DataItem throws ClassCastException, and any
    // other id returns false.
    if (2 == variableId) {
      setData((DataItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable DataItem data) {
    // Sets no dirty bit and requests no rebind, so this call leaves hasPendingBindings unchanged.
    this.data = data;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clears both the initial all-ones value and the 0x2 from invalidateAll, since no view
      // depends on either.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 1 (0x2L): set by invalidateAll
    flag mapping end*/
}
