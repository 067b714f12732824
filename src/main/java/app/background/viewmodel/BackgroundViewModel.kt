/*
 * Reads a list of media items from a bundled JSON asset and exposes it as observable data. The
 * first read of images creates the lazy backing LiveData, which starts a coroutine on the main
 * dispatcher. That coroutine parses the asset on the IO dispatcher and posts the parsed list.
 * Later calls to loadImages re-read the asset and post a fresh list.
 */
package app.background.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class BackgroundViewModel(application: Application) :
    AndroidViewModel(application) {

    val images: LiveData<List<MediaItem>> get() = _images

    // Created on first access, which also starts loading the images
    private val _images: MutableLiveData<List<MediaItem>> by lazy {
        val liveData = MutableLiveData<List<MediaItem>>()
        loadImages()
        return@lazy liveData
    }

    fun loadImages() {
        viewModelScope.launch(Dispatchers.Main) {
            val images = queryImages()
            _images.postValue(images)
        }
    }

    private suspend fun queryImages(): List<MediaItem> {
        val backgroundList = mutableListOf<MediaItem>()

        // Opening, reading and parsing the asset all run off the main thread.
        withContext(Dispatchers.IO) {
            val bgAssets = "cache/background/free_bg.json"
            val inputStream = getApplication<Application>().assets.open(bgAssets)
            val jsonString = inputStream.bufferedReader().use { it.readText() }
            val backgroundJson = JSONObject(jsonString).getJSONArray("background_list")

            // Each element of "background_list" becomes one MediaItem, kept in array order; an
            // empty array yields an empty list.
            for (backgroundIndex in 0 until backgroundJson.length()) {
                val bgObj = backgroundJson.getJSONObject(backgroundIndex)
                backgroundList.add(MediaItem(bgObj))
            }
        }

        return backgroundList
    }
}
