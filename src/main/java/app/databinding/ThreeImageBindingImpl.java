/*
 * Maps the row's root ConstraintLayout and three views by id, builds one click listener in the
 * constructor and attaches it to the root when executeBindings sees bit 0x4 from invalidateAll.
 * The two variables arrive by id: 1 for the click listener and 3 for the image item. Each setter
 * sets its own dirty bit, notifies that id and schedules a rebind, though executeBindings acts
 * only on bit 0x4. Clicks read both fields at click time, so the latest values are used whether or
 * not a rebind has run.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.gallery.click.PositionClickListener;
import app.gallery.nav.ImageListAdapter;
import app.gallery.selection.ImageItem;
import com.lanbenia.collage.R;

/**
 * Three-image binding; a root click calls mFirstItem.click with mSecondItem.
 */
public class ThreeImageBindingImpl extends ThreeImageBinding implements PositionClickListener.PositionClickCallback {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes =null;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
      sViewsWithIds = new android.util.SparseIntArray();
      // delete maps to slot 1, image_view to slot 2 and move_handle to slot 3; slot 0 is the root.
      sViewsWithIds.put(R.id.delete, 1);
      sViewsWithIds.put(R.id.image_view, 2);
      sViewsWithIds.put(R.id.move_handle, 3);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @Nullable
  public final android.view.View.OnClickListener mCallback;

  public ThreeImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // Four slots: the root plus the three ids.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ThreeImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots 1, 2 and 3 become imageFirst, imageSecond and imageThird, so imageFirst holds the
      // view with id delete and imageSecond the one with id image_view.
      super(bindingComponent, root, 0
          , (android.widget.ImageView) bindings[1]
          , (android.widget.ImageView) bindings[2]
          , (android.widget.ImageView) bindings[3]
          );
      this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
      this.rootLayout.setTag(null);
      setRootTag(root);
      // listeners
      mCallback = new PositionClickListener(this, 1);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          // Assigning 0x4 rather than OR-ing it drops any pending variable bits; executeBindings
          // would not act on them anyway.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      // Ids 1 and 3 match the ids the setters notify; id 2 and any other id return false.
      if (1 == variableId) {
          setFirstItem((ImageListAdapter.ImageClickListener) variable);
      }
      else if (3 == variableId) {
          setSecondItem((ImageItem) variable);
      }
      else {
          variableSet = false;
      }
          return variableSet;
  }

  @Override
  public void setFirstItem(@Nullable ImageListAdapter.ImageClickListener FirstItem) {
      this.mFirstItem = FirstItem;
      synchronized(this) {
          // executeBindings does not test bit 0x1; the setter only schedules a pass.
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(1);
      super.requestRebind();
  }
  @Override
  public void setSecondItem(@Nullable ImageItem SecondItem) {
      this.mSecondItem = SecondItem;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(3);
      super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  @Override
  public void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
          dirtyFlags = mDirtyFlags;
          // Reading and zeroing together under the lock keeps bits set during the pass for the
          // next one.
          mDirtyFlags = 0;
      }
      if ((dirtyFlags & 0x4L) != 0) {
              this.rootLayout.setOnClickListener(mCallback);
      }
  }

  // callback impls
  @Override
  public final void onPositionClick(int callbackArg_0, android.view.View callbackArg_1) {
      // firstItem != null
      boolean firstItemJavaLangObjectNull = false;
      // firstItem
      ImageListAdapter.ImageClickListener firstItem = this.mFirstItem;
      // secondItem
      ImageItem secondItem = this.mSecondItem;



      // A null listener makes the click a no-op; a null item is still passed to click.
      firstItemJavaLangObjectNull = (firstItem) != (null);
      if (firstItemJavaLangObjectNull) {




          firstItem.click(secondItem);
      }
  }
          /* flag mapping
              flag 0 (0x1L): firstItem
              flag 1 (0x2L): secondItem
              flag 2 (0x4L): null
          flag mapping end*/
  }
