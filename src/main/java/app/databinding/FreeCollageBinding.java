/*
 * Base binding for the free collage editing screen. It exposes ten views, among them an EditView
 * canvas, a tab bar, a fragment container and two button and image pairs, plus a bindable
 * FreeCollageFragment that receives their clicks. The static inflate methods create the concrete
 * subclass from the free collage layout. Callers then assign the fragment with setFragment so the
 * listeners attached in the subclass have a target.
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
import com.lanbenia.collage.edit.fragment.freecollage.FreeCollageFragment;
import com.qixinginc.module.editview.EditView;

public abstract class FreeCollageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final EditView editView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Read at click time by the subclass; while it is null, clicks on the bound views do nothing.
   */
  @Bindable
  public FreeCollageFragment mFragment;

  public FreeCollageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView previewImage, CoordinatorLayout coordinator, Guideline guideline,
      EditView editView, Button firstButton, ImageView firstImage, ImageView secondImage,
      TabLayout tabLayout, Button secondButton, FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewImage = previewImage;
    this.coordinator = coordinator;
    this.guideline = guideline;
    this.editView = editView;
    this.firstButton = firstButton;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.tabLayout = tabLayout;
    this.secondButton = secondButton;
    this.fragmentContainer = fragmentContainer;
  }

  /**
   * Implemented in the subclass, where it also sets a dirty bit and raises a property change for
   * variable id 2.
   */
  public abstract void setFragment(@Nullable FreeCollageFragment fragment);

  @NonNull
  public static FreeCollageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FreeCollageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The three-argument overload forwards here with the default component. inflateInternal
    // returns the subclass bound to the inflated layout, attached to root only when attachToRoot
    // is true.
    return ViewDataBinding.<FreeCollageBinding>inflateInternal(inflater, R.layout.fragment_edit_free_collage, root, attachToRoot, component);
  }
}
