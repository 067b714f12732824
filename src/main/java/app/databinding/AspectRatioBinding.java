/*
 * Abstract base for the aspect ratio list cell: it exposes the AspectRatioView and holds two
 * bindable variables, a click listener and the ratio, while a concrete subclass supplies the
 * setters that store them and mark them dirty. The inflate helpers load
 * list_item_edit_aspect_ratio and leave the choice of concrete class to the data binding
 * framework. The getters return the fields exactly as last stored.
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

import com.lanbenia.collage.R;
import com.lanbenia.collage.edit.workspace.aspectratio.widget.AspectRatioView;

import app.editview.model.AspectRatio;
import ui.aspectratio.adapter.AspectRatioListAdapter;

/**
 * Binding for an aspect ratio cell: the ratio is pushed into the view; a click on the root
 * reports it to the listener.
 */
public abstract class AspectRatioBinding extends ViewDataBinding {
  @NonNull
  public final AspectRatioView aspectRatioView;

  /**
   * Null until setAspectRatioListener runs; in the concrete binding a click is ignored while it is
   * null.
   */
  @Bindable
  public AspectRatioListAdapter.ItemClickListener mAspectRatioListener;

  /**
   * Null until setAspectRatio runs; in the concrete binding a null ratio leaves the view
   * unchanged.
   */
  @Bindable
  public AspectRatio mAspectRatio;

  public AspectRatioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AspectRatioView aspectRatioView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aspectRatioView = aspectRatioView;
  }

  /**
   * AspectRatioBindingImpl implements this by storing the value, setting dirty bit 0x1 and
   * notifying property id 1.
   */
  public abstract void setAspectRatioListener(@Nullable AspectRatioListAdapter.ItemClickListener aspectRatioListener);

  /**
   * AspectRatioBindingImpl stores the value, sets dirty bit 0x2 and notifies property id 3.
   */
  public abstract void setAspectRatio(@Nullable AspectRatio aspectRatio);

  @Nullable
  public AspectRatioListAdapter.ItemClickListener getAspectRatioListener() {
    return mAspectRatioListener;
  }

  @Nullable
  public AspectRatio getAspectRatio() {
    return mAspectRatio;
  }

  @NonNull
  public static AspectRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AspectRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id and attachToRoot go unchanged to inflateInternal, which creates the concrete
    // binding.
    return ViewDataBinding.<AspectRatioBinding>inflateInternal(inflater,
        R.layout.list_item_edit_aspect_ratio, root, attachToRoot, component);
  }
}
