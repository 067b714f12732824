/*
 * Concrete binding for a layout list entry. It holds a Layer and a click handler, pushes the Layer
 * into the LayoutView during executeBindings, and attaches one PositionClickListener to the root
 * view. A click then hands the current Layer to the handler.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.collage.layout.ui.LayoutListAdapter;
import app.gallery.click.PositionClickListener;
import app.shape.Layer;

public class LayoutViewBindingImpl extends LayoutViewBinding implements
    PositionClickListener.PositionClickCallback {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No id table is used: both slots, the root and the LayoutView, are filled without one, and
   * their tags are cleared in the constructor.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @Nullable
  public final View.OnClickListener mCallback8;

  public LayoutViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public LayoutViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.lanbenia.collage.edit.workspace.layout.widget.layoutview.LayoutView) bindings[1]
    );
    this.layoutView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback8 = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit layout: 0x1 means the handler changed, 0x2 the layout changed, and 0x4 a full refresh.
      // Setting only 0x4 still redraws the Layer, because executeBindings tests 0x6.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 1 selects the handler and id 3 the Layer; any other id returns false.
    if (1 == variableId) {
      setHandler((LayoutListAdapter.ItemClickListener) variable);
    } else if (3 == variableId) {
      setLayout((Layer) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable LayoutListAdapter.ItemClickListener Handler) {
    this.mHandler = Handler;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setLayout(@Nullable Layer Layout) {
    this.mLayout = Layout;
    synchronized (this) {
      // Raising bit 0x2 makes the next executeBindings call setCollageLayout with the new value,
      // even when it is null.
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
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Layer layout = mLayout;
    // Mask 0x6 covers a Layer change or a full refresh. Flags of 0x1 from setHandler alone skip
    // the redraw, since the handler is read only on click.
    if ((dirtyFlags & 0x6L) != 0) {
      this.layoutView.setCollageLayout(layout);
    }
    // The listener is attached only on a full refresh, which the constructor triggers once through
    // invalidateAll.
    if ((dirtyFlags & 0x4L) != 0) {
      this.mboundView0.setOnClickListener(mCallback8);
    }
  }

  // Listener Stub Implementations

  @Override
  public final void onPositionClick(int position, View v) {
    // handler
    LayoutListAdapter.ItemClickListener handler = mHandler;
    // layout
    Layer layout = mLayout;
    // handler != null
    boolean handlerJavaLangObjectNull = false;

    // Both fields are read at click time, so the handler receives the Layer current when tapped,
    // which may be null. With no handler the click is dropped.
    handlerJavaLangObjectNull = (handler) != (null);
    if (handlerJavaLangObjectNull) {


      handler.onItemClick(layout);
    }
  }

}
