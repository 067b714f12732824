/*
 * Abstract binding for the selected-image list item. It exposes an icon image and an action image.
 * It also holds two bindable variables: toolConfig, a SelectedListAdapter.DeleteListener, and
 * toolOption, an ImageItem. Static helpers inflate list_item_gallery_selected_image, and the
 * setters are left to a concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.gallery.adapter.SelectedListAdapter;
import com.lanbenia.collage.R;

public abstract class TwoImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView action;
    @NonNull
    public final ImageView icon;
    /**
     * Set through setToolConfig, which takes a DeleteListener.
     */
    @Bindable
    public SelectedListAdapter.DeleteListener mToolConfig;
    /**
     * Set through setToolOption, which takes a SelectedListAdapter.ListItem.ImageItem.
     */
    @Bindable
    public SelectedListAdapter.ListItem.ImageItem mToolOption;

    public abstract void setToolConfig(@Nullable SelectedListAdapter.DeleteListener deleteListener);

    public abstract void setToolOption(@Nullable SelectedListAdapter.ListItem.ImageItem imageItem);

    /**
     * The views are stored in parameter order: action, then icon.
     */
    public TwoImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageviewAction, ImageView imageviewIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.action = imageviewAction;
        this.icon = imageviewIcon;
    }

    @NonNull
    public static TwoImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TwoImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and casts the binding object the framework creates for it to this
        // type.
        return (TwoImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_gallery_selected_image, root, attachToRoot, component);
    }
}
