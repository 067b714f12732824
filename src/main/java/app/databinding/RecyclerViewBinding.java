/*
 * Declares the binding for the fragment_edit_workspace_layout screen, which exposes one
 * RecyclerView and a bindable DataItem variable set through setData. Instances come from inflate,
 * which uses the default binding component.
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

import app.collage.layout.ui.DataItem;
import com.lanbenia.collage.R;

public abstract class RecyclerViewBinding extends ViewDataBinding {

  /**
   * Gets the RecyclerView already resolved by the subclass and keeps it in the final recyclerView
   * field.
   */
  public RecyclerViewBinding(Object component, View root, int index,
      RecyclerView recyclerView) {
    super(component, root, index);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static RecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerViewBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerViewBinding>inflateInternal(inflater,
        R.layout.fragment_edit_workspace_layout, root, attachToRoot, component);
  }

  public  abstract void setData(@Nullable DataItem data);

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null until setData runs; RecyclerViewBindingImpl only stores it, so a change neither marks
   * flags nor updates any view.
   */
  @Bindable
  public DataItem data;
}
