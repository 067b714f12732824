/*
 * Supplies a fixed list of eleven aspect ratios as observable LiveData. The backing
 * MutableLiveData is created lazily on the first read of aspectRatioList, and creating it starts
 * loadList. loadList builds the list in queryItems on the IO dispatcher and posts it back.
 * Observers see no value until that post arrives.
 */
package ui.aspectratio.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.editview.model.AspectRatio
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View model to handle aspect ratio data
 */
class AspectRatioViewModel(application: Application) : AndroidViewModel(application) {
    // storage for aspect ratio data
    private val aspectRatios: MutableLiveData<List<AspectRatio>> by lazy {
        // The lazy initializer runs once, so the list loads once per view model. The LiveData is
        // returned before the coroutine finishes, so it starts empty.
        MutableLiveData<List<AspectRatio>>().also { loadList() }
    }

    // observed aspect ratios
    val aspectRatioList: LiveData<List<AspectRatio>> get() = aspectRatios

    /**
     * Load the aspect ratio list
     */
    private fun loadList() {
        viewModelScope.launch(Dispatchers.Main) {
            val list = queryItems()
            // postValue hands the list to observers on the main thread. The coroutine is tied to
            // viewModelScope, so it is cancelled if the view model is cleared first.
            aspectRatios.postValue(list)
        }
    }

    /**
     * Build the fixed list of aspect ratios off the main thread
     */
    private suspend fun queryItems(): List<AspectRatio> {
        val list = mutableListOf<AspectRatio>()
        // withContext suspends until the block finishes, so the returned list is always complete.
        withContext(Dispatchers.IO) {
            // The order of these calls is the display order. Each non-square ratio is followed by
            // its swapped counterpart.
            list.add(AspectRatio(1f, 1f))
            list.add(AspectRatio(16f, 9f))
            list.add(AspectRatio(9f, 16f))
            list.add(AspectRatio(5f, 4f))
            list.add(AspectRatio(4f, 5f))
            list.add(AspectRatio(4f, 3f))
            list.add(AspectRatio(3f, 4f))
            list.add(AspectRatio(3f, 2f))
            list.add(AspectRatio(2f, 3f))
            list.add(AspectRatio(2f, 1f))
            list.add(AspectRatio(1f, 2f))
        }
        return list
    }


}
