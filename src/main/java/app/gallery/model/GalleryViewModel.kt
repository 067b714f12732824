/*
 * Loads device images from MediaStore into LiveData and keeps them current. Reading images first
 * creates the lazy backing LiveData, which calls loadImages. That coroutine runs queryImages on
 * the IO dispatcher and posts the resulting list. When it first completes, it registers a content
 * observer whose callback calls loadImages again. The observer reference is the shared state: it
 * limits registration to once and is unregistered in onCleared.
 */
package app.gallery.model

import android.app.Application
import android.content.ContentUris
import android.database.ContentObserver
import android.provider.MediaStore
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.geometry.MediaStoreHelper
import app.ui.image.PreviewBindingKt
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GalleryViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Images found on the device. The first access starts loading them.
     */
    private val _images: MutableLiveData<List<MediaStoreImage>> by lazy {
        // also runs loadImages before the lazy value is returned. The launched coroutine is
        // dispatched on Main rather than run inline, so it reads _images after initialization and
        // posts into this same instance.
        MutableLiveData<List<MediaStoreImage>>().also {
            loadImages()
        }
    }

    /**
     * Builds an unpadded string such as "5.3.2010", which the dd.MM.yyyy pattern still parses,
     * giving midnight of that day in the default time zone. The milliseconds are cut to whole
     * seconds to match DATE_ADDED.
     */
    private fun toEpochSeconds(day: Int, month: Int, year: Int): Long {
        return TimeUnit.MILLISECONDS.toSeconds(
            SimpleDateFormat("dd.MM.yyyy", Locale.US)
                .parse("$day.$month.$year")?.time ?: 0L
        )
    }

    private var contentObserver: ContentObserver? = null

    val images: LiveData<List<MediaStoreImage>> get() = _images

    private fun getMutableImages(): MutableLiveData<List<MediaStoreImage>> =_images

    fun loadImages() {
        viewModelScope.launch(Dispatchers.Main) {
            val newImages = queryImages()

            getMutableImages().postValue(newImages)

            // Reload whenever the image collection changes.
            if (contentObserver == null) {
                // Registration happens only after the first query completes, and only once, since
                // later reloads find contentObserver already set.
                contentObserver = PreviewBindingKt.observeUri(getApplication<Application>().contentResolver,
                    MediaStoreHelper.getImageContentUri()
                ) {
                    loadImages()
                }
            }
        }
    }

    private suspend fun queryImages(): List<MediaStoreImage> {
        val images = mutableListOf<MediaStoreImage>()

        withContext(Dispatchers.IO) {
            val projection = arrayOf(
                MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.DATE_ADDED,
                MediaStore.MediaColumns.BUCKET_ID,
                MediaStore.MediaColumns.BUCKET_DISPLAY_NAME
            )

            // The cutoff comes from these fixed day, month and year values, not from any caller
            // input.
            val (day, month, year) = Triple(22, 10, 2008)
            val fromDate = toEpochSeconds(day, month, year)

            // Only images added on or after the date above, newest first.
            val selection =
                "${MediaStore.MediaColumns.DATE_ADDED} >= ?"
            // DATE_ADDED holds seconds since the epoch, so the bound is passed as a string of
            // seconds.
            val selectionArgs = arrayOf(
                fromDate.toString()
            )
            val sortOrder = "${MediaStore.MediaColumns.DATE_ADDED} DESC"

            // A null cursor skips the block and an empty list is returned; use closes the cursor
            // even if reading throws. A missing _ID or DATE_ADDED column makes
            // getColumnIndexOrThrow throw out of this method.
            getApplication<Application>().contentResolver.query(
                MediaStoreHelper.getImageContentUri(),
                projection,
                selection,
                selectionArgs,
                sortOrder
            )?.use { cursor ->
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
                val dateAddedColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED)

                // -1 marks a bucket column that could not be found; the row loop then leaves that
                // field null.
                var bucketColumn: Int = -1
                var bucketNameColumn: Int = -1
                try {
                    bucketColumn = (cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_ID))
                    bucketNameColumn = (cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME))
                } catch (exc: Exception) {
                    // Bucket columns are optional.
                }

                Log.i(TAG, "Found ${cursor.count} images")
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idColumn)
                    // DATE_ADDED is in seconds, so a value of 1700000000 becomes 1700000000000 ms
                    // for Date.
                    val dateAdded =
                        Date(TimeUnit.SECONDS.toMillis(cursor.getLong(dateAddedColumn)))
                    val contentUri = ContentUris.withAppendedId(
                        MediaStoreHelper.getImageContentUri(),
                        id
                    )
                    var bucketId: Long? = null
                    var bucketName: String? = null
                    try {
                        if (bucketColumn != -1) bucketId = cursor.getLong(bucketColumn)
                        // A failed name read yields null on its own, keeping any bucket id already
                        // read.
                        if (bucketNameColumn != -1) bucketName = try { cursor.getString(bucketNameColumn) } catch (exc: Exception) { null }
                    } catch (exc: Exception) {
                        // Without a readable bucket id, no bucket information is kept.
                    }

                    val image = MediaStoreImage(id, dateAdded, contentUri, bucketId, bucketName)
                    images += image
                }
            }
        }

        return images
    }

    /**
     * Stops observing the image collection.
     */
    override fun onCleared() {
        contentObserver?.let {
            getApplication<Application>().contentResolver.unregisterContentObserver(it)
        }
    }

    companion object {
        private const val TAG = "GalleryViewModel"
    }
}
