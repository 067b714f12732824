/*
 * Holds the camera click listener for the gallery camera list item layout, and creates bindings by
 * inflating that layout through the data binding library. It keeps no view fields of its own, and
 * setViewModel is left to a subclass.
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

import app.gallery.adapter.MediaListAdapter;
import com.lanbenia.collage.R;

public abstract class SimpleDataBinding extends ViewDataBinding {
    /**
     * Bindable, so a change can be announced to observers. It may be null.
     */
    @Bindable
    public MediaListAdapter.CameraClickListener mViewModel;

    public SimpleDataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable MediaListAdapter.CameraClickListener viewModel);

    @NonNull
    public static SimpleDataBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the library's default binding component when the caller has none, so both
        // overloads end in the same inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SimpleDataBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout must correspond to the layout this binding serves.
        return ViewDataBinding.<SimpleDataBinding>inflateInternal(inflater, R.layout.list_item_gallery_camera, root, attachToRoot, component);
    }
}
