/*
 * Base binding for one entry in the layout list: a LayoutView that draws a Layer, plus two
 * bindable variables, the Layer to show and the click handler to notify. The inflate helpers
 * produce the concrete subclass from the list item layout, and callers then set both variables
 * through setLayout and setHandler.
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
import com.lanbenia.collage.edit.workspace.layout.widget.layoutview.LayoutView;

import app.collage.layout.ui.LayoutListAdapter;
import app.shape.Layer;

/**
 * 布局条目
 */
public abstract class LayoutViewBinding extends ViewDataBinding {
  @NonNull
  public final LayoutView layoutView;

  @Bindable
  public LayoutListAdapter.ItemClickListener mHandler;

  /**
   * Drawn by layoutView after a rebind and also handed to the handler when the entry is clicked.
   */
  @Bindable
  public Layer mLayout;

  public LayoutViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutView layoutView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutView = layoutView;
  }

  /**
   * In the subclass this sets dirty bit 0x1 and notifies property id 1.
   */
  public abstract void setHandler(@Nullable LayoutListAdapter.ItemClickListener handler);

  public abstract void setLayout(@Nullable Layer layout);

  @NonNull
  public static LayoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutViewBinding>inflateInternal(inflater, R.layout.list_item_edit_layout_item, root, attachToRoot, component);
  }
}
