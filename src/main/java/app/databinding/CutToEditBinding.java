/*
 * Abstract binding for the cut-to-edit screen layout. It exposes the layout's apply and cancel
 * buttons, preview, undo and redo images, edit view, tab bar, fragment container, guideline and
 * coordinator as final fields. It also holds one bindable variable: the CutToEditFragment that
 * receives clicks. Static helpers inflate fragment_edit_cut_to_edit, and the concrete subclass
 * wires each clickable view to a method on that fragment.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.tabs.TabLayout;
import com.lanbenia.collage.R;
import com.lanbenia.collage.edit.fragment.cuttoedit.CutToEditFragment;
import com.qixinginc.module.editview.EditView;

public abstract class CutToEditBinding extends ViewDataBinding {
    @NonNull
    public final Button applyButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final EditView editView;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    /**
     * Target of every click the subclass routes; while it is null, those clicks are ignored.
     */
    @Bindable
    public CutToEditFragment mFragment;
    @NonNull
    public final Guideline middle;
    @NonNull
    public final ImageView previewImage;
    @NonNull
    public final ImageView redoImage;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ImageView undoImage;

    public abstract void setFragment(@Nullable CutToEditFragment cutToEditFragment);

    /**
     * Parameters do not follow field order, and each one is stored under the field its name points
     * to. So cancelButton comes from button and applyButton from button2; swapping these two
     * arguments would swap the buttons' actions.
     */
    public CutToEditBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageviewPreviewImage, CoordinatorLayout coordinatorLayout, Guideline middle, EditView editviewEditView, Button button, ImageView imageviewUndoImage, ImageView imageviewRedoImage, TabLayout tablayoutTabLayout, Button button2, FragmentContainerView fragmentcontainerviewFragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.previewImage = imageviewPreviewImage;
        this.coordinator = coordinatorLayout;
        this.middle = middle;
        this.editView = editviewEditView;
        this.cancelButton = button;
        this.undoImage = imageviewUndoImage;
        this.redoImage = imageviewRedoImage;
        this.tabLayout = tablayoutTabLayout;
        this.applyButton = button2;
        this.fragmentContainer = fragmentcontainerviewFragmentContainer;
    }

    @NonNull
    public static CutToEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CutToEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and casts the binding object the framework creates for it to this
        // type.
        return (CutToEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_cut_to_edit, root, attachToRoot, component);
    }
}
