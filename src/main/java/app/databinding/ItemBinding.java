/*
 * Exposes a button, an icon, a title text and a recycler view from the selected-photos list
 * layout, plus a bindable PhotoSelectFragment that receives the button and icon clicks. Instances
 * come from inflate, which passes the layout id to ViewDataBinding.inflateInternal.
 * ItemBindingImpl fills the fields and wires the clicks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.adapter.PhotoSelectFragment;
import com.lanbenia.collage.R;

public abstract class ItemBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Read when a click arrives; while it is null, clicks are ignored.
   */
  @Bindable
  public PhotoSelectFragment mItem;

  public ItemBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button,
      ImageView icon, TextView titleText, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.icon = icon;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
  }

  /**
   * Setting null stops click forwarding but leaves the listeners attached.
   */
  public abstract void setItem(@Nullable PhotoSelectFragment item);

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The result is cast to ItemBinding, so fragment_gallery_selected_list must be bound to this
    // class.
    return ViewDataBinding.<ItemBinding>inflateInternal(inflater, R.layout.fragment_gallery_selected_list, root, attachToRoot, component);
  }
}
