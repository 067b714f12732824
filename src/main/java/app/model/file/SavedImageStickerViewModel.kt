/*
 * Lists the PNG files in the app's media directory and exposes them as LiveData of FileHolder
 * items. The first read of the list property creates the LiveData and starts a load. Each load
 * runs the query on the IO dispatcher and posts the result, so observers receive it on the main
 * thread.
 */
package app.model.file

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.media.MediaStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Locale

class SavedImageStickerViewModel(application: Application) : AndroidViewModel(application) {

    val stickerList: MutableLiveData<List<FileHolder>> by lazy {
        MutableLiveData<List<FileHolder>>().also {
            loadStickerList()
        }
    }

    val mutableStickerList: MutableLiveData<List<FileHolder>> get() = stickerList
    val getStickerList get() = mutableStickerList as LiveData<List<FileHolder>>

    fun loadStickerList() {
        viewModelScope.launch(Dispatchers.Main) {
            val pngList = queryStickerList()
            mutableStickerList.postValue(pngList)
        }
    }

    suspend fun queryStickerList(): List<FileHolder> {
        val pngList = mutableListOf<FileHolder>()
        withContext(Dispatchers.IO) {
            val files = MediaStorage.instance
                .mediaDirectory(getApplication())
                .listFiles { file -> supportedExtensions.contains(file.extension.uppercase(Locale.ROOT)) }
            // listFiles returns null when the directory can't be listed, and that case yields an
            // empty list rather than an error.
            val stickerFiles: Iterable<File> = files?.let { it.sorted() }?.let { it.reversed() } ?: arrayListOf()
            stickerFiles.forEach {
                pngList.add(FileHolder(it))
            }
        }
        return pngList
    }

    companion object {
        val supportedExtensions = arrayOf("PNG")
    }
}
