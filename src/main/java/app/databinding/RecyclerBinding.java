/*
 * Abstract binding type for a layout with a RecyclerView and a bindable ColorBackgroundFragment
 * held in myItem; subclasses supply setItem. Both inflate overloads end in inflateInternal with
 * layout fragment_edit_workspace_background_color, the three-argument form using the default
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
import androidx.recyclerview.widget.RecyclerView;

import app.collage.edit.background.local.ColorBackgroundFragment;
import com.lanbenia.collage.R;

public abstract class RecyclerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView myRecyclerView;

  /**
   * Public, so callers can read the stored fragment straight from the binding.
   */
  @Bindable
  public ColorBackgroundFragment myItem;

  public RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myRecyclerView = recyclerView;
  }

  public abstract void setItem(@Nullable ColorBackgroundFragment item);

  @NonNull
  public static RecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast throws if that layout is bound to a different binding class.
    return (RecyclerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_workspace_background_color, root, attachToRoot, component);
  }
}
