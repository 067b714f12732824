/*
 * Holds the album list layout's views: a ConstraintLayout root and one RecyclerView. mapBindings
 * fills two slots, the root at 0 and the list at 1, and the private constructor casts them before
 * calling invalidateAll. That call sets mDirtyFlags and asks for a rebind. The pass only clears
 * the flags, so once it runs hasPendingBindings reports false until the next invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbenia.collage.R;

/**
 * Binding for the album list: one recycler view, no variables.
 */
public class FragmentGalleryAlbumListBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Views without a binding expression are found by id; tagged views by binding_N.
    sViewsWithIds = new SparseIntArray();
    // Slot 1 goes to the view with this id; slot 0 is the root.
    sViewsWithIds.put(R.id.recycler_view, 1);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  public final RecyclerView recyclerView;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): set by invalidateAll
    flag mapping end */

  public FragmentGalleryAlbumListBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: the root plus the single mapped id.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentGalleryAlbumListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.recyclerView = (RecyclerView) bindings[1];
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The root's layout tag has served mapping and is cleared.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called after the fields are set, so the scheduled pass finds them assigned.
    invalidateAll();
  }

  @NonNull
  public static FragmentGalleryAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_gallery_album_list through inflateInternal with the given component.
   */
  @Deprecated
  @NonNull
  public static FragmentGalleryAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGalleryAlbumListBinding>inflateInternal(inflater,
        R.layout.fragment_gallery_album_list, root, attachToRoot, component);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings rather than running it now.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every id is accepted, though the layout declares no variable.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The copy and the reset happen under one lock, so a concurrent invalidateAll lands either
    // before or after the pass and still leaves its flag or its own scheduled pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
