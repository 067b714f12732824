/*
 * Exports a sticker group to the gallery at a resolution the user picks. showResolutionDialog
 * stores the group and opens a size dialog, and picking a size stores it and then either saves at
 * once or first requests the storage write permission. The permission result feeds back into the
 * same save path, or on denial shows a dialog that leads to the app's settings page. Saving
 * renders the group into a new bitmap off the main thread, writes it in the preferred format and
 * reports the resulting URI through the callback.
 */
package app.edit.task

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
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
import app.dialog.ProgressDialog
import app.dialog.ResolutionDialog
import app.edit.EditResources
import app.editview.model.StickerGroup
import app.geometry.MediaFilesKt.saveBitmap
import app.image.decode.LoadState
import com.lanbenia.collage.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Must be constructed before the fragment is started, because the permission launcher is
 * registered in a property initializer and AndroidX rejects registration after that point.
 */
class SaveToGallery(var fragment: Fragment, var callback: SaveCallback) {

    /**
     * Set only when a size is chosen in the resolution dialog; doSave reads it, so saving must not
     * start before a size has been picked.
     */
    private lateinit var size: Size

    interface SaveCallback {
        fun onImageSaved(uri: Uri)
    }

    // 注册权限结果回调
    private val permissionLauncher: ActivityResultLauncher<String> =
        fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            onPermissionResult(granted = isGranted)
        }

    private fun hasWritePermission(context: Context): Boolean {
        // On Android 10 (Q) and above the check always passes without asking; below that it
        // depends on the runtime grant of WRITE_EXTERNAL_STORAGE.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) || ContextCompat.checkSelfPermission(
            context, Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun onPermissionResult(granted: Boolean) {
        if (granted) {
            doSave()
        } else {
            // On denial the save is not retried; the OK button only sends the user to the system
            // settings page to grant the permission by hand.
            AlertDialog.Builder(fragment.requireActivity()).setMessage(R.string.common_permissions_not_ready)
                .setPositiveButton(android.R.string.ok) { dialog, which -> openAppSettings(dialog, which) }.show()

        }

    }

    private fun openAppSettings(dialog: DialogInterface, which: Int) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package: scheme URI tells the settings screen which app's details page to open.
        val uri = Uri.parse("package:${fragment.requireContext().packageName}")
        intent.data = uri
        fragment.startActivity(intent)
    }


    private fun doSave() {
        // Runs in the fragment's lifecycle scope, so the save coroutine is cancelled if the
        // fragment is destroyed while it runs.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            val dialog = ProgressDialog()
            dialog.show(fragment.parentFragmentManager, "loading")

            // 开始保存
            val imageUri = withContext(Dispatchers.IO) {
                // ARGB_8888 uses four bytes per pixel, so a 2000x3000 target needs about 24 MB of
                // memory.
                val bitmap = Bitmap.createBitmap(
                    size.width, size.height, Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                val context = fragment.requireContext()
                // The drawing resources are limited to the bitmap's own width and height before
                // the group is drawn.
                val resources = EditResources(context).apply {
                    setModeView()
                    setMaxWidth(bitmap.width)
                    setMaxHeight(bitmap.height)
                }
                val actionResult = LoadState()
                editInfo.drawAll(canvas, resources, actionResult)
                // The format defaults to jpg, and any value other than png, including the default,
                // produces the .jpg extension.
                val format = PreferenceManager.getDefaultSharedPreferences(fragment.requireActivity()).getString(
                    "image_format", "jpg"
                )

                val extension = if (format == "png") ".png" else ".jpg"
                return@withContext saveBitmap(bitmap, fragment.requireContext(), extension)
            }
            // A null URI from saveBitmap counts as a failed save and is reported with a short
            // toast; the progress dialog is dismissed in both cases.
            if (imageUri != null) {
                callback.onImageSaved(imageUri)
            } else {
                Toast.makeText(fragment.requireContext(), R.string.failed_to_save, Toast.LENGTH_SHORT).show()
            }
            dialog.dismiss()

        }
    }


    /**
     * Assigned in showResolutionDialog before any save can start, and read by doSave on the IO
     * dispatcher.
     */
    private lateinit var editInfo: StickerGroup

    fun showResolutionDialog(group: StickerGroup) {
        this.editInfo = group
        val resolutionDialog = ResolutionDialog()
        resolutionDialog.setListener(object : ResolutionDialog.ResolutionCallback {
            override fun onSizeSelected(targetSize: Size) {
                this@SaveToGallery.size = targetSize
                val context = fragment.requireContext()
                // 权限检查
                if (hasWritePermission(context)) {
                    doSave()
                } else {
                    // 申请权限
                    permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }
        })
        // The group's own width and height are passed as the base size the dialog works from.
        resolutionDialog.setBaseSize(group.width, group.height)
        resolutionDialog.show(fragment.parentFragmentManager, "resolution");

    }
}
