package app.material.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.workspace.template.model.TemplateInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class MaterialViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The first read of items triggers loadList, so observing starts the load.
     */
    private val itemsLiveData: MutableLiveData<List<Material>> by lazy {
        MutableLiveData<List<Material>>().also {
            loadList()
        }
    }
    val items: LiveData<List<Material>> get() = itemsLiveData

    fun loadList() {
        // Dispatched rather than started at once: run inside the lazy initializer above, a load that
        // finished without suspending would read itemsLiveData before it exists and post elsewhere.
        viewModelScope.launch(Dispatchers.Main) {
            val items = queryItems()
            // postValue is used because delivery happens from the coroutine, not necessarily the
            // main thread.
            itemsLiveData.postValue(items)
        }
    }

    private suspend fun queryItems(): List<Material> {
        val ret = mutableListOf<Material>()
        // Asset reading and JSON parsing run on the IO dispatcher, off the main thread.
        withContext(Dispatchers.IO) {
            try {
                val configStr = getApplication<Application>().assets.open("cache/hot/hot_list.json")
                    .bufferedReader().use {
                        it.readText()
                    }
                val resultList = JSONObject(configStr).getJSONArray("hot_list")
                for (i in 0 until resultList.length()) {
                    val item = resultList.getJSONObject(i)
                    // A missing "type" throws and ends parsing at this entry.
                    val type = item.getInt("type")
                    // Only entries of type 1 (templates) are listed.
                    if (type == 1) {
                        val template = TemplateInfo(item.getJSONObject("info"))
                        ret.add(Material(type, template.previewInfo, template))
                    }
                }
            } catch (e: Exception) {
                // A missing or malformed list keeps whatever was parsed so far.
            }
        }
        // Empty when the asset cannot be opened or parsed before any template entry.
        return ret
    }

}
