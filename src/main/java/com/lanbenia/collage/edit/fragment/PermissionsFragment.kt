/*
 * Decides where the app goes after the permission check: it lists the permissions to request,
 * sends a granted user to one of six navigation destinations chosen by an integer mode in the
 * launching intent, and on denial points the user to this app's system settings page. All three
 * methods override PermissionBaseFragment, so that class decides when each one runs.
 */
package com.lanbenia.collage.edit.fragment

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation
import app.permission.PermissionBaseFragment
import app.nav.directions.MainNavDirections
import com.lanbenia.collage.R

class PermissionsFragment : PermissionBaseFragment() {

    override fun onAllPermissionsGranted() {
        // A missing extras bundle and a missing "extra_mode" key both give 0, so a launch with no
        // extras takes the first branch; any mode outside 0 to 5 navigates nowhere.
        when (requireActivity().intent.extras?.getInt("extra_mode", 0) ?: 0) {
            0 -> {
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
                    .navigate(MainNavDirections.actions.openNormalCollage())
            }
            1 -> {
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
                    .navigate(MainNavDirections.actions.openNormalEdit())
            }
            2 -> {
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
                    .navigate(MainNavDirections.actions.openCutToEdit())
            }
            5 -> {
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
                    .navigate(MainNavDirections.actions.openPosterCollage())
            }
            3 -> {
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
                    .navigate(MainNavDirections.actions.openBgToEdit())
            }
            4 -> {
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
                    .navigate(MainNavDirections.actions.openFreeCollage())
            }
            else -> {}
        }
    }

    override fun onPermissionsDenied() {
        // On OK it opens this app's details page in system settings, where the permission can be
        // granted by hand, then finishes the activity.
        AlertDialog.Builder(requireActivity())
            .setMessage(R.string.vy_msg_permission_denied)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.parse("package:${requireContext().packageName}")
                startActivity(intent)
                requireActivity().finish()
            }
            .show()
    }

    override fun requiredPermissions(): Array<String> {
        return ArrayList<String>().also {
            it.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            // ACCESS_MEDIA_LOCATION exists only from Android 10 (API 29), so older devices ask for
            // storage reading alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Read GPS data from image.
                it.add(Manifest.permission.ACCESS_MEDIA_LOCATION)
            }
        }.toTypedArray()
    }
}
