/*
 * Abstract binding type for a layout with one TextView and a bindable
 * LayoutListAdapter.AddClickListener; subclasses supply setItem. The inflate overloads route to
 * inflateInternal with layout list_item_edit_layout_add and cast the result, so that layout must
 * be bound to a TextBinding subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.collage.layout.ui.LayoutListAdapter;
import com.lanbenia.collage.R;

public abstract class TextBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  /**
   * The implementation reads this when the row is clicked, not when binding runs.
   */
  @Bindable
  public LayoutListAdapter.AddClickListener myItem;

  public TextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setItem(@Nullable LayoutListAdapter.AddClickListener item);

  @NonNull
  public static TextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (TextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_edit_layout_add, root, attachToRoot, component);
  }
}
