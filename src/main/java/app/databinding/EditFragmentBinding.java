/*
 * Holds typed references to the views of the normal-edit fragment layout, plus a bindable fragment
 * that the concrete subclass routes clicks to. Callers get an instance through inflate, which
 * passes the layout id to ViewDataBinding.inflateInternal. EditFragmentBindingImpl then fills
 * these final fields from its view lookup and wires the click listeners. The fragment must be
 * supplied through setFragment before any click can reach it.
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
import com.lanbenia.collage.edit.fragment.normaledit.NormalEditFragment;
import com.qixinginc.module.editview.EditView;

public abstract class EditFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final EditView editView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final ImageView undoIcon;

  @NonNull
  public final ImageView redoIcon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Click handlers in EditFragmentBindingImpl read this when a click arrives rather than copying
   * it into views, so it may be replaced at any time; while it is null, clicks do nothing.
   */
  @Bindable
  public NormalEditFragment mFragment;

  /**
   * Receives views the subclass has already looked up, in a fixed order that must match the casts
   * on its bindings array; _localFieldCount goes straight to ViewDataBinding.
   */
  public EditFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, CoordinatorLayout coordinator, Guideline guideline, EditView editView,
      Button applyButton, ImageView undoIcon, ImageView redoIcon, TabLayout tabLayout,
      Button cancelButton, FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.coordinator = coordinator;
    this.guideline = guideline;
    this.editView = editView;
    this.applyButton = applyButton;
    this.undoIcon = undoIcon;
    this.redoIcon = redoIcon;
    this.tabLayout = tabLayout;
    this.cancelButton = cancelButton;
    this.fragmentContainer = fragmentContainer;
  }

  /**
   * Implementations store the fragment and schedule a rebind; passing null turns off click
   * forwarding without detaching any listener.
   */
  public abstract void setFragment(@Nullable NormalEditFragment fragment);

  @NonNull
  public static EditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_edit_normal_edit and casts the library's result, so that layout must be
    // bound to this class.
    return ViewDataBinding.<EditFragmentBinding>inflateInternal(inflater, R.layout.fragment_edit_normal_edit, root, attachToRoot, component);
  }
}
