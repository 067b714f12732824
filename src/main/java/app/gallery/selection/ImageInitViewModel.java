/*
 * Keeps one "inited" flag in the SavedStateHandle so that it survives recreation, and exposes it
 * as LiveData that starts at false. markInited writes true under the same key, and that write
 * updates initedLiveData because both go through the handle.
 */
package app.gallery.selection;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ImageInitViewModel extends ViewModel {

    public final SavedStateHandle savedStateHandle;
    public MutableLiveData<Boolean> initedLiveData;
    public static final ImageInitViewModel.Companion Companion = new ImageInitViewModel.Companion(null);

    public ImageInitViewModel(SavedStateHandle savedStateHandle) {
        this.savedStateHandle = savedStateHandle;
        // The default of false applies only when the "inited" key holds no saved value; the
        // returned LiveData follows later writes to that key.
        this.initedLiveData = this.savedStateHandle.getLiveData("inited", false);
    }

    public final MutableLiveData<Boolean> getInitedLiveData() {
        return this.initedLiveData;
    }

    public final void markInited() {
        this.savedStateHandle.set("inited", true);
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

}
