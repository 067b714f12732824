/*
 * Abstract binding for a layout with one TextView, exposed as textView; it declares no variables
 * and no inflate helpers.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;

    public ViewTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textview;
    }
}
