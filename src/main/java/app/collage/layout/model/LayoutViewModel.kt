/*
 * Loads the collage layouts for one size from a JSON asset, builds a Layer for each supported
 * entry, and falls back to generated grid layouts when none could be built. queryItems only
 * returns its list and changes neither items nor the LiveData. The caller passes that result to
 * updateItems, which replaces items and publishes a copy. Observers read that copy through
 * liveItems.
 */
package app.collage.layout.model

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.collage.layout.GridLayout
import app.collage.layout.custom.CustomLayout
import app.shape.Layer
import app.shape.constraint.ConstrainedShape
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class LayoutViewModel(application: Application) :
    AndroidViewModel(application) {

    companion object

    var layoutSize = 0

    /**
     * Working list, changed in place; observers see changes only after postItems runs.
     */
    var items: ArrayList<Layer> = ArrayList()

    private val layoutItems by lazy { MutableLiveData<List<Layer>>() }

    val mutableItems : MutableLiveData<List<Layer>> get() = layoutItems

    val liveItems : LiveData<List<Layer>> get() = mutableItems

    /**
     * Posts a copy so that later changes to items do not alter a list observers already hold;
     * postValue may be called off the main thread, and if several posts happen before delivery
     * only the last is seen.
     */
    fun postItems() {
        val copy = ArrayList<Layer>()
        copy.addAll(items)
        mutableItems.postValue(copy)
    }

    suspend fun queryItems(context: Context, size: Int): List<Layer> {
        layoutSize = size
        val newItems = ArrayList<Layer>()
        withContext(Dispatchers.IO) {
            try {
                // For example, size 3 opens cache/layout/size_3.json from the assets.
                val filename = "layout/size_$size.json"
                val input = getApplication<Application>().assets.open("cache/$filename").bufferedReader()
                val content = input.use { it.readText() }
                val layoutArray = JSONObject(content).getJSONArray("layout_list")
                for (i in 0 until layoutArray.length()) {
                    val layoutObject = layoutArray.getJSONObject(i)
                    // Only polygon_layout and custom_layout entries add a Layer; every other type
                    // adds nothing.
                    when (layoutObject.getString("type")) {
                        "polygon_layout" -> {
                            newItems.add(ConstrainedShape(layoutObject))
                        }
                        "image_layout" -> {
                        }
                        "custom_layout" -> {
                            newItems.add(CustomLayout(layoutObject))
                        }
                    }
                }
            } catch (e: Exception) {
                // a missing or broken cache file falls back to the grid layouts below
            }
            // Also covers a file that parses but yields no supported entries; if an exception is
            // thrown after some items were added, those items are kept and no grid layouts are
            // added.
            if (newItems.size == 0) {
                newItems.addAll(GridLayout(size).layouts)
            }
        }
        return newItems
    }

    /**
     * Clears and refills the existing list, so anything holding the items reference sees the new
     * contents.
     */
    fun updateItems(layouts: List<Layer>) {
        items.clear()
        items.addAll(layouts)
        postItems()
    }
}
