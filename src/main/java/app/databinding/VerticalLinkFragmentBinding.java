/*
 * Declares the binding for the vertical link screen. It holds the back image, guideline, recycler
 * view, add and confirm buttons and icon, plus a bindable fragment that receives their clicks.
 * Instances come from inflate, and the concrete subclass resolves the views and routes clicks to
 * the fragment by numeric id.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbenia.collage.R;
import com.lanbenia.collage.link.vertical.VerticalLinkFragment;

public abstract class VerticalLinkFragmentBinding extends ViewDataBinding {

  /**
   * Argument order must match the subclass's casts; addButton and confirmButton are both Buttons
   * and backImage and icon are both ImageViews, so swapping either pair would compile and still
   * bind the wrong view.
   */
  public VerticalLinkFragmentBinding(Object component, View root, int index,
      ImageView backImage, Guideline guideline, RecyclerView recyclerView, Button addButton,
      ImageView icon, Button confirmButton) {
    super(component, root, index);
    this.backImage = backImage;
    this.guideline = guideline;
    this.recyclerView = recyclerView;
    this.addButton = addButton;
    this.icon = icon;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static VerticalLinkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one has been registered with
    // DataBindingUtil.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VerticalLinkFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is matched by the seven-slot views array in the
    // implementation.
    return ViewDataBinding.<VerticalLinkFragmentBinding>inflateInternal(inflater,
        R.layout.fragment_link_vertical, root, attachToRoot, component);
  }

  public  abstract void setFragment(@Nullable VerticalLinkFragment fragment);

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Button confirmButton;

  /**
   * Null until setFragment runs, and the click handlers do nothing while it is null.
   */
  @Bindable
  public VerticalLinkFragment fragment;
}
