/*
 * Routes the two clickable views of the selected-photos layout to the bound PhotoSelectFragment:
 * the button calls submitSelection and the icon calls confirmSelection. The constructor fills a
 * 5-slot view array and creates two PositionClickListener objects with ids 1 and 2. Its call to
 * invalidateAll schedules the first bind, which attaches them. onPositionClick reads mItem at
 * click time, so changing the item never requires touching the views.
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

public class ItemBindingImpl extends ItemBinding implements app.gallery.click.PositionClickListener.PositionClickCallback {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Slot 3 is the recycler view and slot 4 is the text view passed in as titleText; slots 0 to 2
   * are the root, the button and the icon.
   */
  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.recycler_view, 3);
    viewIdMap.put(R.id.info_text, 4);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;
  @Nullable
  public final android.view.View.OnClickListener mCallback2;
  @Nullable
  public final android.view.View.OnClickListener mCallback1;

  public ItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots cover indexes 0 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
  }
  public ItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    // Clears the lookup tags of the views that were found by tag.
    this.button.setTag(null);
    this.icon.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new app.gallery.click.PositionClickListener(this, 2);
    mCallback1 = new app.gallery.click.PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the listener bit 0x2, which is all that executeBindings needs for the first
        // bind.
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
    // Variable id 2 is the only one accepted; any other id returns false.
    if (2 == variableId) {
      setItem((app.gallery.adapter.PhotoSelectFragment) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setItem(@Nullable app.gallery.adapter.PhotoSelectFragment Item) {
    this.mItem = Item;
    synchronized(this) {
      // Bit 0x1 is recorded, but executeBindings does no view work for it, since the item is
      // fetched at click time.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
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
      // Reading and clearing under the lock keeps a concurrent setItem from losing its flag.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // set listeners
          this.button.setOnClickListener(mCallback1);
          this.icon.setOnClickListener(mCallback2);
    }
  }
  // callback impls
  @Override
  public final void onPositionClick(int callbackId, android.view.View callbackArg_0) {
        // item
        app.gallery.adapter.PhotoSelectFragment item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



      switch(callbackId) {
        case 1: {

          // Skips the call while no item is bound, so clicks made before setItem do nothing.
          itemJavaLangObjectNull = (item) != (null);
          if (itemJavaLangObjectNull) {


            item.submitSelection();
          }
          break;
        }
        case 2: {

          itemJavaLangObjectNull = (item) != (null);
          if (itemJavaLangObjectNull) {


            item.confirmSelection();
          }
          break;
        }
        default:
      }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
    flag mapping end*/
}
