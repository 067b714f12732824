/*
 * Gives typed access to a layout whose only named child is a RecyclerView, and inflates that
 * layout into its binding. The three-argument inflate forwards to the four-argument one with the
 * library's default component. That overload asks ViewDataBinding to inflate the layout and build
 * the binding of this type.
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

public abstract class FragmentEditWorkspaceFreeOnlineImageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public FragmentEditWorkspaceFreeOnlineImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stored once here and never reassigned, so callers can keep the reference for the binding's
    // lifetime.
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentEditWorkspaceFreeOnlineImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil has registered, which may be null. Passing
    // it keeps both overloads on one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditWorkspaceFreeOnlineImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource must stay in step with that layout's generated
    // binding.
    return ViewDataBinding.<FragmentEditWorkspaceFreeOnlineImageBinding>inflateInternal(inflater, R.layout.fragment_edit_workspace_free_online_image, root, attachToRoot, component);
  }
}
