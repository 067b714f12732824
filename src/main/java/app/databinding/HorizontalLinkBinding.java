/*
 * Holds a panel's left icon and button, right icon and button, guideline and RecyclerView, plus
 * the HorizontalLinkFragment that receives its clicks. mFragment is bindable state that the
 * concrete subclass reads whenever a click arrives. setFragment is left abstract so that subclass
 * can also mark the binding dirty. Both inflate overloads end in inflateInternal with this type's
 * layout.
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
import com.lanbenia.collage.link.horizontal.HorizontalLinkFragment;

public abstract class HorizontalLinkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final Button rightButton;

  /**
   * May be null; a click that arrives while it is null does nothing.
   */
  @Bindable
  public HorizontalLinkFragment mFragment;

  public HorizontalLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, Guideline guideline, RecyclerView recyclerView, Button leftButton,
      ImageView rightIcon, Button rightButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.guideline = guideline;
    this.recyclerView = recyclerView;
    this.leftButton = leftButton;
    this.rightIcon = rightIcon;
    this.rightButton = rightButton;
  }

  /**
   * Implementations store the fragment and notify property id 2, the same id setVariable accepts
   * for it.
   */
  public abstract void setFragment(@Nullable HorizontalLinkFragment fragment);

  @NonNull
  public static HorizontalLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HorizontalLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Another layout breaks the cast in
    // inflateInternal.
    return ViewDataBinding.<HorizontalLinkBinding>inflateInternal(inflater, R.layout.fragment_link_horizontal, root, attachToRoot, component);
  }
}
