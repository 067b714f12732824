/*
 * Collects ImageItems in items and publishes snapshots through a MutableLiveData that is created
 * lazily. addItems appends the new items and then calls publishItems, which posts a copy so that
 * observers never share the backing list. The LiveData is built on first access by
 * MutableItemsInitializer.
 */
package app.gallery.selection;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.ArrayList;
import java.util.List;

public final class ImageListViewModel extends AndroidViewModel {


    public ArrayList<ImageItem> items = new ArrayList();

    /**
     * The first getValue runs MutableItemsInitializer and caches its result for every later call.
     */
    public final Lazy mutableItems$delegate = LazyKt.lazy(MutableItemsInitializer.INSTANCE);

    public ImageListViewModel(Application application) {
        super(application);
    }

    public final ArrayList<ImageItem> getItems() {
        return this.items;
    }

    public final LiveData<List<ImageItem>> getItemsLiveData() {
        return this.getMutableItems();
    }

    public final MutableLiveData<List<ImageItem>> getMutableItems() {
        Lazy delegate = this.mutableItems$delegate;
        return (MutableLiveData) delegate.getValue();
    }

    public final void addItems(List<ImageItem> newItems) {
        this.items.addAll(newItems);
        this.publishItems();
    }

    public final void publishItems() {
        ArrayList<ImageItem> copy = new ArrayList<>();

        copy.addAll(this.getItems());
        // postValue allows publishing from background threads; observers receive the copy on the
        // main thread.
        this.getMutableItems().postValue(copy);
    }
}
