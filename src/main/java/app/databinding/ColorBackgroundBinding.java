/*
 * Abstract binding for the background-color list item layout. It holds the layout's
 * ColorBackgroundView and two bindable variables: the color model and the click handler. Static
 * inflate helpers build it from list_item_edit_background_color. The concrete subclass implements
 * both setters, and they record the change and schedule a rebind that pushes the model into the
 * view.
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
import com.lanbenia.collage.edit.workspace.color.widget.ColorBackgroundView;

import app.color.model.ColorBackgroundModel;
import app.color.adapter.ColorBackgroundAdapter.ColorBackgroundHandler;

public abstract class ColorBackgroundBinding extends ViewDataBinding {
    /**
     * Model drawn by the view; it may be null and is passed to the view unchanged.
     */
    @Bindable
    public ColorBackgroundModel mColorBackground;
    /**
     * Read when the row is clicked, not during binding; while it is null, clicks do nothing.
     */
    @Bindable
    public ColorBackgroundHandler mColorBackgroundHandler;
    @NonNull
    public final ColorBackgroundView view;

    public abstract void setColorBackground(@Nullable ColorBackgroundModel colorBackgroundModel);

    public abstract void setColorBackgroundHandler(@Nullable ColorBackgroundHandler colorBackgroundHandler);

    @Nullable
    public ColorBackgroundModel getColorBackground() {
        return mColorBackground;
    }

    @Nullable
    public ColorBackgroundHandler getColorBackgroundHandler() {
        return mColorBackgroundHandler;
    }

    /**
     * _localFieldCount is the number of observable fields the binding watches; the shown subclass
     * passes 0.
     */
    public ColorBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount, ColorBackgroundView colorbackgroundviewView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view = colorbackgroundviewView;
    }

    @NonNull
    public static ColorBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ColorBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and casts the binding object the framework creates for it to this
        // type.
        return (ColorBackgroundBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_edit_background_color, root, attachToRoot, component);
    }
}
