/*
 * Holds the home screen's views: seven CommonButton fields and one RecyclerView under a
 * ConstraintLayout root. The public constructor has mapBindings fill nine slots, the root at 0 and
 * each id in the static map at its index, and the private constructor casts every slot to its
 * field. invalidateAll, hasPendingBindings and executeBindings share only mDirtyFlags, which is
 * set and cleared under the object's monitor.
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
import com.lanbenia.collage.base.widget.CommonButton;

/**
 * Binding for the home screen: the entry buttons and the material list; no variables.
 */
public class FragmentMainHomeBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Views without a binding expression are found by id; tagged views by binding_N.
    sViewsWithIds = new SparseIntArray();
    // Each id's value is the slot the constructor reads, from btn_settings at 1 through
    // material_list at 8; adding a view needs a new index here, a cast below and a larger slot
    // count.
    sViewsWithIds.put(R.id.btn_settings, 1);
    sViewsWithIds.put(R.id.btn_gallery_mode1, 2);
    sViewsWithIds.put(R.id.btn_gallery_mode2, 3);
    sViewsWithIds.put(R.id.btn_gallery_mode3, 4);
    sViewsWithIds.put(R.id.btn_limited_gallery, 5);
    sViewsWithIds.put(R.id.btn_gallery_mode5, 6);
    sViewsWithIds.put(R.id.btn_single_image, 7);
    sViewsWithIds.put(R.id.material_list, 8);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  public final CommonButton btnSettings;

  @NonNull
  public final CommonButton btnGalleryMode1;

  @NonNull
  public final CommonButton btnGalleryMode2;

  @NonNull
  public final CommonButton btnGalleryMode3;

  @NonNull
  public final CommonButton btnLimitedGallery;

  @NonNull
  public final CommonButton btnGalleryMode5;

  @NonNull
  public final CommonButton btnSingleImage;

  @NonNull
  public final RecyclerView materialList;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): set by invalidateAll
    flag mapping end */

  public FragmentMainHomeBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 is the root at slot 0 plus eight ids at slots 1 to 8.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentMainHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // The casts assume each mapped view is a CommonButton; a different view type at these ids
    // throws ClassCastException here.
    this.btnSettings = (CommonButton) bindings[1];
    this.btnGalleryMode1 = (CommonButton) bindings[2];
    this.btnGalleryMode2 = (CommonButton) bindings[3];
    this.btnGalleryMode3 = (CommonButton) bindings[4];
    this.btnLimitedGallery = (CommonButton) bindings[5];
    this.btnGalleryMode5 = (CommonButton) bindings[6];
    this.btnSingleImage = (CommonButton) bindings[7];
    this.materialList = (RecyclerView) bindings[8];
    // The root comes from slot 0, and its layout tag is cleared after mapping.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, so the pass it schedules finds every button and the list assigned.
    invalidateAll();
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_main_home with the given component through inflateInternal.
   */
  @Deprecated
  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainHomeBinding>inflateInternal(inflater,
        R.layout.fragment_main_home, root, attachToRoot, component);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the one defined bit; requestRebind then schedules the pass that clears it.
      mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // There are no variables, so any id reports true and the value is dropped.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are read and zeroed in one locked step; no view depends on them.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
