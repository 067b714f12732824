/*
 * Declares typed handles for a dialog's title, message, icon, and confirm and cancel buttons. The
 * constructor only stores the views it is passed; a subclass locates them in the inflated layout
 * and supplies them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActionDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView titleView;

  public ActionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, Button cancelButton, ImageView iconView, TextView messageView,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.iconView = iconView;
    this.messageView = messageView;
    this.titleView = titleView;
  }
}
