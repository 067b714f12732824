/*
 * Fetches a remote file into the app cache, keyed by its MD5, and hands back a Uri for it.
 * getDataUri tries a bundled asset first, then a finished cache file, and only then calls
 * download. download appends to a temp file using an HTTP Range request and renames it to the
 * final name once the stream ends. A temp file left behind by a failure or a cancel is resumed on
 * the next call, and cancel sets a flag that the copy loop checks after each chunk.
 */
package app.download

import android.content.Context
import android.net.Uri
import app.geometry.AssetUtils
import app.geometry.CachePaths
import com.lanbenia.collage.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.io.File
import java.io.InputStream
import java.io.RandomAccessFile

class RemoteData(val remoteUrl: String, private val md5: String, val totalSize: Long) {
    /**
     * Set by cancel and read after every chunk written in download; download clears it at its
     * start.
     */
    private var cancelled: Boolean = false

    /**
     * Two instances with the same md5 share one cache file and one temp file.
     */
    val dataKey: String get() = "rd/$md5"

    fun cancel() {
        cancelled = true
    }

    private fun getDataFile(context: Context): File = CachePaths.getCacheFile(context, dataKey)

    private fun getTempFile(context: Context): File {
        val dataFile = getDataFile(context)
        return File("${dataFile.absolutePath}.temp")
    }

    // Returns 0 on success, 1 on failure and 2 when cancelled.
    private suspend fun download(context: Context, onProgress: (Int) -> Unit): Int {
        cancelled = false
        var result = 0
        withContext(Dispatchers.IO) {
            val dataFile = getDataFile(context)
            val dataDir = dataFile.parentFile
            if (!dataDir.exists() && !dataDir.mkdirs()) {
                result = 1
                return@withContext
            }
            val tempFile = getTempFile(context)
            // The resume offset is the length of any temp file kept from an earlier failed or
            // cancelled run.
            var downloaded = if (tempFile.exists()) tempFile.length() else 0L

            val raf = try {
                RandomAccessFile(tempFile, "rw")
            } catch (e: Exception) {
                result = 1
                return@withContext
            }

            var inputStream: InputStream? = null
            try {
                raf.seek(downloaded)
                // A fixed copy of the offset for the interceptor, since downloaded keeps changing
                // as chunks arrive.
                val rangeStart = downloaded
                // Resume from the end of the partially downloaded temp file.
                val client = OkHttpClient.Builder()
                    .addInterceptor { chain ->
                        val request = chain.request().newBuilder()
                            .header("RANGE", "bytes=$rangeStart-")
                            .build()
                        chain.proceed(request)
                    }
                    .build()
                val retrofit = Retrofit.Builder()
                    .client(client)
                    .baseUrl(System.getProperty("remote.base.url") ?: context.getString(R.string.remote_base_url))
                    .build()
                val api = retrofit.create(PreviewApi::class.java)
                val response = api.fetchPreview(remoteUrl).execute()
                if (!response.isSuccessful) {
                    result = 1
                    return@withContext
                }
                val body = response.body() ?: run {
                    result = 1
                    return@withContext
                }
                // A server that ignores the range answers 200 with the whole file, which then
                // replaces the kept bytes.
                if (response.code() != 206) {
                    // This reset happens before total is computed, so a full 200 reply gives total
                    // = contentLength.
                    downloaded = 0
                    raf.setLength(0)
                }
                var total = totalSize
                val contentLength = body.contentLength()
                // For example, 400 kept bytes plus a contentLength of 600 gives a total of 1000,
                // so reaching 500 bytes reports 50.
                if (contentLength > 0) total = downloaded + contentLength
                val stream = body.byteStream()
                inputStream = stream
                val buffer = ByteArray(4096)
                var lastProgressUpdate = 0L
                while (true) {
                    val read = stream.read(buffer)
                    if (read == -1) break
                    raf.write(buffer, 0, read)
                    downloaded += read
                    val now = System.currentTimeMillis()
                    // Progress is posted on the main dispatcher at most once every 200 ms.
                    if (now - lastProgressUpdate > 200) {
                        withContext(Dispatchers.Main) {
                            onProgress(((downloaded * 100) / total).toInt())
                        }
                        lastProgressUpdate = now
                    }
                    if (cancelled) {
                        result = 2
                        // Returning here skips the rename, so the partial temp file stays for a
                        // later resume.
                        return@withContext
                    }
                }
            } catch (e: Exception) {
                result = 1
                return@withContext
            } finally {
                inputStream?.close()
                // The sync and close run on every exit path, so the bytes written so far are on
                // disk before any rename or resume.
                raf.fd.sync()
                raf.close()
            }
            tempFile.renameTo(dataFile)
        }
        return result
    }

    suspend fun getDataUri(context: Context, onProgress: (Int) -> Unit): Uri? {
        val cacheKey = "cache/$dataKey"
        // A packaged asset under "cache/" plus the data key is used before any cached or
        // downloaded copy.
        if (AssetUtils.assetExists(context, cacheKey)) {
            return AssetUtils.getAssetUri(cacheKey)
        }
        val dataFile = getDataFile(context)
        if (dataFile.exists()) {
            return Uri.fromFile(dataFile)
        }
        // Only a result of 0 yields a Uri; both failure and cancel return null.
        return if (download(context, onProgress) == 0) Uri.fromFile(dataFile) else null
    }

    companion object
}
