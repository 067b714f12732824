/*
 * Declares the storage permissions the gallery needs and reacts to the result the base class
 * reports. When all are granted, it navigates the activity's nav host onward. When any is denied,
 * it shows a dialog whose button opens this app's system settings page and then finishes the
 * activity.
 */
package com.lanbenia.collage.gallery.fragment

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation
import app.gallery.adapter.ActionOnlyFragmentDirections
import app.permission.PermissionBaseFragment
import com.lanbenia.collage.R

class PermissionsFragment: PermissionBaseFragment() {

    override fun requiredPermissions(): Array<String> {
        val buffer = mutableListOf<String>()
        buffer.add(Manifest.permission.READ_EXTERNAL_STORAGE)

        // Media location access exists only from Android 10 (Q) onward and is skipped for one
        // excluded brand, so those devices are asked for read access alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Build.BRAND != "Xiaomi") {
            buffer.add(Manifest.permission.ACCESS_MEDIA_LOCATION)
        }

        return buffer.toTypedArray()
    }

    override fun onPermissionsDenied() {
        AlertDialog.Builder(requireActivity())
                .setMessage(R.string.error_please_allow_permission)
                .setPositiveButton(android.R.string.ok) { di, _ ->
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        // The package: scheme points the settings screen at this app's own details
                        // page.
                        data = Uri.parse("package:" + requireContext().packageName)
                    }
                    startActivity(intent)
                    // Finishing right after starting settings leaves the user on the settings page
                    // with no gallery behind it.
                    requireActivity().finish()
                }
                .show()
    }

    override fun onAllPermissionsGranted() {
        // The controller is found through the activity's nav host fragment, not this fragment's
        // own view.
        Navigation.findNavController(requireActivity(), R.id.fragment_container)
                .navigate(ActionOnlyFragmentDirections.actionOpenGalleryHome())
    }
}
