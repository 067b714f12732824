/*
 * Permission gate screen that declares which runtime permissions are required and, once all are
 * granted, navigates to the preview destination. If the permissions are denied, a dialog's OK
 * button opens this app's system settings page and closes the current activity.
 */
package com.lanbenia.collage.result.fragment

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation
import app.permission.PermissionBaseFragment
import app.ui.nav.NavActions
import com.lanbenia.collage.R

class PermissionsFragment : PermissionBaseFragment() {

    override fun onAllPermissionsGranted() {
        Navigation.findNavController(requireActivity(), R.id.my_nav_host_fragment).navigate(NavActions.companion.previewAction())
    }

    override fun onPermissionsDenied() {
        AlertDialog.Builder(requireActivity())
            .setMessage(R.string.common_permissions_not_ready)
            .setPositiveButton(android.R.string.ok) { dialog, which -> openAppSettings(dialog, which) }
            .show()
    }

    private fun openAppSettings(dialog: DialogInterface, which: Int) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.parse("package:${requireContext().packageName}")
        intent.data = uri
        startActivity(intent)

        // The activity is finished right after the settings screen is launched, so it is not kept
        // behind that screen.
        requireActivity().finish()
    }

    override fun requiredPermissions(): Array<String> {
        val list = ArrayList<String>()
        list.add(Manifest.permission.READ_EXTERNAL_STORAGE)

        // Media location access is only requested on Android 10 (Q) and above, while the storage
        // read permission is requested on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            list.add(Manifest.permission.ACCESS_MEDIA_LOCATION)
        }
        return list.toTypedArray()
    }
}
