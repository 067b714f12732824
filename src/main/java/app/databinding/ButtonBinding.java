/*
 * Abstract binding type for a layout holding one Button and a bindable ButtonModel; subclasses
 * supply setModel. Both inflate overloads lead to inflateInternal with layout
 * fragment_edit_workspace_text, the short one passing the default binding component. The result is
 * cast to this type, so that layout must be bound to a ButtonBinding subclass or the cast throws.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbenia.collage.R;
import ui.textcolor.dialog.ButtonModel;

public abstract class ButtonBinding extends ViewDataBinding {
  @NonNull
  public final Button myButton;

  /**
   * Implementations read this field when the button is clicked, not when binding runs.
   */
  @Bindable
  public ButtonModel myModel;

  public ButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myButton = button;
  }

  public abstract void setModel(@Nullable ButtonModel model);

  @NonNull
  public static ButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_workspace_text, root, attachToRoot, component);
  }
}
