/*
 * Keeps a page's initialised flag and its current page index in SavedStateHandle, so both survive
 * recreation and can be observed as LiveData. The constructor binds the two LiveData fields to the
 * handle's keys. markInited and setPageIndex write through the handle, which pushes the new value
 * to those same LiveData objects and their observers.
 */
package app.editview.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PageViewModel extends ViewModel {

	public static final Companion companion = new Companion(null);
	public final SavedStateHandle savedState;
	public MutableLiveData<Boolean> inited;
	public MutableLiveData<Integer> pageIndex;


	public PageViewModel(SavedStateHandle savedStateHandle) {
		Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
		this.savedState = savedStateHandle;
		// Starts as false when the key was never stored. The key string must match the one
		// markInited writes, or the flag would never change.
		MutableLiveData<Boolean> initedData = savedStateHandle.getLiveData("Inited", false);
		Intrinsics.checkNotNullExpressionValue(initedData, "savedStateHandle.getLiveData(\"Inited\", false)");
		this.inited = initedData;
		// Defaults to 0 on first creation. After restoration it holds the last index given to
		// setPageIndex.
		MutableLiveData<Integer> pageIndexData = savedStateHandle.getLiveData("page_index", 0);
		Intrinsics.checkNotNullExpressionValue(pageIndexData, "savedStateHandle.getLiveData(PAGE_INDEX, 0)");
		this.pageIndex = pageIndexData;

	}

	public final MutableLiveData<Boolean> getInited() {
		return this.inited;
	}

	public final MutableLiveData<Integer> getPageIndex() {
		return this.pageIndex;
	}


	public final void markInited() {
		this.savedState.set("Inited", true);
	}


	public final void setPageIndex(int index) {
		this.savedState.set("page_index", index);
	}

	public static final class Companion {

		public Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
