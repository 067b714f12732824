/*
 * Takes a photo from a fragment and hands its content Uri to a Callback, using two activity-result
 * launchers that the constructor registers. checkAndOpenCamera is the entry point: below Android Q
 * it first requests WRITE_EXTERNAL_STORAGE, and then launchCamera inserts a new MediaStore image
 * row and passes its Uri to the camera. pendingUri is the state shared between launchCamera and
 * the capture callback. On success that Uri goes to onImageReady; on cancel the inserted row is
 * deleted. Because registerForActivityResult runs in the constructor, the helper has to be built
 * while the fragment may still register launchers.
 */
package app.gallery.capture;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.geometry.MediaStoreHelper;
import com.lanbenia.collage.R;
import app.geometry.CachePaths;

public final class CameraCaptureHelper {

    public Fragment fragment;
    public Callback callback;

    /**
     * Set by launchCamera to the row the camera should write into, then read by the TakePicture
     * callback.
     */
    public Uri pendingUri;

    public ActivityResultLauncher<Uri> takePictureLauncher;

    public final ActivityResultLauncher<String> permissionLauncher;

    public interface Callback {
        void onImageReady(Uri imageUri);
    }

    public CameraCaptureHelper(Fragment fragment, Callback callback) {

        this.fragment = fragment;
        this.callback = callback;

        // TakePicture only reports a boolean; the image itself was written by the camera app to
        // the Uri passed at launch.
        takePictureLauncher =  fragment.registerForActivityResult(new ActivityResultContracts.TakePicture(), success -> {
            if (success == false) {
                // The capture was cancelled, so the prepared MediaStore entry is removed again.
                if (pendingUri != null) {
                    getFragment().requireContext().getContentResolver().delete(pendingUri,null,null);
                }
                return;
            }

            if (pendingUri != null)
                getCallback().onImageReady(pendingUri);
             // Cleared after delivery so the same Uri is not handed to the callback again by a
             // later result.
             pendingUri = null;
        });


        // When permission is denied, a dialog opens whose OK button leads to the app's system
        // settings page, where the permission can be granted by hand.
        this.permissionLauncher = fragment.registerForActivityResult(new ActivityResultContracts.RequestPermission(), (granted) -> {
            if (granted) {
                launchCamera();
            }
            else {
                new AlertDialog.Builder(getFragment().requireActivity())
                        .setMessage(R.string.common_permissions_not_ready)
                        .setPositiveButton(
                                android.R.string.ok,
                                (dialog, which) -> {
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    // A "package:" Uri tells the details settings screen which app
                                    // to show.
                                    intent.setData(Uri.parse("package:" + getFragment().requireContext().getPackageName()));
                                    getFragment().startActivity(intent);
                                }
                        )
                        .show();
            }
        });
    }

    public boolean hasStoragePermission(Context context) {
        // From API 29 on the code treats the permission as already granted and never prompts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return true;
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public Callback getCallback() {
        return callback;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void launchCamera() {
        Context context = fragment.requireContext();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, CachePaths.Companion.createFileName(".jpg"));
        // The display name is built by CachePaths with a .jpg suffix; insert returns the content
        // Uri that the camera is then told to write to.
        pendingUri = context.getContentResolver().insert(MediaStoreHelper.Companion.getImageContentUri(), values);
        takePictureLauncher.launch(pendingUri);
    }

    public void checkAndOpenCamera() {
        Context context = fragment.requireContext();
        if (hasStoragePermission(context)) {
            launchCamera();
        } else {
            // The grant result arrives in permissionLauncher's callback, which calls launchCamera
            // only when the permission was granted.
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }
}
