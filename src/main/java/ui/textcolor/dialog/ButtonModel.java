/*
 * A fragment whose only action is opening the text color dialog. Its layout binding receives the
 * fragment as its model, so the layout can call showAddTextDialog. The dialog is shown on the
 * parent fragment manager under the tag "Add Text".
 */
package ui.textcolor.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.databinding.ButtonBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonModel extends Fragment {
    public ButtonBinding binding;

    public final void showAddTextDialog() {
        // No layer and no text style: the dialog adds a new text layer. Showing the dialog on the
        // parent manager places it beside this fragment rather than inside this fragment's child
        // manager.
        new TextColorDialogFragment().show(getParentFragmentManager(), "Add Text");
    }

    /**
     * Inflates without attaching, since the fragment manager adds the root, and sets this fragment
     * as the binding's model before returning the root.
     */
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ButtonBinding inflate = ButtonBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        this.binding = inflate;
        ButtonBinding buttonBinding = null;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        inflate.setModel(this);
        ButtonBinding buttonBinding2 = this.binding;
        if (buttonBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            buttonBinding = buttonBinding2;
        }
        Intrinsics.checkNotNullExpressionValue(buttonBinding.getRoot(), "binding.root");
        return buttonBinding.getRoot();
    }

    /**
     * Only calls the superclass; all wiring happens in the binding set up in onCreateView.
     */
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
    }
}
