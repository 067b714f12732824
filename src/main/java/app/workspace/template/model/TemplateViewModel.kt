/*
 * Loads the template list for a given image count from a bundled JSON asset and exposes that list,
 * and the chosen template, as LiveData. queryItems only reads and sorts the list. The caller must
 * pass the result to postItems before observers of getItems can see it.
 */
package app.workspace.template.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class TemplateViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Created on first access through mutableItems, so getItems and postItems share one LiveData
     * instance.
     */
    private val items = lazy { MutableLiveData<List<TemplateInfo>>() }
    private val selectedTemplate = MutableLiveData<TemplateInfo>()

    fun getItems(): LiveData<List<TemplateInfo>> = mutableItems

    fun getSelectedTemplate(): LiveData<TemplateInfo> = selectedTemplate

    /**
     * The !! cannot fail, because reading a Lazy's value runs its initializer, which returns a
     * non-null object.
     */
    private val mutableItems: MutableLiveData<List<TemplateInfo>>
        get() = items.value!!

    /**
     * Reads and parses on the IO dispatcher, then sorts on the caller's dispatcher. For imageSize
     * 3 it opens cache/template/size_3.json from the assets, and a missing file gives an empty
     * list.
     */
    suspend fun queryItems(imageSize: Int): MutableList<TemplateInfo> {
        val list = mutableListOf<TemplateInfo>()
        withContext(Dispatchers.IO) {
            try {
                val inputStream =
                    getApplication<Application>().assets.open("cache/template/size_$imageSize.json")
                val string = inputStream.bufferedReader().use {
                    it.readText()
                }
                val tempArray = JSONObject(string).getJSONArray("template_list")
                for (i in 0 until tempArray.length()) {
                    val item = tempArray.getJSONObject(i)
                    list.add(TemplateInfo(item))
                }
            } catch (e: Exception) {
                // a missing or malformed list keeps whatever was read so far
            }
        }
        // Sorts by weight, highest first, so weights 5, 10 and 0 become 10, 5 and 0. The sort is
        // stable, so templates with equal weights keep their file order.
        if (list.size > 1) {
            list.sortWith(Comparator { template1, template2 ->
                template2.weight.compareTo(template1.weight)
            })
        }
        return list
    }

    /**
     * postValue may be called from any thread, and observers receive the value on the main thread.
     * If several posts happen in quick succession, only the last one may be delivered.
     */
    fun postItems(templates: List<TemplateInfo>) {
        mutableItems.postValue(templates)
    }

}
