/*
 * Holds the views of the result home layout (a frame container, a scale image view and a content
 * layout) and the result fragment bound to them, and creates bindings by inflating that layout
 * through the data binding library. The library returns a concrete subclass of this abstract type.
 * That subclass passes the three views to the constructor and implements setFragment.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lanbenia.collage.R;
import com.lanbenia.collage.result.fragment.ResultHomeFragment;

public abstract class ResultHomeBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final SubsamplingScaleImageView imageView;
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Bindable, so a change can be announced to observers. It may be null.
     */
    @Bindable
    public ResultHomeFragment mFragment;

    public ResultHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout container, SubsamplingScaleImageView imageView, LinearLayout contentLayout) {
        super( _bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
    }

    public abstract void setFragment(@Nullable ResultHomeFragment fragment);

    @NonNull
    public static ResultHomeBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the library's default binding component when the caller has none, so both
        // overloads end in the same inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ResultHomeBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates through the library so the generated concrete class is instantiated for this
        // layout.
        return ViewDataBinding.<ResultHomeBinding>inflateInternal(inflater,
            R.layout.fragment_result_home, root, attachToRoot, component);
    }
}
