/*
 * Stitches the images of a layout into one bitmap at a resolution the user picks and stores it,
 * reporting the resulting Uri through SaveCallback. save records the layout and opens a
 * ResolutionDialog; choosing a size records it, then either saves at once or first requests write
 * permission on devices below Android 10. doSave shows a progress dialog, composes and writes the
 * bitmap on the IO dispatcher, and reports back on the main thread. linkInfo and size are shared
 * state that must both be set, in that order, before doSave runs.
 */
package app.collage.link.task

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Size
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager

import com.lanbenia.collage.R
import app.dialog.ProgressDialog
import app.dialog.ResolutionDialog
import app.gallery.selection.ImageLayoutCalculator
import app.image.decode.BitmapRequest
import app.geometry.MediaFilesKt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SaveToGallery(
    val fragment: Fragment,
    val callback: SaveToGallery.SaveCallback
) {
    /**
     * Registered while the object is constructed, because AndroidX rejects
     * registerForActivityResult once the fragment has reached STARTED, so this class must be
     * created early in the fragment's lifecycle.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            onPermissionResult(granted)
        }
    /**
     * Both are lateinit: linkInfo is set in save and size in onSizeSelected, and reading either
     * before then throws UninitializedPropertyAccessException.
     */
    private lateinit var linkInfo: ImageLayoutCalculator; private lateinit var size: Size

    interface SaveCallback {
        fun onSaved(uri: Uri)
    }

    /**
     * A denial does not save; it only offers a dialog whose OK button opens the app's system
     * settings so the user can grant the permission by hand.
     */
    private fun onPermissionResult(granted: Boolean) {
        if (granted) {
            doSave()
        } else {
            AlertDialog.Builder(fragment.requireActivity()).setMessage(R.string.common_permissions_not_ready)
                .setPositiveButton(android.R.string.ok) { dialog, which -> openAppSettings(dialog, which) }.show()
        }
    }

    private fun openAppSettings(
        dialog: DialogInterface, which: Int
    ) {
        // Open the app's settings page
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package: scheme with this app's package name makes the settings screen show this
        // app's details page.
        val uri =
            Uri.parse("package:" + fragment.requireContext().packageName)
        intent.data = uri
        fragment.startActivity(intent)
    }

    private fun hasStoragePermission(context: Context): Boolean {
        // From Android 10 on, saving needs no storage permission. Below that, it must be granted.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(
            context, Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun doSave() {
        // Composition and writing run on the IO dispatcher while the progress dialog and the
        // result handling stay on Main.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            val dialog = ProgressDialog()
            dialog.show(fragment.parentFragmentManager, "loading")
            val uri = withContext(Dispatchers.IO) {
                // mode 1 lays the images out side by side, otherwise they are stacked
                val bitmap = if (linkInfo.mode == 1) composeHorizontal(
                    size.height
                ) else composeVertical(size.width)
                val format = PreferenceManager.getDefaultSharedPreferences(fragment.requireActivity())
                    .getString("image_format", "jpg")
                // Only the exact value png selects PNG; the default jpg, a missing key or any
                // other value gives .jpg.
                val extension = if ("png" == format) ".png" else ".jpg"
                MediaFilesKt.saveBitmap(bitmap, fragment.requireContext(), extension)
            }
            // A null Uri from saveBitmap is treated as failure and shown as a toast instead of
            // calling the callback.
            if (uri != null) callback.onSaved(uri) else Toast.makeText(
                fragment.requireContext(), R.string.save_failed, Toast.LENGTH_SHORT
            ).show()
            dialog.dismiss()
        }
    }

    /**
     * Each image is scaled to the target height and keeps its aspect ratio, so the slot widths add
     * up to the output width; for example, at height 500 a 2000x1000 image gets ratio 2 and width
     * 1000, then a 600x900 image gets ratio 1.8 and width 333 after truncation, giving a total of
     * 1333.
     */
    private fun composeHorizontal(height: Int): Bitmap {
        val rectList: MutableList<Rect> = ArrayList()
        var offsetWidth = 0
        for (item in linkInfo.items) {
            val ratio = item.size.height.toFloat() / height
            val width = (item.size.width / ratio).toInt()
            rectList.add(Rect(offsetWidth, 0, offsetWidth + width, height))
            offsetWidth += width
        }
        // With no items offsetWidth stays 0, and Bitmap.createBitmap throws
        // IllegalArgumentException for a zero width.
        val resultBitmap = Bitmap.createBitmap(offsetWidth, height, Bitmap.Config.ARGB_8888)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.isFilterBitmap = true
        paint.isDither = true
        val canvas = Canvas(resultBitmap)
        for (index in linkInfo.items.indices) {
            val item = linkInfo.items[index]
            val rect = rectList[index]
            // Each request is given its slot's size before refreshScaled, and a null scaledBitmap
            // leaves that slot transparent.
            val request = BitmapRequest(item.uri, item.size)
            request.renderedWidth = rect.width()
            request.renderedHeight = rect.height()
            request.refreshScaled(fragment.requireContext())
            val image = request.scaledBitmap
            if (image != null) {
                val matrix = Matrix()
                // CENTER fits the decoded image inside its slot without distortion and centres it,
                // so if the decoded size differs from the slot the leftover margins stay
                // transparent.
                matrix.setRectToRect(
                    RectF(
                        0f, 0f, image.width.toFloat(), image.height.toFloat()
                    ), RectF(rect), Matrix.ScaleToFit.CENTER
                )
                canvas.drawBitmap(image, matrix, paint)
            }
        }
        return resultBitmap
    }

    /**
     * Mirrors composeHorizontal with the width fixed: at width 500 a 1000x2000 image gets ratio 2
     * and height 1000, and the heights stack to give the output height.
     */
    private fun composeVertical(width: Int): Bitmap {
        val rectList: MutableList<Rect> = ArrayList()
        var offsetHeight = 0
        for (item in linkInfo.items) {
            val ratio = item.size.width.toFloat() / width
            val height = (item.size.height / ratio).toInt()
            rectList.add(Rect(0, offsetHeight, width, offsetHeight + height))
            offsetHeight += height
        }
        val resultBitmap = Bitmap.createBitmap(width, offsetHeight, Bitmap.Config.ARGB_8888)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.isFilterBitmap = true
        paint.isDither = true
        val canvas = Canvas(resultBitmap)
        for (index in linkInfo.items.indices) {
            val item = linkInfo.items[index]
            val rect = rectList[index]
            val request = BitmapRequest(item.uri, item.size)
            request.renderedWidth = rect.width()
            request.renderedHeight = rect.height()
            request.refreshScaled(fragment.requireContext())
            val image = request.scaledBitmap
            if (image != null) {
                val matrix = Matrix()
                matrix.setRectToRect(
                    RectF(
                        0f, 0f, image.width.toFloat(), image.height.toFloat()
                    ), RectF(rect), Matrix.ScaleToFit.CENTER
                )
                canvas.drawBitmap(image, matrix, paint)
            }
        }
        return resultBitmap
    }

    /**
     * This is the public entry point, and nothing is written until the user picks a size in the
     * dialog.
     */
    fun save(info: ImageLayoutCalculator) {
        this.linkInfo = info
        val dialog = ResolutionDialog()
        dialog.setListener(object : ResolutionDialog.ResolutionCallback {
            override fun onSizeSelected(targetSize: Size) {
                size = targetSize
                val context: Context = fragment.requireContext()
                if (hasStoragePermission(context)) {
                    doSave()
                } else permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        })
        val ratio = info.computeAspectRatio()
        // The layout's aspect ratio is passed as the base size, so the sizes the dialog offers can
        // keep the collage's proportions.
        dialog.setBaseSize(ratio.width, ratio.height)
        dialog.show(fragment.parentFragmentManager, "resolution")
    }
}
