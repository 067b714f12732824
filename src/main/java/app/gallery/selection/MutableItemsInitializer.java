/*
 * Stateless Function0 that creates an empty MutableLiveData. Its single INSTANCE is passed to
 * LazyKt.lazy in ImageListViewModel, so it runs once per view model.
 */
package app.gallery.selection;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class MutableItemsInitializer extends Lambda<MutableLiveData<List<? extends ImageItem>>>
        implements Function0<MutableLiveData<List<? extends ImageItem>>> {
    public static final MutableItemsInitializer INSTANCE = new MutableItemsInitializer();

    public MutableItemsInitializer() {
        super(0);
    }

    @Override
    public final MutableLiveData<List<? extends ImageItem>> invoke() {
        return new MutableLiveData<>();
    }
}
