/*
 * Abstract binding that exposes one RecyclerView; its static inflate methods build the concrete
 * binding through ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbenia.collage.R;

/**
 * Binding for the saved sticker list: one recycler view, no variables.
 */
public abstract class RecyclerContentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public RecyclerContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    // Subclasses pass in the mapped RecyclerView, and the final field then keeps that view for the
    // binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static RecyclerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_edit_workspace_sticker_saved_image; the cast holds only if that layout's
    // generated binding is a RecyclerContentBinding.
    return ViewDataBinding.<RecyclerContentBinding>inflateInternal(inflater,
        R.layout.fragment_edit_workspace_sticker_saved_image, root, attachToRoot, component);
  }
}
