/*
 * Declares the binding for the list_item_edit_text_color row layout. It exposes the row's divider
 * view and two bindable variables, a selection state and an item model, which concrete subclasses
 * store through setState and setModel. Rows are created with inflate, which passes the default
 * binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.color.model.ItemModel;
import app.color.adapter.SelectionGroup;
import com.lanbenia.collage.R;

public abstract class ItemStateBinding extends ViewDataBinding {

  public ItemStateBinding(Object component, View root, int index, View divider) {
    super(component, root, index);
    this.divider = divider;
  }

  @NonNull
  public static ItemStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component, which is null unless one has been registered with
    // DataBindingUtil.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStateBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStateBinding>inflateInternal(inflater,
        R.layout.list_item_edit_text_color, root, attachToRoot, component);
  }

  public  abstract void setState(@Nullable SelectionGroup.Selection state);

  @NonNull
  public final View divider;

  /**
   * Null until setState runs; model likewise stays null until setModel runs.
   */
  @Bindable
  public SelectionGroup.Selection state;

  public  abstract void setModel(@Nullable ItemModel model);

  @Bindable
  public ItemModel model;
}
