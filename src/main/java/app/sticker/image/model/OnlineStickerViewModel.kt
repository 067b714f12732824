/*
 * Reads a JSON asset of sticker categories and exposes them as LiveData holding a list of
 * ItemGroup. The LiveData is created lazily, and the first read of images starts a single load in
 * viewModelScope. File reading and parsing run on the IO dispatcher. If the asset is missing, the
 * result is an empty list; if the JSON is malformed, the categories parsed so far are returned.
 */
package app.sticker.image.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.background.viewmodel.ItemGroup
import app.background.viewmodel.MediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.InputStreamReader

class OnlineStickerViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Because of lazy, loadImages runs only once, on the first access, and the value is posted
     * later.
     */
    private val imagesLiveData: MutableLiveData<List<ItemGroup>> by lazy {
        MutableLiveData<List<ItemGroup>>().also {
            loadImages()
        }
    }

    val images: LiveData<List<ItemGroup>>
        get() = imagesLiveData

    private fun loadImages() {
        viewModelScope.launch(Dispatchers.Main) {
            // postValue hands the list over to the main thread, so it can be called from any
            // dispatcher.
            imagesLiveData.postValue(queryImages())
        }
    }

    suspend fun queryImages(): List<ItemGroup> {
        val resultList = ArrayList<ItemGroup>()
        withContext(Dispatchers.IO) {
            var content: String
            try {
                val inputStream = getApplication<Application>().assets.open("cache/" +
                        "sticker/sticker.json"
                )
                InputStreamReader(inputStream, Charsets.UTF_8)
                    .buffered()
                    .use { content = it.readText() }
            } catch (e: Exception) {
                // This leaves only the withContext block, so resultList stays empty and an empty
                // list is returned.
                return@withContext
            }

            try {
                // The expected shape is a category_list array of objects, each with a
                // category_name and a sticker_list. Each sticker object is passed whole to
                // MediaItem.
                JSONObject(content).also { root ->
                    val categories = root.getJSONArray("category_list")
                    for (categoryIndex in 0 until categories.length()) {
                        val category = categories.getJSONObject(categoryIndex)
                        val itemGroup = ItemGroup(category.getString("category_name"))
                        val stickerList = category.getJSONArray("sticker_list")
                        for (stickerIndex in 0 until stickerList.length()) {
                            val sticker = stickerList.getJSONObject(stickerIndex)
                            itemGroup.items.add(MediaItem(sticker))
                        }
                        resultList.add(itemGroup)
                    }
                }
            } catch (e: Exception) {
                // Categories parsed before the error are kept
            }
        }
        // resultList is filled inside withContext, so whatever was added before a failure is
        // returned.
        return resultList
    }
}
