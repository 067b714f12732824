/*
 * Asks for storage read access, plus media location on Android Q and later, through
 * PermissionBaseFragment's callbacks. Once every permission is granted it navigates to the picker
 * in the nav_drawer_host graph. Otherwise it explains why the access is needed and offers to open
 * this app's system settings page, finishing the activity as it does so.
 */
package com.lanbenia.collage.link.horizontal

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation
import app.permission.PermissionBaseFragment
import app.gallery.nav.ImageSelectionNavDirections
import com.lanbenia.collage.R

class PermissionsFragment : PermissionBaseFragment() {
    override fun onAllPermissionsGranted() {
        val navController = Navigation.findNavController(requireActivity(), R.id.nav_drawer_host)
        with(ImageSelectionNavDirections.actionToPicker()) { navController.navigate(this) }
    }

    override fun onPermissionsDenied() {
        AlertDialog.Builder(requireActivity())
            .setMessage(R.string.store_permission_desc)
            .setPositiveButton(android.R.string.ok, this::openAppSettings)
            .show()
    }

    private fun openAppSettings(dialog: DialogInterface, which: Int) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The "package:" scheme plus this app's package name selects this app's details screen.
        val uri = Uri.parse("package:" + requireContext().packageName)
        intent.data = uri
        startActivity(intent)
        requireActivity().finish()
    }

    override fun requiredPermissions(): Array<String> {
        val permissions = mutableListOf<String>()
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // ACCESS_MEDIA_LOCATION exists only from API level 29 (Q), so it is requested only
            // there.
            permissions.add(Manifest.permission.ACCESS_MEDIA_LOCATION)
        }

        return permissions.toTypedArray()
    }
}
