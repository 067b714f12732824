/*
 * Binds a material cell so that a click on its root passes the bound Material to the bound
 * MaterialClickListener. This class holds its public views, bindable fields, getters and inflate
 * helpers itself rather than inheriting them. Each setter stores a value, sets bit 0x1 or 0x2,
 * notifies id 1 or 3 and requests a rebind. executeBindings attaches the root listener only on the
 * invalidateAll bit 0x4, and the click handler reads both fields at the moment of the click.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbenia.collage.R;

import app.gallery.click.PositionClickListener;
import app.material.model.Material;
import app.ui.material.MaterialListAdapter;

/**
 * Binding for a material cell; a click on the root reports the material to the click
 * listener.
 */
public class ListItemMaterialBinding extends ViewDataBinding implements PositionClickListener.PositionClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Views without a binding expression are found by id; tagged views by binding_N.
    sViewsWithIds = new SparseIntArray();
    // The constructor turns slot 1 into imageView and slot 2 into textView; these views are
    // exposed, but no binding pass writes to them.
    sViewsWithIds.put(R.id.image_view, 1);
    sViewsWithIds.put(R.id.text_view, 2);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * Read by onPositionClick when a click happens; while it is null, clicks do nothing.
   */
  @Bindable
  @Nullable
  protected MaterialListAdapter.MaterialClickListener mClickListener;

  /**
   * Read together with the listener at click time; while it is null, clicks are dropped even if a
   * listener is set.
   */
  @Bindable
  @Nullable
  protected Material mMaterial;

  // listeners
  @Nullable
  private final View.OnClickListener mCallback1;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 1 (0x2L): material
      flag 2 (0x4L): set by invalidateAll
    flag mapping end */

  public ListItemMaterialBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots are mapped: the root, the image view and the text view.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ListItemMaterialBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.imageView = (ImageView) bindings[1];
    this.textView = (TextView) bindings[2];
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new PositionClickListener(this, 1);
    // Sets the flags to 0x4 so the first pass attaches the root click listener.
    invalidateAll();
  }

  @NonNull
  public static ListItemMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates list_item_material and returns its binding; the cast to ListItemMaterialBinding
    // holds only if that layout maps to this class.
    return ViewDataBinding.<ListItemMaterialBinding>inflateInternal(inflater,
        R.layout.list_item_material, root, attachToRoot, component);
  }

  /**
   * Returns the field as stored, so it stays null until setClickListener or setVariable with id 1
   * runs.
   */
  @Nullable
  public MaterialListAdapter.MaterialClickListener getClickListener() {
    return mClickListener;
  }

  @Nullable
  public Material getMaterial() {
    return mMaterial;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces all flags with 0x4, the one bit executeBindings acts on.
      mDirtyFlags = 0x4L;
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
    boolean variableSet = true;
    // Id 1 sets the click listener and id 3 sets the material; any other id returns false with
    // nothing changed.
    if (1 == variableId) {
      setClickListener((MaterialListAdapter.MaterialClickListener) variable);
    }
    else if (3 == variableId) {
      setMaterial((Material) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Changes no view, because the next pass sees only bit 0x1 and skips the listener step; even so,
   * the new listener receives the next click.
   */
  public void setClickListener(@Nullable MaterialListAdapter.MaterialClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  public void setMaterial(@Nullable Material material) {
    this.mMaterial = material;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and clearing the flags in one locked step means a setter running mid-pass leaves
      // its bit for the next pass.
      mDirtyFlags = 0;
    }

    // The listeners read the variables at click time, so they are attached once.
    if ((dirtyFlags & 0x4L) != 0) {
      this.mboundView0.setOnClickListener(mCallback1);
    }
  }

  // callback impls
  @Override
  public final void onPositionClick(int sourceId, View callbackArg_0) {
    switch (sourceId) {
      case 1: {
        MaterialListAdapter.MaterialClickListener clickListener = this.mClickListener;
        Material material = this.mMaterial;
        // Both values must be set at click time; otherwise the click is ignored.
        if (clickListener != null && material != null) {
          clickListener.onItemClick(material);
        }
        break;
      }
    }
  }
}
