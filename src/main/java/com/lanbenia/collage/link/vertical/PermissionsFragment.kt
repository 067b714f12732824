/*
 * Shows a screen that asks for storage read access and adds media location access on Android 10
 * and later. It overrides three hooks of PermissionBaseFragment: one supplies the permission list,
 * one navigates to the vertical link screen, and one shows a dialog. That dialog's OK button opens
 * this app's system settings page and finishes the activity.
 */
package com.lanbenia.collage.link.vertical

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation
import app.permission.PermissionBaseFragment
import app.nav.directions.FragmentDirections
import com.lanbenia.collage.R

class PermissionsFragment : PermissionBaseFragment() {
    companion object {
        fun openAppSettings(fragment: PermissionsFragment, dialog: DialogInterface, which: Int) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The "package:" URI built from this app's package name points the details-settings
            // screen at this app rather than at a list of apps.
            intent.data = Uri.parse("package:" + fragment.requireContext().packageName)
            fragment.startActivity(intent)
            // Finishing right after launching settings takes this activity off the back stack, so
            // leaving settings does not return to it.
            fragment.requireActivity().finish()
        }
    }

    override fun onAllPermissionsGranted() {
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
            .navigate(FragmentDirections.actionToVerticalLink())
    }

    override fun onPermissionsDenied() {
        AlertDialog.Builder(requireActivity())
            .setMessage(R.string.pt_storage_denied)
            .setPositiveButton(android.R.string.ok) { dialog, which ->
                openAppSettings(this@PermissionsFragment, dialog, which)
            }
            .show()
    }

    override fun requiredPermissions(): Array<String> {
        val list = ArrayList<String>()
        list.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        // The media location permission exists only from API 29 (Q), so on API 28 the array holds
        // one entry and on API 30 it holds two.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) list.add(Manifest.permission.ACCESS_MEDIA_LOCATION)
        return list.toTypedArray()
    }
}
