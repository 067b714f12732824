/*
 * Declares the binding for the poster collage edit screen. It holds the back, save, reset, undo
 * and redo controls, the coordinator, guideline, edit view, tab layout and fragment container,
 * plus a bindable fragment variable that receives the click calls. Instances come from inflate,
 * and the concrete subclass resolves each view from the layout and forwards the controls' clicks
 * to the fragment.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.tabs.TabLayout;
import com.lanbenia.collage.R;
import com.lanbenia.collage.edit.fragment.postercollage.PosterCollageFragment;
import com.qixinginc.module.editview.EditView;

public abstract class PosterCollageFragmentBinding extends ViewDataBinding {

  /**
   * Parameters come in a fixed order that the subclass's casts must follow; undoImage and
   * redoImage are adjacent and share a type, so swapping their arguments would compile and still
   * bind the wrong views.
   */
  public PosterCollageFragmentBinding(Object component, View root, int index,
      ImageView backImage, CoordinatorLayout coordinator, Guideline guideline, EditView editView,
      Button saveButton, ImageView undoImage, ImageView redoImage, TabLayout tabs,
      Button resetButton, FragmentContainerView container) {
    super(component, root, index);
    this.backImage = backImage;
    this.coordinator = coordinator;
    this.guideline = guideline;
    this.editView = editView;
    this.saveButton = saveButton;
    this.undoImage = undoImage;
    this.redoImage = redoImage;
    this.tabs = tabs;
    this.resetButton = resetButton;
    this.container = container;
  }

  @NonNull
  public static PosterCollageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one has been registered.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PosterCollageFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating any other layout gives a views
    // array that does not fit the casts in the implementation.
    return ViewDataBinding.<PosterCollageFragmentBinding>inflateInternal(inflater,
        R.layout.fragment_edit_poster_collage, root, attachToRoot, component);
  }

  public  abstract void setFragment(@Nullable PosterCollageFragment fragment);

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final EditView editView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ImageView undoImage;

  @NonNull
  public final ImageView redoImage;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Button resetButton;

  /**
   * Null until setFragment runs; every click handler skips its call while it is null.
   */
  @Bindable
  public PosterCollageFragment fragment;

  @NonNull
  public final FragmentContainerView container;
}
