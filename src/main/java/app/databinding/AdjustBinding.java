/*
 * Holds the views of the transparency adjustment layout (a preview image, an edit view, a mask
 * image and an alpha slider) plus the fragment bound to them, and creates bindings by inflating
 * that layout. The inflate overloads hand the layout to the data binding library, which returns a
 * concrete subclass of this abstract type. That subclass passes the views to the constructor and
 * implements setFragment.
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

import com.google.android.material.slider.Slider;
import com.lanbenia.collage.R;
import com.lanbenia.collage.edit.workspace.adjust.TransparencyFragment;
import com.qixinginc.module.editview.EditView;

public abstract class AdjustBinding extends ViewDataBinding {
    @NonNull
    public final ImageView previewImage;
    @NonNull
    public final EditView editView;
    @NonNull
    public final ImageView maskImage;
    @NonNull
    public final Slider alphaSlider;
    /**
     * Bindable, so a change can be announced to observers. The subclass's setFragment writes it,
     * and it may be null.
     */
    @Bindable
    public TransparencyFragment mFragment;

    public AdjustBinding(Object _bindingComponent, View _root, int _localFieldCount,
                         ImageView previewImage, EditView editView, ImageView maskImage, Slider alphaSlider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.previewImage = previewImage;
        this.editView = editView;
        this.maskImage = maskImage;
        this.alphaSlider = alphaSlider;
    }

    public abstract void setFragment(@Nullable TransparencyFragment fragment);

    @NonNull
    public static AdjustBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the library's default binding component when the caller has none, so both
        // overloads end in the same inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdjustBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout passed must be the one this binding was generated from.
        return ViewDataBinding.<AdjustBinding>inflateInternal(inflater, R.layout.fragment_edit_adjust_transparency, root, attachToRoot, component);
    }
}
