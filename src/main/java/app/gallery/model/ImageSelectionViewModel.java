/*
 * Holds the user's picks as SelectedItem objects in selected, bounded by limit, and publishes a
 * list after each change through images. addImage, removeImage and clearSelected change the list
 * and then post. Readers get copies from getSelectedImages or getSelectedUris, or per-Uri counts
 * from countByUri. Because postValue is used, changes may come from any thread and reach observers
 * later on the main thread.
 */
package app.gallery.model;

import android.app.Application;
import android.net.Uri;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ImageSelectionViewModel extends AndroidViewModel {
    /**
     * Every posted value is a fresh copy, so observers never hold the list that later changes act
     * on.
     */
    public final MutableLiveData<List<SelectedItem>> images = new MutableLiveData();
    public ArrayList<SelectedItem> selected = new ArrayList();
    /**
     * Default of 1 gives replace-on-add behaviour in addImage until setLimit changes it.
     */
    public int limit = 1;


    public ImageSelectionViewModel(Application application) {
        super(application);
    }

    // With a limit of 1 a new image replaces the current one; otherwise the limit is enforced.
    public final boolean addImage(Uri contentUri) {
        // Example: with limit 3 and three items this returns false and leaves the list as it was;
        // with limit 1 and one item the list is cleared and the new one is added.
        if (selected.size() >= limit) {
            if (limit != 1) {
                return false;
            }
            selected.clear();
        }
        selected.add(new SelectedItem(contentUri));
        ArrayList<SelectedItem> copy = new ArrayList<>();
        copy.addAll(selected);
        images.postValue(copy);
        return true;
    }

    public final LiveData<List<SelectedItem>> getImagesLiveData() {
        return this.images;
    }

    public final List<SelectedItem> getSelectedImages() {
        List<SelectedItem> copy = new ArrayList();
        copy.addAll(this.getSelected());
        return copy;
    }

    /**
     * The same Uri can be added more than once, so occurrences are counted; for example [a, b, a]
     * gives {a=2, b=1}.
     */
    public final HashMap<Uri, Integer> countByUri() {
        HashMap<Uri, Integer> counts = new HashMap();
        Iterator iterator = this.getSelected().iterator();

        while (iterator.hasNext()) {
            SelectedItem image = (SelectedItem) iterator.next();
            Uri uri = image.getUri();


            Integer count = counts.get(image.getUri());
            if (count == null) {
                count = 0;
            }
            counts.put(uri, count + 1);
        }

        return counts;
    }

    public final ArrayList<SelectedItem> getSelected() {
        return this.selected;
    }

    public final ArrayList<Uri> getSelectedUris() {
        ArrayList<Uri> uris = new ArrayList();
        Iterator iterator = this.getSelectedImages().iterator();

        while (iterator.hasNext()) {
            SelectedItem image = (SelectedItem) iterator.next();
            uris.add(image.getUri());
        }

        return uris;
    }

    public final void clearSelected() {
        selected.clear();
        this.images.postValue(this.getSelectedImages());
    }

    /**
     * Only the first element equal to the argument is removed; if none matches, the unchanged list
     * is still posted.
     */
    public final void removeImage(SelectedItem selectedItem) {
        Iterator iterator = selected.iterator();

        while (iterator.hasNext()) {
            SelectedItem image = (SelectedItem) iterator.next();
            if (Intrinsics.areEqual(image, selectedItem)) {
                // Stopping right after remove keeps the iterator from going on over a list changed
                // outside it.
                selected.remove(image);
                break;
            }
        }

        this.images.postValue(this.getSelectedImages());
    }

    public final void setLimit(int limit) {
        this.limit = limit;
    }
}
