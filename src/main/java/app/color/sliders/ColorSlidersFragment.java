/*
 * Shows two sliders that edit border values of the project held in an EditViewModel scoped to the
 * host activity. onCreateView inflates the binding and stores it in a field, and onViewCreated
 * reads that field, so the two must run in that order. onViewCreated first sets the sliders from
 * the border values of the project's first collage group layer, then attaches listeners. Each user
 * drag writes its value into the view model and republishes the project.
 */
package app.color.sliders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.google.android.material.slider.Slider;

import app.databinding.FragmentEditWorkspaceBorderBinding;
import app.shape.CollageGroupLayer;

import app.edit.EditElement;
import app.editview.model.EditViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.Iterator;

public final class ColorSlidersFragment extends Fragment {
    public FragmentEditWorkspaceBorderBinding binding;
    /**
     * The store and the factory both come from the host activity, so this fragment shares its
     * EditViewModel with the activity's other fragments. It is created on the first getValue,
     * which needs the fragment to be attached.
     */
    public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EditViewModel.class), new ActivityStoreSupplier(this), new ActivityFactorySupplier(this));

    /**
     * Only changes made by the user are forwarded. The offset is set before publishProject, so the
     * published project already holds the new value.
     */
    public static final void onFirstSliderChanged(ColorSlidersFragment fragment, Slider slider, float value, boolean fromUser) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(slider, "$noName_0");
        if (fromUser) {
            fragment.getViewModel().setBorderOffset(value);
            fragment.getViewModel().publishProject();
        }
    }

    /**
     * Same flow as the first slider, but the value goes to setBorderRadius before the project is
     * republished.
     */
    public static final void onSecondSliderChanged(ColorSlidersFragment fragment, Slider slider, float value, boolean fromUser) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(slider, "$noName_0");
        if (fromUser) {
            fragment.getViewModel().setBorderRadius(value);
            fragment.getViewModel().publishProject();
        }
    }

    /**
     * The first call creates or fetches the activity-scoped instance through the lazy delegate;
     * later calls return the cached one.
     */
    public final EditViewModel getViewModel() {
        return (EditViewModel) this.viewModelLazy.getValue();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        FragmentEditWorkspaceBorderBinding inflate = FragmentEditWorkspaceBorderBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Passes this fragment into the layout's data-binding variable so binding expressions can
        // reach it.
        inflate.setFragment(this);
        FragmentEditWorkspaceBorderBinding rootBinding = this.binding;
        if (rootBinding != null) {
            View root = rootBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        CollageGroupLayer collageGroupLayer;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Look up the first collage group layer of the project.
        Iterator<EditElement> it = getViewModel().buildProject().getChildren().iterator();
        // Stops at the first CollageGroupLayer in element order and leaves null when the project
        // has none.
        while (true) {
            if (!it.hasNext()) {
                collageGroupLayer = null;
                break;
            }
            EditElement next = it.next();
            if (next instanceof CollageGroupLayer) {
                collageGroupLayer = (CollageGroupLayer) next;
                break;
            }
        }
        // With no collage group layer, both sliders keep the values defined in the layout.
        if (collageGroupLayer != null) {
            FragmentEditWorkspaceBorderBinding secondSliderBinding = this.binding;
            if (secondSliderBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Material Slider.setValue throws IllegalArgumentException if the value falls outside
            // the slider's range or off its step.
            secondSliderBinding.secondSlider.setValue(collageGroupLayer.getBorderRadius());
            FragmentEditWorkspaceBorderBinding firstSliderBinding = this.binding;
            if (firstSliderBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            firstSliderBinding.firstSlider.setValue(collageGroupLayer.getBorderOffset());
        }
        // Listeners are added only after the sliders are set, so those setValue calls never reach
        // the view model.
        FragmentEditWorkspaceBorderBinding firstListenerBinding = this.binding;
        if (firstListenerBinding != null) {
            firstListenerBinding.firstSlider.addOnChangeListener((Slider.OnChangeListener) (slider, value, fromUser) ->
                    ColorSlidersFragment.onFirstSliderChanged(this, slider, value, fromUser));
            FragmentEditWorkspaceBorderBinding secondListenerBinding = this.binding;
            if (secondListenerBinding != null) {
                secondListenerBinding.secondSlider.addOnChangeListener((Slider.OnChangeListener) (slider, value, fromUser) ->
                        ColorSlidersFragment.onSecondSliderChanged(this, slider, value, fromUser));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
