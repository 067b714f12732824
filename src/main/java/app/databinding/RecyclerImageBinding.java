/*
 * Holds a recycler view, an image view and the adjust fragment for the workspace adjust layout,
 * and creates bindings by inflating that layout through the data binding library. setViewModel is
 * left to a subclass. getViewModel reads the field back and returns null until one is set.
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
import androidx.recyclerview.widget.RecyclerView;

import app.edit.adjust.WorkSpaceAdjustFragment;
import com.lanbenia.collage.R;

/**
 * Base for a layout with a recycler view and an image, bound to an WorkSpaceAdjustFragment.
 */
public abstract class RecyclerImageBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView imageView;
    /**
     * Bindable, so a change can be announced to observers. It may be null.
     */
    @Bindable
    public WorkSpaceAdjustFragment mViewModel;

    public RecyclerImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                RecyclerView recyclerView, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.imageView = imageView;
    }

    public abstract void setViewModel(@Nullable WorkSpaceAdjustFragment viewModel);

    @Nullable
    public WorkSpaceAdjustFragment getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static RecyclerImageBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the library's default binding component when the caller has none, so both
        // overloads end in the same inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecyclerImageBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout must match the layout this binding was generated from.
        return ViewDataBinding.<RecyclerImageBinding>inflateInternal(inflater, R.layout.fragment_edit_workspace_adjust, root, attachToRoot, component);
    }
}
