/*
 * Holds direct references to a Toolbar and three FrameLayout slots (left, center, right). It
 * defines no bindable variables or inflate helpers, so instances come only from the subclass
 * constructor that takes the views out of a mapped array.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class FrameToolbarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final FrameLayout centerFrame;

  @NonNull
  public final FrameLayout rightFrame;

  @NonNull
  public final Toolbar toolbar;

  public FrameToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout leftFrame, FrameLayout centerFrame, FrameLayout rightFrame, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftFrame = leftFrame;
    this.centerFrame = centerFrame;
    this.rightFrame = rightFrame;
    this.toolbar = toolbar;
  }
}
